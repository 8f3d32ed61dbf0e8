/*
 * Lists provinces as title-only rows in a linkage list. Taps are reported through the base class's
 * item-click listener, with the province and its position. Rows share the sortlist_item layout,
 * with its letter header hidden.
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
import com.evnevex.guide.data.entity.Province;
import com.evnevex.guide.widget.linkageRecyclerView.LinkageAdapter;

import java.util.List;

public class HometownProvinceAdapter extends LinkageAdapter<Province> {

    private Context context;

    public HometownProvinceAdapter(List<Province> data, Context context) {
        super(data);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All view types share one holder class.
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ProvinceViewHolder viewHolder=(ProvinceViewHolder) holder;

        // The listener is set again on every bind and replaces the one from the holder's previous
        // position. position is captured now, while data is read at tap time.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener != null) {
                    itemClickListener.onItemClick(data.get(position), position);
                }
            }
        });

        Province province = this.data.get(position);
        // The letter header is hidden on every province row.
        viewHolder.tvLetter.setVisibility(View.GONE);
        viewHolder.tvTitle.setText(province.getProvinceName());

    }


    class ProvinceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.catalog)
        TextView tvLetter;
        @BindView(R.id.title)
        TextView tvTitle;

        public ProvinceViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Inflates with no parent, so the same holder type serves whatever viewType is passed.
     */
    public ProvinceViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new ProvinceViewHolder(LayoutInflater.from(context).inflate(R.layout.sortlist_item, null));
    }
}
