/*
 * Connects FlightInfoView's annotated fields to the views in its inflated layout, and routes
 * clicks on the contact-service line to its onClick method, in the form ButterKnife's runtime
 * looks up. Every lookup is required, so a missing id or a view of the wrong type fails at bind
 * time, naming the field in the message. unbind undoes both the field assignments and the click
 * listener.
 */
package com.evnevex.guide.widget.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class FlightInfoView_ViewBinding implements Unbinder {

    /**
     * Non-null while bound; null marks the bindings as already cleared.
     */
    private FlightInfoView target;

    /**
     * Kept so unbind can detach the click listener it installed.
     */
    private View serviceLineView;

    /**
     * Uses the target itself as the root to search, which matches FlightInfoView inflating its
     * layout into itself.
     */
    @UiThread
    public FlightInfoView_ViewBinding(FlightInfoView target) {
        this(target, target);
    }

    @UiThread
    public FlightInfoView_ViewBinding(FlightInfoView target, View source) {
        this.target = target;
        // Each lookup throws if the id is absent under source or the view is not the given class.
        target.flightRminderView = Utils.findRequiredViewAsType(source, R.id.flight_reminder_view, "field 'flightRminderView'", TextView.class);
        target.flightStatusView = Utils.findRequiredViewAsType(source, R.id.flight_stauts, "field 'flightStatusView'", TextView.class);
        target.flightNum = Utils.findRequiredViewAsType(source, R.id.flight_num, "field 'flightNum'", TextView.class);
        target.flightCompany = Utils.findRequiredViewAsType(source, R.id.flight_company, "field 'flightCompany'", TextView.class);
        target.flightDepCityAndTerminal = Utils.findRequiredViewAsType(source, R.id.flight_dep_city_and_terminal, "field 'flightDepCityAndTerminal'", TextView.class);
        target.flightDepTime = Utils.findRequiredViewAsType(source, R.id.flight_dep_time, "field 'flightDepTime'", TextView.class);
        target.flightDepView = Utils.findRequiredViewAsType(source, R.id.flight_dep_view, "field 'flightDepView'", TextView.class);
        target.flightDepPlanDateTime = Utils.findRequiredViewAsType(source, R.id.flight_dep_plan_datetime, "field 'flightDepPlanDateTime'", TextView.class);
        target.flightRealStatus = Utils.findRequiredViewAsType(source, R.id.flight_real_status, "field 'flightRealStatus'", TextView.class);
        target.flightRealStatusImage = Utils.findRequiredViewAsType(source, R.id.flight_real_status_image, "field 'flightRealStatusImage'", ImageView.class);
        target.flightArrCityAndTerminal = Utils.findRequiredViewAsType(source, R.id.flight_arr_city_and_terminal, "field 'flightArrCityAndTerminal'", TextView.class);
        target.flightArrTime = Utils.findRequiredViewAsType(source, R.id.flight_arr_time, "field 'flightArrTime'", TextView.class);
        target.flightArrView = Utils.findRequiredViewAsType(source, R.id.flight_arr_view, "field 'flightArrView'", TextView.class);
        target.flightArrPlanDatetime = Utils.findRequiredViewAsType(source, R.id.flight_arr_plan_datetime, "field 'flightArrPlanDatetime'", TextView.class);
        // Looked up as a plain View with no cast, because the field is declared as View.
        target.flightServiceView = Utils.findRequiredView(source, R.id.contact_service_layout, "field 'flightServiceView'");
        target.flightErrorInfo = Utils.findRequiredViewAsType(source, R.id.flight_error_info, "field 'flightErrorInfo'", TextView.class);
        View view;
        // The description names the method the click feeds, for the error message if the id is
        // missing.
        view = Utils.findRequiredView(source, R.id.flight_goto_service_line, "method 'onClick'");
        serviceLineView = view;
        // ButterKnife's debouncing listener drops rapid repeated taps before they reach doClick.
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
        FlightInfoView target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later unbind hits the check above.
        this.target = null;

        target.flightRminderView = null;
        target.flightStatusView = null;
        target.flightNum = null;
        target.flightCompany = null;
        target.flightDepCityAndTerminal = null;
        target.flightDepTime = null;
        target.flightDepView = null;
        target.flightDepPlanDateTime = null;
        target.flightRealStatus = null;
        target.flightRealStatusImage = null;
        target.flightArrCityAndTerminal = null;
        target.flightArrTime = null;
        target.flightArrView = null;
        target.flightArrPlanDatetime = null;
        target.flightServiceView = null;
        target.flightErrorInfo = null;

        // Removing the listener drops the view's reference to this binding and, through it, to the
        // target.
        serviceLineView.setOnClickListener(null);
        serviceLineView = null;
    }
}
