/*
 * Fills PKingOrderListActivity's toolbar, swipe layout and list fields from its layout, and clears
 * them again in unbind. The single-argument constructor searches the whole window. unbind can run
 * once only, because it nulls target before clearing the fields.
 */
package com.evnevex.guide.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

/**
 * Binds PKingOrderListActivity's views, found under the window's decor view.
 */
public class PKingOrderListActivity_ViewBinding implements Unbinder {
  private PKingOrderListActivity target;

  @UiThread
  public PKingOrderListActivity_ViewBinding(PKingOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PKingOrderListActivity_ViewBinding(PKingOrderListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type, and the error
    // names the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PKingOrderListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
