/*
 * Holds the price, title, label and divider views of one row as public fields, filled through the
 * @BindView resource ids.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evnevex.guide.R;

import holder.BaseViewHolder2;

/**
 * 待接单取消条目的Holder
 */
public class CancelOrderVH extends BaseViewHolder2 {

    @BindView(R.id.wait_order_cancel_item_price)
    public TextView mPrice;

    @BindView(R.id.wait_order_cancel_item_title)
    public TextView mTitle;

    @BindView(R.id.wait_order_cancel_item_lab)
    public TextView mLab;

    @BindView(R.id.wait_order_cancel_item_line)
    public View mLine;

    public CancelOrderVH(View view) {
        super(view);
    }
}
