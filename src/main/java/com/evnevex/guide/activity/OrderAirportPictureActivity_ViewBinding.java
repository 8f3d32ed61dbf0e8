/*
 * Binds three views of OrderAirportPictureActivity, the toolbar, the picture pager and the index
 * text, by id from a source view. Each lookup fails when the view is missing or of the wrong type.
 * unbind nulls the same fields and the binding's own target, and it throws if called a second
 * time. The one-argument constructor uses the window's decor view as the source, so the layout
 * must already be set.
 */
package com.evnevex.guide.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class OrderAirportPictureActivity_ViewBinding implements Unbinder {
    private OrderAirportPictureActivity target;

    @UiThread
    public OrderAirportPictureActivity_ViewBinding(OrderAirportPictureActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderAirportPictureActivity_ViewBinding(OrderAirportPictureActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.pictureViewPager = Utils.findRequiredViewAsType(source, R.id.picture_viewpager, "field 'pictureViewPager'", ViewPager.class);
        target.orderIndexText = Utils.findRequiredViewAsType(source, R.id.order_air_index_text, "field 'orderIndexText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderAirportPictureActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later unbind fails at the check above.
        this.target = null;

        target.toolbar = null;
        target.pictureViewPager = null;
        target.orderIndexText = null;
    }
}
