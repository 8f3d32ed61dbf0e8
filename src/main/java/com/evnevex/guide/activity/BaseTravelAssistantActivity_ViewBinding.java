/*
 * Connects BaseTravelAssistantActivity's toolbar, title date, schedule layout and previous-month
 * button to the matching views. No click listeners are set here. unbind clears those four fields
 * and may run only once.
 */
package com.evnevex.guide.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;
import com.evnevex.guide.widget.calendar.schedule.ScheduleLayout;

public class BaseTravelAssistantActivity_ViewBinding implements Unbinder {
    private BaseTravelAssistantActivity target;

    @UiThread
    public BaseTravelAssistantActivity_ViewBinding(BaseTravelAssistantActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseTravelAssistantActivity_ViewBinding(BaseTravelAssistantActivity target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException naming the quoted field when the view is
        // missing or has the wrong type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.titleDate = Utils.findRequiredViewAsType(source, R.id.order_year_and_month, "field 'titleDate'", TextView.class);
        target.orderScheduleLayout = Utils.findRequiredViewAsType(source, R.id.order_schedule, "field 'orderScheduleLayout'", ScheduleLayout.class);
        target.orderCalendarPrev = Utils.findRequiredView(source, R.id.order_calendar_prev, "field 'orderCalendarPrev'");
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseTravelAssistantActivity target = this.target;
        // A second call throws, because target has already been nulled by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.titleDate = null;
        target.orderScheduleLayout = null;
        target.orderCalendarPrev = null;
    }
}
