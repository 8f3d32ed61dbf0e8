/*
 * Connects OrderInfoActivity's annotated fields to views in its layout by id, and routes clicks on
 * the attachment pop view to the activity's onClick through a debouncing listener. It keeps that
 * clicked view so unbind can remove the listener after nulling every bound field. Each lookup is
 * required and throws if the view is missing.
 */
package com.evnevex.guide.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;
import com.evnevex.guide.widget.order.OrderAttatchmentPopView;
import com.evnevex.guide.widget.order.OrderNotesView;

public class OrderInfoActivity_ViewBinding implements Unbinder {
    private OrderInfoActivity target;

    /**
     * Held only so unbind can detach the click listener it set.
     */
    private View attachmentClickView;

    @UiThread
    public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
        this.target = target;

        target.orderDetailScrollerContent = Utils.findRequiredViewAsType(source, R.id.order_detail_common_scroller_content, "field 'orderDetailScrollerContent'", LinearLayout.class);
        target.orderNotesView = Utils.findRequiredViewAsType(source, R.id.order_info_notes_layout, "field 'orderNotesView'", OrderNotesView.class);
        View view;
        // The same view is bound to a field and also gets a click handler, so it is looked up once
        // and cast separately.
        view = Utils.findRequiredView(source, R.id.order_attatchment_pop_view, "field 'orderAttatchmentPopView' and method 'onClick'");
        target.orderAttatchmentPopView = Utils.castView(view, R.id.order_attatchment_pop_view, "field 'orderAttatchmentPopView'", OrderAttatchmentPopView.class);
        attachmentClickView = view;
        // Debouncing drops rapid repeat clicks before they reach target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.commonPopViewStub = Utils.findRequiredViewAsType(source, R.id.order_pop_viewstub, "field 'commonPopViewStub'", ViewStub.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.order_detail_scrollview, "field 'nestedScrollView'", NestedScrollView.class);
        target.orderFloatTitleLayout = Utils.findRequiredView(source, R.id.order_float_title_layout, "field 'orderFloatTitleLayout'");
        target.order_detail_float_note_tab_container = Utils.findRequiredViewAsType(source, R.id.order_detail_float_note_tab_container, "field 'order_detail_float_note_tab_container'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderInfoActivity target = this.target;
        // A second unbind throws, and the target is released before its fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderDetailScrollerContent = null;
        target.orderNotesView = null;
        target.orderAttatchmentPopView = null;
        target.commonPopViewStub = null;
        target.nestedScrollView = null;
        target.orderFloatTitleLayout = null;
        target.order_detail_float_note_tab_container = null;

        // Removing the listener drops the inner class's reference to the activity held by the
        // view.
        attachmentClickView.setOnClickListener(null);
        attachmentClickView = null;
    }
}
