/*
 * Connects the order-detail activity's annotated fields to views in its layout, and routes the
 * message and phone views to the activity's single onClick handler. Both constructors assign
 * everything at once. A missing id or a wrong view type makes the lookup throw, naming the quoted
 * field or method. unbind reverses the binding by nulling the fields and detaching the two click
 * listeners.
 */
package com.evnevex.guide.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class OwnOrderDetailActivity_ViewBinding implements Unbinder {
  private OwnOrderDetailActivity target;

  /**
   * This view, like phoneView below, is kept only so that unbind can detach the click listener set
   * in the constructor.
   */
  private View messageView;

  private View phoneView;

  @UiThread
  public OwnOrderDetailActivity_ViewBinding(OwnOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OwnOrderDetailActivity_ViewBinding(final OwnOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ownOrderTitle = Utils.findRequiredViewAsType(source, R.id.own_order_title, "field 'ownOrderTitle'", TextView.class);
    target.ownOrderTitleUnderLine = Utils.findRequiredView(source, R.id.own_order_title_underline, "field 'ownOrderTitleUnderLine'");
    target.ownOrderCustomLayout = Utils.findRequiredView(source, R.id.own_order_custom_layout, "field 'ownOrderCustomLayout'");
    target.ownOrderCustomName = Utils.findRequiredViewAsType(source, R.id.own_order_custom_name, "field 'ownOrderCustomName'", TextView.class);
    target.ownOrderContactLayout = Utils.findRequiredView(source, R.id.own_order_detail_contact_type_layout, "field 'ownOrderContactLayout'");
    target.ownOrderDetailContentParent = Utils.findRequiredViewAsType(source, R.id.own_order_detail_content, "field 'ownOrderDetailContentParent'", ViewGroup.class);
    target.ownOrderDetailRemarkLayout = Utils.findRequiredView(source, R.id.own_order_detail_remark_layout, "field 'ownOrderDetailRemarkLayout'");
    target.ownOrderRemark = Utils.findRequiredViewAsType(source, R.id.own_order_detail_remark, "field 'ownOrderRemark'", TextView.class);
    target.ownOrderDetialOrderNum = Utils.findRequiredViewAsType(source, R.id.own_order_detail_order_num, "field 'ownOrderDetialOrderNum'", TextView.class);
    target.serviceTip = Utils.findRequiredViewAsType(source, R.id.service_tip, "field 'serviceTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.own_order_detail_message, "method 'onClick'");
    messageView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a fast double
    // tap does not start two SMS or dial activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both views call the same method, and onClick tells them apart by view id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.own_order_detail_phone, "method 'onClick'");
    phoneView = view;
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
    OwnOrderDetailActivity target = this.target;
    // Because target is nulled next, a second unbind throws here instead of reaching the click
    // views below, which the first unbind already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ownOrderTitle = null;
    target.ownOrderTitleUnderLine = null;
    target.ownOrderCustomLayout = null;
    target.ownOrderCustomName = null;
    target.ownOrderContactLayout = null;
    target.ownOrderDetailContentParent = null;
    target.ownOrderDetailRemarkLayout = null;
    target.ownOrderRemark = null;
    target.ownOrderDetialOrderNum = null;
    target.serviceTip = null;

    // Detaching the listeners means these views no longer hold the anonymous listeners, which
    // reference the activity.
    messageView.setOnClickListener(null);
    messageView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
  }
}
