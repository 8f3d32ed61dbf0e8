/*
 * Finds the five clickable views of the contact overlay and sends each one's tap to the overlay's
 * single onClick, which tells them apart by view id. No view is stored in the overlay's fields;
 * the binding keeps each clickable view itself so that unbind can remove its listener.
 */
package com.evnevex.guide.widget.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

/**
 * OrderCallView的ButterKnife viewBinding
 */
public class OrderCallView_ViewBinding implements Unbinder {
    private OrderCallView target;

    /**
     * These references exist only so unbind can clear the listeners. They are not exposed to the
     * overlay.
     */
    private View closeView;
    private View phoneView;
    private View messageView;
    private View copyView;
    private View rootView;

    @UiThread
    public OrderCallView_ViewBinding(OrderCallView target) {
        this(target, target);
    }

    @UiThread
    public OrderCallView_ViewBinding(final OrderCallView target, View source) {
        this.target = target;

        View view;
        // A missing id fails here with an exception that names onClick, because the layout must
        // contain every view listed in the overlay's @OnClick.
        view = Utils.findRequiredView(source, R.id.order_call_view_close, "method 'onClick'");
        closeView = view;
        // Each listener debounces, so a quick double tap makes only one call to onClick, for
        // example one call instead of two dialling attempts.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_call_view_phone, "method 'onClick'");
        phoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_call_view_message, "method 'onClick'");
        messageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_call_view_copy, "method 'onClick'");
        copyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The root is bound last. It shares the same handler, where it closes the overlay like the
        // close button.
        view = Utils.findRequiredView(source, R.id.order_call_view_root, "method 'onClick'");
        rootView = view;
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
        // A second unbind throws, because the target is null once the first one has run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener drops the captured reference to the overlay. Each view is then
        // set to null so the binding holds no views.
        closeView.setOnClickListener(null);
        closeView = null;
        phoneView.setOnClickListener(null);
        phoneView = null;
        messageView.setOnClickListener(null);
        messageView = null;
        copyView.setOnClickListener(null);
        copyView = null;
        rootView.setOnClickListener(null);
        rootView = null;
    }
}
