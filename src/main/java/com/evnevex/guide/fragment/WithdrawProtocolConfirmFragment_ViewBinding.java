/*
 * Links WithdrawProtocolConfirmFragment's annotated fields and its onClick handler to the views of
 * an inflated layout, and undoes that link on unbind. The constructor looks up each required view,
 * casts the ones with a declared type, and gives the refuse and accept views debounced listeners
 * that both call the fragment's onClick. The two clickable views are kept in fields so unbind can
 * remove their listeners, and unbind may run only once per binding.
 */
package com.evnevex.guide.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;
import com.evnevex.guide.widget.ZScrollWebView;

public class WithdrawProtocolConfirmFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind nulls this first, so a second call can be detected.
   */
  private WithdrawProtocolConfirmFragment target;

  /**
   * Refuse view, kept only so unbind can remove its listener.
   */
  private View view7f090b63;

  /**
   * Accept view, kept for the same reason.
   */
  private View view7f090b60;

  @UiThread
  public WithdrawProtocolConfirmFragment_ViewBinding(final WithdrawProtocolConfirmFragment target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from source, and the quoted text names
    // the field in the error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.withdraw_protocol_webview, "field 'webView'", ZScrollWebView.class);
    target.toolbarLine = Utils.findRequiredView(source, R.id.agreement_all_toolbar_line, "field 'toolbarLine'");
    // The refuse view is both a field and a click source, so it is looked up once and reused for
    // the cast and for the listener.
    view = Utils.findRequiredView(source, R.id.withdraw_refused, "field 'withdrawRefused' and method 'onClick'");
    target.withdrawRefused = Utils.castView(view, R.id.withdraw_refused, "field 'withdrawRefused'", TextView.class);
    view7f090b63 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Accept has no field, only a click handler, so the view is stored here just so unbind can
    // reach it.
    view = Utils.findRequiredView(source, R.id.withdraw_accept, "method 'onClick'");
    view7f090b60 = view;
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
    WithdrawProtocolConfirmFragment target = this.target;
    // A second unbind throws instead of working on fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webView = null;
    target.toolbarLine = null;
    target.withdrawRefused = null;

    // Removing the listeners stops clicks from reaching the fragment after its views have been
    // released.
    view7f090b63.setOnClickListener(null);
    view7f090b63 = null;
    view7f090b60.setOnClickListener(null);
    view7f090b60 = null;
  }
}
