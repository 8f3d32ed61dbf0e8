/*
 * Connects OrderConstactItemView to its inflated layout. The constructor fills each bound field by
 * id, checking its type. For seven ids it installs a debouncing click listener that forwards to
 * the view's onClick. Four of those views (weixin, wx, hotel, map) are also stored as fields,
 * while call, IM and more-layout are only click sources. The private View fields keep every
 * clickable view so that unbind can detach the listeners after clearing the target's fields. The
 * one-argument constructor uses the item view itself as the lookup root.
 */
package com.evnevex.guide.widget.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class OrderConstactItemView_ViewBinding implements Unbinder {

    /**
     * Becomes null in unbind. That null is what makes a second unbind throw.
     */
    private OrderConstactItemView target;

    /**
     * The seven clickable views kept here are what unbind uses to remove the listeners, since the
     * call, IM and more-layout views have no field on the target.
     */
    private View callView;
    private View imView;
    private View hotelLayoutView;
    private View moreLayoutView;
    private View mapView;
    private View weixinView;
    private View wxView;

    @UiThread
    public OrderConstactItemView_ViewBinding(OrderConstactItemView target) {
        this(target, target);
    }

    @UiThread
    public OrderConstactItemView_ViewBinding(final OrderConstactItemView target, View source) {
        this.target = target;

        View view;
        // Finds the view and casts it in one step. A missing id or a view of another type throws,
        // with the field description in the message, so a layout mismatch fails during binding.
        target.downorderName = Utils.findRequiredViewAsType(source, R.id.order_info_constact_downorder, "field 'downorderName'", TextView.class);
        target.headImage = Utils.findRequiredViewAsType(source, R.id.order_info_constact_carpool_img, "field 'headImage'", ImageView.class);
        target.downorderNameTag = Utils.findRequiredViewAsType(source, R.id.order_info_constact_downorder_tag, "field 'downorderNameTag'", TextView.class);
        // findRequiredView and castView are split because the same view is needed as a plain View
        // for the listener and as a TextView for the field.
        view = Utils.findRequiredView(source, R.id.order_info_constact_weixin, "field 'downorderWeixin' and method 'onClick'");
        target.downorderWeixin = Utils.castView(view, R.id.order_info_constact_weixin, "field 'downorderWeixin'", TextView.class);
        weixinView = view;
        // Forwards the clicked view, and onClick then switches on its id to pick the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.downorderSimpleInfo = Utils.findRequiredViewAsType(source, R.id.order_info_constact_simple, "field 'downorderSimpleInfo'", TextView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.order_info_constact_more_arrow, "field 'ivMore'", ImageView.class);
        target.tvArrowTxt = Utils.findRequiredViewAsType(source, R.id.order_info_constact_more_arrowtxt, "field 'tvArrowTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.order_info_constact_wx, "field 'weixinBtn' and method 'onClick'");
        target.weixinBtn = Utils.castView(view, R.id.order_info_constact_wx, "field 'weixinBtn'", RelativeLayout.class);
        wxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.callLayout = Utils.findRequiredViewAsType(source, R.id.order_info_constact_call_layout, "field 'callLayout'", LinearLayout.class);
        // callLine is declared as a plain View, so no cast is needed.
        target.callLine = Utils.findRequiredView(source, R.id.order_info_constact_line, "field 'callLine'");
        target.constactChildLayout = Utils.findRequiredViewAsType(source, R.id.order_info_constact_child_layout, "field 'constactChildLayout'", LinearLayout.class);
        target.constactCarpoolDetailLayout = Utils.findRequiredViewAsType(source, R.id.constact_carpool_from_detail_layout, "field 'constactCarpoolDetailLayout'", LinearLayout.class);
        // The layout must declare a ConstactTipsView at this id, or the type check throws.
        target.constactTipsView = Utils.findRequiredViewAsType(source, R.id.order_info_constact_tips_layout, "field 'constactTipsView'", ConstactTipsView.class);
        target.fromAddrLayout = Utils.findRequiredViewAsType(source, R.id.constact_carpool_from_layout, "field 'fromAddrLayout'", RelativeLayout.class);
        target.fromAddr = Utils.findRequiredViewAsType(source, R.id.constact_carpool_from, "field 'fromAddr'", TextView.class);
        target.fromAddrDetail = Utils.findRequiredViewAsType(source, R.id.constact_carpool_fromm, "field 'fromAddrDetail'", TextView.class);
        view = Utils.findRequiredView(source, R.id.constact_carpool_hotel_layout, "field 'fromHotelLayout' and method 'onClick'");
        target.fromHotelLayout = Utils.castView(view, R.id.constact_carpool_hotel_layout, "field 'fromHotelLayout'", LinearLayout.class);
        hotelLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.upCarTime = Utils.findRequiredViewAsType(source, R.id.constact_carpool_updata, "field 'upCarTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.order_constact_carpool_map, "field 'seeMap' and method 'onClick'");
        target.seeMap = Utils.castView(view, R.id.order_constact_carpool_map, "field 'seeMap'", TextView.class);
        mapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.passenger = Utils.findRequiredViewAsType(source, R.id.constact_carpool_info_passenger, "field 'passenger'", TextView.class);
        target.guestMsgLayout = Utils.findRequiredViewAsType(source, R.id.constact_carpool_info_guestmsg_layout, "field 'guestMsgLayout'", LinearLayout.class);
        target.guestMsg = Utils.findRequiredViewAsType(source, R.id.constact_carpool_info_guestmsg, "field 'guestMsg'", TextView.class);
        // This view, like IM and more-layout below, gets only a listener and no field on the
        // target.
        view = Utils.findRequiredView(source, R.id.order_info_constact_call1, "method 'onClick'");
        callView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_info_constact_im, "method 'onClick'");
        imView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_info_constact_more_layout, "method 'onClick'");
        moreLayoutView = view;
        // A click here reaches onClick, which calls toggleDetail to expand or collapse the contact
        // detail.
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
        OrderConstactItemView target = this.target;
        // Clearing target before any other work means a repeated unbind fails immediately instead
        // of touching fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the target's references to the layout views, so nothing
        // on the target may use them after unbind.
        target.downorderName = null;
        target.headImage = null;
        target.downorderNameTag = null;
        target.downorderWeixin = null;
        target.downorderSimpleInfo = null;
        target.ivMore = null;
        target.tvArrowTxt = null;
        target.weixinBtn = null;
        target.callLayout = null;
        target.callLine = null;
        target.constactChildLayout = null;
        target.constactCarpoolDetailLayout = null;
        target.constactTipsView = null;
        target.fromAddrLayout = null;
        target.fromAddr = null;
        target.fromAddrDetail = null;
        target.fromHotelLayout = null;
        target.upCarTime = null;
        target.seeMap = null;
        target.passenger = null;
        target.guestMsgLayout = null;
        target.guestMsg = null;

        // Each of the seven clickable views has its listener removed, so no click can reach the
        // unbound target's onClick.
        weixinView.setOnClickListener(null);
        weixinView = null;
        wxView.setOnClickListener(null);
        wxView = null;
        hotelLayoutView.setOnClickListener(null);
        hotelLayoutView = null;
        mapView.setOnClickListener(null);
        mapView = null;
        callView.setOnClickListener(null);
        callView = null;
        imView.setOnClickListener(null);
        imView = null;
        moreLayoutView.setOnClickListener(null);
        moreLayoutView = null;
    }
}
