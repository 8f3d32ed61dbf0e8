/*
 * Holds the views of one calendar grid cell: its layout, a today marker, its text and a second
 * text view. Each is bound by resource id, and callers read them through public fields.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evnevex.guide.R;

import holder.BaseViewHolder2;

/**
 * 日历单元格的Holder
 */
public class CalendarVH extends BaseViewHolder2 {

    @BindView(R.id.calendar_cell_layout)
    public RelativeLayout mLayout;

    @BindView(R.id.calendar_cell_today)
    public ImageView mToday;

    @BindView(R.id.calendar_cell_text)
    public TextView mText;

    @BindView(R.id.calendar_cell_see)
    public TextView mSee;

    public CalendarVH(View view) {
        super(view);
    }
}
