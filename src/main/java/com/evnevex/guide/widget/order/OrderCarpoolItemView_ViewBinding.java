/*
 * Looks up every part of a carpool guest row and stores it in the row's fields. The hotel row gets
 * both a field and a tap listener that calls the row's onClick. The hotel view is kept apart so
 * that unbind can detach that listener.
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

/**
 * OrderCarpoolItemView的ButterKnife viewBinding
 */
public class OrderCarpoolItemView_ViewBinding implements Unbinder {
    private OrderCarpoolItemView target;

    private View hotelLayoutView;

    @UiThread
    public OrderCarpoolItemView_ViewBinding(OrderCarpoolItemView target) {
        // The row's own hierarchy is searched, and it is filled by the layout inflated in its
        // constructor.
        this(target, target);
    }

    @UiThread
    public OrderCarpoolItemView_ViewBinding(final OrderCarpoolItemView target, View source) {
        this.target = target;

        View view;
        // The divider is stored as a plain View, since only its visibility is changed.
        target.carpoolLine = Utils.findRequiredView(source, R.id.order_constact_carpool_line, "field 'carpoolLine'");
        // Each lookup throws if the id is missing or has the wrong type, and the message names the
        // field. This way a layout mismatch fails at bind time rather than later as a null field.
        target.nameLabel = Utils.findRequiredViewAsType(source, R.id.constact_carpool_view1_label, "field 'nameLabel'", TextView.class);
        target.passenger = Utils.findRequiredViewAsType(source, R.id.constact_carpool_info_passenger, "field 'passenger'", TextView.class);
        target.guestMsgLayout = Utils.findRequiredViewAsType(source, R.id.constact_carpool_info_guestmsg_layout, "field 'guestMsgLayout'", LinearLayout.class);
        target.guestMsg = Utils.findRequiredViewAsType(source, R.id.constact_carpool_info_guestmsg, "field 'guestMsg'", TextView.class);
        target.upCarTime = Utils.findRequiredViewAsType(source, R.id.constact_carpool_updata, "field 'upCarTime'", TextView.class);
        target.fromAddrLayout = Utils.findRequiredViewAsType(source, R.id.constact_carpool_from_layout, "field 'fromAddrLayout'", RelativeLayout.class);
        target.fromAddr = Utils.findRequiredViewAsType(source, R.id.constact_carpool_from, "field 'fromAddr'", TextView.class);
        target.fromAddrDetail = Utils.findRequiredViewAsType(source, R.id.constact_carpool_fromm, "field 'fromAddrDetail'", TextView.class);
        // The hotel row is looked up once and used for both the field and the listener. The
        // description mentions both uses, so a failure message shows which binding needed it.
        view = Utils.findRequiredView(source, R.id.constact_carpool_hotel_layout, "field 'fromHotelLayout' and method 'onClick'");
        // castView checks that the found view really is a LinearLayout before it is stored.
        target.fromHotelLayout = Utils.castView(view, R.id.constact_carpool_hotel_layout, "field 'fromHotelLayout'", LinearLayout.class);
        hotelLayoutView = view;
        // Taps are debounced and then sent to the row's onClick, where the view's id selects the
        // hotel branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderCarpoolItemView target = this.target;
        // Clearing twice throws, so each binding can be unbound only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The row's fields become null. Calling setData after this would fail, so unbind must run
        // only when the row is no longer used.
        target.carpoolLine = null;
        target.nameLabel = null;
        target.passenger = null;
        target.guestMsgLayout = null;
        target.guestMsg = null;
        target.upCarTime = null;
        target.fromAddrLayout = null;
        target.fromAddr = null;
        target.fromAddrDetail = null;
        target.fromHotelLayout = null;

        // Removing the listener frees the captured row from the hotel view.
        hotelLayoutView.setOnClickListener(null);
        hotelLayoutView = null;
    }
}
