/*
 * Turns a list of service names into plain text rows. Each row's TextView is built in code with
 * 13sp grey text and 2dp vertical padding instead of inflating a layout. The list is kept as
 * given, and a null list shows no rows.
 */
package com.evnevex.guide.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevex.guide.utils.DeviceUtils;

import java.util.List;

/**
 * The extra services asked for on one journey item (check-in help and the like), one line each.
 */
public class JourneyServiceAdapter extends RecyclerView.Adapter<JourneyServiceAdapter.ServiceViewHolder> {

    private List<String> services;

    public JourneyServiceAdapter(List<String> services) {
        this.services = services;
    }

    @Override
    public ServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        // Full width with wrapped height, so each service takes a line of its own.
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(Color.parseColor("#666666"));
        textView.setPadding(0, DeviceUtils.dpToPx(2), 0, DeviceUtils.dpToPx(2));
        return new ServiceViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(ServiceViewHolder holder, int position) {
        // Each string is shown exactly as it comes in the list.
        holder.serviceText.setText(services.get(position));
    }

    @Override
    public int getItemCount() {
        return services == null ? 0 : services.size();
    }

    static class ServiceViewHolder extends RecyclerView.ViewHolder {
        TextView serviceText;

        ServiceViewHolder(TextView view) {
            super(view);
            // The row view is the text view itself, so no lookup is needed.
            serviceText = view;
        }
    }
}
