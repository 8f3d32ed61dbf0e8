/*
 * Shows each ResBean as a distribution_res_item row and reports taps by position. Its ResHolder
 * does the binding and is shared with the grid adapter: bind sets the title and subtitle as text
 * and loads the icon into the row's image view with Glide.
 */
package com.evnevex.guide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evnevex.guide.R;
import com.evnevex.guide.rms.bean.ResBean;

import java.util.List;

/**
 * The distribution resources as list rows (icon, title, subtitle); a tap reports its position.
 */
public class DistributionLineAdapter extends RecyclerView.Adapter<DistributionLineAdapter.ResHolder> {

    final Context context;
    final List<ResBean> list;
    /**
     * Null until set; taps are ignored until then.
     */
    private OnItemClickListener2 onItemClickListener;

    public DistributionLineAdapter(Context context, List<ResBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public ResHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ResHolder(LayoutInflater.from(context).inflate(R.layout.distribution_res_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ResHolder holder, int position) {
        holder.bind(context, list.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The adapter position is read at tap time, so a row that has moved since
                    // binding reports where it is now; RecyclerView gives NO_POSITION (-1) while
                    // the row is being removed.
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    public interface OnItemClickListener2 {
        void onItemClick(int position);
    }

    /**
     * Shared with DistributionGridAdapter, so it is static and visible in the package.
     */
    static class ResHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;
        final TextView subTitle;

        ResHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.distribution_res_icon);
            title = itemView.findViewById(R.id.distribution_res_title);
            subTitle = itemView.findViewById(R.id.distribution_res_subtitle);
        }

        void bind(Context context, ResBean bean) {
            title.setText(bean.title);
            subTitle.setText(bean.subTitle);
            // Each bind starts a new Glide load tied to the given context into the reused image
            // view.
            Glide.with(context).load(bean.icon).into(icon);
        }
    }
}
