/*
 * Binds CommonShareActivity's gridView from the share_channels id with ButterKnife, throwing if
 * that view is missing or not a GridView, and sets it back to null in unbind, which throws if
 * called a second time.
 */
package com.evnevex.guide.activity;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class CommonShareActivity_ViewBinding implements Unbinder {
  private CommonShareActivity target;

  @UiThread
  public CommonShareActivity_ViewBinding(CommonShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonShareActivity_ViewBinding(CommonShareActivity target, View source) {
    this.target = target;

    // This grid is the view on which the dialog's dismiss handler posts its delayed finish.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.share_channels, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
  }
}
