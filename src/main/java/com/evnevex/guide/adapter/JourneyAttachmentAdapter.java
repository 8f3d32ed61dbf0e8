/*
 * Lists a job's fee attachments as a vertical timeline inside a journey card. Each row shows
 * "title：remark", with an optional memo in parentheses drawn in grey, dotted connector lines above
 * and below that are dropped at the ends of the list, and a receipt download control shown only
 * when the attachment has a receipt URL.
 */
package com.evnevex.guide.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevex.guide.R;
import com.evnevex.guide.data.entity.JourneyJob;
import com.evnevex.guide.utils.DeviceUtils;
import com.evnevex.guide.widget.order.JourneyDotLine;
import com.evnevex.guide.widget.order.JourneyAttatchmentDownloadView;

import java.util.List;

public class JourneyAttachmentAdapter extends RecyclerView.Adapter<JourneyAttachmentAdapter.AttachmentViewHolder> {

    /**
     * Held by reference; the item count and the first and last checks in bind read it directly.
     */
    private List<JourneyJob.Attachment> attachments;


    public JourneyAttachmentAdapter(List<JourneyJob.Attachment> attachments) {
        this.attachments = attachments;
    }

    @Override
    public AttachmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_journey_list_fee_adapter, parent, false);
        return new AttachmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AttachmentViewHolder holder, int position) {
        holder.bind(attachments.get(position), position);
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }

    class AttachmentViewHolder extends RecyclerView.ViewHolder {

        TextView feeText;
        JourneyDotLine dashLineUp;
        JourneyDotLine dashLineDown;
        JourneyAttatchmentDownloadView downloadView;

        public AttachmentViewHolder(View view) {
            super(view);
            feeText = (TextView) view.findViewById(R.id.order_journey_list_fee_adapter_tv);
            dashLineUp = (JourneyDotLine) view.findViewById(R.id.order_journey_list_fee_adapter_dashline_up);
            dashLineDown = (JourneyDotLine) view.findViewById(R.id.order_journey_list_fee_adapter_dashline_down);
            downloadView = (JourneyAttatchmentDownloadView) view.findViewById(R.id.order_journey_list_fee_attatchment_ll);
        }

        public void bind(final JourneyJob.Attachment attachment, int position) {
            // A single attachment shows no connectors. Otherwise the first row hides its upper
            // line and the last row its lower one: with three items, index 0 shows only the lower
            // line, index 1 both, index 2 only the upper.
            if (1 == JourneyAttachmentAdapter.this.attachments.size()) {
                dashLineDown.setVisibility(View.GONE);
                dashLineUp.setVisibility(View.GONE);
            } else {
                dashLineUp.setVisibility(View.VISIBLE);
                dashLineDown.setVisibility(View.VISIBLE);
                if (position == 0) {
                    dashLineUp.setVisibility(View.GONE);
                } else {
                    dashLineUp.setVisibility(View.VISIBLE);
                }
                if (position == attachments.size()-1) {
                    dashLineDown.setVisibility(View.GONE);
                } else {
                    dashLineDown.setVisibility(View.VISIBLE);
                }
            }

            if(TextUtils.isEmpty(attachment.memo)) {
                feeText.setText(attachment.title + "："+attachment.remark);
            } else {
                // The grey span covers only the memo part, measured back from the end: title
                // "Parking", remark "30", memo "cash" give "Parking：30(cash)", 16 characters,
                // coloured from index 10 to 16.
                String str = attachment.title + "："+attachment.remark +"(" + attachment.memo +")";
                SpannableString spannableString = new SpannableString(str);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#888888"));
                spannableString.setSpan(colorSpan,str.length() - ("(" +attachment.memo +")").length(),str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                feeText.setText(spannableString);
            }
            // Without a receipt the lower connector is set to 16dp tall; when the download control
            // is shown it is set to 50dp. Both branches set the height because rows are reused.
            if (TextUtils.isEmpty(attachment.receiptUrl)) {
                downloadView.setVisibility(View.GONE);
                ViewGroup.LayoutParams params = dashLineDown.getLayoutParams();
                params.height = DeviceUtils.dpToPx(16);
                dashLineDown.setLayoutParams(params);
            } else {
                downloadView.setVisibility(View.VISIBLE);
                downloadView.setProgressView(attachment.receiptUrl);
                // The listener captures this row's attachment, so a reused row registers a new one
                // on every bind.
                downloadView.setOnClickListener(view -> onDownloadClick(attachment,view));
                ViewGroup.LayoutParams params = dashLineDown.getLayoutParams();
                params.height = DeviceUtils.dpToPx(50);
                dashLineDown.setLayoutParams(params);
            }
        }

        /**
         * Uses the holder's own download view rather than the view argument; they are the same
         * control, since only downloadView gets this listener.
         */
        private void onDownloadClick(JourneyJob.Attachment attachment,View view){
           downloadView.openOrDownload(attachment.receiptUrl);
        }
    }

}
