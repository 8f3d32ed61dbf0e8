/*
 * Shows evaluations in a RecyclerView from a list that only grows, through addEvaluates. Each item
 * is bound by EvaluateVH. Item clicks are passed to an optional listener with the position
 * captured at bind time.
 */
package com.evnevex.guide.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevex.guide.R;
import com.evnevex.guide.adapter.viewholder.EvaluateVH;
import com.evnevex.guide.data.entity.Evaluate;

import java.util.ArrayList;
import java.util.List;

public class EvaluateAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Evaluate> evaluates;

    /**
     * Read during binding, so items bound before it is set get no click listener until they are
     * bound again.
     */
    OnItemClickListener2 listener;
    public EvaluateAdapter(Context context){
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return  new EvaluateVH(View.inflate(context, R.layout.item_evaluate,null));
    }

    @Override
    public void onBindViewHolder( final RecyclerView.ViewHolder holder, final int position) {
        if( listener != null ){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position was captured when the item was bound; later inserts above it
                    // are not reflected until it is rebound.
                    listener.onItemClick(holder.itemView,position);
                }
            });
        }
        if(holder instanceof EvaluateVH){
            ((EvaluateVH) holder).bind(context,evaluates.get(position),(position==evaluates.size()));
        }
    }

    @Override
    public int getItemCount() {
        return evaluates.size();
    }

    /**
     * Creates the list on first use, appends the new items after the existing ones, and redraws
     * the whole list.
     */
    public void addEvaluates(List<Evaluate> evaluateList){
        if(null == evaluates){
            evaluates = new ArrayList<>();
        }
        evaluates.addAll(evaluateList);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, creating an empty one if needed; edits made through it show
     * only after a notify call.
     */
    public List<Evaluate> getEvaluates() {
        if( evaluates == null ){
            evaluates = new ArrayList<>();
        }
        return evaluates;
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener2{
        void onItemClick(View view, int position);
    }
}
