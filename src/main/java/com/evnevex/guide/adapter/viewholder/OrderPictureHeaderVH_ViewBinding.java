/*
 * Binds the title and subtitle text views of the picture header into an OrderPictureHeaderVH and
 * nulls both on unbind.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class OrderPictureHeaderVH_ViewBinding implements Unbinder {
  private OrderPictureHeaderVH target;

  @UiThread
  public OrderPictureHeaderVH_ViewBinding(OrderPictureHeaderVH target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or is not a TextView; the quoted text names the
    // field in the message.
    target.orderPictureTitle = Utils.findRequiredViewAsType(source, R.id.order_picture_count_title, "field 'orderPictureTitle'", TextView.class);
    target.orderPictureSubTitle = Utils.findRequiredViewAsType(source, R.id.order_picture_sub_title, "field 'orderPictureSubTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPictureHeaderVH target = this.target;
    // A second unbind throws here, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderPictureTitle = null;
    target.orderPictureSubTitle = null;
  }
}
