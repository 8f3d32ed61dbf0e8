/*
 * Shows car models in a LinkageAdapter list, one row per CarModel taken from the inherited data
 * list by position. A row shows the model name and, only when the model is flagged as first of its
 * group, a catalog letter heading above it. A plain tap on a row is passed to the inherited
 * itemLongClickListener, if one is set, with the car and its position.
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
import com.evnevex.guide.data.entity.CarModel;
import com.evnevex.guide.widget.linkageRecyclerView.LinkageAdapter;

import java.util.List;

public class ModelCarAdapter extends LinkageAdapter<CarModel> {
    Context context = null;

    public ModelCarAdapter(List<CarModel> data, Context c) {
        super(data);
        context = c;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so the root layout params from the row XML are not applied
        // and RecyclerView supplies its defaults.
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.brand_car_item,
         null));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        final CarModel car = data.get(position);

        // The heading shows only when isFirst is set and is hidden otherwise, so a recycled row
        // drops an old letter.
        if (car.isFirst) {
            holder.tvLetter.setVisibility(View.VISIBLE);
            holder.tvLetter.setText(car.getInitial());
        } else {
            holder.tvLetter.setVisibility(View.GONE);
        }

        holder.tvTitle.setText(car.getCarModel());
        // A new listener is attached on each bind and captures the car and position from that
        // bind; taps are reported through onItemLongClick.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemLongClickListener != null) {
                    itemLongClickListener.onItemLongClick(car,position);
                }
            }
        });
    }

     /**
      * An inner class, so every holder keeps a reference to its adapter.
      */
     class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.catalog)
        TextView tvLetter;
        @BindView(R.id.title)
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
