/*
 * Connects OrderAssessmentView's fields to views found by id under a source view, and sends taps
 * on two field-less views to the target's onClick. unbind nulls the three fields and detaches both
 * listeners, reversing what the constructor did.
 */
package com.evnevex.guide.widget.order;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

/**
 * Binds OrderAssessmentView's views, found in the layout it inflates into itself. Clicks on the 2
 * listed ids go to onClick through a DebouncingOnClickListener, which drops a rapid repeat tap.
 */
public class OrderAssessmentView_ViewBinding implements Unbinder {
    private OrderAssessmentView target;

    /**
     * Held only so unbind can detach their listeners; the target has no fields for these views.
     */
    private View viewOrderInfoConstactCall5;
    private View viewOrderInfoConstactDownorderTag5;

    @UiThread
    public OrderAssessmentView_ViewBinding(OrderAssessmentView target) {
        // The view is its own search root, so the ids must live in the layout it inflated.
        this(target, target);
    }

    @UiThread
    public OrderAssessmentView_ViewBinding(final OrderAssessmentView target, View source) {
        this.target = target;

        View view;
        // The field is bound to order_info_constact_downorder5, so the field name and the id
        // differ.
        target.tvYundijieName = Utils.findRequiredViewAsType(source, R.id.order_info_constact_downorder5, "field 'tvYundijieName'", TextView.class);
        target.assessClaLayout = Utils.findRequiredViewAsType(source, R.id.assessment_cla_layout, "field 'assessClaLayout'", RelativeLayout.class);
        target.assessListView = Utils.findRequiredViewAsType(source, R.id.order_assessment_list_view, "field 'assessListView'", RecyclerView.class);
        // Both listeners call the same onClick, which must tell the call button from the tag by
        // view id. The debounce is shared across all such listeners.
        view = Utils.findRequiredView(source, R.id.order_info_constact_call5, "method 'onClick'");
        viewOrderInfoConstactCall5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_info_constact_downorder_tag5, "method 'onClick'");
        viewOrderInfoConstactDownorderTag5 = view;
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
        OrderAssessmentView target = this.target;
        // Throws on a second unbind, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvYundijieName = null;
        target.assessClaLayout = null;
        target.assessListView = null;

        viewOrderInfoConstactCall5.setOnClickListener(null);
        viewOrderInfoConstactCall5 = null;
        viewOrderInfoConstactDownorderTag5.setOnClickListener(null);
        viewOrderInfoConstactDownorderTag5 = null;
    }
}
