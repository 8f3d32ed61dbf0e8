/*
 * Assigns an OMDetailItemView's name and price text views from its layout by id, and clears them
 * again on unbind; it sets up no click handling.
 */
package com.evnevex.guide.widget.ordermoney;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class OMDetailItemView_ViewBinding implements Unbinder {
    private OMDetailItemView target;

    @UiThread
    public OMDetailItemView_ViewBinding(OMDetailItemView target) {
        this(target, target);
    }

    @UiThread
    public OMDetailItemView_ViewBinding(OMDetailItemView target, View source) {
        this.target = target;

        // The lookup throws if the id is absent or the view is not a TextView.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.om_detail_item_name, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.om_detail_item_price, "field 'tvPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OMDetailItemView target = this.target;
        // A second unbind throws, since target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvPrice = null;
    }
}
