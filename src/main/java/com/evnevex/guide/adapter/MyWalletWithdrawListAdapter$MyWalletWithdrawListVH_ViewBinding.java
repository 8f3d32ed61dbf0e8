/*
 * Butterknife binding for MyWalletWithdrawListVH: the constructor looks up five TextViews and one
 * LinearLayout in the withdrawal row view by id and assigns them, and unbind sets all six back to
 * null.
 */
package com.evnevex.guide.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class MyWalletWithdrawListAdapter$MyWalletWithdrawListVH_ViewBinding implements Unbinder {
  private MyWalletWithdrawListAdapter.MyWalletWithdrawListVH target;

  @UiThread
  public MyWalletWithdrawListAdapter$MyWalletWithdrawListVH_ViewBinding(
      MyWalletWithdrawListAdapter.MyWalletWithdrawListVH target, View source) {
    this.target = target;

    // Every lookup is required, so my_wallet_withdraw_list_item must contain all six ids with
    // matching view types or the constructor throws.
    target.money = Utils.findRequiredViewAsType(source, R.id.tv_mywallet_withdraw_list_money, "field 'money'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.tv_mywallet_withdraw_list_state, "field 'state'", TextView.class);
    target.runtime = Utils.findRequiredViewAsType(source, R.id.tv_mywallet_withdraw_list_runtime, "field 'runtime'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.tv_mywallet_withdraw_list_detail, "field 'detail'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_mywallet_withdraw_list_time, "field 'time'", TextView.class);
    target.ll_list = Utils.findRequiredViewAsType(source, R.id.ll_mywallet_withdraw_list, "field 'll_list'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletWithdrawListAdapter.MyWalletWithdrawListVH target = this.target;
    // Calling unbind a second time throws, since the first call clears the target before nulling
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.money = null;
    target.state = null;
    target.runtime = null;
    target.detail = null;
    target.time = null;
    target.ll_list = null;
  }
}
