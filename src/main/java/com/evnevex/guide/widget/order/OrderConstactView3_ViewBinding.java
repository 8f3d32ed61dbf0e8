/*
 * Looks up the two fields of OrderConstactView3 by id in source and casts each to its type,
 * throwing if either id is missing. No click listeners are set. unbind nulls both fields and can
 * succeed only once.
 */
package com.evnevex.guide.widget.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class OrderConstactView3_ViewBinding implements Unbinder {
  private OrderConstactView3 target;

  @UiThread
  public OrderConstactView3_ViewBinding(OrderConstactView3 target) {
    this(target, target);
  }

  @UiThread
  public OrderConstactView3_ViewBinding(OrderConstactView3 target, View source) {
    this.target = target;

    target.constactPieceLayout = Utils.findRequiredViewAsType(source, R.id.order_info_constact_piece_layout, "field 'constactPieceLayout'", LinearLayout.class);
    target.constactView3Title = Utils.findRequiredViewAsType(source, R.id.order_constact_view3_title, "field 'constactView3Title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderConstactView3 target = this.target;
    // A second call throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constactPieceLayout = null;
    target.constactView3Title = null;
  }
}
