/*
 * Wires OrderDetailPickUpExtendView's annotated fields to views inside its layout and routes taps
 * on the airport picture link to the view's onClick. The constructor looks up each id in the
 * source view, and ButterKnife's Utils throws when a required id is missing or has the wrong type.
 * unbind later clears every field and removes the listener.
 */
package com.evnevex.guide.widget.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class OrderDetailPickUpExtendView_ViewBinding implements Unbinder {
  private OrderDetailPickUpExtendView target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View pickAddrPicClickView;

  @UiThread
  public OrderDetailPickUpExtendView_ViewBinding(OrderDetailPickUpExtendView target) {
    // The target serves as its own source view, which fits a custom view that inflates its layout
    // into itself.
    this(target, target);
  }

  @UiThread
  public OrderDetailPickUpExtendView_ViewBinding(final OrderDetailPickUpExtendView target,
      View source) {
    this.target = target;

    View view;
    target.pickCardsLayout = Utils.findRequiredViewAsType(source, R.id.main_toolbar_order_pick_cards_layout, "field 'pickCardsLayout'", LinearLayout.class);
    target.pickCardsName = Utils.findRequiredViewAsType(source, R.id.order_info_pick_cards_name, "field 'pickCardsName'", TextView.class);
    target.pickAddrLayout = Utils.findRequiredViewAsType(source, R.id.main_toolbar_order_pick_addr_layout, "field 'pickAddrLayout'", RelativeLayout.class);
    target.pickAddr = Utils.findRequiredViewAsType(source, R.id.order_info_pick_addr, "field 'pickAddr'", TextView.class);
    // A single lookup serves both the field and the click handler, so the error description names
    // both.
    view = Utils.findRequiredView(source, R.id.order_info_pick_addr_click, "field 'pickAddrPic' and method 'onClick'");
    target.pickAddrPic = Utils.castView(view, R.id.order_info_pick_addr_click, "field 'pickAddrPic'", TextView.class);
    pickAddrPicClickView = view;
    // ButterKnife's debouncing listener drops a click that arrives too soon after a previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailPickUpExtendView target = this.target;
    // unbind may run only once. A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickCardsLayout = null;
    target.pickCardsName = null;
    target.pickAddrLayout = null;
    target.pickAddr = null;
    target.pickAddrPic = null;

    // Detaches the listener so the view no longer holds a reference back to the target.
    pickAddrPicClickView.setOnClickListener(null);
    pickAddrPicClickView = null;
  }
}
