/*
 * Shows a price breakdown as a list whose first row is a header bound with the total price and
 * whose remaining rows each hold one day key, in the order of dayKeys. Each day row looks up its
 * DayPriceInfo in dayPrices by that key and receives the shared editable flag, so a key absent
 * from the map is bound with a null price.
 */
package com.evnevex.guide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevex.guide.R;
import com.evnevex.guide.adapter.viewholder.OrderMoneyHeaderVH;
import com.evnevex.guide.adapter.viewholder.OrderMoneyVH;
import com.evnevex.guide.data.entity.DayPriceInfo;

import java.util.List;
import java.util.Map;

public class OrderMoneyAdapter extends RecyclerView.Adapter {

    private final int headerType = 0;
    private final int itemType = 1;

    Context context;
    LayoutInflater inflater;
    List<String> dayKeys;
    Map<String, DayPriceInfo> dayPrices;
    Double totalPrice;
    boolean editable;

    public OrderMoneyAdapter(Context context, List<String> dayKeys, Map<String, DayPriceInfo> dayPrices, Double totalPrice, boolean editable) {
        this.context = context;
        this.dayKeys = dayKeys;
        this.dayPrices = dayPrices;
        this.totalPrice = totalPrice;
        this.editable = editable;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == headerType) {
            View v = inflater.inflate(R.layout.order_money_header, parent, false);
            return new OrderMoneyHeaderVH(context, v);
        }
        View v = inflater.inflate(R.layout.order_money_add_item, parent, false);
        return new OrderMoneyVH(context, v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Row n maps to dayKeys[n-1]; for example, with keys [d1, d2] the count is 3 and position
        // 2 binds d2 together with dayPrices.get(d2).
        if (holder instanceof OrderMoneyHeaderVH)
            ((OrderMoneyHeaderVH)holder).bindPrice(totalPrice);
        else
            ((OrderMoneyVH)holder).bind(dayKeys.get(position - 1), dayPrices.get(dayKeys.get(position - 1)), editable);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return headerType;
        else
            return itemType;
    }

    @Override
    public int getItemCount() {
        // One extra row is added for the header, so an empty key list still shows the total.
        return dayKeys.size() + 1;
    }
}
