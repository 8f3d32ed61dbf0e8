/*
 * Connects the drop-off editor's views through ButterKnife. It fills three of the activity's view
 * fields by id and sends clicks on the time and airport layouts to its onClick. unbind clears
 * those fields and listeners, then the base binding clears its own.
 */
package com.evnevex.guide.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class SelfTransferOrderEditorActivity_ViewBinding extends BaseSelfOrderEditorActivity_ViewBinding {
    private SelfTransferOrderEditorActivity target;

    private View timeLayoutView;
    private View airportLayoutView;

    @UiThread
    public SelfTransferOrderEditorActivity_ViewBinding(SelfTransferOrderEditorActivity target) {
        // Uses the decor view as the root, so the full layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelfTransferOrderEditorActivity_ViewBinding(final SelfTransferOrderEditorActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // A missing or wrongly typed view throws an exception that names the field.
        target.selfOrderTransferTime = Utils.findRequiredViewAsType(source, R.id.self_order_transfer_time, "field 'selfOrderTransferTime'", TextView.class);
        target.selfOrderStartAddress = Utils.findRequiredViewAsType(source, R.id.self_order_transfer_start_address, "field 'selfOrderStartAddress'", EditText.class);
        target.selfOrderAirport = Utils.findRequiredViewAsType(source, R.id.self_order_transfer_airport, "field 'selfOrderAirport'", TextView.class);
        view = Utils.findRequiredView(source, R.id.self_order_transfer_time_layout, "method 'onClick'");
        timeLayoutView = view;
        // Debounced, so a quick second tap does not open the date picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.self_order_transfer_airport_layout, "method 'onClick'");
        airportLayoutView = view;
        // Same debouncing for the airport row, so one tap starts one picker activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SelfTransferOrderEditorActivity target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selfOrderTransferTime = null;
        target.selfOrderStartAddress = null;
        target.selfOrderAirport = null;

        // Clearing the listeners drops their references back to the activity.
        timeLayoutView.setOnClickListener(null);
        timeLayoutView = null;
        airportLayoutView.setOnClickListener(null);
        airportLayoutView = null;

        super.unbind();
    }
}
