/*
 * Resolves the seventeen ServiceTimeLineViewHolder view fields from one timeline row, on top of
 * the base order row binding, and clears them on unbind. Construction binds the base fields first,
 * then the header, status, footer and the three block containers, then the detail views of the
 * self and event blocks. unbind nulls this class's fields before handing over to the base unbind,
 * and allows only one call.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class ServiceTimeLineViewHolder_ViewBinding extends BaseOrderListItemViewHolder_ViewBinding {
    /**
     * Set in the constructor and nulled by unbind; null means the bindings are gone.
     */
    private ServiceTimeLineViewHolder target;

    @UiThread
    public ServiceTimeLineViewHolder_ViewBinding(ServiceTimeLineViewHolder target, View source) {
        // Base fields bind first; a missing base id aborts before any timeline field is touched.
        super(target, source);
        this.target = target;

        // Lookups stop at the first id that is absent or of the wrong class, with an
        // IllegalStateException naming the quoted field.
        target.sectionLayout = Utils.findRequiredView(source, R.id.section_header_layout, "field 'sectionLayout'");
        target.setionText = Utils.findRequiredViewAsType(source, R.id.section_header_text, "field 'setionText'", TextView.class);
        target.orderStatusText = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatusText'", TextView.class);
        target.timeLineText = Utils.findRequiredViewAsType(source, R.id.time_line_text, "field 'timeLineText'", TextView.class);
        target.footerLine = Utils.findRequiredView(source, R.id.footer_line, "field 'footerLine'");
        // The three block containers are looked up together, ahead of the self and event detail
        // views; the order only affects which failure surfaces first.
        target.hbcContentLayout = Utils.findRequiredView(source, R.id.time_line_hbc_content_layout, "field 'hbcContentLayout'");
        target.selfContentLayout = Utils.findRequiredView(source, R.id.time_line_self_content_layout, "field 'selfContentLayout'");
        target.eventContentLayout = Utils.findRequiredView(source, R.id.time_line_event_content_layout, "field 'eventContentLayout'");
        target.selfOrderType = Utils.findRequiredViewAsType(source, R.id.time_line_self_order_type, "field 'selfOrderType'", TextView.class);
        target.selfOrderDays = Utils.findRequiredViewAsType(source, R.id.time_line_self_order_days, "field 'selfOrderDays'", TextView.class);
        // The address layout accepts any View class, but the four TextView lookups after it must
        // match exactly.
        target.selfOrderAddressLayout = Utils.findRequiredView(source, R.id.time_line_self_order_address_layout, "field 'selfOrderAddressLayout'");
        target.selfOrderDailyCitys = Utils.findRequiredViewAsType(source, R.id.time_line_self_order_work_item_citys, "field 'selfOrderDailyCitys'", TextView.class);
        target.selfOrderStartAddress = Utils.findRequiredViewAsType(source, R.id.time_line_self_order_work_item_from, "field 'selfOrderStartAddress'", TextView.class);
        target.selfOrderEndAddress = Utils.findRequiredViewAsType(source, R.id.time_line_self_order_work_item_to, "field 'selfOrderEndAddress'", TextView.class);
        target.selfOrderTime = Utils.findRequiredViewAsType(source, R.id.time_line_self_order_work_item_daily_date, "field 'selfOrderTime'", TextView.class);
        target.eventTitle = Utils.findRequiredViewAsType(source, R.id.time_line_event_title, "field 'eventTitle'", TextView.class);
        target.eventLocation = Utils.findRequiredViewAsType(source, R.id.time_line_event_location, "field 'eventLocation'", TextView.class);
    }

    @Override
    public void unbind() {
        ServiceTimeLineViewHolder target = this.target;
        // Throws on a second unbind before any field or the base binding is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks this binding as spent.
        this.target = null;

        target.sectionLayout = null;
        target.setionText = null;
        target.orderStatusText = null;
        target.timeLineText = null;
        target.footerLine = null;
        target.hbcContentLayout = null;
        target.selfContentLayout = null;
        target.eventContentLayout = null;
        target.selfOrderType = null;
        target.selfOrderDays = null;
        target.selfOrderAddressLayout = null;
        target.selfOrderDailyCitys = null;
        target.selfOrderStartAddress = null;
        target.selfOrderEndAddress = null;
        target.selfOrderTime = null;
        target.eventTitle = null;
        target.eventLocation = null;

        // Base fields are released last, reversing the order of construction.
        super.unbind();
    }
}
