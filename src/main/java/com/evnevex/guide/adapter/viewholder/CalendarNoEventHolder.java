/*
 * Binds a calendar row for a day without events: a rest switch with its header and skin line, and
 * a note shown when the day has no trip. The constructor binds the views through ButterKnife. bind
 * then sets their visibility from a CalendarHeaderBean, and a tap on the switch goes to the
 * listener given to setListener.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnevex.guide.R;
import com.evnevex.guide.adapter.CalendarAdapter;
import com.evnevex.guide.data.bean.CalendarHeaderBean;

/**
 * 空日：休息开关和没有行程的提示
 */
public class CalendarNoEventHolder  extends RecyclerView.ViewHolder {

    @BindView(R.id.calendar_header_rest_switch)
    Switch calendarOrderRestSwitcher;

    @BindView(R.id.calendar_order_rest_layout)
    View calendarOrderRestHeaderLayout;

    @BindView(R.id.calendar_header_skin_line)
    View calendarHasOrderSpecSkinLine;

    //没有行程
    @BindView(R.id.calendar_header_content_no_order)
    View noTravelView;

    /**
     * Read only when a tap happens, so setListener must run before the user can tap a bound row.
     */
    CalendarAdapter.CalendarActionListener listener;

    public void setListener(CalendarAdapter.CalendarActionListener listener) {
        this.listener = listener;
    }

    public CalendarNoEventHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * For past days the rest toggle and its skin line are hidden and the rest state is not
     * rebound. The no-trip note follows the day's own hasOrder either way.
     */
    public void bind(CalendarHeaderBean bean) {
        if(bean.past) {
            calendarOrderRestHeaderLayout.setVisibility(View.GONE);
            calendarHasOrderSpecSkinLine.setVisibility(View.GONE);
        } else {
            calendarOrderRestHeaderLayout.setVisibility(View.VISIBLE);
            calendarHasOrderSpecSkinLine.setVisibility(View.VISIBLE);
            bindRestState(bean);
        }
        if(bean.hasOrder) {
            noTravelView.setVisibility(View.GONE);
        } else {
            noTravelView.setVisibility(View.VISIBLE);
            //没有行程
        }
    }

    private void bindRestState(CalendarHeaderBean bean) {
        // The switch state is rewritten on every bind, because a recycled holder would otherwise
        // keep the checked state of the last day it showed.
        if (bean.rest) {
            calendarOrderRestSwitcher.setChecked(true);
            calendarHasOrderSpecSkinLine.setVisibility(View.VISIBLE);
        }else {
            calendarOrderRestSwitcher.setChecked(false);
        }

        // A new click listener replaces the old one on each bind. The tap passes no day to
        // onEmptyAction; it only reports that a tap happened.
        calendarOrderRestSwitcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onEmptyAction();
            }
        });
    }
}
