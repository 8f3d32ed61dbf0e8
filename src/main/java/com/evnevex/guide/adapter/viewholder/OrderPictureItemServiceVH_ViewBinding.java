/*
 * Binds the service picture image and its description into an OrderPictureItemServiceVH and
 * releases them on unbind.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class OrderPictureItemServiceVH_ViewBinding implements Unbinder {
  private OrderPictureItemServiceVH target;

  @UiThread
  public OrderPictureItemServiceVH_ViewBinding(OrderPictureItemServiceVH target, View source) {
    this.target = target;

    // Throws if either id is missing from source or has the wrong view type, naming the field in
    // the message.
    target.orderPicture = Utils.findRequiredViewAsType(source, R.id.order_picture_service_item, "field 'orderPicture'", ImageView.class);
    target.orderPictureDesc = Utils.findRequiredViewAsType(source, R.id.order_picture_service_item_desc, "field 'orderPictureDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPictureItemServiceVH target = this.target;
    // A repeated unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing both fields lets the holder drop its view references.
    target.orderPicture = null;
    target.orderPictureDesc = null;
  }
}
