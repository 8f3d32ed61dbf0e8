/*
 * Binds the toolbar and recyclerView fields of OrderMoneyAddActivity by id with required lookups,
 * and unbind nulls both fields.
 */
package com.evnevex.guide.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class OrderMoneyAddActivity_ViewBinding implements Unbinder {
  private OrderMoneyAddActivity target;

  @UiThread
  public OrderMoneyAddActivity_ViewBinding(OrderMoneyAddActivity target) {
    // The decor view is the root, so the whole window's view hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderMoneyAddActivity_ViewBinding(OrderMoneyAddActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderMoneyAddActivity target = this.target;
    // Guards against a second unbind, after which the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
  }
}
