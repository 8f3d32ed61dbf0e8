/*
 * Looks up the four text views of a bill row by id and stores them in a MyBillVH, then clears them
 * again on unbind.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class MyBillVH_ViewBinding implements Unbinder {
  private MyBillVH target;

  @UiThread
  public MyBillVH_ViewBinding(MyBillVH target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or is not a TextView, so the layout must
    // contain all four.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.bill_item_title, "field 'mTitle'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.bill_item_date, "field 'mDate'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.bill_item_price, "field 'mPrice'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.bill_item_status, "field 'mStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBillVH target = this.target;
    // Guards against a second unbind after target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mDate = null;
    target.mPrice = null;
    target.mStatus = null;
  }
}
