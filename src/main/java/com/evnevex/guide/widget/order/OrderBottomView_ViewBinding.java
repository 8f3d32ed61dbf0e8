/*
 * Looks up the three cancel-message text views in the bottom view's layout and stores them in the
 * view's fields. unbind clears those same fields again.
 */
package com.evnevex.guide.widget.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

/**
 * OrderBottomView的ButterKnife viewBinding
 */
public class OrderBottomView_ViewBinding implements Unbinder {
    private OrderBottomView target;

    @UiThread
    public OrderBottomView_ViewBinding(OrderBottomView target) {
        // Searches the view's own hierarchy, which is filled by the layout that OrderBottomView
        // inflates.
        this(target, target);
    }

    @UiThread
    public OrderBottomView_ViewBinding(OrderBottomView target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type fails here with an exception that names the
        // field, rather than leaving the field null.
        target.tvCancelMsg1 = Utils.findRequiredViewAsType(source, R.id.order_bottom_cancel_msg1, "field 'tvCancelMsg1'", TextView.class);
        target.tvCancelMsg2 = Utils.findRequiredViewAsType(source, R.id.order_bottom_cancel_msg2, "field 'tvCancelMsg2'", TextView.class);
        target.tvBottomMsg = Utils.findRequiredViewAsType(source, R.id.order_bottom_cancel_msg, "field 'tvBottomMsg'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderBottomView target = this.target;
        // Unbinding twice throws, so each binding may be cleared only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the fields are null, so the binding must not be cleared while
        // updateCancelMessage may still run.
        target.tvCancelMsg1 = null;
        target.tvCancelMsg2 = null;
        target.tvBottomMsg = null;
    }
}
