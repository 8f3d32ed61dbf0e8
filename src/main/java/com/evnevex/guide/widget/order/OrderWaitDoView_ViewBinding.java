/*
 * Connects OrderWaitDoView's annotated fields to the views of its inflated layout and routes taps
 * on six of those views to its onClick. Each view is looked up by id under the source root and
 * cast to its field's type. The views that get a listener are also kept here so unbind can detach
 * those listeners later. unbind clears the target's fields and these references, and a second call
 * throws. ButterKnife.bind in the view's constructor finds this class by its name.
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
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class OrderWaitDoView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the binding as already cleared.
     */
    private OrderWaitDoView target;

    /**
     * Views that hold click listeners, kept only so unbind can remove those listeners.
     */
    private View viewCarsLayout1;
    private View viewDoYesTxt;
    private View viewDoChangeCar;
    private View viewNoCar;
    private View viewNoCarLayout;
    private View viewJourneyLayout;

    @UiThread
    public OrderWaitDoView_ViewBinding(OrderWaitDoView target) {
        // The view is both the target and the root that is searched for its child views.
        this(target, target);
    }

    @UiThread
    public OrderWaitDoView_ViewBinding(final OrderWaitDoView target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.carsLayout = Utils.findRequiredViewAsType(source, R.id.wait_order_cars_layout, "field 'carsLayout'", LinearLayout.class);
        // One lookup serves both the field and the click listener, so the same view is cast,
        // stored and kept.
        view = Utils.findRequiredView(source, R.id.wait_order_cars_layout1, "field 'carsLayout1' and method 'onClick'");
        target.carsLayout1 = Utils.castView(view, R.id.wait_order_cars_layout1, "field 'carsLayout1'", RelativeLayout.class);
        viewCarsLayout1 = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been reset, then forwards to the view's single onClick, which branches on the id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.carsList = Utils.findRequiredViewAsType(source, R.id.wait_order_cars_list, "field 'carsList'", RecyclerView.class);
        target.carChooseLayout = Utils.findRequiredView(source, R.id.wait_order_cars_choose_layout, "field 'carChooseLayout'");
        target.acceptOrderLayout = Utils.findRequiredView(source, R.id.wait_order_info_accept_layout, "field 'acceptOrderLayout'");
        view = Utils.findRequiredView(source, R.id.wait_order_do_yes_txt, "field 'doYesBtnTxt' and method 'onClick'");
        target.doYesBtnTxt = Utils.castView(view, R.id.wait_order_do_yes_txt, "field 'doYesBtnTxt'", TextView.class);
        viewDoYesTxt = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.acceptCarName = Utils.findRequiredViewAsType(source, R.id.wait_order_accept_carname, "field 'acceptCarName'", TextView.class);
        target.acceptCarNo = Utils.findRequiredViewAsType(source, R.id.wait_order_accept_carno, "field 'acceptCarNo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.wait_order_info_nocar_layout, "field 'noAcceptCarLayout' and method 'onClick'");
        target.noAcceptCarLayout = Utils.castView(view, R.id.wait_order_info_nocar_layout, "field 'noAcceptCarLayout'", RelativeLayout.class);
        viewNoCarLayout = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.selectCar = Utils.findRequiredViewAsType(source, R.id.wait_order_car_tv, "field 'selectCar'", TextView.class);
        target.selectCarIcon = Utils.findRequiredViewAsType(source, R.id.wait_order_car_icon, "field 'selectCarIcon'", ImageView.class);
        // This id and the next two only get a listener; no field on the target holds them.
        view = Utils.findRequiredView(source, R.id.wait_order_do_change_car, "method 'onClick'");
        viewDoChangeCar = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wait_order_info_nocar, "method 'onClick'");
        viewNoCar = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wait_order_journey_layout, "method 'onClick'");
        viewJourneyLayout = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        OrderWaitDoView target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.carsLayout = null;
        target.carsLayout1 = null;
        target.carsList = null;
        target.carChooseLayout = null;
        target.acceptOrderLayout = null;
        target.doYesBtnTxt = null;
        target.acceptCarName = null;
        target.acceptCarNo = null;
        target.noAcceptCarLayout = null;
        target.selectCar = null;
        target.selectCarIcon = null;

        // Listeners are removed so the kept views no longer call into the cleared target.
        viewCarsLayout1.setOnClickListener(null);
        viewCarsLayout1 = null;
        viewDoYesTxt.setOnClickListener(null);
        viewDoYesTxt = null;
        viewNoCarLayout.setOnClickListener(null);
        viewNoCarLayout = null;
        viewDoChangeCar.setOnClickListener(null);
        viewDoChangeCar = null;
        viewNoCar.setOnClickListener(null);
        viewNoCar = null;
        viewJourneyLayout.setOnClickListener(null);
        viewJourneyLayout = null;
    }
}
