/*
 * Binds FrozenTradeDetail items from BaseListAdapter's items into trade rows. Each row shows a
 * name, order number, formatted amount, service time and an optional tips line.
 */
package com.evnevex.guide.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import baseadapter.BaseListAdapter;
import holder.BaseViewHolder2;
import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.adapter.viewholder.TradeItemVH;
import com.evnevex.guide.data.entity.FrozenTradeDetail;
import com.evnevex.guide.utils.NumberFormatter;

public class TradeListAdapter extends BaseListAdapter<FrozenTradeDetail, TradeItemVH> {

    public TradeListAdapter(Context context) {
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
        FrozenTradeDetail item = items.get(position);
        // Only the exact price type order shows the order's type name; every other type shows the
        // commission label.
        if (item.getPriceType().equals("order")) {
            viewHolder.tradeItemName.setText(item.getOrderTypeName());
        } else {
            viewHolder.tradeItemName.setText(R.string.commission);
        }
        viewHolder.tradeItemNo.setText(item.getOrderNo());

        // The amount is shown through NumberFormatter.formatInteger.
        viewHolder.tradeMoneyValue.setText(NumberFormatter.formatInteger(item.getPrice()));
        // The service time is prefixed with the localized service-time label.
        viewHolder.tradeTime.setText(YDJApplication.instance.getString(R.string.service_time) + item.getServiceTime());
        // The visibility is set on both paths, so a recycled row never keeps stale tips; null or
        // empty tips hide the line.
        if (TextUtils.isEmpty(item.getTips())) {
            viewHolder.tradeTips.setVisibility(View.GONE);
        } else {
            viewHolder.tradeTips.setVisibility(View.VISIBLE);
            viewHolder.tradeTips.setText(item.getTips());
        }
    }
}
