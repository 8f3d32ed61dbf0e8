/*
 * Adds a state text to the shared order list row; ButterKnife binds it together with the inherited
 * fields when the holder is built.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnevex.guide.R;

public class ServiceOrderViewHolder extends BaseOrderListItemViewHolder {
    @BindView(R.id.order_work_item_state_text)
    public TextView serviceOrderState;

    public ServiceOrderViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
