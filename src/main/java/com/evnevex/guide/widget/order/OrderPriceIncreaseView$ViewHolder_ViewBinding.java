/*
 * Connects an OrderPriceIncreaseView.ViewHolder to its inflated layout and undoes that link on
 * request. The constructor looks up seven views by id and writes them into the holder's fields. It
 * then attaches a debounced click listener to five clickable rows, all of which forward to the
 * holder's single onClick, and keeps those rows in private fields. unbind may be called only once:
 * it clears the holder's fields, detaches each listener and drops the stored rows.
 */
package com.evnevex.guide.widget.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;
import com.evnevex.guide.widget.LastInputEditText;

public class OrderPriceIncreaseView$ViewHolder_ViewBinding implements Unbinder {
  private OrderPriceIncreaseView.ViewHolder target;

  /**
   * Each clickable row is kept here only so that unbind can remove its listener later. The holder
   * itself has no field for these rows.
   */
  private View closeView;

  private View confirmView;

  private View decreaseView;

  private View addView;

  private View priceView;

  @UiThread
  public OrderPriceIncreaseView$ViewHolder_ViewBinding(final OrderPriceIncreaseView.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing from source
    // or the view has another type. The layout must therefore contain every id bound here.
    target.order_price_increase_notice = Utils.findRequiredViewAsType(source, R.id.order_price_increase_notice, "field 'order_price_increase_notice'", TextView.class);
    target.low_tv = Utils.findRequiredViewAsType(source, R.id.order_price_increase_low_tv, "field 'low_tv'", TextView.class);
    target.hight_tv = Utils.findRequiredViewAsType(source, R.id.order_price_increase_high_tv, "field 'hight_tv'", TextView.class);
    target.price_rt = Utils.findRequiredViewAsType(source, R.id.order_price_increase_et, "field 'price_rt'", LastInputEditText.class);
    target.low_iv = Utils.findRequiredViewAsType(source, R.id.order_price_increase_decrease_iv, "field 'low_iv'", ImageView.class);
    target.add_iv = Utils.findRequiredViewAsType(source, R.id.order_price_increase_add_iv, "field 'add_iv'", ImageView.class);
    target.order_price_increase_rv = Utils.findRequiredViewAsType(source, R.id.order_price_increase_rv, "field 'order_price_increase_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.order_price_increase_view_close, "method 'onClick'");
    closeView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on a row normally
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_price_increase_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_price_increase_decrease_rl, "method 'onClick'");
    decreaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_price_increase_add_rl, "method 'onClick'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_price_increase_price_rl, "method 'onClick'");
    priceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is read and nulled first, so a second call throws IllegalStateException instead of
    // touching the views again.
    OrderPriceIncreaseView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_price_increase_notice = null;
    target.low_tv = null;
    target.hight_tv = null;
    target.price_rt = null;
    target.low_iv = null;
    target.add_iv = null;
    target.order_price_increase_rv = null;

    // Listeners are removed before the references are dropped, so the rows stop holding anonymous
    // listeners that capture the holder.
    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    decreaseView.setOnClickListener(null);
    decreaseView = null;
    addView.setOnClickListener(null);
    addView = null;
    priceView.setOnClickListener(null);
    priceView = null;
  }
}
