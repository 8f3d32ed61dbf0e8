/*
 * Holds the title, date, price and status text views of one bill list row. Callers set their text
 * through the public fields, which MyBillVH_ViewBinding fills.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evnevex.guide.R;

import holder.BaseViewHolder2;

public class MyBillVH extends BaseViewHolder2 {
    @BindView(R.id.bill_item_title)
    public TextView mTitle;

    @BindView(R.id.bill_item_date)
    public TextView mDate;

    @BindView(R.id.bill_item_price)
    public TextView mPrice;

    @BindView(R.id.bill_item_status)
    public TextView mStatus;

    public MyBillVH(View view) {
        super(view);
    }
}
