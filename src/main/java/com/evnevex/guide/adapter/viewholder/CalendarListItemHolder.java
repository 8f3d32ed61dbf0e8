/*
 * Holds the three text views of a calendar list row; ButterKnife.bind fills them from the item
 * view as soon as the holder is constructed.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnevex.guide.R;

public class CalendarListItemHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.calendar_time)
    public TextView calendarTimeView;
    @BindView(R.id.calendar_title)
    public TextView calendarTitle;
    @BindView(R.id.calendar_content_type)
    public TextView calendarContentType;


    public CalendarListItemHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
