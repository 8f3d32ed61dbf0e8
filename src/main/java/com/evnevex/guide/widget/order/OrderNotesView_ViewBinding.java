/*
 * Connects OrderNotesView's package-private view fields to the views in the inflated layout by
 * looking up each @BindView id, and unbind sets them all back to null. The ids and field names
 * here have to match the annotations in OrderNotesView.
 */
package com.evnevex.guide.widget.order;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class OrderNotesView_ViewBinding implements Unbinder {
    /**
     * Holds the bound view until unbind; null means the bindings have already been cleared.
     */
    private OrderNotesView target;

    @UiThread
    public OrderNotesView_ViewBinding(OrderNotesView target) {
        // The one-argument form uses the target view itself as the root to search for ids.
        this(target, target);
    }

    @UiThread
    public OrderNotesView_ViewBinding(OrderNotesView target, View source) {
        this.target = target;

        // Each lookup throws when its id is not found under source or the view found is not of the
        // requested class, so a layout change that drops or retypes a view fails at bind time.
        target.feeContentLayout = Utils.findRequiredViewAsType(source, R.id.order_info_notes_fee_content_layout, "field 'feeContentLayout'", LinearLayout.class);
        target.feeContentLayout2 = Utils.findRequiredViewAsType(source, R.id.order_info_notes_fee_content_layout2, "field 'feeContentLayout2'", LinearLayout.class);
        target.orderPriceView = Utils.findRequiredViewAsType(source, R.id.order_info_notes_fee_content_price, "field 'orderPriceView'", OrderPriceView.class);
        target.feeContnetInfo1Layout = Utils.findRequiredViewAsType(source, R.id.order_notes_fee_content_fee1_layout, "field 'feeContnetInfo1Layout'", LinearLayout.class);
        target.feeContentInfo1 = Utils.findRequiredViewAsType(source, R.id.order_notes_fee_content_fee1, "field 'feeContentInfo1'", TextView.class);
        target.feeContnetInfo2Layout = Utils.findRequiredViewAsType(source, R.id.order_notes_fee_content_fee2_layout, "field 'feeContnetInfo2Layout'", LinearLayout.class);
        target.feeContentInfo2 = Utils.findRequiredViewAsType(source, R.id.order_notes_fee_content_fee2, "field 'feeContentInfo2'", TextView.class);
        target.feeContnetInfo3Layout = Utils.findRequiredViewAsType(source, R.id.order_notes_fee_content_fee3_layout, "field 'feeContnetInfo3Layout'", LinearLayout.class);
        target.feeContentInfo3 = Utils.findRequiredViewAsType(source, R.id.order_notes_fee_content_fee3, "field 'feeContentInfo3'", TextView.class);
        target.feeContentText = Utils.findRequiredViewAsType(source, R.id.order_info_notes_fee_content, "field 'feeContentText'", TextView.class);
        target.llRuleLayout = Utils.findRequiredViewAsType(source, R.id.order_info_notes_rule, "field 'llRuleLayout'", LinearLayout.class);
        target.llNoteLayout = Utils.findRequiredViewAsType(source, R.id.order_info_notes_note, "field 'llNoteLayout'", LinearLayout.class);
        target.internalTabContainer = Utils.findRequiredViewAsType(source, R.id.order_detail_float_tab_container, "field 'internalTabContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderNotesView target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any OrderNotesView code that touches these fields will see null, including
        // moveFloatTab's null check on internalTabContainer.
        target.feeContentLayout = null;
        target.feeContentLayout2 = null;
        target.orderPriceView = null;
        target.feeContnetInfo1Layout = null;
        target.feeContentInfo1 = null;
        target.feeContnetInfo2Layout = null;
        target.feeContentInfo2 = null;
        target.feeContnetInfo3Layout = null;
        target.feeContentInfo3 = null;
        target.feeContentText = null;
        target.llRuleLayout = null;
        target.llNoteLayout = null;
        target.internalTabContainer = null;
    }
}
