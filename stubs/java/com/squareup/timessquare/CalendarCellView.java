// Stand-in for CalendarCellView of the forked times-square calendar the app was built with (the
// served com.squareup:android-times-square 1.6.5 lacks the fork's setters for the bottom text,
// the day layout, the selection rounds and the time icon). One day cell of the picker: it shows
// the day number, and marks the selection with the round views it was given.
package com.squareup.timessquare;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CalendarCellView extends FrameLayout {

    /** Where a cell stands in a selected range. */
    enum RangeState { NONE, FIRST, MIDDLE, LAST }

    private TextView dayOfMonthTextView;
    private TextView bottomTextView;
    private RelativeLayout dayLayout;
    private TextView dayViewRound;
    private TextView dayViewRoundLeft;
    private TextView dayViewRoundRight;
    private ImageView dayViewTimeIv;

    public CalendarCellView(Context context) {
        super(context);
    }

    public CalendarCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDayOfMonthTextView(TextView textView) {
        dayOfMonthTextView = textView;
    }

    public TextView getDayOfMonthTextView() {
        return dayOfMonthTextView;
    }

    public void setBottomTextView(TextView textView) {
        bottomTextView = textView;
    }

    public void setDay_layout(RelativeLayout layout) {
        dayLayout = layout;
    }

    public void setDay_view_round(TextView view) {
        dayViewRound = view;
    }

    public void setDay_view_round_left(TextView view) {
        dayViewRoundLeft = view;
    }

    public void setDay_view_round_right(TextView view) {
        dayViewRoundRight = view;
    }

    public void setDayViewTimeIv(ImageView imageView) {
        dayViewTimeIv = imageView;
    }

    /**
     * Shows the cell's day, greyed when it cannot be picked; a selected day gets the round, a day
     * inside a range the band towards its neighbours, and bottomText goes under the number.
     */
    void bind(MonthCellDescriptor cell, RangeState rangeState, String bottomText) {
        if (dayOfMonthTextView != null) {
            dayOfMonthTextView.setText(String.valueOf(cell.getValue()));
            dayOfMonthTextView.setTextColor(cell.isSelectable() ? (cell.isSelected() ? Color.BLACK : Color.DKGRAY) : Color.LTGRAY);
        }
        if (bottomTextView != null) {
            bottomTextView.setText(bottomText == null ? "" : bottomText);
            bottomTextView.setVisibility(bottomText == null || bottomText.length() == 0 ? View.GONE : View.VISIBLE);
        }
        boolean selected = cell.isSelected();
        boolean isEnd = rangeState == RangeState.NONE || rangeState == RangeState.FIRST || rangeState == RangeState.LAST;
        setVisible(dayViewRound, selected && isEnd);
        setVisible(dayViewRoundLeft, selected && (rangeState == RangeState.MIDDLE || rangeState == RangeState.LAST));
        setVisible(dayViewRoundRight, selected && (rangeState == RangeState.MIDDLE || rangeState == RangeState.FIRST));
        setVisible(dayViewTimeIv, false);
        if (dayLayout != null) {
            dayLayout.setEnabled(cell.isSelectable());
        }
    }

    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
