/*
 * Builds each calendar cell's contents from a custom layout and hands the layout's child views to
 * the cell. The cell then updates the day number, bottom text, selection shapes and time icon
 * itself.
 */
package widget.calendar;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnevex.guide.R;
import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.ScoreTextView;
import com.squareup.timessquare.DayViewAdapter;

public class CalendarDayViewAdapter implements DayViewAdapter {
    /**
     * Holds only the day view of the most recently built cell, because each makeCellView call
     * overwrites it; getDayView returns that last one.
     */
    View dayView;

  @Override
  public void makeCellView(CalendarCellView cellView) {
    View customView = LayoutInflater.from(cellView.getContext()).inflate(R.layout.day_view_custom, null);
    // The custom view is added to the cell first, and the cell is then given references to its
    // children.
    cellView.addView(customView);

    cellView.setDayOfMonthTextView((ScoreTextView) customView.findViewById(R.id.day_view));//日期
    cellView.setBottomTextView((TextView) customView.findViewById(R.id.bottom_text));//星期
    cellView.setDay_layout((RelativeLayout) customView.findViewById(R.id.day_layout));//布局
    cellView.setDay_view_round((TextView) customView.findViewById(R.id.day_view_round));//日历选中状态
    cellView.setDay_view_round_left((TextView) customView.findViewById(R.id.day_view_round_left));//日历选中状态
    cellView.setDay_view_round_right((TextView) customView.findViewById(R.id.day_view_round_right));//日历选中状态
    cellView.setDayViewTimeIv( (ImageView)customView.findViewById(R.id.day_view_time_iv));//是否有预定时间图标

    // This is the same view that was passed to setDayOfMonthTextView above, kept here as a plain
    // View.
    dayView = customView.findViewById(R.id.day_view);
    }

    @Override
    public View getDayView() {
        return dayView;
    }
}
