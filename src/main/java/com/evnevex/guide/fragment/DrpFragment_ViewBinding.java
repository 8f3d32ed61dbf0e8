/*
 * Binds views from an inflated layout onto a DrpFragment's fields and sends clicks on three of
 * them to the fragment's onClick, then undoes all of it in unbind. The constructor looks up each
 * required view by id, casting where the fragment field has a specific type. The three clickable
 * views are also kept in private fields so unbind can detach their listeners. unbind may run only
 * once, because clearing target is what marks the binding as finished.
 */
package com.evnevex.guide.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;
import com.evnevex.guide.widget.DrpWebView;
import com.syralio.recycler.widget.ZSwipeRefreshLayout;

public class DrpFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, and it doubles as the already-unbound flag
   * checked there.
   */
  private DrpFragment target;

  /**
   * Held only so unbind can remove this view's listener after the fragment's field has been
   * cleared.
   */
  private View viewDrpTipLayout;

  private View viewDrpDescrTipClose;

  private View viewDrpDescrPopInnerLayout;

  @UiThread
  public DrpFragment_ViewBinding(final DrpFragment target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of another type raises an error at bind time, and the quoted text
    // names the field in that error.
    target.drpDescrTipView = Utils.findRequiredViewAsType(source, R.id.drp_descr_tip, "field 'drpDescrTipView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.drp_tip_layout, "field 'drpTipLayout' and method 'onClick'");
    target.drpTipLayout = view;
    viewDrpTipLayout = view;
    // The debouncing listener ignores a click that comes in right after another, so a quick double
    // tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.drpWebView = Utils.findRequiredViewAsType(source, R.id.drp_webview, "field 'drpWebView'", DrpWebView.class);
    target.drpNaiveView = Utils.findRequiredViewAsType(source, R.id.drp_native_view, "field 'drpNaiveView'", ListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.drp_page_swipe, "field 'swipeRefreshLayout'", ZSwipeRefreshLayout.class);
    // This view has no fragment field; only its click is bound, so the local reference is the only
    // way to unhook it later.
    view = Utils.findRequiredView(source, R.id.drp_descr_tip_close, "method 'onClick'");
    viewDrpDescrTipClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.drp_descr_pop_inner_layout, "method 'onClick'");
    viewDrpDescrPopInnerLayout = view;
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
    DrpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any second call hits the check above instead of running again.
    this.target = null;

    target.drpDescrTipView = null;
    target.drpTipLayout = null;
    target.drpWebView = null;
    target.drpNaiveView = null;
    target.swipeRefreshLayout = null;

    // Detaching the listeners drops the inner classes that captured target, so the views no longer
    // hold the fragment.
    viewDrpTipLayout.setOnClickListener(null);
    viewDrpTipLayout = null;
    viewDrpDescrTipClose.setOnClickListener(null);
    viewDrpDescrTipClose = null;
    viewDrpDescrPopInnerLayout.setOnClickListener(null);
    viewDrpDescrPopInnerLayout = null;
  }
}
