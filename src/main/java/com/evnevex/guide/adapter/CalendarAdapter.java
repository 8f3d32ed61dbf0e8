/*
 * Shows a calendar day as a RecyclerView of mixed objects: CalendarHeaderBean entries use the
 * empty-event layout, and every other entry uses the order row layout. Binding picks a fill method
 * by runtime type (SimpleOrder, SelfOrder, otherwise EventBean), and each one writes a title, a
 * time and a bracketed type label into the same row holder. Times are converted by DateUtils from
 * DATE_TIME_FORMAT to TIME_FORMAT and split onto two lines. Row clicks go to the ItemClickListener
 * with the bound position, and header actions go to the CalendarActionListener handed to the
 * header holder.
 */
package com.evnevex.guide.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevex.guide.R;
import com.evnevex.guide.adapter.viewholder.CalendarListItemHolder;
import com.evnevex.guide.adapter.viewholder.CalendarNoEventHolder;
import com.evnevex.guide.data.bean.CalendarHeaderBean;
import com.evnevex.guide.data.bean.EventBean;
import com.evnevex.guide.data.bean.SelfOrder;
import com.evnevex.guide.data.bean.SimpleOrder;
import com.evnevex.guide.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_EVENT= 1;
    /**
     * The 12-hour pattern with an AM/PM marker leaves one space, which toMultiLine turns into a
     * line break.
     */
    private static final String TIME_FORMAT = "hh:mm a";
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * The constructor replaces this with the caller's list object, so later changes to that list
     * need a notify call before they show.
     */
    List<Object> items = new ArrayList<>();
    Context context;
    CalendarActionListener actionListener;
    ItemClickListener itemClickListener;

    public CalendarAdapter(List<Object> items,Context context){
        this.items = items;
        this.context =context;
    }

    public void setActionListener(CalendarActionListener actionListener){
        this.actionListener = actionListener;
    }

    public void setItemClickListener(ItemClickListener listener){
        this.itemClickListener = listener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        RecyclerView.ViewHolder holder = null;
        switch (type){
            case TYPE_HEADER:
                // Inflating with the parent and false applies the parent's layout params without
                // attaching the view, which RecyclerView requires.
                holder = new CalendarNoEventHolder(LayoutInflater.from(context).inflate(R.layout.calendar_empty_event_layout,viewGroup,false));
                break;
            case TYPE_EVENT:
                holder = new CalendarListItemHolder(LayoutInflater.from(context).inflate(R.layout.calendar_list_order_item,viewGroup,false));
                break;
        }
        // Only the two declared types are created; any other view type returns null.
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        // Only CalendarHeaderBean counts as a header; every other object, of any type, becomes an
        // event row.
        if(items.get(position) instanceof CalendarHeaderBean){
            type = TYPE_HEADER;
        }else{
            type = TYPE_EVENT;
        }
        return type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        Object o = items.get(position);
        // A new listener is set on each bind and captures the position at bind time, so after
        // inserts or removals without a rebind it reports the old position.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemClickListener!=null){
                    itemClickListener.onItemClick(view,position);
                }
            }
        });
        switch (getItemViewType(position)){
            case TYPE_HEADER:
                CalendarNoEventHolder headerHolder = (CalendarNoEventHolder)viewHolder;
                headerHolder.setListener(actionListener);
                headerHolder.bind((CalendarHeaderBean)o);
                break;
            case TYPE_EVENT:
                CalendarListItemHolder listItemHolder = (CalendarListItemHolder)viewHolder;
                if(o instanceof  SimpleOrder){
                    SimpleOrder simpleOrder = (SimpleOrder)o;
                    // A SimpleOrder whose hbcOrder is not 1 is not bound, so its row's views stay
                    // as they were.
                    if (simpleOrder.hbcOrder != 1) {
                        break;
                    }

                    bindSimpleOrder(listItemHolder,simpleOrder);
                    break;
                }else if(o instanceof SelfOrder){
                    bindSelfOrder(listItemHolder,(SelfOrder) o);
                    break;
                }
                // Anything that is neither a SimpleOrder nor a SelfOrder is cast to EventBean, so
                // event items must be EventBean or binding throws ClassCastException.
                bindEvent(listItemHolder,(EventBean)o);
                break;
            default:
                break;
        }
    }
    
    private void bindSimpleOrder(CalendarListItemHolder listItemHolder,SimpleOrder simpleOrder){
        // Any exception in this block, such as one from date conversion, is swallowed, and the row
        // keeps whatever was set before it.
        try {
            if (!TextUtils.isEmpty(simpleOrder.userName)) {
                listItemHolder.calendarTitle.setText(simpleOrder.userName);
            } else {
                listItemHolder.calendarTitle.setText("");
            }
            // halfDaily is checked first, so a half-day order of type 3 shows the half-day label,
            // not the all-day one.
            if(simpleOrder.halfDaily==1){
                listItemHolder.calendarTimeView.setText("半天");
            }else if(simpleOrder.orderType == 3){
                listItemHolder.calendarTimeView.setText("全天");
            }else{
                String time = DateUtils.convertDateFormat(DATE_TIME_FORMAT, TIME_FORMAT, simpleOrder.serviceTime);
                time = toMultiLine(time);
                listItemHolder.calendarTimeView.setText(time);
            }
            // Types 3, 5 and 6 share one label; any type not listed leaves the label text
            // unchanged.
            switch (simpleOrder.orderType) {
                case 1:
                    listItemHolder.calendarContentType.setText("[接机]");
                    break;
                case 2:
                    listItemHolder.calendarContentType.setText("[送机]");
                    break;
                case 3:
                case 6:
                case 5:
                    listItemHolder.calendarContentType.setText("[包车游]");
                    break;
                case 4:
                    listItemHolder.calendarContentType.setText("[单次接送]");
                    break;
                case 888:
                    listItemHolder.calendarContentType.setText("[组合单]");
                    break;
                default:
                    break;
            }
        }catch (Exception e){
        }
    }

    private void bindSelfOrder(CalendarListItemHolder listItemHolder,SelfOrder selfOrder){
        try {
            if (TextUtils.isEmpty(selfOrder.userName)) {
                listItemHolder.calendarTitle.setText("");
            } else {
                listItemHolder.calendarTitle.setText(selfOrder.userName);
            }
            String serviceTime = "";
            // Only type 3 counts as all day here; SelfOrder has no half-day check.
            if(selfOrder.orderType == 3){
                serviceTime = "全天";
            }else{
                serviceTime = DateUtils.convertDateFormat(DATE_TIME_FORMAT, TIME_FORMAT, selfOrder.serviceTime);
                serviceTime = toMultiLine(serviceTime);
            }
            listItemHolder.calendarTimeView.setText(serviceTime);
            switch (selfOrder.orderType) {
                case 1:
                    listItemHolder.calendarContentType.setText("[接机]");
                    break;
                case 2:
                    listItemHolder.calendarContentType.setText("[送机]");
                    break;
                case 4:
                    listItemHolder.calendarContentType.setText("[单次接送]");
                    break;
                // default covers type 3 and every unlisted type, so unlike SimpleOrder an unknown
                // type still gets the charter label.
                default:
                    listItemHolder.calendarContentType.setText("[包车游]");
                    break;
            }
        }catch (Exception e){
        }
    }

    private void bindEvent(CalendarListItemHolder listItemHolder,EventBean event){
        try {
            // Only the value 1 means all day; any other value formats eventStartTime instead.
            if (event.eventAllDay == 1) {
                listItemHolder.calendarTimeView.setText("全天");

            } else {
                String time = DateUtils.convertDateFormat(DATE_TIME_FORMAT, TIME_FORMAT, event.eventStartTime);
                time = toMultiLine(time);
                listItemHolder.calendarTimeView.setText(time);
            }
            listItemHolder.calendarContentType.setText("[事件]");
            listItemHolder.calendarTitle.setText(event.eventTitle);
        }catch (Exception e){
        }

    }

    private String toMultiLine(String timeStr){
        // Replaces every space, so "02:30 PM" becomes "02:30" and "PM" on separate lines.
        return timeStr.replace(" ", "\n");
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface CalendarActionListener {
        void onEmptyAction();
        void onScrollEnd();
    }

    public interface ItemClickListener{
        void onItemClick(View v,int position);
    }
}
