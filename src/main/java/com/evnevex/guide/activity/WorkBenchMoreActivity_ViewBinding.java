/*
 * Wires WorkBenchMoreActivity's toolbar and header fields to their views. Unbind sets them to
 * null, and because target is cleared first, a second unbind throws.
 */
package com.evnevex.guide.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;
import com.evnevex.guide.widget.order.ServiceHeaderView;

/**
 * Binds WorkBenchMoreActivity's views, found under the window's decor view.
 */
public class WorkBenchMoreActivity_ViewBinding implements Unbinder {
  private WorkBenchMoreActivity target;

  @UiThread
  public WorkBenchMoreActivity_ViewBinding(WorkBenchMoreActivity target) {
    // Searches the window decor view, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkBenchMoreActivity_ViewBinding(WorkBenchMoreActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is of a different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.work_bench_header, "field 'headerView'", ServiceHeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkBenchMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.headerView = null;
  }
}
