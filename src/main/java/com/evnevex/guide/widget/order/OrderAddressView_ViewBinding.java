/*
 * Connects OrderAddressView's fields to the views found by id under a source view, and routes taps
 * on seven of those views to the target's onClick. The constructor fills the target's fields and
 * keeps its own reference to each clickable view. unbind later walks the same set to null the
 * fields and detach the listeners. Every lookup is required, so a layout that lacks an id or holds
 * a different widget type fails at bind time rather than leaving a null field.
 */
package com.evnevex.guide.widget.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

/**
 * Binds OrderAddressView's views, found in the layout it inflates into itself. Clicks on the 7
 * listed ids go to onClick through a DebouncingOnClickListener, which drops a rapid repeat tap.
 */
public class OrderAddressView_ViewBinding implements Unbinder {
    /**
     * Non-null exactly while bound; unbind uses null here to detect a second call.
     */
    private OrderAddressView target;

    /**
     * The clickable views are held here only so unbind can remove their listeners; the target's
     * own fields may already be null by then.
     */
    private View viewOrderDetailStartAddress;
    private View viewOrderDetailStartAddressDetail;
    private View viewFragOrderWorkItemFromHotel;
    private View viewOrderDetailDestAddress;
    private View viewOrderDetailDestAddressDetail;
    private View viewFragOrderWorkItemToHotel;
    private View viewOrderNoCopy;

    @UiThread
    public OrderAddressView_ViewBinding(OrderAddressView target) {
        this(target, target);
    }

