/*
 * Connects OrderConstactView1's annotated fields and click handler to views in its inflated
 * layout, and later undoes those links. The constructor looks up each view by ID, casts it to the
 * field's type and writes it into the target's package-visible field. Five views also get a
 * debouncing click listener that forwards to target.onClick. Those five views are kept in fields
 * of their own so that unbind can remove their listeners after clearing the target's fields.
 */
package com.evnevex.guide.widget.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class OrderConstactView1_ViewBinding implements Unbinder {
  /**
   * Holds the bound view until unbind, which sets it to null and so marks the binding as cleared.
   */
  private OrderConstactView1 target;

  private View viewDownorderWeixin;

  private View viewDownorderWeixinBtn;

  private View viewConstactChildBtn;

  private View viewCall;

  private View viewIm;

  @UiThread
  public OrderConstactView1_ViewBinding(OrderConstactView1 target) {
    // Uses the target itself as the root to search, which fits because the layout is inflated into
    // that view.
    this(target, target);
  }

  @UiThread
  public OrderConstactView1_ViewBinding(OrderConstactView1 target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the ID is absent or the view
    // has the wrong type, so the layout and the field declarations must stay in step.
    target.headImage = Utils.findRequiredViewAsType(source, R.id.order_info_constact_view1_img, "field 'headImage'", ImageView.class);
    target.downorderName = Utils.findRequiredViewAsType(source, R.id.order_info_constact_downorder, "field 'downorderName'", TextView.class);
    target.downorderNameTag = Utils.findRequiredViewAsType(source, R.id.order_info_constact_downorder_tag, "field 'downorderNameTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_info_constact_weixin, "field 'downorderWeixin' and method 'onClick'");
    target.downorderWeixin = Utils.castView(view, R.id.order_info_constact_weixin, "field 'downorderWeixin'", TextView.class);
    viewDownorderWeixin = view;
    // The debouncing listener lets one click through and ignores further clicks until its reset is
    // posted and runs, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_info_constact_wx, "field 'downorderWeixinBtn' and method 'onClick'");
    target.downorderWeixinBtn = Utils.castView(view, R.id.order_info_constact_wx, "field 'downorderWeixinBtn'", RelativeLayout.class);
    viewDownorderWeixinBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_info_constact_more_layout, "field 'constactChildBtn' and method 'onClick'");
    target.constactChildBtn = Utils.castView(view, R.id.order_info_constact_more_layout, "field 'constactChildBtn'", LinearLayout.class);
    viewConstactChildBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.order_info_constact_more_arrow, "field 'ivMore'", ImageView.class);
    target.childViewLine = Utils.findRequiredView(source, R.id.order_info_constact_child_line, "field 'childViewLine'");
    target.constactChildLayout = Utils.findRequiredViewAsType(source, R.id.order_info_constact_child_layout, "field 'constactChildLayout'", LinearLayout.class);
    target.constactTipsView = Utils.findRequiredViewAsType(source, R.id.order_info_constact_tips_layout, "field 'constactTipsView'", ConstactTipsView.class);
    // The call and IM views have no field in the target; they are looked up only to attach the
    // listener.
    view = Utils.findRequiredView(source, R.id.order_info_constact_call1, "method 'onClick'");
    viewCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_info_constact_im, "method 'onClick'");
    viewIm = view;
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
    OrderConstactView1 target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImage = null;
    target.downorderName = null;
    target.downorderNameTag = null;
    target.downorderWeixin = null;
    target.downorderWeixinBtn = null;
    target.constactChildBtn = null;
    target.ivMore = null;
    target.childViewLine = null;
    target.constactChildLayout = null;
    target.constactTipsView = null;

    // Removing the listeners from the kept views stops them from routing clicks into the target
    // after unbinding.
    viewDownorderWeixin.setOnClickListener(null);
    viewDownorderWeixin = null;
    viewDownorderWeixinBtn.setOnClickListener(null);
    viewDownorderWeixinBtn = null;
    viewConstactChildBtn.setOnClickListener(null);
    viewConstactChildBtn = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
    viewIm.setOnClickListener(null);
    viewIm = null;
  }
}
