/*
 * Assigns GoogleMapActivity's toolbar and both map views from its view tree, and unbind clears
 * them again. Both maps are looked up even though only one is shown, so the layout must contain
 * both ids or binding fails.
 */
package com.evnevex.guide.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.amap.view.CCGoogleMapView;
import com.evnevex.amap.view.CCMapView;
import com.evnevex.guide.R;

/**
 * Butter Knife binding for GoogleMapActivity. Every view is required.
 */
public class GoogleMapActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind throws instead of clearing twice.
     */
    private GoogleMapActivity target;

    @UiThread
    public GoogleMapActivity_ViewBinding(GoogleMapActivity target) {
        // Searches from the decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoogleMapActivity_ViewBinding(GoogleMapActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.googleMapView = Utils.findRequiredViewAsType(source, R.id.map_view_map_layout, "field 'googleMapView'", CCGoogleMapView.class);
        target.gaodeMapView = Utils.findRequiredViewAsType(source, R.id.map_gaode_view_map, "field 'gaodeMapView'", CCMapView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoogleMapActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.googleMapView = null;
        target.gaodeMapView = null;
    }
}
