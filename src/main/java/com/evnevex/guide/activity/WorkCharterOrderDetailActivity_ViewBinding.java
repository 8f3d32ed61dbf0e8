/*
 * Looks up the four served-order views by id and stores them in the activity's fields, after the
 * superclass binding has filled the shared order views. unbind nulls these fields and then lets
 * the superclass clear its own; a second unbind throws IllegalStateException. The one-argument
 * constructor binds against the decor view of the activity's window.
 */
package com.evnevex.guide.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evnevex.guide.R;
import com.evnevex.guide.widget.order.OrderDetailMenuView;
import com.evnevex.guide.widget.order.OrderJourneyNewView;
import com.evnevex.guide.widget.order.OrderReminderView;
import com.evnevex.guide.widget.order.OrderWorkDoView;

/**
 * Binds the served-order views; the superclass binding handles the shared order detail views.
 */
public class WorkCharterOrderDetailActivity_ViewBinding extends OrderInfoActivity_ViewBinding {
    private WorkCharterOrderDetailActivity target;

    @UiThread
    public WorkCharterOrderDetailActivity_ViewBinding(WorkCharterOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkCharterOrderDetailActivity_ViewBinding(WorkCharterOrderDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails when an id is missing or its view has another type, so the
        // layout must hold all four views.
        target.workDoView = Utils.findRequiredViewAsType(source, R.id.order_work_do_view, "field 'workDoView'", OrderWorkDoView.class);
        target.menuView = Utils.findRequiredViewAsType(source, R.id.order_detail_menu_view, "field 'menuView'", OrderDetailMenuView.class);
        target.reminderView = Utils.findRequiredViewAsType(source, R.id.order_work_reminder_view, "field 'reminderView'", OrderReminderView.class);
        target.journeyView = Utils.findRequiredViewAsType(source, R.id.work_order_journey_view, "field 'journeyView'", OrderJourneyNewView.class);
    }

    @Override
    public void unbind() {
        WorkCharterOrderDetailActivity target = this.target;
        // Once target is null, the bindings are gone, so a repeated unbind stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.workDoView = null;
        target.menuView = null;
        target.reminderView = null;
        target.journeyView = null;

        // The superclass clears its fields last, after this class's fields.
        super.unbind();
    }
}
