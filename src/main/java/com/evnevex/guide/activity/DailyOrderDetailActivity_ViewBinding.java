package com.evnevex.guide.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;
import com.evnevex.guide.widget.order.OrderStrokeView;

/**
 * Looks up the toolbar and order view by id under a root view, the window's decor view by default,
 * and assigns them to the activity's fields. Each lookup throws if the id is missing or the type
 * differs. unbind nulls both fields and throws IllegalStateException if called a second time.
 */
public class DailyOrderDetailActivity_ViewBinding implements Unbinder {
  private DailyOrderDetailActivity target;

  @UiThread
  public DailyOrderDetailActivity_ViewBinding(DailyOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyOrderDetailActivity_ViewBinding(DailyOrderDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.orderStrokeView = Utils.findRequiredViewAsType(source, R.id.order_info_stroke_layout, "field 'orderStrokeView'", OrderStrokeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.orderStrokeView = null;
  }
}
