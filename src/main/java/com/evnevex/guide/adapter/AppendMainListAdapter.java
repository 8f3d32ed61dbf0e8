/*
 * Shows one card per main-list entry and fills that card's LinearLayout at bind time with one row
 * per detail item, followed by a one-pixel divider. Each card's amount is the integer sum of the
 * entry's converted amount and guide price. A status label, and for statuses 2 to 5 that amount,
 * is written only into the first row, chosen by appendStatus. At most four detail rows are added:
 * three titled rows and a fourth showing an ellipsis. A click listener set through
 * setOnAppendClickListener receives the whole list and the tapped position.
 */
package com.evnevex.guide.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevex.guide.R;
import com.evnevex.guide.data.entity.AppendmentMainList;

import java.util.List;

public class AppendMainListAdapter extends RecyclerView.Adapter<AppendMainListAdapter.AppendMainViewHolder> {
        List<AppendmentMainList> mainList;
        Context context;
        /**
         * The listener is attached to a card only if it is already set when that card binds.
         * Setting it later affects only cards bound after that.
         */
        private OnAppendClickListener listener;

        public AppendMainListAdapter(List<AppendmentMainList> mainList, Context mContext) {
            this.mainList = mainList;
            this.context = mContext;
        }
        public void setOnAppendClickListener(OnAppendClickListener listener){
            this.listener = listener;
        }
        public AppendMainViewHolder createHolder(ViewGroup group, int i){
            return new AppendMainViewHolder(LayoutInflater.from(context).inflate(R.layout.append_mainlist_recy_item_layout,group,false));
        }
        public void bindHolder(final AppendMainViewHolder holder, final int position){
            int sum;
            List<AppendmentMainList.AppendmentDetailList> appendmentDetailList = mainList.get(position).getAppendmentDetailList();
            // For example, a converted amount of 120 and a guide price of 30 show as "¥150" on the
            // first row.
            sum = mainList.get(position).getConvertAmount() + mainList.get(position).getPriceGuide();
            // The holder's layout is cleared first, so a recycled holder shows only this entry's rows.
            holder.layout.removeAllViews();
            // Rows are numbered from 1, so index 0 with type X and name Y reads "1.X-Y".
            for (int i = 0; i < appendmentDetailList.size(); i++) {
                String title = (i + 1) + "." + appendmentDetailList.get(i).getAppendTypeName() + "-" + appendmentDetailList.get(i).getAppendName();
                appendmentDetailList.get(i).getSettleStatusName();
                // With a null root, the item layout's own root layout params are not applied.
                View contentView = LayoutInflater.from(context).inflate(R.layout.order_info_append_price_item_layout, null);
                // Indexes 0 to 2 get titles and index 3 gets "......". Later indexes are inflated
                // but never added, so six details show three titles and an ellipsis.
                if (i < 3){
                    ((TextView) contentView.findViewById(R.id.order_price_append_item_name)).setText(title);
                }else if (i == 3){
                    ((TextView) contentView.findViewById(R.id.order_price_append_item_name)).setText("......");
                }

                // The status is written only to the first row. Status 1 shows no amount, and a
                // status outside 1 to 5 leaves the layout's default text.
                if (mainList.get(position).getAppendStatus() == 1){
                    if (i == 0){
                        ((TextView) contentView.findViewById(R.id.order_price_append_item_status)).setText("等待报价");
                    }
                }else if (mainList.get(position).getAppendStatus() == 2){
                    if (i == 0){
                        ((TextView) contentView.findViewById(R.id.order_price_append_item_status)).setText("等待商户支付");
                        ((TextView) contentView.findViewById(R.id.order_price_append_item_status_money)).setVisibility(View.VISIBLE);
                        ((TextView) contentView.findViewById(R.id.order_price_append_item_status_money)).setText("¥" + sum);
                    }
                }else if (mainList.get(position).getAppendStatus() == 3){
                    if (i == 0){
                        ((TextView) contentView.findViewById(R.id.order_price_append_item_status)).setText("商户已拒绝");
                        ((TextView) contentView.findViewById(R.id.order_price_append_item_status_money)).setVisibility(View.VISIBLE);
                        ((TextView) contentView.findViewById(R.id.order_price_append_item_status_money)).setText("¥" + sum);
                    }

                }else if (mainList.get(position).getAppendStatus() == 4){
                    if (i == 0){
                        ((TextView) contentView.findViewById(R.id.order_price_append_item_status)).setText("商户已支付");
                        ((TextView) contentView.findViewById(R.id.order_price_append_item_status_money)).setVisibility(View.VISIBLE);
                        ((TextView) contentView.findViewById(R.id.order_price_append_item_status_money)).setText("¥" + sum);
                    }

                }else if (mainList.get(position).getAppendStatus() == 5){
                    if (i == 0){
                        ((TextView) contentView.findViewById(R.id.order_price_append_item_status)).setText("有扣款");
                        ((TextView) contentView.findViewById(R.id.order_price_append_item_status_money)).setVisibility(View.VISIBLE);
                        ((TextView) contentView.findViewById(R.id.order_price_append_item_status_money)).setText("¥" + sum);
                    }

                }
                // This matches the check above: only the first four rows are added to the card.
                if (i <= 3){
                    holder.layout.addView(contentView);
                }

            }
            // The divider is a view 1 px tall with 1 px top and bottom margins, added after the
            // detail rows.
            final TextView view = new TextView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT); //设置TextView的宽高
            params.setMargins(0,1,0,1);

            view.setLayoutParams(params);
            view.setHeight(1);
            view.setBackgroundColor(Color.parseColor("#FFE6E6E6"));
            holder.layout.addView(view);
            if (listener != null){
                // The handler captures the bound position and passes the full list, so the
                // receiver looks up the entry itself.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAppendClick(mainList,position);
                    }
                });
            }

        }
        @Override
        public void onBindViewHolder(AppendMainViewHolder holder, int position) {
            bindHolder(holder,position);
        }

        @Override
        public AppendMainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent,viewType);
        }

        @Override
        public int getItemCount() {
            return mainList.size();
        }

        /**
         * Only the container is looked up, because bindHolder builds all of the card's content
         * inside it.
         */
        public class AppendMainViewHolder extends RecyclerView.ViewHolder{

            LinearLayout layout;
            public AppendMainViewHolder(View itemView) {
                super(itemView);
                layout = itemView.findViewById(R.id.append_mainlist_layout);
            }
        }
    /**
     * The whole list is delivered together with the index, rather than the single entry.
     */
    public interface OnAppendClickListener{
           void onAppendClick(List<AppendmentMainList> appendmentMainLists,int position);

    }
}
