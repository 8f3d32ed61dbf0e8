/*
 * Binds the attachment popup's expandable list into the target's field and routes taps on the
 * close view to the target's onClick. The close view is kept so that unbind can detach its
 * listener later.
 */
package com.evnevex.guide.widget.order;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

/**
 * OrderAttatchmentPopView的ButterKnife viewBinding
 */
public class OrderAttatchmentPopView_ViewBinding implements Unbinder {
    private OrderAttatchmentPopView target;

    private View closeView;

    @UiThread
    public OrderAttatchmentPopView_ViewBinding(OrderAttatchmentPopView target) {
        // Uses the popup itself as the root to search, so both views must be inside the popup's
        // own hierarchy.
        this(target, target);
    }

    @UiThread
    public OrderAttatchmentPopView_ViewBinding(final OrderAttatchmentPopView target, View source) {
        this.target = target;

        View view;
        target.expandableListView = Utils.findRequiredViewAsType(source, R.id.order_attatchment_listview, "field 'expandableListView'", ExpandableListView.class);
        view = Utils.findRequiredView(source, R.id.order_attatchment_pop_close, "method 'onClick'");
        closeView = view;
        // The debouncing listener drops a repeat tap that arrives before the previous one has been
        // handled, so onClick does not fire twice for a double tap.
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
        OrderAttatchmentPopView target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.expandableListView = null;

        // Detaching the listener drops the anonymous class's reference to the target, so the popup
        // can be freed after unbinding.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
