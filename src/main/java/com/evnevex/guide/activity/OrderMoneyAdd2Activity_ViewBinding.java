/*
 * Binds the view fields of OrderMoneyAdd2Activity to views found by resource id under one root
 * view, and clears them again on unbind. The constructor fills the toolbar, the scroll view, three
 * OM2 summary views, four OM2 dialog views and the sum-price TextView, in that order. Each lookup
 * is a ButterKnife "required" lookup, so a missing id or a view of another type fails at bind time
 * rather than later. unbind nulls every field and the stored target, so it may run only once per
 * binding.
 */
package com.evnevex.guide.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;
import com.evnevex.guide.widget.ordermoney.OM2NightDialog;
import com.evnevex.guide.widget.ordermoney.OM2NightView;
import com.evnevex.guide.widget.ordermoney.OM2OtherDialog;
import com.evnevex.guide.widget.ordermoney.OM2OtherView;
import com.evnevex.guide.widget.ordermoney.OM2OverDialog;
import com.evnevex.guide.widget.ordermoney.OM2OverDisDialog;
import com.evnevex.guide.widget.ordermoney.OM2OverView;

public class OrderMoneyAdd2Activity_ViewBinding implements Unbinder {
  private OrderMoneyAdd2Activity target;

  @UiThread
  public OrderMoneyAdd2Activity_ViewBinding(OrderMoneyAdd2Activity target) {
    // With no explicit root, the window's decor view is searched, so any view in the activity's
    // whole hierarchy can be bound.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderMoneyAdd2Activity_ViewBinding(OrderMoneyAdd2Activity target, View source) {
    this.target = target;

    // The quoted field name is used only to build the error message when the lookup fails.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.order_money_add2_scroll, "field 'scrollView'", NestedScrollView.class);
    target.om2OverView = Utils.findRequiredViewAsType(source, R.id.money2_total_view1, "field 'om2OverView'", OM2OverView.class);
    target.om2NightView = Utils.findRequiredViewAsType(source, R.id.money2_total_view2, "field 'om2NightView'", OM2NightView.class);
    target.om2OtherView = Utils.findRequiredViewAsType(source, R.id.money2_total_view3, "field 'om2OtherView'", OM2OtherView.class);
    // The dialogs are looked up in the same layout as the other views, so they are views embedded
    // in the activity's layout rather than separate windows.
    target.om2NightDialog = Utils.findRequiredViewAsType(source, R.id.om2_night_dialog, "field 'om2NightDialog'", OM2NightDialog.class);
    target.om2OverDialog = Utils.findRequiredViewAsType(source, R.id.om2_over_dialog, "field 'om2OverDialog'", OM2OverDialog.class);
    target.om2OverDisDialog = Utils.findRequiredViewAsType(source, R.id.om2_over_dis_dialog, "field 'om2OverDisDialog'", OM2OverDisDialog.class);
    target.om2OtherDialog = Utils.findRequiredViewAsType(source, R.id.om2_other_dialog, "field 'om2OtherDialog'", OM2OtherDialog.class);
    target.tvSumPrice = Utils.findRequiredViewAsType(source, R.id.order_money_add2_sumprice, "field 'tvSumPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderMoneyAdd2Activity target = this.target;
    // A second unbind call fails here, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once the binding is
    // released.
    target.toolbar = null;
    target.scrollView = null;
    target.om2OverView = null;
    target.om2NightView = null;
    target.om2OtherView = null;
    target.om2NightDialog = null;
    target.om2OverDialog = null;
    target.om2OverDisDialog = null;
    target.om2OtherDialog = null;
    target.tvSumPrice = null;
  }
}
