/*
 * Shows a vertical list of plain text lines, each with a dotted connector above and below, so that
 * consecutive rows look joined like the steps of a timeline. The adapter keeps the list it was
 * given, and the view holder reads that same list at bind time to decide which connectors to hide
 * at the two ends.
 */
package com.evnevex.guide.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevex.guide.R;
import com.evnevex.guide.widget.order.JourneyDotLine;

import java.util.List;

public class JourneyAssistAdapter extends RecyclerView.Adapter<JourneyAssistAdapter.AssistLineViewHolder> {

    /**
     * The caller's list is held by reference, so later changes to it show up on the next bind.
     */
    private List<String> items;

    public JourneyAssistAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public JourneyAssistAdapter.AssistLineViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.order_journey_list_assist_adapter, viewGroup, false);
        return new JourneyAssistAdapter.AssistLineViewHolder(view);
    }

    @Override
    public void onBindViewHolder(JourneyAssistAdapter.AssistLineViewHolder viewHolder, int position) {
        viewHolder.bind(items.get(position), position);

    }

    class AssistLineViewHolder extends RecyclerView.ViewHolder {

        TextView titleText;
        JourneyDotLine upperDash;
        JourneyDotLine lowerDash;

        public AssistLineViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.tv_order_info_assist_title);
            upperDash = (JourneyDotLine) itemView.findViewById(R.id.order_journey_list_assist_adapter_dashline_up);
            lowerDash = (JourneyDotLine) itemView.findViewById(R.id.order_journey_list_assist_adapter_dashline_down);
        }

        /**
         * Hides the upper connector on the first row and the lower one on the last, so the line
         * never runs past either end. With three items, row 0 shows only the lower connector, row
         * 1 shows both, and row 2 shows only the upper one.
         */
        public void bind(String text, int position) {
            // A single row is both first and last, so it hides both connectors.
            if (1 == items.size()) {
                upperDash.setVisibility(View.GONE);
                lowerDash.setVisibility(View.GONE);
            } else {
                // Both connectors are reset on every bind because a recycled holder keeps the
                // visibility from the row it showed before.
                upperDash.setVisibility(View.VISIBLE);
                lowerDash.setVisibility(View.VISIBLE);
                if (position == 0) {
                    upperDash.setVisibility(View.GONE);
                } else {
                    upperDash.setVisibility(View.VISIBLE);
                }
                if (position == items.size() - 1) {
                    lowerDash.setVisibility(View.GONE);
                } else {
                    lowerDash.setVisibility(View.VISIBLE);
                }
            }
            titleText.setText(text);
        }
    }
}
