/*
 * Binds the views of an order's use-car layout into the fields of an OrderUseCarView and wires
 * eight clickable views to its single onClick handler. The constructor looks each view up by
 * resource id in a source view, casts it to the field's type and stores it on the target. It keeps
 * the clickable views in its own fields so that unbind can detach their listeners later. unbind
 * reverses all of this and may run only once per binding.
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
 * Holds the link between one OrderUseCarView and its views; the Unbinder interface lets the owner
 * release that link through unbind.
 */
public class OrderUseCarView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks a binding that has already
   * been released, which is how a second unbind call is detected.
   */
  private OrderUseCarView target;

  /**
   * This field and the seven below it keep each view that got a click listener, because the
   * target's own fields are nulled before the listeners are removed in unbind.
   */
  private View fromHotelView;

  private View startAddressView;

  private View startAddressDetailView;

  private View airportView;

  private View toHotelView;

  private View destAddressView;

  private View destAddressDetailView;

  private View orderNoCopyView;

  /**
   * Uses the target itself as the root to search, so the target must already contain the layout's
   * views when this runs.
   */
  @UiThread
  public OrderUseCarView_ViewBinding(OrderUseCarView target) {
    this(target, target);
  }

  @UiThread
  public OrderUseCarView_ViewBinding(final OrderUseCarView target, View source) {
    this.target = target;

    // Reused for each view that gets both a field and a click listener, so it is read again only
    // through the matching saved field.
    View view;
    // Casts to TextView as well as finding the view; ids bound with plain findRequiredView below
    // leave the field typed as View.
    target.frag_order_work_item_data = Utils.findRequiredViewAsType(source, R.id.frag_order_work_item_data, "field 'frag_order_work_item_data'", TextView.class);
    target.frag_order_work_item_flight_layout = Utils.findRequiredView(source, R.id.frag_order_work_item_flight_layout, "field 'frag_order_work_item_flight_layout'");
    target.frag_order_work_item_flight_label = Utils.findRequiredViewAsType(source, R.id.frag_order_work_item_flight_label, "field 'frag_order_work_item_flight_label'", TextView.class);
    target.frag_order_work_item_flight = Utils.findRequiredViewAsType(source, R.id.frag_order_work_item_flight, "field 'frag_order_work_item_flight'", TextView.class);
    target.frag_order_work_item_citys_layout = Utils.findRequiredView(source, R.id.frag_order_work_item_citys_layout, "field 'frag_order_work_item_citys_layout'");
    target.dailyCityText = Utils.findRequiredViewAsType(source, R.id.frag_order_work_item_citys, "field 'dailyCityText'", TextView.class);
    target.composeDaysLayout = Utils.findRequiredViewAsType(source, R.id.frag_order_work_item_content, "field 'composeDaysLayout'", LinearLayout.class);
    target.composeDaysList = Utils.findRequiredViewAsType(source, R.id.frag_order_work_item_content_list, "field 'composeDaysList'", LinearLayout.class);
    target.upCarDateLayout = Utils.findRequiredViewAsType(source, R.id.frag_order_work_item_updata_layout, "field 'upCarDateLayout'", LinearLayout.class);
    target.frag_order_work_item_time = Utils.findRequiredViewAsType(source, R.id.frag_order_work_item_time, "field 'frag_order_work_item_time'", TextView.class);
    target.order_detail_start_address_layout = Utils.findRequiredView(source, R.id.order_detail_start_address_layout, "field 'order_detail_start_address_layout'");
    target.order_detail_start_address_label = Utils.findRequiredViewAsType(source, R.id.order_detail_start_address_label, "field 'order_detail_start_address_label'", TextView.class);
    // Found and cast in two steps because the same view object is needed untyped for the listener
    // and typed for the field; the description mentions both uses so a failure message names them.
    view = Utils.findRequiredView(source, R.id.frag_order_work_item_from_hotel, "field 'frag_order_work_item_from_hotel' and method 'onClick'");
    target.frag_order_work_item_from_hotel = Utils.castView(view, R.id.frag_order_work_item_from_hotel, "field 'frag_order_work_item_from_hotel'", TextView.class);
    fromHotelView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a fast
    // double tap reaches onClick once; the anonymous class captures the final target, which is why
    // unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view routes to the same onClick, which must tell the source apart by the
        // view passed in, for example by its id.
        target.onClick(v);
      }
    });
    // The field order_detail_start_address is filled from the id order_car_address, not from an id
    // of the same name; renaming either side needs this line changed.
    view = Utils.findRequiredView(source, R.id.order_car_address, "field 'order_detail_start_address' and method 'onClick'");
    target.order_detail_start_address = Utils.castView(view, R.id.order_car_address, "field 'order_detail_start_address'", TextView.class);
    startAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_start_address_detail, "field 'order_detail_start_address_detail' and method 'onClick'");
    target.order_detail_start_address_detail = Utils.castView(view, R.id.order_detail_start_address_detail, "field 'order_detail_start_address_detail'", TextView.class);
    startAddressDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_order_work_item_airport, "field 'frag_order_work_item_airport' and method 'onClick'");
    target.frag_order_work_item_airport = Utils.castView(view, R.id.frag_order_work_item_airport, "field 'frag_order_work_item_airport'", TextView.class);
    airportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain View lookup, so only View methods such as visibility can be used on this field without
    // a cast.
    target.order_detail_dest_address_layout = Utils.findRequiredView(source, R.id.order_detail_dest_address_layout, "field 'order_detail_dest_address_layout'");
    target.order_detail_dest_address_label = Utils.findRequiredViewAsType(source, R.id.order_detail_dest_address_label, "field 'order_detail_dest_address_label'", TextView.class);
    view = Utils.findRequiredView(source, R.id.frag_order_work_item_to_hotel, "field 'frag_order_work_item_to_hotel' and method 'onClick'");
    target.frag_order_work_item_to_hotel = Utils.castView(view, R.id.frag_order_work_item_to_hotel, "field 'frag_order_work_item_to_hotel'", TextView.class);
    toHotelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_dest_address, "field 'order_detail_dest_address' and method 'onClick'");
    target.order_detail_dest_address = Utils.castView(view, R.id.order_detail_dest_address, "field 'order_detail_dest_address'", TextView.class);
    destAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_dest_address_detail, "field 'order_detail_dest_address_detail' and method 'onClick'");
    target.order_detail_dest_address_detail = Utils.castView(view, R.id.order_detail_dest_address_detail, "field 'order_detail_dest_address_detail'", TextView.class);
    destAddressDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here to guestmsg the lookups only fill fields and attach no listeners, so these views
    // need no saved copy for unbind.
    target.waySizeLayout = Utils.findRequiredViewAsType(source, R.id.frag_order_work_item_way_layout, "field 'waySizeLayout'", LinearLayout.class);
    target.waySizeTextView = Utils.findRequiredViewAsType(source, R.id.frag_order_work_item_way, "field 'waySizeTextView'", TextView.class);
    target.frag_order_work_item_count = Utils.findRequiredViewAsType(source, R.id.frag_order_work_item_count, "field 'frag_order_work_item_count'", TextView.class);
    target.frag_order_work_item_luggage = Utils.findRequiredViewAsType(source, R.id.frag_order_work_item_luggage, "field 'frag_order_work_item_luggage'", TextView.class);
    target.order_no = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'order_no'", TextView.class);
    target.ll_frag_order_work_item_luggage = Utils.findRequiredViewAsType(source, R.id.ll_frag_order_work_item_luggage, "field 'll_frag_order_work_item_luggage'", LinearLayout.class);
    target.ll_frag_order_work_item_count = Utils.findRequiredViewAsType(source, R.id.ll_frag_order_work_item_count, "field 'll_frag_order_work_item_count'", LinearLayout.class);
    target.order_info_assist_view = Utils.findRequiredView(source, R.id.order_info_assist_view, "field 'order_info_assist_view'");
    target.order_info_assist_tuan_ll = Utils.findRequiredViewAsType(source, R.id.order_info_assist_tuan_ll, "field 'order_info_assist_tuan_ll'", LinearLayout.class);
    target.order_info_assist_fee_ll = Utils.findRequiredViewAsType(source, R.id.order_info_assist_fee_ll, "field 'order_info_assist_fee_ll'", LinearLayout.class);
    target.order_info_assist_tuan_name = Utils.findRequiredViewAsType(source, R.id.order_info_assist_tuan_name, "field 'order_info_assist_tuan_name'", TextView.class);
    target.order_info_assist_fee_name = Utils.findRequiredViewAsType(source, R.id.order_info_assist_fee_name, "field 'order_info_assist_fee_name'", TextView.class);
    target.order_info_assist_fee_add = Utils.findRequiredViewAsType(source, R.id.order_info_assist_fee_add, "field 'order_info_assist_fee_add'", TextView.class);
    target.guestmsgLayout = Utils.findRequiredViewAsType(source, R.id.order_info_guestmsg_layout, "field 'guestmsgLayout'", LinearLayout.class);
    target.guestmsg = Utils.findRequiredViewAsType(source, R.id.order_info_guestmsg, "field 'guestmsg'", TextView.class);
    // Bound only for its click, with no target field, so orderNoCopyView is the sole reference the
    // binding keeps to it.
    view = Utils.findRequiredView(source, R.id.order_no_copy, "method 'onClick'");
    orderNoCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Must run on the same binding once; a second call finds target already null and throws instead
   * of silently doing nothing. Subclasses overriding it must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the nulling below still reaches the view
    // while the binding itself no longer points to it.
    OrderUseCarView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so even if a later step throws, the binding is already marked
    // as released.
    this.target = null;

    // Nulls exactly the 36 fields set in the constructor so the target holds no views after
    // release; code in the target that runs afterwards must expect these fields to be null.
    target.frag_order_work_item_data = null;
    target.frag_order_work_item_flight_layout = null;
    target.frag_order_work_item_flight_label = null;
    target.frag_order_work_item_flight = null;
    target.frag_order_work_item_citys_layout = null;
    target.dailyCityText = null;
    target.composeDaysLayout = null;
    target.composeDaysList = null;
    target.upCarDateLayout = null;
    target.frag_order_work_item_time = null;
    target.order_detail_start_address_layout = null;
    target.order_detail_start_address_label = null;
    target.frag_order_work_item_from_hotel = null;
    target.order_detail_start_address = null;
    target.order_detail_start_address_detail = null;
    target.frag_order_work_item_airport = null;
    target.order_detail_dest_address_layout = null;
    target.order_detail_dest_address_label = null;
    target.frag_order_work_item_to_hotel = null;
    target.order_detail_dest_address = null;
    target.order_detail_dest_address_detail = null;
    target.waySizeLayout = null;
    target.waySizeTextView = null;
    target.frag_order_work_item_count = null;
    target.frag_order_work_item_luggage = null;
    target.order_no = null;
    target.ll_frag_order_work_item_luggage = null;
    target.ll_frag_order_work_item_count = null;
    target.order_info_assist_view = null;
    target.order_info_assist_tuan_ll = null;
    target.order_info_assist_fee_ll = null;
    target.order_info_assist_tuan_name = null;
    target.order_info_assist_fee_name = null;
    target.order_info_assist_fee_add = null;
    target.guestmsgLayout = null;
    target.guestmsg = null;

    // Removes each listener before dropping the saved view, since each listener holds the target
    // and would otherwise keep it reachable for as long as the view lives.
    fromHotelView.setOnClickListener(null);
    fromHotelView = null;
    startAddressView.setOnClickListener(null);
    startAddressView = null;
    startAddressDetailView.setOnClickListener(null);
    startAddressDetailView = null;
    airportView.setOnClickListener(null);
    airportView = null;
    toHotelView.setOnClickListener(null);
    toHotelView = null;
    destAddressView.setOnClickListener(null);
    destAddressView = null;
    destAddressDetailView.setOnClickListener(null);
    destAddressDetailView = null;
    // The copy button has no target field, so this saved view is the only place its listener can
    // be cleared.
    orderNoCopyView.setOnClickListener(null);
    orderNoCopyView = null;
  }
}
