/*
 * Binds OrderMapView's four @BindView fields to views found by id under a source view, and clears
 * them again on unbind.
 */
package com.evnevex.guide.widget.order;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.amap.view.CCGoogleMapView;
import com.evnevex.guide.R;

public class OrderMapView_ViewBinding implements Unbinder {
    private OrderMapView target;

    @UiThread
    public OrderMapView_ViewBinding(OrderMapView target) {
        // The view itself is the lookup root, matching OrderMapView, which inflates its layout
        // into itself.
        this(target, target);
    }

    @UiThread
    public OrderMapView_ViewBinding(OrderMapView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type.
        target.infoLayout = Utils.findRequiredViewAsType(source, R.id.order_map_info_layout, "field 'infoLayout'", RelativeLayout.class);
        target.tvAddressStart = Utils.findRequiredViewAsType(source, R.id.order_map_address_start, "field 'tvAddressStart'", TextView.class);
        target.tvAddressEnd = Utils.findRequiredViewAsType(source, R.id.order_map_address_end, "field 'tvAddressEnd'", TextView.class);
        target.hbcGoogleMapView = Utils.findRequiredViewAsType(source, R.id.map_view_map_layout, "field 'hbcGoogleMapView'", CCGoogleMapView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderMapView target = this.target;
        // A second unbind() throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.infoLayout = null;
        target.tvAddressStart = null;
        target.tvAddressEnd = null;
        target.hbcGoogleMapView = null;
    }
}
