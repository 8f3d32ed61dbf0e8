/*
 * Butter Knife binding for TradeItemVH: the constructor fills all six TextView fields from the
 * root view, and unbind nulls them and may run only once.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class TradeItemVH_ViewBinding implements Unbinder {
  private TradeItemVH target;

  @UiThread
  public TradeItemVH_ViewBinding(TradeItemVH target, View source) {
    this.target = target;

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
    TradeItemVH target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's view references.
    target.tradeItemName = null;
    target.tradeItemNo = null;
    target.tradeMoneyValue = null;
    target.tradeTime = null;
    target.tradeCanApplyMoneyTime = null;
    target.tradeTips = null;
  }
}
