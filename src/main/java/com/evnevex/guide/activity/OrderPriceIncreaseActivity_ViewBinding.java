/*
 * Binds the three view fields of OrderPriceIncreaseActivity and sends clicks on the confirm button
 * and the agree row to target.onClick. The clicks go through DebouncingOnClickListener, so a rapid
 * repeat tap is dropped. Both clicked views are kept so that unbind can remove their listeners.
 * unbind nulls the fields and the target, so a second call throws.
 */
package com.evnevex.guide.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;
import com.evnevex.guide.widget.order.PriceIncreaseView;

public class OrderPriceIncreaseActivity_ViewBinding implements Unbinder {
  private OrderPriceIncreaseActivity target;

  /**
   * These two views are held only so that unbind can detach their click listeners.
   */
  private View confirmOrderView;
  private View agreeView;

  @UiThread
  public OrderPriceIncreaseActivity_ViewBinding(OrderPriceIncreaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPriceIncreaseActivity_ViewBinding(final OrderPriceIncreaseActivity target, View source) {
    this.target = target;

    target.priceView = Utils.findRequiredViewAsType(source, R.id.price_increase_view, "field 'priceView'", PriceIncreaseView.class);
    target.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_order_price_introduce, "field 'tv_introduce'", TextView.class);
    target.mViewStub = Utils.findRequiredViewAsType(source, R.id.order_price_view_stub, "field 'mViewStub'", ViewStub.class);
    View view;
    // "method 'onClick'" is used only in the error message when this required view is missing.
    view = Utils.findRequiredView(source, R.id.tv_order_price_confirm_order, "method 'onClick'");
    confirmOrderView = view;
    // Debouncing drops a quick second tap, so one double tap on confirm calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_price_agree, "method 'onClick'");
    agreeView = view;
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
    OrderPriceIncreaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceView = null;
    target.tv_introduce = null;
    target.mViewStub = null;

    // Removing the listeners stops these views from calling into the activity after the binding is
    // released.
    confirmOrderView.setOnClickListener(null);
    confirmOrderView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
  }
}
