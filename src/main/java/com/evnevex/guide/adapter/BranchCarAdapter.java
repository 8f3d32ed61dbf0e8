/*
 * Feeds the car brands of the linkage list into rows from brand_car_item. Each row shows its
 * brand's Chinese name, a letter header only when the brand is flagged first of its letter, and a
 * background that marks selection. A tap goes to the LinkageAdapter's item listener with the brand
 * and its position. getItemType maps a letter to the position of its header so the list can jump
 * there.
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
import com.evnevex.guide.data.entity.CarBrands;
import com.evnevex.guide.widget.linkageRecyclerView.LinkageAdapter;

import java.util.List;

/**
 * Lists car brands, the initial letter header on the first brand of each letter and the chosen
 * brand highlighted.
 */
public class BranchCarAdapter extends LinkageAdapter<CarBrands> {
    Context context;

    public BranchCarAdapter(List<CarBrands> data, Context context) {
        super(data);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.brand_car_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        final CarBrands brand = data.get(position);
        // isFirst comes with the data; rows without it hide the header, which matters because
        // holders are reused.
        if (brand.isFirst) {
            holder.tvLetter.setVisibility(View.VISIBLE);
            holder.tvLetter.setText(brand.getInitial());
        } else {
            holder.tvLetter.setVisibility(View.GONE);
        }
        holder.tvTitle.setText(brand.getCnName());
        // Every row sets a background, so a reused holder drops an old highlight; only selected
        // brands differ from white.
        holder.itemView.setBackgroundColor(brand.isSelected() ? 0xffededed : 0xffffffff);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps do nothing while no listener is set.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(brand, position);
                }
            }
        });
    }

    /**
     * Position of the first brand with the given initial, or -1.
     */
    @Override
    public int getItemType(int letter) {
        for (int i = 0; i < getItemCount(); i++) {
            // Only header brands match, so letter 'B' returns the first B brand and never a later
            // one; the int compares as a char code with the first character of the initial.
            if (data.get(i).isFirst && data.get(i).getInitial().charAt(0) == letter) {
                return i;
            }
        }
        return -1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.catalog)
        TextView tvLetter;
        @BindView(R.id.title)
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the annotated fields from the row view.
            ButterKnife.bind(this, itemView);
        }
    }
}
