/*
 * Connects ActiveMoneyDetailActivity's @BindView fields to views in its window and releases them
 * later. The two-argument constructor looks up each id and casts the result to the field's type.
 * unbind nulls every field, so the activity stops holding references to the views.
 */
package com.evnevex.guide.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class ActiveMoneyDetailActivity_ViewBinding implements Unbinder {
  private ActiveMoneyDetailActivity target;

  @UiThread
  public ActiveMoneyDetailActivity_ViewBinding(ActiveMoneyDetailActivity target) {
    // The decor view is the window's root, so every id in the activity's layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActiveMoneyDetailActivity_ViewBinding(ActiveMoneyDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the error
    // names the field from the description string.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.my_bill_info_price, "field 'priceTextView'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.my_bill_info_date, "field 'dateTextView'", TextView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.my_bill_info_content, "field 'contentTextView'", TextView.class);
    target.vOrderSnLayout = Utils.findRequiredViewAsType(source, R.id.my_bill_detail_order_layout, "field 'vOrderSnLayout'", LinearLayout.class);
    target.vOrderSnTextView = Utils.findRequiredViewAsType(source, R.id.my_bill_detail_infov_ordersn, "field 'vOrderSnTextView'", TextView.class);
    target.remarkTextView = Utils.findRequiredViewAsType(source, R.id.my_bill_info_remark, "field 'remarkTextView'", TextView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.account_tips, "field 'tips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveMoneyDetailActivity target = this.target;
    // Unbinding works only once: target is cleared before the fields, so a second call reaches
    // this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any use of these fields by the activity sees null.
    target.toolbar = null;
    target.priceTextView = null;
    target.dateTextView = null;
    target.contentTextView = null;
    target.vOrderSnLayout = null;
    target.vOrderSnTextView = null;
    target.remarkTextView = null;
    target.tips = null;
  }
}
