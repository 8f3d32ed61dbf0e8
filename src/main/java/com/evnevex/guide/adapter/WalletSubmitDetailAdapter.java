/*
 * Shows the steps of a withdrawal as a vertical progress timeline, one row per step with the step
 * name, a remark and an optional time. Rows are styled by place: the last step gets darker text, a
 * status icon and a help link, while earlier steps get muted colours, a dot and a divider to the
 * next row. Taps on the help text go to the listener captured when the holder was created.
 * addDetails appends to the held list in place without notifying the adapter.
 */
package com.evnevex.guide.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevex.guide.R;
import com.evnevex.guide.data.entity.MyWalletSubmitDetail;
import com.evnevex.guide.utils.SpanBuilder;

import java.util.List;

public class WalletSubmitDetailAdapter extends RecyclerView.Adapter<WalletSubmitDetailAdapter.SubmitDetailViewHolder> {

    public interface SubmitDetailClickListener {
        /**
         * Called from the help link with the row's position and that step's data.
         */
        void onItemClick(View view, int position, MyWalletSubmitDetail.SubmitDetailInfo data);
    }

    private Context context;
    private SubmitDetailClickListener clickListener = null;
    private List<MyWalletSubmitDetail.SubmitDetailInfo> submitDetails;

    public void setClickListener(SubmitDetailClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public WalletSubmitDetailAdapter(Context context, List<MyWalletSubmitDetail.SubmitDetailInfo> submitDetails) {
        this.context = context;
        this.submitDetails = submitDetails;
    }

    @Override
    public int getItemCount() {
        return submitDetails.size();
    }

    @Override
    public WalletSubmitDetailAdapter.SubmitDetailViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.my_wallet_submit_detail_adapter, viewGroup, false);
        return new WalletSubmitDetailAdapter.SubmitDetailViewHolder(view, clickListener);
    }

    @Override
    public void onBindViewHolder(WalletSubmitDetailAdapter.SubmitDetailViewHolder viewHolder, int position) {
        viewHolder.bind(submitDetails.get(position), position);

    }

    /**
     * Grows the same list the adapter reads. Nothing is redrawn until the adapter is notified.
     */
    public void addDetails(List<MyWalletSubmitDetail.SubmitDetailInfo> submitDetails) {
        this.submitDetails.addAll(submitDetails);
    }

    class SubmitDetailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView icon;

        View divider;
        View topLine;

        TextView titleText;
        TextView detailText;
        TextView timeText;
        TextView helpText;

        private SubmitDetailClickListener listener;

        public SubmitDetailViewHolder(View itemView, SubmitDetailClickListener listener) {
            super(itemView);
            this.listener = listener;

            icon = (ImageView) itemView.findViewById(R.id.iv_my_submit_detail_icon);

            divider = itemView.findViewById(R.id.v_my_submit_detail_view);
            topLine = itemView.findViewById(R.id.v_my_submit_detail_view1);

            titleText = (TextView) itemView.findViewById(R.id.tv_my_submit_detail_title);
            detailText = (TextView) itemView.findViewById(R.id.tv_my_submit_detail_detail);
            timeText = (TextView) itemView.findViewById(R.id.tv_my_submit_detail_time);
            helpText = (TextView) itemView.findViewById(R.id.tv_my_submit_detail_help);

            // Only the help text is a click target, not the whole row.
            helpText.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The id check limits callbacks to the help text. The position and step are read at
            // tap time.
            if (listener != null && view.getId() == R.id.tv_my_submit_detail_help) {
                listener.onItemClick(view, getPosition(), submitDetails.get(getPosition()));
            }
        }

        public void bind(MyWalletSubmitDetail.SubmitDetailInfo data, int position) {
            // INVISIBLE hides the line above the first icon but keeps its space, so the timeline
            // starts cleanly at the first step.
            if (position == 0) {
                topLine.setVisibility(View.INVISIBLE);
            } else {
                topLine.setVisibility(View.VISIBLE);
            }
            // The last row is the latest step. With three steps, position 2 gets this styling and
            // positions 0 and 1 get the muted one.
            if (position + 1 == submitDetails.size()) {
                titleText.setTextColor(context.getResources().getColor(R.color.hbc_common_black_color));
                timeText.setTextColor(context.getResources().getColor(R.color.fx_order_descrption_color));
                detailText.setTextColor(context.getResources().getColor(R.color.fx_order_descrption_color));
                divider.setVisibility(View.GONE);
                // Status 1 shows the in-progress icon with no help link. Any other status shows
                // the hint icon together with the help link.
                if (data.status == 1) {
                    //状态 1：处理中
                    icon.setImageResource(R.mipmap.withdraw_progress_being);
                    helpText.setVisibility(View.GONE);
                } else {
                    icon.setImageResource(R.mipmap.withdraw_progress_hint);
                    helpText.setVisibility(View.VISIBLE);
                }
                // The help text is three spans of the same size resource, with the middle span
                // coloured light blue so it reads as the link. The tap itself is handled by the
                // whole text view.
                SpannableStringBuilder helpBuilder = SpanBuilder.create(context)
                        .append("您可以尝试联系 ", R.dimen.text_size_13, ContextCompat.getColor(context, R.color.fx_order_descrption_color))
                        .append("联系客服", R.dimen.text_size_13, ContextCompat.getColor(context, R.color.hbc_common_light_blue_color))
                        .append(" 寻求帮助", R.dimen.text_size_13, ContextCompat.getColor(context, R.color.fx_order_descrption_color)).build();
                helpText.setText(helpBuilder);
            } else {
                titleText.setTextColor(context.getResources().getColor(R.color.fx_order_descrption_color));
                timeText.setTextColor(context.getResources().getColor(R.color.register_btn_normal));
                detailText.setTextColor(context.getResources().getColor(R.color.register_btn_normal));
                // Earlier steps never show the help link, and they keep a divider leading toward
                // the next step.
                helpText.setVisibility(View.GONE);
                divider.setVisibility(View.VISIBLE);
                icon.setImageResource(R.drawable.my_wallet_submit_detail_oval);
            }
            // A null or empty dealTime hides the time line, so steps without a time take less
            // height.
            if (TextUtils.isEmpty(data.dealTime)) {
                timeText.setVisibility(View.GONE);
            } else {
                timeText.setVisibility(View.VISIBLE);
                timeText.setText(data.dealTime);
            }
            titleText.setText(data.stepName);
            detailText.setText(data.remark);

        }
    }
}
