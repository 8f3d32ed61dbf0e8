/*
 * Connects OrderDetailNoteFloatTabView's annotated fields and onClick method to its inflated
 * children, and undoes that in unbind. Each required view is looked up by id and fails with the
 * given description if missing. The three tab containers get debouncing listeners that forward to
 * target.onClick. Those containers are kept here so unbind can remove the listeners. The price
 * back container serves only as a click source and is not stored on the target.
 */
package com.evnevex.guide.widget.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class OrderDetailNoteFloatTabView_ViewBinding implements Unbinder {
  private OrderDetailNoteFloatTabView target;

  /**
   * Kept only so unbind can detach this view's listener; the target's field for the same view is
   * nulled separately.
   */
  private View priceDescriptionTabView;

  private View noticesTabView;

  private View priceBackTabView;

  @UiThread
  public OrderDetailNoteFloatTabView_ViewBinding(OrderDetailNoteFloatTabView target) {
    // The target is its own source, so ids are searched among its own children.
    this(target, target);
  }

  @UiThread
  public OrderDetailNoteFloatTabView_ViewBinding(final OrderDetailNoteFloatTabView target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.order_detail_notes_tab_notices_tab, "field 'order_detail_notes_tab_notices_tab' and method 'onClick'");
    target.order_detail_notes_tab_notices_tab = view;
    noticesTabView = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable runs, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.order_detail_notes_tab_notices = Utils.findRequiredViewAsType(source, R.id.order_detail_notes_tab_notices, "field 'order_detail_notes_tab_notices'", TextView.class);
    target.order_detail_notes_tab_notices_line = Utils.findRequiredView(source, R.id.order_detail_notes_tab_notices_line, "field 'order_detail_notes_tab_notices_line'");
    view = Utils.findRequiredView(source, R.id.order_detail_notes_tab_price_descrption_tab, "field 'order_detail_notes_tab_price_descrption_tab' and method 'onClick'");
    target.order_detail_notes_tab_price_descrption_tab = view;
    priceDescriptionTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.order_detail_notes_tab_price_descrption = Utils.findRequiredViewAsType(source, R.id.order_detail_notes_tab_price_descrption, "field 'order_detail_notes_tab_price_descrption'", TextView.class);
    target.order_detail_notes_tab_price_descrption_line = Utils.findRequiredView(source, R.id.order_detail_notes_tab_price_descrption_line, "field 'order_detail_notes_tab_price_descrption_line'");
    target.order_detail_notes_tab_price_back = Utils.findRequiredViewAsType(source, R.id.order_detail_notes_tab_price_back, "field 'order_detail_notes_tab_price_back'", TextView.class);
    target.order_detail_notes_tab_price_back_line = Utils.findRequiredView(source, R.id.order_detail_notes_tab_price_back_line, "field 'order_detail_notes_tab_price_back_line'");
    // The description names only the method because this container has no field on the target.
    view = Utils.findRequiredView(source, R.id.order_detail_notes_tab_price_back_tab, "method 'onClick'");
    priceBackTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailNoteFloatTabView target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_detail_notes_tab_notices_tab = null;
    target.order_detail_notes_tab_notices = null;
    target.order_detail_notes_tab_notices_line = null;
    target.order_detail_notes_tab_price_descrption_tab = null;
    target.order_detail_notes_tab_price_descrption = null;
    target.order_detail_notes_tab_price_descrption_line = null;
    target.order_detail_notes_tab_price_back = null;
    target.order_detail_notes_tab_price_back_line = null;

    // The listeners are removed so these views no longer hold callbacks that point at the target.
    noticesTabView.setOnClickListener(null);
    noticesTabView = null;
    priceDescriptionTabView.setOnClickListener(null);
    priceDescriptionTabView = null;
    priceBackTabView.setOnClickListener(null);
    priceBackTabView = null;
  }
}
