/*
 * Connects a ServiceHeaderView to its layout with ButterKnife. The constructor finds views by ID
 * in source, stores four of them into the target's fields, and routes clicks on five views to the
 * single target.onClick through DebouncingOnClickListener. The clickable views are kept here so
 * that unbind can detach their listeners. unbind clears the target's fields and the listeners, and
 * a second call throws.
 */
package com.evnevex.guide.widget.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class ServiceHeaderView_ViewBinding implements Unbinder {

    private ServiceHeaderView target;

    private View unreadPopTipView;
    private View headerAllTravelView;
    private View floatDateLayoutView;
    private View prepareTipView;
    private View headerNewTravelView;

    @UiThread
    public ServiceHeaderView_ViewBinding(ServiceHeaderView target) {
        // Uses the target itself as the view tree to search.
        this(target, target);
    }

    @UiThread
    public ServiceHeaderView_ViewBinding(final ServiceHeaderView target, View source) {
        this.target = target;

        // findRequiredView throws when an ID is missing from source, naming the quoted field in
        // the message, so every listed ID must exist in the inflated layout.
        target.allTravelUnreadTip = Utils.findRequiredView(source, R.id.header_all_travel_tip, "field 'allTravelUnreadTip'");
        target.newTravelUnreadTip = Utils.findRequiredViewAsType(source, R.id.header_new_travel_tip, "field 'newTravelUnreadTip'", TextView.class);
        target.headerDateView = Utils.findRequiredViewAsType(source, R.id.header_date_view, "field 'headerDateView'", TextView.class);
        // unread_pop_tip is both a field and a click source, so this one lookup serves both, cast
        // to TextView for the field.
        View view = Utils.findRequiredView(source, R.id.unread_pop_tip, "field 'unread_pop_tip' and method 'onClick'");
        target.unread_pop_tip = Utils.castView(view, R.id.unread_pop_tip, "field 'unread_pop_tip'", TextView.class);
        unreadPopTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.header_all_travel, "method 'onClick'");
        headerAllTravelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.float_date_layout, "method 'onClick'");
        floatDateLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_service_prepare_tip, "method 'onClick'");
        prepareTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.header_new_travel, "method 'onClick'");
        headerNewTravelView = view;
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
        ServiceHeaderView target = this.target;
        // Nulling target right after the check makes any repeated call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.allTravelUnreadTip = null;
        target.newTravelUnreadTip = null;
        target.headerDateView = null;
        target.unread_pop_tip = null;

        // Removing the listeners lets the views drop the anonymous listeners, which hold the
        // target.
        unreadPopTipView.setOnClickListener(null);
        unreadPopTipView = null;
        headerAllTravelView.setOnClickListener(null);
        headerAllTravelView = null;
        floatDateLayoutView.setOnClickListener(null);
        floatDateLayoutView = null;
        prepareTipView.setOnClickListener(null);
        prepareTipView = null;
        headerNewTravelView.setOnClickListener(null);
        headerNewTravelView = null;
    }
}
