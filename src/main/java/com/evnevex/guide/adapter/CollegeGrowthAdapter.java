/*
 * Draws a vertical timeline of CollegeTimeLineBean steps in a RecyclerView with a single view
 * type. Each holder is told whether it is the first or last step so it can draw the line ends.
 * setSteps replaces the list and redraws.
 */
package com.evnevex.guide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevex.guide.R;
import com.evnevex.guide.adapter.viewholder.CollegeTimelineVH;
import com.evnevex.guide.data.bean.CollegeTimeLineBean;

import java.util.List;

public class CollegeGrowthAdapter extends RecyclerView.Adapter {
    /**
     * Null until setSteps is called, and getItemCount reads its size, so steps must be set before
     * the RecyclerView asks for a count.
     */
    List<CollegeTimeLineBean> steps;
    LayoutInflater inflater;

    public CollegeGrowthAdapter(Context context) {
        inflater = LayoutInflater.from(context);


    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createStepHolder(parent, viewType);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindStep((CollegeTimelineVH) holder, position);
    }

    @Override
    public int getItemCount() {
        return steps.size();
    }

    public CollegeTimelineVH createStepHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.college_growth_step_item, null);
        CollegeTimelineVH holder = new CollegeTimelineVH(view);
        return holder;
    }

    public void bindStep(CollegeTimelineVH holder, int position) {
        boolean isStart = position == 0;
        // With one step both isStart and isEnd are true; with three steps, only position 0 is a
        // start and only position 2 is an end.
        boolean isEnd = position == steps.size() - 1;
        holder.bindTimelineItem(isStart, isEnd, steps.get(position));
        holder.itemView.setOnClickListener(clickListener);
    }

    public void setSteps(List<CollegeTimeLineBean> steps) {
        this.steps = steps;
        this.notifyDataSetChanged();
    }
}
