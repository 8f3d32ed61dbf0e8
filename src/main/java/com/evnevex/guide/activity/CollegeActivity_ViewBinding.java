/*
 * Binds CollegeActivity's toolbar, swipe-refresh layout and growth view from the layout by id with
 * ButterKnife, and clears them again in unbind.
 */
package com.evnevex.guide.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;
import com.evnevex.guide.widget.college.CollegeGrowthView;

public class CollegeActivity_ViewBinding implements Unbinder {
  private CollegeActivity target;

  @UiThread
  public CollegeActivity_ViewBinding(CollegeActivity target) {
    // The window's decor view is the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollegeActivity_ViewBinding(CollegeActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the view is of the wrong class, naming
    // the field; note the toolbar comes from the toolbar2 id.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar2, "field 'toolbar'", Toolbar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.college_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.collegeGrowthView = Utils.findRequiredViewAsType(source, R.id.college_growth_layout, "field 'collegeGrowthView'", CollegeGrowthView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollegeActivity target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.swipeRefreshLayout = null;
    target.collegeGrowthView = null;
  }
}