    @UiThread
    public OrderAddressView_ViewBinding(final OrderAddressView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming this description when the id is
        // absent, and findRequiredViewAsType or castView throws if the view is not the stated
        // class.
        target.order_detail_start_address_layout = Utils.findRequiredView(source, R.id.order_detail_start_address_layout, "field 'order_detail_start_address_layout'");
        target.order_detail_start_address_label = Utils.findRequiredViewAsType(source, R.id.order_detail_start_address_label, "field 'order_detail_start_address_label'", TextView.class);
        // The description names both the field and the click method, so a missing view reports
        // both uses in one message.
        view = Utils.findRequiredView(source, R.id.order_detail_start_address, "field 'order_detail_start_address' and method 'onClick'");
        target.order_detail_start_address = Utils.castView(view, R.id.order_detail_start_address, "field 'order_detail_start_address'", TextView.class);
        viewOrderDetailStartAddress = view;
        // All seven listeners call the same target.onClick, so onClick must branch on the clicked
        // view's id. The debounce flag is static and shared by every DebouncingOnClickListener, so
        // a second tap on any bound view before the next main-thread frame is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_detail_start_address_detail, "field 'order_detail_start_address_detail' and method 'onClick'");
        target.order_detail_start_address_detail = Utils.castView(view, R.id.order_detail_start_address_detail, "field 'order_detail_start_address_detail'", TextView.class);
        viewOrderDetailStartAddressDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.frag_order_work_item_from_hotel, "field 'frag_order_work_item_from_hotel' and method 'onClick'");
        target.frag_order_work_item_from_hotel = Utils.castView(view, R.id.frag_order_work_item_from_hotel, "field 'frag_order_work_item_from_hotel'", TextView.class);
        viewFragOrderWorkItemFromHotel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.order_detail_dest_address_layout = Utils.findRequiredView(source, R.id.order_detail_dest_address_layout, "field 'order_detail_dest_address_layout'");
        target.order_detail_dest_address_label = Utils.findRequiredViewAsType(source, R.id.order_detail_dest_address_label, "field 'order_detail_dest_address_label'", TextView.class);
        view = Utils.findRequiredView(source, R.id.order_detail_dest_address, "field 'order_detail_dest_address' and method 'onClick'");
        target.order_detail_dest_address = Utils.castView(view, R.id.order_detail_dest_address, "field 'order_detail_dest_address'", TextView.class);
        viewOrderDetailDestAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_detail_dest_address_detail, "field 'order_detail_dest_address_detail' and method 'onClick'");
        target.order_detail_dest_address_detail = Utils.castView(view, R.id.order_detail_dest_address_detail, "field 'order_detail_dest_address_detail'", TextView.class);
        viewOrderDetailDestAddressDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.frag_order_work_item_to_hotel, "field 'frag_order_work_item_to_hotel' and method 'onClick'");
        target.frag_order_work_item_to_hotel = Utils.castView(view, R.id.frag_order_work_item_to_hotel, "field 'frag_order_work_item_to_hotel'", TextView.class);
        viewFragOrderWorkItemToHotel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.frag_order_work_item_flight_layout = Utils.findRequiredView(source, R.id.frag_order_work_item_flight_layout, "field 'frag_order_work_item_flight_layout'");
        target.frag_order_work_item_flight_label = Utils.findRequiredViewAsType(source, R.id.frag_order_work_item_flight_label, "field 'frag_order_work_item_flight_label'", TextView.class);
        target.frag_order_work_item_flight = Utils.findRequiredViewAsType(source, R.id.frag_order_work_item_flight, "field 'frag_order_work_item_flight'", TextView.class);
        target.frag_order_work_item_citys_layout = Utils.findRequiredView(source, R.id.frag_order_work_item_citys_layout, "field 'frag_order_work_item_citys_layout'");
        // From here on, several field names differ from their ids (dailyCityText is bound to
        // frag_order_work_item_citys). Renaming either side means editing this line.
        target.dailyCityText = Utils.findRequiredViewAsType(source, R.id.frag_order_work_item_citys, "field 'dailyCityText'", TextView.class);
        target.composeDaysLayout = Utils.findRequiredViewAsType(source, R.id.frag_order_work_item_content, "field 'composeDaysLayout'", LinearLayout.class);
        target.composeDaysList = Utils.findRequiredViewAsType(source, R.id.frag_order_work_item_content_list, "field 'composeDaysList'", LinearLayout.class);
        target.claNominateLayout = Utils.findRequiredView(source, R.id.cla_nominate_layout, "field 'claNominateLayout'");
        target.claNominate = Utils.findRequiredViewAsType(source, R.id.cla_nominate, "field 'claNominate'", TextView.class);
        target.dateTextView = Utils.findRequiredViewAsType(source, R.id.frag_order_work_item_data, "field 'dateTextView'", TextView.class);
        target.waySizeLayout = Utils.findRequiredViewAsType(source, R.id.frag_order_work_item_way_layout, "field 'waySizeLayout'", LinearLayout.class);
        target.waySizeTextView = Utils.findRequiredViewAsType(source, R.id.frag_order_work_item_way, "field 'waySizeTextView'", TextView.class);
        target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
        target.upCarDate = Utils.findRequiredViewAsType(source, R.id.frag_order_work_item_updata, "field 'upCarDate'", TextView.class);
        target.upCarDateLayout = Utils.findRequiredViewAsType(source, R.id.frag_order_work_item_updata_layout, "field 'upCarDateLayout'", LinearLayout.class);
        // order_no_copy is bound only for its click; the target has no field for it, so nothing is
        // assigned here.
        view = Utils.findRequiredView(source, R.id.order_no_copy, "method 'onClick'");
        viewOrderNoCopy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Call once, on the UI thread. A second call throws because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        OrderAddressView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so a repeat call fails fast even if something
        // below throws.
        this.target = null;

        target.order_detail_start_address_layout = null;
        target.order_detail_start_address_label = null;
        target.order_detail_start_address = null;
        target.order_detail_start_address_detail = null;
        target.frag_order_work_item_from_hotel = null;
        target.order_detail_dest_address_layout = null;
        target.order_detail_dest_address_label = null;
        target.order_detail_dest_address = null;
        target.order_detail_dest_address_detail = null;
        target.frag_order_work_item_to_hotel = null;
        target.frag_order_work_item_flight_layout = null;
        target.frag_order_work_item_flight_label = null;
        target.frag_order_work_item_flight = null;
        target.frag_order_work_item_citys_layout = null;
        target.dailyCityText = null;
        target.composeDaysLayout = null;
        target.composeDaysList = null;
        target.claNominateLayout = null;
        target.claNominate = null;
        target.dateTextView = null;
        target.waySizeLayout = null;
        target.waySizeTextView = null;
        target.orderNo = null;
        target.upCarDate = null;
        target.upCarDateLayout = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer keep the OrderAddressView reachable.
        viewOrderDetailStartAddress.setOnClickListener(null);
        viewOrderDetailStartAddress = null;
        viewOrderDetailStartAddressDetail.setOnClickListener(null);
        viewOrderDetailStartAddressDetail = null;
        viewFragOrderWorkItemFromHotel.setOnClickListener(null);
        viewFragOrderWorkItemFromHotel = null;
        viewOrderDetailDestAddress.setOnClickListener(null);
        viewOrderDetailDestAddress = null;
        viewOrderDetailDestAddressDetail.setOnClickListener(null);
        viewOrderDetailDestAddressDetail = null;
        viewFragOrderWorkItemToHotel.setOnClickListener(null);
        viewFragOrderWorkItemToHotel = null;
        viewOrderNoCopy.setOnClickListener(null);
        viewOrderNoCopy = null;
    }
}
