/*
 * Fills the three text views and the divider of a CancelOrderVH from an item view by resource id,
 * and clears them on unbind.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class CancelOrderVH_ViewBinding implements Unbinder {

    private CancelOrderVH target;

    @UiThread
    public CancelOrderVH_ViewBinding(CancelOrderVH target, View source) {
        this.target = target;

        target.mPrice = Utils.findRequiredViewAsType(source, R.id.wait_order_cancel_item_price, "field 'mPrice'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.wait_order_cancel_item_title, "field 'mTitle'", TextView.class);
        target.mLab = Utils.findRequiredViewAsType(source, R.id.wait_order_cancel_item_lab, "field 'mLab'", TextView.class);
        // The divider is looked up as a plain View, so unlike the three TextView lookups above, no
        // class check is made for it.
        target.mLine = Utils.findRequiredView(source, R.id.wait_order_cancel_item_line, "field 'mLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CancelOrderVH target = this.target;
        // Throws once the bindings are already cleared, so unbind can run only once for each
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPrice = null;
        target.mTitle = null;
        target.mLab = null;
        target.mLine = null;
    }
}
