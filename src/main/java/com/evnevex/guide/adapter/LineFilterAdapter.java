/*
 * Shows filter options in a list and hands each row's content to the holder's bindFilter, together
 * with the current days count, service city and visit scope. Those three selections are stored
 * through setters and read again on every bind, so after changing one the caller must refresh rows
 * to redraw them. Every row except the last shows a separator line. Taps pass the row's view and
 * position to a listener set through setOnFilterItemClickListener.
 */
package com.evnevex.guide.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevex.guide.R;
import com.evnevex.guide.adapter.viewholder.LineFilterConVH;
import com.evnevex.guide.data.bean.DaysCountVo;
import com.evnevex.guide.data.bean.GuideServiceCityVo;
import com.evnevex.guide.data.bean.VisitScopeVo;

import java.util.ArrayList;
import java.util.List;

public class LineFilterAdapter extends RecyclerView.Adapter<LineFilterConVH> {
    Context context;
    /**
     * This is a raw List, so items of any type go to bindFilter as they are. The empty initial
     * list is replaced by the constructor argument.
     */
    List items = new ArrayList();
    private DaysCountVo daysCount;
    private GuideServiceCityVo serviceCity;
    private VisitScopeVo visitScope;

    public LineFilterAdapter(Context context,List items) {
        this.context = context;
        this.items = items;
    }
    public LineFilterConVH createHolder(ViewGroup group, int i){
        // Because there is no parent, the root's layout params from the item layout are not
        // applied.
        return new LineFilterConVH(View.inflate(context,R.layout.line_filter_con_item,null));
    }

    public void bindHolder(final LineFilterConVH holder, final int position){
        holder.bindFilter(context,items.get(position),daysCount, serviceCity, visitScope);
        // Only the last row hides its separator; with five items, position 4 hides it.
        holder.viewLine.setVisibility(position == items.size() - 1 ? View.GONE :  View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, so one set after binding still
                // receives it. The position is the one captured at bind time.
                if (listener != null){
                    listener.onItemClick(holder.itemView,position);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(LineFilterConVH holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public LineFilterConVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    OnFilterItemClickListener listener;
    public void setOnFilterItemClickListener(OnFilterItemClickListener listener){
        this.listener = listener;

    }
    public interface OnFilterItemClickListener{
        void onItemClick(View v,int position);
    }

    /**
     * This returns the same list reference the adapter displays, not a copy.
     */
    public List getItems() {
        return items;
    }

    public DaysCountVo getDaysCount() {
        return daysCount;
    }

    public void setDaysCount(DaysCountVo daysCount) {
        this.daysCount = daysCount;
    }

    public GuideServiceCityVo getServiceCity() {
        return serviceCity;
    }

    public void setServiceCity(GuideServiceCityVo serviceCity) {
        this.serviceCity = serviceCity;
    }

    public VisitScopeVo getVisitScope() {
        return visitScope;
    }

    public void setVisitScope(VisitScopeVo visitScope) {
        this.visitScope = visitScope;
    }
}
