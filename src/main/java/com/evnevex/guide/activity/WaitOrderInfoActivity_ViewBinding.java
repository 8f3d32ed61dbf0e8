/*
 * Extends the shared order-detail binding. The superclass binds the common views first, then this
 * class binds the four views of an offered order. Unbind clears these four and then calls the
 * superclass, so both sets are released.
 */
package com.evnevex.guide.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evnevex.guide.R;
import com.evnevex.guide.widget.order.ConfirmOrderView;
import com.evnevex.guide.widget.order.OrderJourneyNewView;
import com.evnevex.guide.widget.order.OrderPriceIncreaseView;
import com.evnevex.guide.widget.order.OrderWaitDoView;

/**
 * Binds the offered-order views; the superclass binding handles the shared order detail views.
 */
public class WaitOrderInfoActivity_ViewBinding extends OrderInfoActivity_ViewBinding {
    private WaitOrderInfoActivity target;

    @UiThread
    public WaitOrderInfoActivity_ViewBinding(WaitOrderInfoActivity target) {
        // Uses the whole window decor view, so the content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WaitOrderInfoActivity_ViewBinding(WaitOrderInfoActivity target, View source) {
        // The superclass runs first, so the inherited fields are bound before this class's own.
        super(target, source);

        this.target = target;

        target.waitDoView = Utils.findRequiredViewAsType(source, R.id.wait_order_do_view, "field 'waitDoView'", OrderWaitDoView.class);
        target.confirmOrderView = Utils.findRequiredViewAsType(source, R.id.wait_order_confirm_view, "field 'confirmOrderView'", ConfirmOrderView.class);
        target.journeyView = Utils.findRequiredViewAsType(source, R.id.wait_order_journey_view, "field 'journeyView'", OrderJourneyNewView.class);
        target.priceIncreaseView = Utils.findRequiredViewAsType(source, R.id.wait_order_price_increase_view, "field 'priceIncreaseView'", OrderPriceIncreaseView.class);
    }

    @Override
    public void unbind() {
        WaitOrderInfoActivity target = this.target;
        // A second unbind throws here, before the superclass is reached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.waitDoView = null;
        target.confirmOrderView = null;
        target.journeyView = null;
        target.priceIncreaseView = null;

        // Called last, after this class's fields are cleared.
        super.unbind();
    }
}
