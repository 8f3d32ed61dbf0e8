/*
 * Binds the six footer views into an OrderPictureItemFooterVH and clears them on unbind, which may
 * run only once.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class OrderPictureItemFooterVH_ViewBinding implements Unbinder {
  private OrderPictureItemFooterVH target;

  @UiThread
  public OrderPictureItemFooterVH_ViewBinding(OrderPictureItemFooterVH target, View source) {
    this.target = target;

    // inputContainer is a plain View, so it is fetched without a type check; the others are
    // checked against their declared types.
    target.inputContainer = Utils.findRequiredView(source, R.id.order_picture_input_container, "field 'inputContainer'");
    // Any missing id or wrong type throws here, so the footer layout must carry all six views.
    target.inputText = Utils.findRequiredViewAsType(source, R.id.order_picture_item_input, "field 'inputText'", EditText.class);
    target.inputTextNav = Utils.findRequiredViewAsType(source, R.id.order_picture_item_input_nav, "field 'inputTextNav'", TextView.class);
    target.actionBtn = Utils.findRequiredViewAsType(source, R.id.order_picture_item_action_btn, "field 'actionBtn'", TextView.class);
    target.extraActionBtn = Utils.findRequiredViewAsType(source, R.id.order_picture_item_extra_action, "field 'extraActionBtn'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.order_picture_root, "field 'root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPictureItemFooterVH target = this.target;
    // Fails if an earlier unbind has already cleared the bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field goes back to null so the holder keeps no views after unbind.
    target.inputContainer = null;
    target.inputText = null;
    target.inputTextNav = null;
    target.actionBtn = null;
    target.extraActionBtn = null;
    target.root = null;
  }
}
