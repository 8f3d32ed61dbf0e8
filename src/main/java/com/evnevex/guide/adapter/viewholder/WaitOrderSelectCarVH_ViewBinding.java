/*
 * Butter Knife binding for WaitOrderSelectCarVH: the constructor assigns its four view fields from
 * the root view, and unbind clears them once.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class WaitOrderSelectCarVH_ViewBinding implements Unbinder {
  private WaitOrderSelectCarVH target;

  @UiThread
  public WaitOrderSelectCarVH_ViewBinding(WaitOrderSelectCarVH target, View source) {
    this.target = target;

    target.mSelectCarLayout = Utils.findRequiredViewAsType(source, R.id.wait_order_car_item, "field 'mSelectCarLayout'", RelativeLayout.class);
    target.mCarNumber = Utils.findRequiredViewAsType(source, R.id.wait_order_accept_carno, "field 'mCarNumber'", TextView.class);
    target.mArrowImage = Utils.findRequiredViewAsType(source, R.id.wait_order_accept_arrow, "field 'mArrowImage'", ImageView.class);
    target.mCarName = Utils.findRequiredViewAsType(source, R.id.wait_order_car_item_name, "field 'mCarName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitOrderSelectCarVH target = this.target;
    // Once target is nulled, any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This releases the holder's references to the four views.
    target.mSelectCarLayout = null;
    target.mCarNumber = null;
    target.mArrowImage = null;
    target.mCarName = null;
  }
}
