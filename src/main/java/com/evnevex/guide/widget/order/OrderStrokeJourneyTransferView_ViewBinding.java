/*
 * Assigns OrderStrokeJourneyTransferView's five view fields from required id lookups under a
 * source view, and clears them again in unbind. With no listeners attached, unbinding only needs
 * to null the fields and its own target reference.
 */
package com.evnevex.guide.widget.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class OrderStrokeJourneyTransferView_ViewBinding implements Unbinder {
    private OrderStrokeJourneyTransferView target;

    @UiThread
    public OrderStrokeJourneyTransferView_ViewBinding(OrderStrokeJourneyTransferView target) {
        // The target view doubles as the search root when no other source is given.
        this(target, target);
    }

    @UiThread
    public OrderStrokeJourneyTransferView_ViewBinding(OrderStrokeJourneyTransferView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, naming the field
        // from the quoted string.
        target.transferTime = Utils.findRequiredViewAsType(source, R.id.order_detail_listitem_transfer_time, "field 'transferTime'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.order_detail_listitem_transfer_address, "field 'address'", TextView.class);
        target.addressDetail = Utils.findRequiredViewAsType(source, R.id.order_detail_listitem_transfer_address_detail, "field 'addressDetail'", TextView.class);
        target.distanceLayout = Utils.findRequiredView(source, R.id.order_detail_listitem_transfer_distance_layout, "field 'distanceLayout'");
        target.distanceTextView = Utils.findRequiredViewAsType(source, R.id.order_detail_listitem_transfer_distance, "field 'distanceTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderStrokeJourneyTransferView target = this.target;
        // After the first unbind the target is null, so any repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.transferTime = null;
        target.address = null;
        target.addressDetail = null;
        target.distanceLayout = null;
        target.distanceTextView = null;
    }
}
