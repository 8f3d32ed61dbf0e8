/*
 * Binds the pickup editor's date, flight number, airport and destination views into the activity,
 * and sends clicks on the date and airport layouts to its onClick, on top of the base binding. The
 * constructor needs the layout already set, because every view is required. unbind releases this
 * class's fields and listeners before the superclass does, and it may run only once.
 */
package com.evnevex.guide.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

/**
 * Binds the pickup views and routes clicks on the date and airport layouts to onClick. The
 * superclass binding handles the shared views.
 */
public class SelfPickupOrderEditorActivity_ViewBinding extends BaseSelfOrderEditorActivity_ViewBinding {
    private SelfPickupOrderEditorActivity target;

    private View dateLayoutView;
    private View airportLayoutView;

    @UiThread
    public SelfPickupOrderEditorActivity_ViewBinding(SelfPickupOrderEditorActivity target) {
        // Searches the decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelfPickupOrderEditorActivity_ViewBinding(final SelfPickupOrderEditorActivity target, View source) {
        // The shared views are bound first, by the superclass.
        super(target, source);

        this.target = target;

        View view;
        // The quoted text names the field in the exception thrown when the view is missing or has
        // the wrong type.
        target.selfOrderPickupDate = Utils.findRequiredViewAsType(source, R.id.self_order_pickup_date, "field 'selfOrderPickupDate'", TextView.class);
        target.selfOrderFlightNo = Utils.findRequiredViewAsType(source, R.id.self_order_pickup_flight_no, "field 'selfOrderFlightNo'", EditText.class);
        target.selfOrderAirport = Utils.findRequiredViewAsType(source, R.id.self_order_pickup_airport, "field 'selfOrderAirport'", TextView.class);
        target.selfOrderDestAddress = Utils.findRequiredViewAsType(source, R.id.self_order_pickup_dest_address, "field 'selfOrderDestAddress'", EditText.class);
        view = Utils.findRequiredView(source, R.id.self_order_pickup_date_layout, "method 'onClick'");
        // Kept so unbind can remove the listener.
        dateLayoutView = view;
        // The debouncing listener ignores a repeat click that arrives before the first is handled,
        // so one tap opens only one date picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.self_order_pickup_airport_layout, "method 'onClick'");
        airportLayoutView = view;
        // Without debouncing, a double tap could start ChooseAirPortActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SelfPickupOrderEditorActivity target = this.target;
        // Calling unbind twice throws, because target is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selfOrderPickupDate = null;
        target.selfOrderFlightNo = null;
        target.selfOrderAirport = null;
        target.selfOrderDestAddress = null;

        // Detaching the listeners stops the layouts from holding the activity through the
        // anonymous classes.
        dateLayoutView.setOnClickListener(null);
        dateLayoutView = null;
        airportLayoutView.setOnClickListener(null);
        airportLayoutView = null;

        // The superclass releases the shared views after this class.
        super.unbind();
    }
}
