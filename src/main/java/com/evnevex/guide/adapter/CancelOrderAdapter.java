/*
 * Lists cancellation price rules, one per wait_order_cancel_item row, and picks the row style from
 * the rule's type string. Types "2" and "3" show only the rule's description. Type "1" shows a
 * fixed title with the raised guide price. Any other type leaves the title, label and price as the
 * recycled row had them.
 */
package com.evnevex.guide.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.evnevex.guide.R;
import com.evnevex.guide.adapter.viewholder.CancelOrderVH;
import com.evnevex.guide.data.entity.FloatPriceRule;

import baseadapter.BaseListAdapter;
import holder.BaseViewHolder2;

public class CancelOrderAdapter extends BaseListAdapter<FloatPriceRule,CancelOrderVH> {

    public CancelOrderAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder2 createViewHolder(View convertView) {
        return new CancelOrderVH(convertView);
    }

    @Override
    protected void bindViewHolder(int position, CancelOrderVH vh) {
        FloatPriceRule item = items.get(position);
        // Types are compared as strings with TextUtils.equals, which accepts a null type; a null
        // type then matches no branch.
        if (TextUtils.equals(item.getType(), "2")) {
            vh.mLab.setVisibility(View.GONE);
            vh.mPrice.setVisibility(View.GONE);
            vh.mTitle.setText(item.getPriceDesc());
        } else if (TextUtils.equals(item.getType(), "1")) {
            // Types 2 and 3 hide the label and price views, so a recycled row shows them again here.
            vh.mLab.setVisibility(View.VISIBLE);
            vh.mPrice.setVisibility(View.VISIBLE);
            vh.mTitle.setText(R.string.order_info_cancel_addprice_title);
            if (item.getGuidePriceRaiseLocal() != null) {
                // Currency and price are joined by one space, so currency "X" and price 20 give "X
                // 20"; without a raise object the price text is not set here.
                vh.mPrice.setText(item.getGuidePriceRaiseLocal().getCurrency() + " " + item.getGuidePriceRaiseLocal().getPrice());
            }
        } else if (TextUtils.equals(item.getType(), "3")) {
            vh.mLab.setVisibility(View.GONE);
            vh.mPrice.setVisibility(View.GONE);
            vh.mTitle.setText(item.getPriceDesc());
        }
        //最后一行无分割线
        vh.mLine.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wait_order_cancel_item;
    }
}
