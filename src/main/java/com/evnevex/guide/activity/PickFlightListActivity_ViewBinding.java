/*
 * Binds PickFlightListActivity's views by resource id from the given root into the activity's
 * fields, and wires the empty-state service text to the activity's onClick. unbind nulls those
 * fields and removes the click listener. A second unbind throws, because target is already null.
 */
package com.evnevex.guide.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class PickFlightListActivity_ViewBinding implements Unbinder {
    private PickFlightListActivity target;

    /**
     * Kept so unbind can detach the click listener, since the activity has no field for this view.
     */
    private View flightEmptyServiceView;

    @UiThread
    public PickFlightListActivity_ViewBinding(PickFlightListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PickFlightListActivity_ViewBinding(PickFlightListActivity target, View source) {
        this.target = target;

        target.flightInfo = Utils.findRequiredViewAsType(source, R.id.flight_info, "field 'flightInfo'", TextView.class);
        target.fromto = Utils.findRequiredViewAsType(source, R.id.fromto, "field 'fromto'", TextView.class);
        target.numberflite = Utils.findRequiredViewAsType(source, R.id.number_flite, "field 'numberflite'", TextView.class);
        target.emptyView = Utils.findRequiredView(source, R.id.flight_empty_layout, "field 'emptyView'");
        target.emptyWifi = Utils.findRequiredView(source, R.id.empty_wifi_layout, "field 'emptyWifi'");
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.listView = Utils.findRequiredViewAsType(source, R.id.flight_list, "field 'listView'", ListView.class);
        View view;
        // The label names the method because this view is looked up only to attach onClick, so a
        // failed lookup reports which binding needed it.
        view = Utils.findRequiredView(source, R.id.flight_empty_service_tv, "method 'onClick'");
        flightEmptyServiceView = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive before the first one is
        // processed, so a double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PickFlightListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flightInfo = null;
        target.fromto = null;
        target.numberflite = null;
        target.emptyView = null;
        target.emptyWifi = null;
        target.view = null;
        target.listView = null;

        // Removing the listener stops the anonymous listener, which holds target, from keeping the
        // activity reachable through the view.
        flightEmptyServiceView.setOnClickListener(null);
        flightEmptyServiceView = null;
    }
}
