/*
 * Connects OrderDetailTopView's annotated fields to views looked up by id in a source view. It
 * also wires the menu layout and the voucher button to target.onClick through debouncing
 * listeners. The constructor does every lookup and fails at once when a required view is missing
 * or has the wrong type. unbind reverses this: it nulls each field, detaches both click listeners,
 * and refuses a second call.
 */
package com.evnevex.guide.widget.order;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class OrderDetailTopView_ViewBinding implements Unbinder {
  /**
   * Null after unbind. unbind checks this to detect a repeated call.
   */
  private OrderDetailTopView target;

  /**
   * Kept apart from target.menuLayout so unbind can still detach the listener after it clears the
   * target fields.
   */
  private View menuLayoutView;

  private View toolbarTopthingsView;

  @UiThread
  public OrderDetailTopView_ViewBinding(OrderDetailTopView target) {
    // Uses the target itself as the search root, because the view inflates its layout into itself.
    this(target, target);
  }

  @UiThread
  public OrderDetailTopView_ViewBinding(final OrderDetailTopView target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent. The description string names the field and method in the error
    // message.
    view = Utils.findRequiredView(source, R.id.order_detail_menu_layout, "field 'menuLayout' and method 'onClick'");
    target.menuLayout = view;
    menuLayoutView = view;
    // The debouncing listener drops rapid repeated taps before target.onClick receives them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderNewTrack = Utils.findRequiredView(source, R.id.order_detail_top_new_track, "field 'orderNewTrack'");
    view = Utils.findRequiredView(source, R.id.mine_toolbar_topthings, "field 'mine_toolbar_topthings' and method 'onClick'");
    // Checks that the found view is a TextView before assigning it, and reports a type error
    // otherwise.
    target.mine_toolbar_topthings = Utils.castView(view, R.id.mine_toolbar_topthings, "field 'mine_toolbar_topthings'", TextView.class);
    toolbarTopthingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each lookup here combines the required-view search and the type check in one call.
    target.wait_order_price_info = Utils.findRequiredViewAsType(source, R.id.wait_order_price_info, "field 'wait_order_price_info'", ViewGroup.class);
    target.order_local_price_info = Utils.findRequiredViewAsType(source, R.id.order_local_price_info, "field 'order_local_price_info'", TextView.class);
    target.order_cny_price_info = Utils.findRequiredViewAsType(source, R.id.order_cny_price_info, "field 'order_cny_price_info'", TextView.class);
    target.order_real_income_price_info = Utils.findRequiredViewAsType(source, R.id.order_real_income_price_info, "field 'order_real_income_price_info'", TextView.class);
    target.order_real_income_price_info_advance_payment = Utils.findRequiredViewAsType(source, R.id.order_real_income_price_info_advance_payment, "field 'order_real_income_price_info_advance_payment'", TextView.class);
    target.order_local_price_increase = Utils.findRequiredViewAsType(source, R.id.order_local_price_increase, "field 'order_local_price_increase'", TextView.class);
    target.work_order_price_info = Utils.findRequiredViewAsType(source, R.id.work_order_price_info, "field 'work_order_price_info'", ViewGroup.class);
    target.order_status_info = Utils.findRequiredViewAsType(source, R.id.order_status_info, "field 'order_status_info'", TextView.class);
    target.order_detail_map_btn = Utils.findRequiredViewAsType(source, R.id.order_detail_map_btn, "field 'order_detail_map_btn'", TextView.class);
    target.order_detail_order_type_name = Utils.findRequiredViewAsType(source, R.id.order_detail_order_type_name, "field 'order_detail_order_type_name'", TextView.class);
    target.order_detail_order_time_info = Utils.findRequiredViewAsType(source, R.id.order_detail_order_time_info, "field 'order_detail_order_time_info'", TextView.class);
    target.order_detail_service_detail_info_ll = Utils.findRequiredViewAsType(source, R.id.order_detail_service_detail_info_ll, "field 'order_detail_service_detail_info_ll'", LinearLayout.class);
    target.order_detail_service_detail_info = Utils.findRequiredViewAsType(source, R.id.order_detail_service_detail_info, "field 'order_detail_service_detail_info'", TextView.class);
    target.order_detail_order_linename_info = Utils.findRequiredViewAsType(source, R.id.order_detail_order_linename_info, "field 'order_detail_order_linename_info'", TextView.class);
    target.order_detail_child_tag_layout = Utils.findRequiredViewAsType(source, R.id.order_detail_child_tag_layout, "field 'order_detail_child_tag_layout'", LinearLayout.class);
    target.order_detail_guest_designation = Utils.findRequiredView(source, R.id.order_detail_guest_designation, "field 'order_detail_guest_designation'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailTopView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared first, so the instance cannot be reused after unbinding.
    this.target = null;

    target.menuLayout = null;
    target.orderNewTrack = null;
    target.mine_toolbar_topthings = null;
    target.wait_order_price_info = null;
    target.order_local_price_info = null;
    target.order_cny_price_info = null;
    target.order_real_income_price_info = null;
    target.order_real_income_price_info_advance_payment = null;
    target.order_local_price_increase = null;
    target.work_order_price_info = null;
    target.order_status_info = null;
    target.order_detail_map_btn = null;
    target.order_detail_order_type_name = null;
    target.order_detail_order_time_info = null;
    target.order_detail_service_detail_info_ll = null;
    target.order_detail_service_detail_info = null;
    target.order_detail_order_linename_info = null;
    target.order_detail_child_tag_layout = null;
    target.order_detail_guest_designation = null;

    // Listeners are removed through the saved references, so the views no longer hold this
    // binding's click handlers.
    menuLayoutView.setOnClickListener(null);
    menuLayoutView = null;
    toolbarTopthingsView.setOnClickListener(null);
    toolbarTopthingsView = null;
  }
}
