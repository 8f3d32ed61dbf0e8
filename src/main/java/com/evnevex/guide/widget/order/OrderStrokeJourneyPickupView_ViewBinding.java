/*
 * Connects OrderStrokeJourneyPickupView's fields to the views found by id under a source view, and
 * routes clicks on the airport diagram text to the view's onClick. Every lookup is required, so a
 * missing id or a view of the wrong type fails at construction. unbind undoes this by clearing
 * each field and the click listener, and it can run only once per binding.
 */
package com.evnevex.guide.widget.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class OrderStrokeJourneyPickupView_ViewBinding implements Unbinder {
    private OrderStrokeJourneyPickupView target;

    private View airPortDiagramView;

    @UiThread
    public OrderStrokeJourneyPickupView_ViewBinding(OrderStrokeJourneyPickupView target) {
        // With one argument the target view itself is the root searched for child ids.
        this(target, target);
    }

    @UiThread
    public OrderStrokeJourneyPickupView_ViewBinding(final OrderStrokeJourneyPickupView target, View source) {
        this.target = target;

        // Throws if the id is absent or not a TextView; the quoted string names the field in that
        // error.
        target.fightNum = Utils.findRequiredViewAsType(source, R.id.order_detail_listitem_pickup_fight_num, "field 'fightNum'", TextView.class);
        target.fightNumLabel = Utils.findRequiredViewAsType(source, R.id.order_detail_listitem_pickup_fight_num_label, "field 'fightNumLabel'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.order_detail_listitem_pickup_dest, "field 'address'", TextView.class);
        target.addressDetail = Utils.findRequiredViewAsType(source, R.id.order_detail_listitem_pickup_dest_detail, "field 'addressDetail'", TextView.class);
        target.airPortDiagramLayout = Utils.findRequiredView(source, R.id.order_detail_listitem_pickup_airport_diagram_layout, "field 'airPortDiagramLayout'");
        // One lookup serves both the field and the click handler. It is kept in airPortDiagramView
        // so unbind can later detach the listener.
        View view = Utils.findRequiredView(source, R.id.order_detail_listitem_pickup_airport_diagram, "field 'airPortDiagram' and method 'onClick'");
        target.airPortDiagram = Utils.castView(view, R.id.order_detail_listitem_pickup_airport_diagram, "field 'airPortDiagram'", TextView.class);
        airPortDiagramView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap does not start the
        // picture activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.distanceLayout = Utils.findRequiredView(source, R.id.order_detail_listitem_pickup_distance_layout, "field 'distanceLayout'");
        target.distanceTextView = Utils.findRequiredViewAsType(source, R.id.order_detail_listitem_pickup_distance, "field 'distanceTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderStrokeJourneyPickupView target = this.target;
        // target is cleared before the fields, so a second unbind hits this check and throws
        // instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fightNum = null;
        target.fightNumLabel = null;
        target.address = null;
        target.addressDetail = null;
        target.airPortDiagramLayout = null;
        target.airPortDiagram = null;
        target.distanceLayout = null;
        target.distanceTextView = null;

        // Removing the listener drops the anonymous class's reference to the target view.
        airPortDiagramView.setOnClickListener(null);
        airPortDiagramView = null;

    }
}
