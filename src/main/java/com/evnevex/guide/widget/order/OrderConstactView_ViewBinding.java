/*
 * Binds the three child sections of OrderConstactView, OrderConstactView1, OrderConstactView2 and
 * OrderConstactView3, by id. unbind clears the three fields and can succeed only once.
 */
package com.evnevex.guide.widget.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class OrderConstactView_ViewBinding implements Unbinder {
  private OrderConstactView target;

  @UiThread
  public OrderConstactView_ViewBinding(OrderConstactView target) {
    this(target, target);
  }

  @UiThread
  public OrderConstactView_ViewBinding(OrderConstactView target, View source) {
    this.target = target;

    // Each id must name a view of exactly this class in the parent layout; a missing id or a view
    // of another class makes the lookup throw.
    target.orderConstactView1 = Utils.findRequiredViewAsType(source, R.id.order_info_constact_root_layout1, "field 'orderConstactView1'", OrderConstactView1.class);
    target.orderConstactView2 = Utils.findRequiredViewAsType(source, R.id.order_info_constact_root_layout2, "field 'orderConstactView2'", OrderConstactView2.class);
    target.orderConstactView3 = Utils.findRequiredViewAsType(source, R.id.order_info_constact_root_layout3, "field 'orderConstactView3'", OrderConstactView3.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderConstactView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderConstactView1 = null;
    target.orderConstactView2 = null;
    target.orderConstactView3 = null;
  }
}
