/*
 * Binds CalendarSettingActivity's toolbar, day list and save view from a root view and sends
 * clicks on the save view to target.onClick. unbind nulls those fields and detaches the click
 * listener, and a second unbind throws.
 */
package com.evnevex.guide.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class CalendarSettingActivity_ViewBinding implements Unbinder {
  private CalendarSettingActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View saveView;

  @UiThread
  public CalendarSettingActivity_ViewBinding(CalendarSettingActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalendarSettingActivity_ViewBinding(final CalendarSettingActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.dayListView = Utils.findRequiredViewAsType(source, R.id.calendar_setting_list, "field 'dayListView'", ListView.class);
    // One lookup serves both the saveView field and the click target; castView then requires the
    // view to be a TextView.
    view = Utils.findRequiredView(source, R.id.calendar_setting_save, "field 'saveView' and method 'onClick'");
    target.saveView = Utils.castView(view, R.id.calendar_setting_save, "field 'saveView'", TextView.class);
    saveView = view;
    // The debouncing listener suppresses further clicks that follow in quick succession, so a
    // quick double tap does not save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.dayListView = null;
    target.saveView = null;

    // Removing the listener drops the view's reference to the activity.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
