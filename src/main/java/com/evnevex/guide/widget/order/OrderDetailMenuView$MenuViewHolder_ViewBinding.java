/*
 * Looks up the required grid view inside the given source view and stores it on the holder, then
 * clears that reference on unbind. ButterKnife's Utils fails with the quoted description if the id
 * is absent from the source.
 */
package com.evnevex.guide.widget.order;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class OrderDetailMenuView$MenuViewHolder_ViewBinding implements Unbinder {
  private OrderDetailMenuView.MenuViewHolder target;

  @UiThread
  public OrderDetailMenuView$MenuViewHolder_ViewBinding(OrderDetailMenuView.MenuViewHolder target,
      View source) {
    this.target = target;

    target.order_detail_menu_gridview = Utils.findRequiredViewAsType(source, R.id.order_detail_menu_gridview, "field 'order_detail_menu_gridview'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailMenuView.MenuViewHolder target = this.target;
    // A second unbind finds target already null and fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_detail_menu_gridview = null;
  }
}
