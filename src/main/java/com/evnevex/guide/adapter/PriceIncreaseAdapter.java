/*
 * Presents a single-choice list of price options. Each PriceViewHolder handles its own taps: it
 * forwards the tapped option to the optional listener, records the row in selectedPosition and
 * redraws every row. bind then styles whichever row equals selectedPosition as checked.
 * selectedPosition starts at 0, so the first option appears selected before any tap.
 */
package com.evnevex.guide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevex.guide.R;
import com.evnevex.guide.data.bean.OrderGuidePriceListBean;
import com.evnevex.guide.utils.NumberFormatter;

import java.util.List;

public class PriceIncreaseAdapter extends RecyclerView.Adapter {

    /**
     * Handed to each holder when it is created, so it must be set before rows are inflated;
     * holders made earlier keep the value they were given.
     */
    private OnPriceItemClickListener clickListener = null;
    private Context context;
    /**
     * Holds only the most recently created holder.
     */
    private PriceViewHolder currentHolder;

    private List<OrderGuidePriceListBean.PriceInfo> priceList;
    /**
     * Shared by all holders through the inner class; only one position can equal it, which keeps
     * the choice exclusive.
     */
    int selectedPosition = 0;//默认为0


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((PriceViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void setOnItemClickListener(OnPriceItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public PriceIncreaseAdapter(Context context, List<OrderGuidePriceListBean.PriceInfo> priceList) {
        this.context = context;
        this.priceList = priceList;
    }

    public PriceViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.price_increase_list_adapter, parent, false);
        currentHolder = new PriceViewHolder(view, clickListener);
        return currentHolder;
    }

    public void bindHolder(PriceViewHolder holder, int position) {
        holder.bind(priceList.get(position), position);
    }
    @Override
    public int getItemCount() {
        // Assumes priceList is non-null.
        return priceList.size();
    }

    /**
     * Appends into the list object passed to the constructor; the view changes only after the
     * adapter is notified.
     */
    public void addPrices(List<OrderGuidePriceListBean.PriceInfo> list) {
        priceList.addAll(list);
    }

    /**
     * Inner rather than static, so it reads the adapter's priceList, selectedPosition and context.
     */
    class PriceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private OnPriceItemClickListener listener;
        TextView priceView;//小费
        TextView changeView;//涨幅
        ImageView iconView;//勾


        public PriceViewHolder(View itemView, OnPriceItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            priceView = (TextView) itemView.findViewById(R.id.price_increase_list_adapter_price);
            changeView = (TextView) itemView.findViewById(R.id.price_increase_list_adapter_change);
            iconView = (ImageView) itemView.findViewById(R.id.price_increase_list_adapter_icon);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener runs before selectedPosition changes, so during the callback the
            // previous choice is still recorded. notifyDataSetChanged then rebinds all rows, and
            // the old row loses its check.
            if (listener != null) {
                listener.onPriceItemClick(v, getLayoutPosition(), priceList.get(getLayoutPosition()));
            }
            selectedPosition = getLayoutPosition();
            notifyDataSetChanged();
        }

        public void bind(OrderGuidePriceListBean.PriceInfo priceInfo, final int pos) {
            // Bold black text and larger sizes mark the chosen row. setTextSize takes scaled
            // pixels, so 18 and 15 against 15 and 13 follow the user's font scale.
            if (selectedPosition == pos) {//选中状态
                iconView.setImageResource(R.mipmap.icon_checked);
                priceView.getPaint().setFakeBoldText(true);
                changeView.getPaint().setFakeBoldText(true);
                priceView.setTextColor(context.getResources().getColor(R.color.hbc_common_black_color));
                changeView.setTextColor(context.getResources().getColor(R.color.hbc_common_black_color));
                priceView.setTextSize(18);
                changeView.setTextSize(15);
            } else {//未选中状态
                iconView.setImageResource(R.mipmap.icon_unchecked);
                priceView.getPaint().setFakeBoldText(false);
                changeView.getPaint().setFakeBoldText(false);
                priceView.setTextColor(context.getResources().getColor(R.color.fx_order_descrption_color));
                changeView.setTextColor(context.getResources().getColor(R.color.fx_order_descrption_color));
                priceView.setTextSize(15);
                changeView.setTextSize(13);
            }
            // The price shows as the NumberFormatter integer text followed by 元, and the
            // description is wrapped in parentheses.
            priceView.setText(NumberFormatter.formatInteger(priceInfo.price) + "元");
            changeView.setText("(" + priceInfo.describe + ")");
        }
    }


    /**
     * 点选事件处理接口
     */
    public interface OnPriceItemClickListener {
        void onPriceItemClick(View view, int position, OrderGuidePriceListBean.PriceInfo priceInfo);
    }

}
