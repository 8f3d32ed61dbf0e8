/*
 * Wires OrderConstactView2 to its inflated layout. Each annotated field is looked up by id in
 * source and cast to its declared type, and each clickable id gets a DebouncingOnClickListener
 * that passes the clicked view to target.onClick. A required lookup throws when the id is missing,
 * naming the field or method in the message. The clicked views are kept in fields so that unbind
 * can detach their listeners. unbind then clears the target's fields and these references, and it
 * can succeed only once.
 */
package com.evnevex.guide.widget.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class OrderConstactView2_ViewBinding implements Unbinder {
  private OrderConstactView2 target;

  /**
   * Kept only so that unbind can remove each listener; four of these are the same views held by
   * the matching target fields.
   */
  private View opWechatView;
  private View opWechatTopView;
  private View downorderWeixinView;
  private View constactChildBtnView;
  private View call1View;
  private View call1TopView;
  private View call4View;
  private View call4WxView;
  private View downorderTagView;
  private View downorderTagTopView;
  private View wxTopView;
  private View wxView;

  @UiThread
  public OrderConstactView2_ViewBinding(OrderConstactView2 target) {
    // With no separate source, the view itself is searched. OrderConstactView2 passes the view
    // returned by inflate, which is the view itself, because it is the root.
    this(target, target);
  }

  @UiThread
  public OrderConstactView2_ViewBinding(final OrderConstactView2 target, View source) {
    this.target = target;

    target.tvOpName = Utils.findRequiredViewAsType(source, R.id.order_info_constact_downorder, "field 'tvOpName'", TextView.class);
    View view;
    // Views that are both a field and a click target are found once with findRequiredView, then
    // cast, so one lookup serves both; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.order_info_constact_weixin, "field 'tvOpWechat' and method 'onClick'");
    target.tvOpWechat = Utils.castView(view, R.id.order_info_constact_weixin, "field 'tvOpWechat'", TextView.class);
    opWechatView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOpName_top = Utils.findRequiredViewAsType(source, R.id.order_info_constact_downorder_top, "field 'tvOpName_top'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_info_constact_weixin_top, "field 'tvOpWechat_top' and method 'onClick'");
    target.tvOpWechat_top = Utils.castView(view, R.id.order_info_constact_weixin_top, "field 'tvOpWechat_top'", TextView.class);
    opWechatTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // Plain fields with no click are found and cast in one findRequiredViewAsType call.
    target.downorderLayout = Utils.findRequiredViewAsType(source, R.id.order_info_constact_root_layout44, "field 'downorderLayout'", LinearLayout.class);
    target.downorderName = Utils.findRequiredViewAsType(source, R.id.order_info_constact_downorder4, "field 'downorderName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_info_constact_weixin2, "field 'downorderWeixin' and method 'onClick'");
    target.downorderWeixin = Utils.castView(view, R.id.order_info_constact_weixin2, "field 'downorderWeixin'", TextView.class);
    downorderWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.order_info_constact_more_arrow, "field 'ivMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.order_info_constact_arrow4_layout, "field 'constactChildBtn' and method 'onClick'");
    target.constactChildBtn = Utils.castView(view, R.id.order_info_constact_arrow4_layout, "field 'constactChildBtn'", LinearLayout.class);
    constactChildBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.constactChildLayout = Utils.findRequiredViewAsType(source, R.id.order_info_constact_child_layout2, "field 'constactChildLayout'", LinearLayout.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.order_info_constact_op_top, "field 'top'", LinearLayout.class);
    target.down = Utils.findRequiredViewAsType(source, R.id.order_info_constact_op_down, "field 'down'", LinearLayout.class);

    target.type_info = Utils.findRequiredViewAsType(source, R.id.order_info_constact_type_info, "field 'type_info'", TextView.class);
    target.order_info_constact_ydj = Utils.findRequiredViewAsType(source, R.id.order_info_constact_ydj, "field 'order_info_constact_ydj'", TextView.class);
    // Click-only ids have no field on the target; the view is kept here only so its listener can
    // be detached later.
    view = Utils.findRequiredView(source, R.id.order_info_constact_call1, "method 'onClick'");
    call1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_info_constact_call1_top, "method 'onClick'");
    call1TopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_info_constact_call4, "method 'onClick'");
    call4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_info_constact_downorder_tag, "method 'onClick'");
    downorderTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_info_constact_downorder_tag_top, "method 'onClick'");
    downorderTagTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.order_info_constact_wx_top, "method 'onClick'");
    wxTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_info_constact_wx, "method 'onClick'");
    wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_info_constact_call4_wxbtn, "method 'onClick'");
    call4WxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderConstactView2 target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the target's view fields are null, so bindData or onClick would fail on them.
    target.tvOpName = null;
    target.tvOpWechat = null;
    target.tvOpName_top = null;
    target.tvOpWechat_top = null;
    target.downorderLayout = null;
    target.downorderName = null;
    target.downorderWeixin = null;
    target.ivMore = null;
    target.constactChildBtn = null;
    target.constactChildLayout = null;
    target.top = null;
    target.down = null;
    target.type_info = null;
    target.order_info_constact_ydj = null;

    // Each listener is removed before its reference is dropped, so no click reaches target.onClick
    // after unbind.
    opWechatView.setOnClickListener(null);
    opWechatView = null;
    opWechatTopView.setOnClickListener(null);
    opWechatTopView = null;
    downorderWeixinView.setOnClickListener(null);
    downorderWeixinView = null;
    constactChildBtnView.setOnClickListener(null);
    constactChildBtnView = null;
    call1View.setOnClickListener(null);
    call1View = null;
    call1TopView.setOnClickListener(null);
    call1TopView = null;
    call4View.setOnClickListener(null);
    call4View = null;
    downorderTagView.setOnClickListener(null);
    downorderTagView = null;
    downorderTagTopView.setOnClickListener(null);
    downorderTagTopView = null;
    wxTopView.setOnClickListener(null);
    wxTopView = null;
    wxView.setOnClickListener(null);
    wxView = null;
    call4WxView.setOnClickListener(null);
    call4WxView = null;
  }
}
