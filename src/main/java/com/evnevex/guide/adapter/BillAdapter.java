/*
 * Binds Bill records into bill_item rows of a BaseListAdapter list. The base class inflates the
 * layout id returned here, wraps each row in a MyBillVH and calls bindViewHolder for each
 * position.
 */
package com.evnevex.guide.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import baseadapter.BaseListAdapter;
import holder.BaseViewHolder2;

import com.evnevex.guide.R;
import com.evnevex.guide.adapter.viewholder.MyBillVH;
import com.evnevex.guide.data.entity.Bill;
import com.evnevex.guide.utils.DateUtils;

public class BillAdapter extends BaseListAdapter<Bill, MyBillVH>{

    public BillAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder2 createViewHolder(View itemView) {
        return new MyBillVH(itemView);
    }

    @Override
    protected void bindViewHolder(int position, MyBillVH vh) {
        Bill bill = this.items.get(position);
        vh.mTitle.setText(bill.getContent());

        // Date formatting may throw. The exception is only printed, so the title and price are
        // still set and the date view keeps its earlier text.
        try {
            String bookTime = DateUtils.formatTime(bill.getCreateTime());
            vh.mDate.setText(bookTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String price = bill.getPrice();
        // A price without a minus sign counts as a credit: "12.50" becomes "+12.50" in color2,
        // while "-12.50" keeps its sign and takes color1. The price label is appended in both
        // cases.
        if (!price.contains("-")) {
            price = "+" + price;
            vh.mPrice.setTextColor(ContextCompat.getColor(context, R.color.my_bill_list_price_color2));
        } else {
            vh.mPrice.setTextColor(ContextCompat.getColor(context, R.color.my_bill_list_price_color1));
        }
        vh.mPrice.setText(price + context.getString(R.string.order_money_price_label));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bill_item;
    }
}
