/*
 * Connects OrderTagsView to its layout by finding the required tags container by id and storing it
 * in the target's field. unbind clears that field and the stored target, and it can succeed only
 * once.
 */
package com.evnevex.guide.widget.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;
import com.evnevex.guide.widget.AutoNextLineLinearlayout;

public class OrderTagsView_ViewBinding implements Unbinder {
  private OrderTagsView target;

  @UiThread
  public OrderTagsView_ViewBinding(OrderTagsView target) {
    // Searches for the tags layout inside the target view itself.
    this(target, target);
  }

  @UiThread
  public OrderTagsView_ViewBinding(OrderTagsView target, View source) {
    this.target = target;

    target.tagsLayout = Utils.findRequiredViewAsType(source, R.id.order_tags_layout, "field 'tagsLayout'", AutoNextLineLinearlayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTagsView target = this.target;
    // Throws if the bindings were already cleared by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagsLayout = null;
  }
}
