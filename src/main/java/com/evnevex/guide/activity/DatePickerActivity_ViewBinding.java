package com.evnevex.guide.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qqtheme.framework.picker.TimePickerView;

import com.evnevex.guide.R;
import com.squareup.timessquare.CalendarPickerView;

/**
 * Assigns the picker's view fields by id under a root view, the window's decor view by default,
 * and routes clicks on the back, confirm and outside views to the activity's onClick. Each lookup
 * throws when the id is missing or the view has another type, naming the field and method in the
 * message. The three clickable views are kept here so unbind can detach their listeners after
 * nulling the activity's fields. unbind works once and throws IllegalStateException when called
 * again.
 */
public class DatePickerActivity_ViewBinding implements Unbinder {
  private DatePickerActivity target;

  /**
   * These three views are held only so unbind can remove their click listeners.
   */
  private View titleBackView;
  private View confirmView;
  private View outSideView;

  @UiThread
  public DatePickerActivity_ViewBinding(DatePickerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DatePickerActivity_ViewBinding(final DatePickerActivity target, View source) {
    this.target = target;

    View view;
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.date_picker_title_tv, "field 'headerTitle'", TextView.class);
    // backImage is declared as a plain View, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.date_picker_title_back, "field 'backImage' and method 'onClick'");
    target.backImage = view;
    titleBackView = view;
    // The debouncing listener ignores clicks that arrive right after one it has just handled, so
    // one tap cannot trigger onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.weekLayout = Utils.findRequiredViewAsType(source, R.id.week_layout, "field 'weekLayout'", LinearLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.date_picker_root_layout, "field 'rootLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.date_picker_guide_confirm_tv, "field 'guideConfirmTV' and method 'onClick'");
    // castView checks the found view's type, reporting the id and field name if it does not match.
    target.guideConfirmTV = Utils.castView(view, R.id.date_picker_guide_confirm_tv, "field 'guideConfirmTV'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.timepickerView = Utils.findRequiredViewAsType(source, R.id.timepicker_view, "field 'timepickerView'", TimePickerView.class);
    target.calendar = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendar'", CalendarPickerView.class);
    target.showTips = Utils.findRequiredViewAsType(source, R.id.show_tips, "field 'showTips'", TextView.class);
    // The outside view has no field on the activity; it is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.date_picker_out_side_view, "method 'onClick'");
    outSideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DatePickerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.backImage = null;
    target.weekLayout = null;
    target.rootLayout = null;
    target.guideConfirmTV = null;
    target.timepickerView = null;
    target.calendar = null;
    target.showTips = null;

    // The listeners are removed through the saved views, since the activity's own fields have
    // already been cleared.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    outSideView.setOnClickListener(null);
    outSideView = null;
  }
}
