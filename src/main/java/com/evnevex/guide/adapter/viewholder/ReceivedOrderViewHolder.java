/*
 * Extends the shared order list row with three texts: the prices under the rmb and local ids, and
 * an increase label.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnevex.guide.R;

public class ReceivedOrderViewHolder extends BaseOrderListItemViewHolder {

    @BindView(R.id.order_list_item_rmb_price)
    public TextView mPrice;
    @BindView(R.id.order_list_item_local_price)
    public TextView mPriceLocal;
    @BindView(R.id.order_local_price_increase)
    public TextView mIncrease;

    public ReceivedOrderViewHolder(View view) {
        super(view);
        // This call also fills the inherited base fields, through the matching binding class.
        ButterKnife.bind(this, view);
    }
}
