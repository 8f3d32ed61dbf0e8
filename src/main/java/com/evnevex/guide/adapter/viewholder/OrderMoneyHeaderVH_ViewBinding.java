/*
 * Binds the header's price text view into an OrderMoneyHeaderVH and nulls it on unbind. The
 * holder's constructor triggers this through ButterKnife.bind.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class OrderMoneyHeaderVH_ViewBinding implements Unbinder {
  private OrderMoneyHeaderVH target;

  @UiThread
  public OrderMoneyHeaderVH_ViewBinding(OrderMoneyHeaderVH target, View source) {
    this.target = target;

    // Throws if the layout lacks order_money_header_price or if that view is not a TextView.
    target.tvSumAddPrice = Utils.findRequiredViewAsType(source, R.id.order_money_header_price, "field 'tvSumAddPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderMoneyHeaderVH target = this.target;
    // Calling unbind twice ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSumAddPrice = null;
  }
}
