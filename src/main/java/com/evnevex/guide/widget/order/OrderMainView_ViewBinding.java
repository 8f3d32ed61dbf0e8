/*
 * Connects an OrderMainView to the views of its inflated layout. The constructor looks up each
 * view by resource id, casts it and stores it in a field of the target, and sends clicks from two
 * views to the target's single onClick(View). unbind() undoes that work once: it clears the
 * target's fields and both click listeners. The constructor must run after the layout is in place
 * under source, and unbind() may be called only once per binding.
 */
package com.evnevex.guide.widget.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class OrderMainView_ViewBinding implements Unbinder {
    /**
     * Held until unbind() and null afterwards; a second unbind() call detects the repeat this way.
     */
    private OrderMainView target;

    /**
     * Kept here because unbind() nulls target.pickAddrPic before it removes this view's listener.
     */
    private View viewPickAddrPic;

    /**
     * The order-number copy view has no field on the target, so this is the only reference used to
     * detach its listener.
     */
    private View viewOrderNumberCopy;

    @UiThread
    public OrderMainView_ViewBinding(OrderMainView target) {
        // Uses the target itself as the search root, for a view whose layout was inflated into
        // itself.
        this(target, target);
    }

    @UiThread
    public OrderMainView_ViewBinding(final OrderMainView target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field if the id is absent under source or the
        // view has another type. A layout change therefore shows up here at bind time rather than
        // as a null later.
        target.passengerInfoLayout = Utils.findRequiredViewAsType(source, R.id.order_info_passenger_layout, "field 'passengerInfoLayout'", LinearLayout.class);
        target.passengerinfo = Utils.findRequiredViewAsType(source, R.id.order_info_passenger, "field 'passengerinfo'", TextView.class);
        target.baggageInfoLayout = Utils.findRequiredViewAsType(source, R.id.order_info_baggage_layout, "field 'baggageInfoLayout'", LinearLayout.class);
        target.baggageinfo = Utils.findRequiredViewAsType(source, R.id.order_info_baggage, "field 'baggageinfo'", TextView.class);
        target.guestmsgLayout = Utils.findRequiredViewAsType(source, R.id.order_info_guestmsg_layout, "field 'guestmsgLayout'", LinearLayout.class);
        target.guestmsg = Utils.findRequiredViewAsType(source, R.id.order_info_guestmsg, "field 'guestmsg'", TextView.class);
        target.carInfoLayout = Utils.findRequiredViewAsType(source, R.id.main_toolbar_order_carinfo_layout, "field 'carInfoLayout'", LinearLayout.class);
        target.carInfo = Utils.findRequiredViewAsType(source, R.id.order_info_carinfo, "field 'carInfo'", TextView.class);
        target.remarksLayout = Utils.findRequiredViewAsType(source, R.id.order_info_remarks_layout, "field 'remarksLayout'", LinearLayout.class);
        target.remarks = Utils.findRequiredViewAsType(source, R.id.order_info_remarks, "field 'remarks'", TextView.class);
        target.viewLine = Utils.findRequiredView(source, R.id.order_info_maininfo_line, "field 'viewLine'");
        target.acceptcarLayout = Utils.findRequiredViewAsType(source, R.id.main_toolbar_order_acceptcar_layout, "field 'acceptcarLayout'", LinearLayout.class);
        target.acceptcarnumber = Utils.findRequiredViewAsType(source, R.id.order_info_accpetcar_carnumber, "field 'acceptcarnumber'", TextView.class);
        target.acceptcarType = Utils.findRequiredViewAsType(source, R.id.order_info_accpetcar_seattype, "field 'acceptcarType'", TextView.class);
        target.acceptCarName = Utils.findRequiredViewAsType(source, R.id.order_info_accpetcar_mode, "field 'acceptCarName'", TextView.class);
        target.orderNumberTextView = Utils.findRequiredViewAsType(source, R.id.order_info_maininfo_ordernumber, "field 'orderNumberTextView'", TextView.class);
        target.pickupsendLayout = Utils.findRequiredViewAsType(source, R.id.order_info_main_pricksend_layout, "field 'pickupsendLayout'", RelativeLayout.class);
        target.pickCardsLayout = Utils.findRequiredViewAsType(source, R.id.main_toolbar_order_pick_cards_layout, "field 'pickCardsLayout'", LinearLayout.class);
        target.pickCardsName = Utils.findRequiredViewAsType(source, R.id.order_info_pick_cards_name, "field 'pickCardsName'", TextView.class);
        target.pickAddrLayout = Utils.findRequiredViewAsType(source, R.id.main_toolbar_order_pick_addr_layout, "field 'pickAddrLayout'", LinearLayout.class);
        target.pickAddr = Utils.findRequiredViewAsType(source, R.id.order_info_pick_addr, "field 'pickAddr'", TextView.class);
        // This view is both a field and a click source, so it is found once as a plain View, then
        // cast for the field and kept for unbind.
        view = Utils.findRequiredView(source, R.id.order_info_pick_addr_click, "field 'pickAddrPic' and method 'onClick'");
        target.pickAddrPic = Utils.castView(view, R.id.order_info_pick_addr_click, "field 'pickAddrPic'", TextView.class);
        viewPickAddrPic = view;
        // The debouncing listener suppresses a click that follows another before the main thread
        // has run again, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both listeners call the same target method, so onClick must tell the two views
                // apart by v's id.
                target.onClick(v);
            }
        });
        // Only a listener is bound here; no field of the target receives this view.
        view = Utils.findRequiredView(source, R.id.order_info_maininfo_ordernumber_copy, "method 'onClick'");
        viewOrderNumberCopy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderMainView target = this.target;
        // Clearing this.target first makes a repeat call fail fast with this exception instead of
        // nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.passengerInfoLayout = null;
        target.passengerinfo = null;
        target.baggageInfoLayout = null;
        target.baggageinfo = null;
        target.guestmsgLayout = null;
        target.guestmsg = null;
        target.carInfoLayout = null;
        target.carInfo = null;
        target.remarksLayout = null;
        target.remarks = null;
        target.viewLine = null;
        target.acceptcarLayout = null;
        target.acceptcarnumber = null;
        target.acceptcarType = null;
        target.acceptCarName = null;
        target.orderNumberTextView = null;
        target.pickupsendLayout = null;
        target.pickCardsLayout = null;
        target.pickCardsName = null;
        target.pickAddrLayout = null;
        target.pickAddr = null;
        target.pickAddrPic = null;

        // Removing the listeners stops these views from forwarding clicks to a target that has
        // been unbound.
        viewPickAddrPic.setOnClickListener(null);
        viewPickAddrPic = null;
        viewOrderNumberCopy.setOnClickListener(null);
        viewOrderNumberCopy = null;
    }
}
