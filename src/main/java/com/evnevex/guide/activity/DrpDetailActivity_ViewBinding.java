/*
 * Looks up the toolbar, web view and bottom back bar by id and writes them into the activity's
 * package-visible fields. unbind clears those fields and may run only once.
 */
package com.evnevex.guide.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;
import com.evnevex.guide.widget.ZWebView;

/**
 * Binds DrpDetailActivity's views, found under the window's decor view.
 */
public class DrpDetailActivity_ViewBinding implements Unbinder {
  private DrpDetailActivity target;

  @UiThread
  public DrpDetailActivity_ViewBinding(DrpDetailActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrpDetailActivity_ViewBinding(DrpDetailActivity target, View source) {
    this.target = target;

    // The findRequired calls throw when an id is missing or has the wrong type, and the error
    // message names the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.drp_webview, "field 'webView'", ZWebView.class);
    target.bottomBack = Utils.findRequiredView(source, R.id.drp_bottom_back, "field 'bottomBack'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DrpDetailActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webView = null;
    target.bottomBack = null;
  }
}
