/*
 * Shows a list of cities as plain title rows for a linkage list, hiding the letter header that
 * each row layout carries. Tapping a row hands its city and position to the base class's
 * long-click listener.
 */
package com.evnevex.guide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnevex.guide.R;
import com.evnevex.guide.data.entity.City;
import com.evnevex.guide.widget.linkageRecyclerView.LinkageAdapter;

import java.util.List;

public class HometownCityAdapter extends LinkageAdapter<City> {

    private Context context;

    public HometownCityAdapter(List<City> data, Context context) {
        super(data);
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every viewType gets the same sortlist_item row.
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        final City city = this.data.get(position);
        // The shared row layout has a letter header, and city rows never show it.
        viewHolder.tvLetter.setVisibility(View.GONE);
        viewHolder.tvTitle.setText(city.getName());

        // position is fixed at bind time, and data is read again on the tap, so the city passed is
        // whatever sits at that index at that moment.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemLongClickListener != null)
                    itemLongClickListener.onItemLongClick(data.get(position), position);
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.catalog)
        TextView tvLetter;
        @BindView(R.id.title)
        TextView tvTitle;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.sortlist_item, null));
    }
}
