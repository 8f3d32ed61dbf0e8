/*
 * Looks up the carpool list's item container and title text, and stores them in the view's fields.
 * unbind clears both fields.
 */
package com.evnevex.guide.widget.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

/**
 * OrderCarpoolView的ButterKnife viewBinding
 */
public class OrderCarpoolView_ViewBinding implements Unbinder {
    private OrderCarpoolView target;

    @UiThread
    public OrderCarpoolView_ViewBinding(OrderCarpoolView target) {
        // The view's own hierarchy is searched for both ids.
        this(target, target);
    }

    @UiThread
    public OrderCarpoolView_ViewBinding(OrderCarpoolView target, View source) {
        this.target = target;

        // A missing id or wrong view type throws here, and the message names the field.
        target.constactPieceLayout = Utils.findRequiredViewAsType(source, R.id.order_info_constact_piece_layout, "field 'constactPieceLayout'", LinearLayout.class);
        target.carpoolTitle = Utils.findRequiredViewAsType(source, R.id.order_carpool_view_title, "field 'carpoolTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderCarpoolView target = this.target;
        // Unbinding twice throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Once these fields are cleared, setSubOrders would fail, so unbind must only run after
        // the view is no longer bound to orders.
        target.constactPieceLayout = null;
        target.carpoolTitle = null;
    }
}
