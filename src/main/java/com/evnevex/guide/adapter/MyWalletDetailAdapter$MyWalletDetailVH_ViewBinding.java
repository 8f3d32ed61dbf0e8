/*
 * Butterknife binding for MyWalletDetailVH: the constructor looks up the holder's six TextViews in
 * the trade row view by id and assigns them, and unbind sets all six back to null.
 */
package com.evnevex.guide.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class MyWalletDetailAdapter$MyWalletDetailVH_ViewBinding implements Unbinder {
  private MyWalletDetailAdapter.MyWalletDetailVH target;

  @UiThread
  public MyWalletDetailAdapter$MyWalletDetailVH_ViewBinding(
      MyWalletDetailAdapter.MyWalletDetailVH target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view that is not a TextView makes the constructor
    // throw, so trade_list_item must hold all six ids.
    target.tradeItemName = Utils.findRequiredViewAsType(source, R.id.trade_item_name, "field 'tradeItemName'", TextView.class);
    target.tradeItemNo = Utils.findRequiredViewAsType(source, R.id.trade_item_no, "field 'tradeItemNo'", TextView.class);
    target.tradeMoneyValue = Utils.findRequiredViewAsType(source, R.id.trade_money_value, "field 'tradeMoneyValue'", TextView.class);
    target.tradeTime = Utils.findRequiredViewAsType(source, R.id.trade_time, "field 'tradeTime'", TextView.class);
    target.tradeCanApplyMoneyTime = Utils.findRequiredViewAsType(source, R.id.can_apply_money_time, "field 'tradeCanApplyMoneyTime'", TextView.class);
    target.tradeTips = Utils.findRequiredViewAsType(source, R.id.trade_tips, "field 'tradeTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletDetailAdapter.MyWalletDetailVH target = this.target;
    // A second unbind throws, because the first one clears the target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the holder's references to the row's views.
    target.tradeItemName = null;
    target.tradeItemNo = null;
    target.tradeMoneyValue = null;
    target.tradeTime = null;
    target.tradeCanApplyMoneyTime = null;
    target.tradeTips = null;
  }
}
