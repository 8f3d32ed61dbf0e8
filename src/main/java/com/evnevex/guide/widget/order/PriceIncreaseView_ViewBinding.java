/*
 * Connects a PriceIncreaseView to its layout. The seven text and arrow views are looked up into
 * the target's fields by id, and the close icon gets a debounced listener that calls the target's
 * onClick. unbind nulls those fields, removes the listener, and may run only once.
 */
package com.evnevex.guide.widget.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class PriceIncreaseView_ViewBinding implements Unbinder {
  private PriceIncreaseView target;

  /**
   * Kept so unbind can detach the close listener.
   */
  private View closeView;

  @UiThread
  public PriceIncreaseView_ViewBinding(PriceIncreaseView target) {
    // The view itself is the lookup root.
    this(target, target);
  }

  @UiThread
  public PriceIncreaseView_ViewBinding(final PriceIncreaseView target, View source) {
    this.target = target;

    // Each field takes the id from its own @BindView annotation, so high_price is filled from
    // tv_price_increase_low_price and low_price from tv_price_increase_high_price.
    target.high_price = Utils.findRequiredViewAsType(source, R.id.tv_price_increase_low_price, "field 'high_price'", TextView.class);
    target.middle_price = Utils.findRequiredViewAsType(source, R.id.tv_price_increase_middle_price, "field 'middle_price'", TextView.class);
    target.low_price = Utils.findRequiredViewAsType(source, R.id.tv_price_increase_high_price, "field 'low_price'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price_increase_price, "field 'price'", TextView.class);
    target.introduce = Utils.findRequiredViewAsType(source, R.id.tv_price_increase_introduce, "field 'introduce'", TextView.class);
    target.iv_up = Utils.findRequiredViewAsType(source, R.id.iv_price_increase_up, "field 'iv_up'", ImageView.class);
    target.iv_down = Utils.findRequiredViewAsType(source, R.id.iv_price_increase_down, "field 'iv_down'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_price_increase_close, "method 'onClick'");
    closeView = view;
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
    PriceIncreaseView target = this.target;
    // target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.high_price = null;
    target.middle_price = null;
    target.low_price = null;
    target.price = null;
    target.introduce = null;
    target.iv_up = null;
    target.iv_down = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
