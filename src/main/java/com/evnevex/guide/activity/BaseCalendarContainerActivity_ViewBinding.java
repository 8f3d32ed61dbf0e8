package com.evnevex.guide.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;
import com.evnevex.guide.widget.calendar.month.MonthCalendarView;

public class BaseCalendarContainerActivity_ViewBinding implements Unbinder {
  private BaseCalendarContainerActivity target;

  @UiThread
  public BaseCalendarContainerActivity_ViewBinding(BaseCalendarContainerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseCalendarContainerActivity_ViewBinding(BaseCalendarContainerActivity target, View source) {
    this.target = target;

    target.monthCalendarView = Utils.findRequiredViewAsType(source, R.id.mcvCalendar, "field 'monthCalendarView'", MonthCalendarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseCalendarContainerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monthCalendarView = null;
  }
}
