/*
 * Wires an OrderMoneyVH to its row layout by filling each annotated field by id. Clicks on the add
 * button and on the constraintLayout5 area go to target.onClick. Both listeners are
 * DebouncingOnClickListener, which drops rapid repeat taps. unbind nulls the fields, detaches both
 * listeners, and may run only once.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;
import com.evnevex.guide.widget.ordermoney.OMDetailView;

public class OrderMoneyVH_ViewBinding implements Unbinder {
  private OrderMoneyVH target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View addButtonView;

  private View detailToggleView;

  @UiThread
  public OrderMoneyVH_ViewBinding(final OrderMoneyVH target, View source) {
    this.target = target;

    View view;
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.om_item_img, "field 'ivArrow'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.om_item_date, "field 'tvDate'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.om_item_year, "field 'tvYear'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.om_item_money_sumprice, "field 'price'", TextView.class);
    target.omDetailView = Utils.findRequiredViewAsType(source, R.id.om_item_detail, "field 'omDetailView'", OMDetailView.class);
    // The add button is both a field and a click source, so it is looked up once as a View and
    // then cast for tvButton.
    view = Utils.findRequiredView(source, R.id.order_add_money_btn, "field 'tvButton' and method 'onClick'");
    target.tvButton = Utils.castView(view, R.id.order_add_money_btn, "field 'tvButton'", TextView.class);
    addButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btnLine = Utils.findRequiredViewAsType(source, R.id.om_item_line, "field 'btnLine'", ImageView.class);
    // constraintLayout5 has no field; it is looked up only for the click binding.
    view = Utils.findRequiredView(source, R.id.constraintLayout5, "method 'onClick'");
    detailToggleView = view;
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
    OrderMoneyVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second unbind throws at the check above.
    this.target = null;

    target.ivArrow = null;
    target.tvDate = null;
    target.tvYear = null;
    target.price = null;
    target.omDetailView = null;
    target.tvButton = null;
    target.btnLine = null;

    // Removing the listeners drops their references to target.
    addButtonView.setOnClickListener(null);
    addButtonView = null;
    detailToggleView.setOnClickListener(null);
    detailToggleView = null;
  }
}
