/*
 * Binds the daily order editor's date, time and start-address views into the activity, and sends
 * clicks on the date and time layouts to its onClick, on top of the base binding. The constructor
 * must run once the layout is on the window, because every view here is required. unbind clears
 * this class's fields and listeners before handing over to the superclass, and it works only once
 * per binding.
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
 * Binds the daily charter views and routes clicks on the date and time layouts to onClick. The
 * superclass binding handles the shared views.
 */
public class SelfDailyOrderEditorActivity_ViewBinding extends BaseSelfOrderEditorActivity_ViewBinding {
    private SelfDailyOrderEditorActivity target;

    private View dateLayoutView;
    private View timeLayoutView;

    @UiThread
    public SelfDailyOrderEditorActivity_ViewBinding(SelfDailyOrderEditorActivity target) {
        // The one-argument form searches the window's decor view, so setContentView must already
        // have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelfDailyOrderEditorActivity_ViewBinding(final SelfDailyOrderEditorActivity target, View source) {
        // The superclass binds the shared views first, so they exist before the daily-specific
        // ones are looked up.
        super(target, source);

        this.target = target;

        View view;
        // The quoted description names the field in the exception thrown when the id is absent or
        // the view has another type.
        target.selfOrderDailyDate = Utils.findRequiredViewAsType(source, R.id.self_order_daily_date, "field 'selfOrderDailyDate'", TextView.class);
        target.selfOrderDailyTime = Utils.findRequiredViewAsType(source, R.id.self_order_daily_time, "field 'selfOrderDailyTime'", TextView.class);
        target.selfOrderStartAddress = Utils.findRequiredViewAsType(source, R.id.self_order_daily_start_address, "field 'selfOrderStartAddress'", EditText.class);
        view = Utils.findRequiredView(source, R.id.self_order_daily_date_layout, "method 'onClick'");
        // Kept so unbind can detach the listener later.
        dateLayoutView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so one tap opens only one picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.self_order_daily_time_layout, "method 'onClick'");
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
        SelfDailyOrderEditorActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selfOrderDailyDate = null;
        target.selfOrderDailyTime = null;
        target.selfOrderStartAddress = null;

        // Listeners are detached so the layouts no longer refer to the activity through the
        // anonymous classes.
        dateLayoutView.setOnClickListener(null);
        dateLayoutView = null;
        timeLayoutView.setOnClickListener(null);
        timeLayoutView = null;

        // The superclass unbinds last, after this class has released its own views.
        super.unbind();
    }
}
