/*
 * Connects an OrderWeixinView to its layout. It looks up the title text, the go layout and a
 * divider view into the target's fields, and gives four views debounced click listeners that all
 * forward to the target's single onClick. The constructor runs on the UI thread before the fields
 * are used, and unbind reverses it exactly once.
 */
package com.evnevex.guide.widget.order;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class OrderWeixinView_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private OrderWeixinView target;

  /**
   * The clicked views are kept here so unbind can detach their listeners.
   */
  private View goWxView;

  private View okView;

  private View rootView;

  private View rootView2;

  @UiThread
  public OrderWeixinView_ViewBinding(OrderWeixinView target) {
    // Looks the views up inside the target itself.
    this(target, target);
  }

  @UiThread
  public OrderWeixinView_ViewBinding(final OrderWeixinView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.order_weixin_title, "field 'tvTitle'", TextView.class);
    View view;
    // The same view is stored both as a field and as a click source; the description text only
    // appears in the error Butter Knife raises when the id is missing.
    view = Utils.findRequiredView(source, R.id.order_weixin_go, "field 'goWxLayout' and method 'onClick'");
    target.goWxLayout = Utils.castView(view, R.id.order_weixin_go, "field 'goWxLayout'", RelativeLayout.class);
    goWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lineView = Utils.findRequiredView(source, R.id.order_btn_line, "field 'lineView'");
    view = Utils.findRequiredView(source, R.id.order_weixin_ok, "method 'onClick'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_weixin_root, "method 'onClick'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_weixin_root2, "method 'onClick'");
    rootView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderWeixinView target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.goWxLayout = null;
    target.lineView = null;

    goWxView.setOnClickListener(null);
    goWxView = null;
    okView.setOnClickListener(null);
    okView = null;
    rootView.setOnClickListener(null);
    rootView = null;
    rootView2.setOnClickListener(null);
    rootView2 = null;
  }
}
