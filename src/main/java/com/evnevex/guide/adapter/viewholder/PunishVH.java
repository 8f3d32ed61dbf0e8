/*
 * Holds one row of a store punishment list: a divider line, the store name, the content text and
 * the date-time, bound as soon as the holder is built.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.evnevex.guide.R;

public class PunishVH extends BaseViewHolder {
    @BindView(R.id.punish_store_item_line)
    public View mLine;
    @BindView(R.id.punish_store_item_store)
    public TextView mStore;
    @BindView(R.id.punish_store_item_content)
    public TextView mContent;
    @BindView(R.id.punish_store_item_datetime)
    public TextView mDatetime;

    public PunishVH(View view) {
        super(view);
        // Binds after super(view), so the fields point into the row passed in.
        ButterKnife.bind(this, view);
    }
}
