/*
 * ButterKnife binding for the order screen: it finds the toolbar, the view pager and three order
 * tabs with their title and point text views in the decor view, assigns them to the activity's
 * fields, and routes clicks on all three tabs to the activity's single onClick. unbind reverses
 * this by nulling those fields and detaching the tab listeners.
 */
package com.evnevex.guide.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class ServiceOrderActivity_ViewBinding implements Unbinder {
    private ServiceOrderActivity target;

    /**
     * Kept apart from the activity's tab fields because unbind nulls those first and still needs
     * these views to detach their listeners.
     */
    private View orderTab1View;
    private View orderTab2View;
    private View orderTab3View;

    @UiThread
    public ServiceOrderActivity_ViewBinding(ServiceOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServiceOrderActivity_ViewBinding(final ServiceOrderActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.serverViewPager = Utils.findRequiredViewAsType(source, R.id.order_server_viewpager, "field 'serverViewPager'", ViewPager.class);
        View view;
        // findRequiredView throws IllegalStateException, naming the field and method in its
        // message, if the id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.order_work_type1, "field 'orderTab1' and method 'onClick'");
        target.orderTab1 = view;
        orderTab1View = view;
        // DebouncingOnClickListener drops further clicks until a runnable it posts re-enables it;
        // all three tabs call the same onClick, which must tell them apart by the view it
        // receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_work_type2, "field 'orderTab2' and method 'onClick'");
        target.orderTab2 = view;
        orderTab2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_work_type3, "field 'orderTab3' and method 'onClick'");
        target.orderTab3 = view;
        orderTab3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each of these six text views is required; a missing id or a view of another type throws
        // while the activity binds.
        target.orderTabTitle1 = Utils.findRequiredViewAsType(source, R.id.order_work_type1_title, "field 'orderTabTitle1'", TextView.class);
        target.orderTabTitle2 = Utils.findRequiredViewAsType(source, R.id.order_work_type2_title, "field 'orderTabTitle2'", TextView.class);
        target.orderTabTitle3 = Utils.findRequiredViewAsType(source, R.id.order_work_type3_title, "field 'orderTabTitle3'", TextView.class);
        target.orderTab1Point = Utils.findRequiredViewAsType(source, R.id.order_work_type1_point, "field 'orderTab1Point'", TextView.class);
        target.orderTab2Point = Utils.findRequiredViewAsType(source, R.id.order_work_type2_point, "field 'orderTab2Point'", TextView.class);
        target.orderTab3Point = Utils.findRequiredViewAsType(source, R.id.order_work_type3_point, "field 'orderTab3Point'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceOrderActivity target = this.target;
        // Calling unbind a second time hits this check and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.toolbar = null;
            target.serverViewPager = null;
            target.orderTab1 = null;
            target.orderTab2 = null;
            target.orderTab3 = null;
            target.orderTabTitle1 = null;
            target.orderTabTitle2 = null;
            target.orderTabTitle3 = null;
            target.orderTab1Point = null;
            target.orderTab2Point = null;
            target.orderTab3Point = null;

            // Detaching the listeners drops the anonymous classes' hold on the activity they were
            // created with.
            orderTab1View.setOnClickListener(null);
            orderTab1View = null;
            orderTab2View.setOnClickListener(null);
            orderTab2View = null;
            orderTab3View.setOnClickListener(null);
            orderTab3View = null;
        }
    }
}
