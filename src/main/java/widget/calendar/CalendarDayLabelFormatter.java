/*
 * Cell decorator for the calendar library that sets each day cell's text to two lines: the day of
 * the month, then the fixed word "title".
 */
package widget.calendar;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.CalendarCellDecorator;

import java.util.Date;

public class CalendarDayLabelFormatter implements CalendarCellDecorator {
  @Override
  public void decorate(CalendarCellView cellView, Date date) {
    String dayOfMonth = Integer.toString(date.getDate());
    String valueBottom = "title";
    SpannableString ss = new SpannableString(dayOfMonth + "\n" + valueBottom);
    // The span covers only the day-number characters and draws them at half size. For the 7th it
    // covers indexes 0 to 1, so the second line stays at full size.
    ss.setSpan(new RelativeSizeSpan(0.5f), 0, dayOfMonth.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE); // 0.5f - 50%
    cellView.getDayOfMonthTextView().setText(ss);
  }

}
