/*
 * Wires the single-order editor's views through ButterKnife. The constructor looks up four views
 * by id, stores them in the activity's fields, and routes clicks on the date and time layouts to
 * the activity's onClick. unbind reverses all of this, then lets the base binding clear its own
 * views.
 */
package com.evnevex.guide.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class SelfSingleOrderEditorActivity_ViewBinding extends BaseSelfOrderEditorActivity_ViewBinding {
    private SelfSingleOrderEditorActivity target;

    private View dateLayoutView;
    private View timeLayoutView;

    @UiThread
    public SelfSingleOrderEditorActivity_ViewBinding(SelfSingleOrderEditorActivity target) {
        // Binds against the window's decor view, so the whole activity layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelfSingleOrderEditorActivity_ViewBinding(final SelfSingleOrderEditorActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // field name is included in the message.
        target.selfOrderSingleDate = Utils.findRequiredViewAsType(source, R.id.self_order_single_date, "field 'selfOrderSingleDate'", TextView.class);
        target.selfOrderStartAddress = Utils.findRequiredViewAsType(source, R.id.self_order_single_start_address, "field 'selfOrderStartAddress'", EditText.class);
        target.selfOrderDestAddress = Utils.findRequiredViewAsType(source, R.id.self_order_single_dest_address, "field 'selfOrderDestAddress'", EditText.class);
        target.selfOrderSingleTime = Utils.findRequiredViewAsType(source, R.id.self_order_single_time, "field 'selfOrderSingleTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.self_order_single_date_layout, "method 'onClick'");
        dateLayoutView = view;
        // DebouncingOnClickListener drops a click that comes too soon after the previous one, so a
        // double tap does not open the picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.self_order_single_time_layout, "method 'onClick'");
        timeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SelfSingleOrderEditorActivity target = this.target;
        // A second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selfOrderSingleDate = null;
        target.selfOrderStartAddress = null;
        target.selfOrderDestAddress = null;
        target.selfOrderSingleTime = null;

        // Listeners are removed so the layouts no longer hold a reference to the activity.
        dateLayoutView.setOnClickListener(null);
        dateLayoutView = null;
        timeLayoutView.setOnClickListener(null);
        timeLayoutView = null;

        super.unbind();
    }
}
