/*
 * Binds OrderMovingItemView's two text views by id and clears them on unbind.
 */
package com.evnevex.guide.widget.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class OrderMovingItemView_ViewBinding implements Unbinder {
    private OrderMovingItemView target;

    @UiThread
    public OrderMovingItemView_ViewBinding(OrderMovingItemView target) {
        // The target also serves as the root that is searched for its child views.
        this(target, target);
    }

    @UiThread
    public OrderMovingItemView_ViewBinding(OrderMovingItemView target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view found is not a TextView.
        target.movingContent = Utils.findRequiredViewAsType(source, R.id.order_moving_item_content, "field 'movingContent'", TextView.class);
        target.movingOld = Utils.findRequiredViewAsType(source, R.id.order_moving_item_old, "field 'movingOld'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderMovingItemView target = this.target;
        // Throws if this binding was already unbound; target is cleared before the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.movingContent = null;
        target.movingOld = null;
    }
}
