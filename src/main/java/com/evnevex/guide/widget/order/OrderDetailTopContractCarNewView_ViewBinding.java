/*
 * Wires OrderDetailTopContractCarNewView's annotated fields to views inside its layout and routes
 * taps on the menu entry and on the upload-voucher button to the view's onClick. The constructor
 * looks up each id in the source view, and ButterKnife's Utils throws when a required id is
 * missing or has the wrong type. The two clickable views are also kept here, so that unbind can
 * clear every field and detach both listeners. Bind and unbind must be paired, and unbind may run
 * only once.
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

public class OrderDetailTopContractCarNewView_ViewBinding implements Unbinder {
  private OrderDetailTopContractCarNewView target;

  /**
   * Menu view that received a click listener; it is kept so unbind can detach that listener.
   */
  private View menuLayoutClickView;
  /**
   * Upload-voucher view that received a click listener; it is kept for the same reason.
   */
  private View mineToolbarClickView;

  @UiThread
  public OrderDetailTopContractCarNewView_ViewBinding(OrderDetailTopContractCarNewView target) {
    // The target serves as its own source view, since the custom view inflates its layout into
    // itself.
    this(target, target);
  }

  @UiThread
  public OrderDetailTopContractCarNewView_ViewBinding(final OrderDetailTopContractCarNewView target,
      View source) {
    this.target = target;

    View view;
    // A single lookup serves both the menuLayout field and the click handler, so the error
    // description names both for diagnostics.
    view = Utils.findRequiredView(source, R.id.order_detail_menu_layout, "field 'menuLayout' and method 'onClick'");
    target.menuLayout = view;
    menuLayoutClickView = view;
    // ButterKnife's debouncing listener drops a tap that follows another too quickly, then
    // forwards the tap to the view's onClick, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Plain View field with no cast or click handling; the view only toggles its visibility.
    target.orderNewTrack = Utils.findRequiredView(source, R.id.order_detail_top_new_track, "field 'orderNewTrack'");
    view = Utils.findRequiredView(source, R.id.mine_toolbar_topthings, "field 'mine_toolbar_topthings' and method 'onClick'");
    // The view found above is cast to TextView here, which throws if the layout declares another
    // type under that id.
    target.mine_toolbar_topthings = Utils.castView(view, R.id.mine_toolbar_topthings, "field 'mine_toolbar_topthings'", TextView.class);
    mineToolbarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The remaining fields are display-only and get no listeners.
    target.work_order_price_info = Utils.findRequiredViewAsType(source, R.id.work_order_price_info, "field 'work_order_price_info'", ViewGroup.class);
    target.order_status_info = Utils.findRequiredViewAsType(source, R.id.order_status_info, "field 'order_status_info'", TextView.class);
    target.order_detail_map_btn = Utils.findRequiredViewAsType(source, R.id.order_detail_map_btn, "field 'order_detail_map_btn'", TextView.class);
    target.order_detail_order_type_name = Utils.findRequiredViewAsType(source, R.id.order_detail_order_type_name, "field 'order_detail_order_type_name'", TextView.class);
    target.order_detail_order_time_info = Utils.findRequiredViewAsType(source, R.id.order_detail_order_time_info, "field 'order_detail_order_time_info'", TextView.class);
    target.order_detail_order_car_info_ll = Utils.findRequiredViewAsType(source, R.id.order_detail_order_car_info_ll, "field 'order_detail_order_car_info_ll'", LinearLayout.class);
    target.order_detail_service_car_info = Utils.findRequiredViewAsType(source, R.id.order_detail_order_car_info, "field 'order_detail_service_car_info'", TextView.class);
    target.order_detail_order_linename_info = Utils.findRequiredViewAsType(source, R.id.order_detail_order_linename_info, "field 'order_detail_order_linename_info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailTopContractCarNewView target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuLayout = null;
    target.orderNewTrack = null;
    target.mine_toolbar_topthings = null;
    target.work_order_price_info = null;
    target.order_status_info = null;
    target.order_detail_map_btn = null;
    target.order_detail_order_type_name = null;
    target.order_detail_order_time_info = null;
    target.order_detail_order_car_info_ll = null;
    target.order_detail_service_car_info = null;
    target.order_detail_order_linename_info = null;

    // Detaches both listeners so the views stop referencing the target through the anonymous
    // listener classes.
    menuLayoutClickView.setOnClickListener(null);
    menuLayoutClickView = null;
    mineToolbarClickView.setOnClickListener(null);
    mineToolbarClickView = null;
  }
}
