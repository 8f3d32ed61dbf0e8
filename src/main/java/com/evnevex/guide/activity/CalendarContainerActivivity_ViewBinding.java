/*
 * Binds CalendarContainerActivivity's toolbar, schedule list and event panel from a root view and
 * sends clicks on calendar_setting to target.onClick. The superclass constructor runs first, so
 * its bindings already exist. unbind clears this class's fields and listener before handing over
 * to the superclass.
 */
package com.evnevex.guide.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;
import com.evnevex.guide.widget.AddEventPanel;

/**
 * Binds the calendar screen's own views and routes clicks on the setting button to onClick. The
 * superclass binding handles the schedule with its month calendar.
 */
public class CalendarContainerActivivity_ViewBinding extends BaseTravelAssistantActivity_ViewBinding {
  private CalendarContainerActivivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View settingView;

  @UiThread
  public CalendarContainerActivivity_ViewBinding(CalendarContainerActivivity target) {
    // Without an explicit root, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalendarContainerActivivity_ViewBinding(final CalendarContainerActivivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mOrderListView = Utils.findRequiredViewAsType(source, R.id.rvScheduleList, "field 'mOrderListView'", RecyclerView.class);
    target.addEventPanel = Utils.findRequiredViewAsType(source, R.id.event_panel_view, "field 'addEventPanel'", AddEventPanel.class);
    view = Utils.findRequiredView(source, R.id.calendar_setting, "method 'onClick'");
    settingView = view;
    // The debouncing listener suppresses further clicks that follow in quick succession, so
    // onClick is not run twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CalendarContainerActivivity target = this.target;
    // A second unbind throws instead of clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mOrderListView = null;
    target.addEventPanel = null;

    settingView.setOnClickListener(null);
    settingView = null;

    // The superclass is unbound last, after this class has released its own views.
    super.unbind();
  }
}
