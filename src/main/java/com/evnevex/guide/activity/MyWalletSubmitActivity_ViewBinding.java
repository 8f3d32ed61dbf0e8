/*
 * ButterKnife binding for MyWalletSubmitActivity. The constructor finds each annotated view under
 * the given root and assigns it to the activity's field, then wires the five click targets to the
 * activity's onClick through debouncing listeners. unbind undoes this once, clearing the fields
 * and detaching the listeners, and throws if called again.
 */
package com.evnevex.guide.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class MyWalletSubmitActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what marks the bindings as cleared.
   */
  private MyWalletSubmitActivity target;

  /**
   * Kept only so unbind can detach their listeners; rlSubmitView, tvServiceView and
   * tvAddAccountView have no matching field in the activity.
   */
  private View tvAllView;
  private View tvSubmitView;
  private View rlSubmitView;
  private View tvServiceView;
  private View tvAddAccountView;

  @UiThread
  public MyWalletSubmitActivity_ViewBinding(MyWalletSubmitActivity target) {
    // Binds against the window's decor view, so ids are looked up across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletSubmitActivity_ViewBinding(final MyWalletSubmitActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or of another type; the quoted text names the field
    // in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_my_wallet_submit, "field 'toolbar'", Toolbar.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_mywallet_submit_img, "field 'iv_img'", ImageView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_mywallet_submit_name, "field 'tv_type'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_mywallet_submit_email, "field 'tv_name'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_mywallet_submit_detail, "field 'tv_detail'", TextView.class);
    // Views with both a field and a click method are found once, cast to the field type, kept for
    // unbind, then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_mywallet_submit_all, "field 'tv_all' and method 'onClick'");
    target.tv_all = Utils.castView(view, R.id.tv_mywallet_submit_all, "field 'tv_all'", TextView.class);
    tvAllView = view;
    // The debouncing listener drops taps that follow too closely on a handled one, so a fast
    // double tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mywallet_submit_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_mywallet_submit_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_mywallet_submit_date, "field 'tv_date'", TextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_mywallet_submit_reason, "field 'tv_reason'", TextView.class);
    target.et_sunmit = Utils.findRequiredViewAsType(source, R.id.et_mywallet_submit, "field 'et_sunmit'", EditText.class);
    target.ll_submit = Utils.findRequiredViewAsType(source, R.id.ll_my_wallet_submit, "field 'll_submit'", LinearLayout.class);
    target.ll_forbid = Utils.findRequiredViewAsType(source, R.id.ll_my_wallet_submit_forbid, "field 'll_forbid'", LinearLayout.class);
    target.rl_noaccount = Utils.findRequiredViewAsType(source, R.id.rl_my_wallet_submit_noaccount, "field 'rl_noaccount'", RelativeLayout.class);
    target.submitViewStub = Utils.findRequiredViewAsType(source, R.id.my_wallet_submit_view_stub, "field 'submitViewStub'", ViewStub.class);
    // This view has a click method but no field, so it is only looked up, not cast or assigned.
    view = Utils.findRequiredView(source, R.id.rl_mywallet_submit, "method 'onClick'");
    rlSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mywallet_submit_service, "method 'onClick'");
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_wallet_add_account, "method 'onClick'");
    tvAddAccountView = view;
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
    MyWalletSubmitActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.iv_img = null;
    target.tv_type = null;
    target.tv_name = null;
    target.tv_detail = null;
    target.tv_all = null;
    target.tv_submit = null;
    target.tv_date = null;
    target.tv_reason = null;
    target.et_sunmit = null;
    target.ll_submit = null;
    target.ll_forbid = null;
    target.rl_noaccount = null;
    target.submitViewStub = null;

    // Listeners are detached before the references are dropped, so these views no longer call into
    // the activity.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    rlSubmitView.setOnClickListener(null);
    rlSubmitView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    tvAddAccountView.setOnClickListener(null);
    tvAddAccountView = null;
  }
}
