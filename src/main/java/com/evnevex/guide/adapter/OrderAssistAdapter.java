/*
 * Lists rows of one or two strings: the first string is a title and the optional second is an info
 * line beneath it, with a divider between consecutive rows. The adapter keeps the caller's list,
 * and the holder reads the row both from its argument and from that shared list.
 */
package com.evnevex.guide.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevex.guide.R;

import java.util.List;

public class OrderAssistAdapter extends RecyclerView.Adapter<OrderAssistAdapter.AssistViewHolder> {

    private List<List<String>> rows;

    public OrderAssistAdapter(List<List<String>> rows) {
        this.rows = rows;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public OrderAssistAdapter.AssistViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.order_info_assist_adapter, viewGroup, false);
        return new OrderAssistAdapter.AssistViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderAssistAdapter.AssistViewHolder viewHolder, int position) {
        viewHolder.bind(rows.get(position), position);

    }

    class AssistViewHolder extends RecyclerView.ViewHolder {

        View divider;
        TextView titleText;
        TextView infoText;

        public AssistViewHolder(View itemView) {
            super(itemView);
            divider = itemView.findViewById(R.id.v_order_info_assist_view);
            titleText = (TextView) itemView.findViewById(R.id.tv_order_info_assist_title);
            infoText = (TextView) itemView.findViewById(R.id.tv_order_info_assist_info);
        }

        public void bind(List<String> strings, int position) {
            // INVISIBLE hides the first row's divider but keeps its space, so every row lays out
            // at the same height.
            if (position == 0) {
                divider.setVisibility(View.INVISIBLE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
            // rows.get(position) is the same list as strings. Each row needs at least one element,
            // or get(0) throws.
            titleText.setText(rows.get(position).get(0));
            // A row with two or more strings shows only the second one in the info line. A
            // single-string row hides the info line.
            if (strings.size() > 1) {
                infoText.setVisibility(View.VISIBLE);
                infoText.setText(rows.get(position).get(1));
            } else {
                infoText.setVisibility(View.GONE);
            }
        }
    }
}
