/*
 * Shows each ResBean of the given list as a distribution_res_item cell and reuses
 * DistributionLineAdapter's ResHolder to fill the icon, title and subtitle. Unlike the line
 * adapter, it sets no tap listener.
 */
package com.evnevex.guide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevex.guide.R;
import com.evnevex.guide.rms.bean.ResBean;

import java.util.List;

/**
 * The distribution resources as grid cells, with the list rows' icon, title and subtitle.
 */
public class DistributionGridAdapter extends RecyclerView.Adapter<DistributionLineAdapter.ResHolder> {

    final Context context;
    /**
     * Kept as given; a null list shows no cells.
     */
    final List<ResBean> list;

    public DistributionGridAdapter(Context context, List<ResBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public DistributionLineAdapter.ResHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DistributionLineAdapter.ResHolder(LayoutInflater.from(context).inflate(R.layout.distribution_res_item, parent, false));
    }

    @Override
    public void onBindViewHolder(DistributionLineAdapter.ResHolder holder, int position) {
        // The holder needs the context for its Glide image load.
        holder.bind(context, list.get(position));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
