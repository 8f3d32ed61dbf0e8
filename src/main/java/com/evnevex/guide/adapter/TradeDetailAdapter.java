/*
 * Fills trade_list_item rows through TradeItemVH from each TradeDetail: business type name, order
 * number, change amount, creation time and an optional tip. BaseListAdapter holds the items and
 * calls the layout, holder and bind methods.
 */
package com.evnevex.guide.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import baseadapter.BaseListAdapter;
import holder.BaseViewHolder2;
import com.evnevex.guide.R;
import com.evnevex.guide.adapter.viewholder.TradeItemVH;
import com.evnevex.guide.data.entity.TradeDetail;
import com.evnevex.guide.utils.NumberFormatter;

/**
 * Shows withdrawable trade entries in the trade rows: business type, order number, signed amount,
 * time and tips.
 */
public class TradeDetailAdapter extends BaseListAdapter<TradeDetail, TradeItemVH> {

    public TradeDetailAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.trade_list_item;
    }

    @Override
    protected BaseViewHolder2 createViewHolder(View view) {
        return new TradeItemVH(view);
    }

    @Override
    protected void bindViewHolder(int position, TradeItemVH viewHolder) {
        TradeDetail item = items.get(position);
        viewHolder.tradeItemName.setText(item.getBizTypeName());
        viewHolder.tradeItemNo.setText(item.getOrderNo());
        int amount = item.getChangAmount();
        // Only positive amounts get a "+" before the formatted number; 1500 shows as "+" followed
        // by NumberFormatter's form of 1500, while 0 shows with no sign.
        viewHolder.tradeMoneyValue.setText((amount > 0 ? "+" : "") + NumberFormatter.formatInteger(amount));
        viewHolder.tradeTime.setText(item.getCreateTime());
        // The tip is hidden when empty and shown again when a reused row gets one.
        if (TextUtils.isEmpty(item.getTips())) {
            viewHolder.tradeTips.setVisibility(View.GONE);
        } else {
            viewHolder.tradeTips.setVisibility(View.VISIBLE);
            viewHolder.tradeTips.setText(item.getTips());
        }
    }
}
