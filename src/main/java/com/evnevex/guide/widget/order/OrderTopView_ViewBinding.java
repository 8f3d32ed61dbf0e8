/*
 * Looks up the tag container by id in a source view and stores it on the target's field; unbind
 * clears that field and drops the target.
 */
package com.evnevex.guide.widget.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class OrderTopView_ViewBinding implements Unbinder {
    private OrderTopView target;

    @UiThread
    public OrderTopView_ViewBinding(OrderTopView target) {
        // The view itself serves as the lookup source, since it inflated its layout into itself.
        this(target, target);
    }

    @UiThread
    public OrderTopView_ViewBinding(OrderTopView target, View source) {
        this.target = target;

        target.orderTagsView = Utils.findRequiredViewAsType(source, R.id.order_top_view_tags_view, "field 'orderTagsView'", OrderTagsView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderTopView target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderTagsView = null;
    }
}
