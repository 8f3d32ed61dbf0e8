/*
 * Wires an OrderJourneyView.ViewHolder to the views under a source view, and later undoes that
 * wiring. The constructor looks up each required id and casts it into the matching holder field.
 * It also hooks five clickable views to the holder's onClick through debouncing listeners, and
 * keeps its own references to those five so unbind can detach them. unbind clears the holder
 * fields and listeners and drops the holder. It may run once; a second call throws.
 */
package com.evnevex.guide.widget.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class OrderJourneyView$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled here; unbind sets this to null, which is how a repeated
     * unbind is detected.
     */
    private OrderJourneyView.ViewHolder target;

    /**
     * Views that carry click listeners, kept because unbind must remove those listeners; the back
     * and car views have no holder field, so these are the only references to them.
     */
    private View carsLayoutBgView;
    private View doYesBtnView;
    private View reSelectCarIconView;
    private View backView;
    private View carView;

    @UiThread
    public OrderJourneyView$ViewHolder_ViewBinding(final OrderJourneyView.ViewHolder target, View source) {
        this.target = target;
        // Each lookup throws from ButterKnife's Utils if the id is absent or the view has another
        // type; the quoted text names the field or method in that error message.
        target.orderStrokeView = Utils.findRequiredViewAsType(source, R.id.order_journey_layout_ost, "field 'orderStrokeView'", OrderStrokeView.class);
        target.carsLayout = Utils.findRequiredViewAsType(source, R.id.order_journey_layout, "field 'carsLayout'", LinearLayout.class);
        // For views that also take clicks, the view is fetched once, cast for the field,
        // remembered for unbind, then given a listener.
        View view = Utils.findRequiredView(source, R.id.order_journey_cars_layout1, "field 'carsLayoutBg' and method 'onClick'");
        target.carsLayoutBg = Utils.castView(view, R.id.order_journey_cars_layout1, "field 'carsLayoutBg'", RelativeLayout.class);
        this.carsLayoutBgView = view;
        // DebouncingOnClickListener filters rapid repeat taps before calling doClick. Every
        // listener here forwards to the one holder method, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.carsList = Utils.findRequiredViewAsType(source, R.id.order_journey_cars_list, "field 'carsList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.order_journey_do_yes_txt, "field 'doYesBtnTxt' and method 'onClick'");
        target.doYesBtnTxt = Utils.castView(view, R.id.order_journey_do_yes_txt, "field 'doYesBtnTxt'", TextView.class);
        this.doYesBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.acceptCarName = Utils.findRequiredViewAsType(source, R.id.order_journey_carname, "field 'acceptCarName'", TextView.class);
        target.acceptCarNo = Utils.findRequiredViewAsType(source, R.id.order_journey_carno, "field 'acceptCarNo'", TextView.class);
        target.reSelectCarTv = Utils.findRequiredViewAsType(source, R.id.order_journey_car_tv, "field 'reSelectCarTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.order_journey_car_icon, "field 'reSelectCarIcon' and method 'onClick'");
        target.reSelectCarIcon = Utils.castView(view, R.id.order_journey_car_icon, "field 'reSelectCarIcon'", ImageView.class);
        this.reSelectCarIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back and car views are only click targets, so no holder field is assigned for them.
        view = Utils.findRequiredView(source, R.id.order_journey_layout_back_iv, "method 'onClick'");
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_journey_car, "method 'onClick'");
        this.carView = view;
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
        // A null target means unbind already ran, which falls through to the exception below.
        OrderJourneyView.ViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.orderStrokeView = null;
            target.carsLayout = null;
            target.carsLayoutBg = null;
            target.carsList = null;
            target.doYesBtnTxt = null;
            target.acceptCarName = null;
            target.acceptCarNo = null;
            target.reSelectCarTv = null;
            target.reSelectCarIcon = null;
            // Removing the listeners stops the views from reaching the holder, which each
            // anonymous listener captures as target.
            this.carsLayoutBgView.setOnClickListener(null);
            this.carsLayoutBgView = null;
            this.doYesBtnView.setOnClickListener(null);
            this.doYesBtnView = null;
            this.reSelectCarIconView.setOnClickListener(null);
            this.reSelectCarIconView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.carView.setOnClickListener(null);
            this.carView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
