/*
 * Connects the three view fields of WaitOrderJourneySelectCarVH to a row's views and later
 * releases them. The constructor looks each view up in source by id; unbind drops the target and
 * nulls the fields.
 */
package com.evnevex.guide.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class WaitOrderJourneySelectCarAdapter$WaitOrderJourneySelectCarVH_ViewBinding implements Unbinder {
  private WaitOrderJourneySelectCarAdapter.WaitOrderJourneySelectCarVH target;

  @UiThread
  public WaitOrderJourneySelectCarAdapter$WaitOrderJourneySelectCarVH_ViewBinding(WaitOrderJourneySelectCarAdapter.WaitOrderJourneySelectCarVH target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class, naming the
    // field in its message.
    target.mSelectCarLayout = Utils.findRequiredViewAsType(source, R.id.wait_order_car_item, "field 'mSelectCarLayout'", RelativeLayout.class);
    target.mCarNumber = Utils.findRequiredViewAsType(source, R.id.wait_order_accept_carno, "field 'mCarNumber'", TextView.class);
    target.mCarName = Utils.findRequiredViewAsType(source, R.id.wait_order_car_item_name, "field 'mCarName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitOrderJourneySelectCarAdapter.WaitOrderJourneySelectCarVH target = this.target;
    // Because target is cleared before the fields, a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectCarLayout = null;
    target.mCarNumber = null;
    target.mCarName = null;
  }
}
