/*
 * Connects OrderDetailMapActvity's annotated fields to views in its layout by looking each one up
 * by id and casting it to the field's type. A required lookup that fails throws, so the layout
 * must contain every id listed here. unbind reverses the assignment once, and later calls throw.
 */
package com.evnevex.guide.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.amap.view.CCMapView;
import com.evnevex.guide.R;

public class OrderDetailMapActvity_ViewBinding implements Unbinder {
    private OrderDetailMapActvity target;

    @UiThread
    public OrderDetailMapActvity_ViewBinding(OrderDetailMapActvity target) {
        // Uses the window's decor view as the root for the lookups, so it must run after the
        // activity's content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailMapActvity_ViewBinding(OrderDetailMapActvity target, View source) {
        this.target = target;

        // Each lookup names the field in its message, so a missing id or wrong view type reports
        // which field failed.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mCCMapView = Utils.findRequiredViewAsType(source, R.id.map_gaode_view_map, "field 'mCCMapView'", CCMapView.class);
        target.map_view = Utils.findRequiredView(source, R.id.map_gaode_view_bg, "field 'map_view'");
        target.infoLayout = Utils.findRequiredViewAsType(source, R.id.order_map_info_layout, "field 'infoLayout'", RelativeLayout.class);
        target.tvAddressStart = Utils.findRequiredViewAsType(source, R.id.order_map_address_start, "field 'tvAddressStart'", TextView.class);
        target.tvAddressEnd = Utils.findRequiredViewAsType(source, R.id.order_map_address_end, "field 'tvAddressEnd'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailMapActvity target = this.target;
        // Clearing twice is an error, and target is nulled before the fields so the binding keeps
        // no reference to the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.mCCMapView = null;
        target.map_view = null;
        target.infoLayout = null;
        target.tvAddressStart = null;
        target.tvAddressEnd = null;
    }
}
