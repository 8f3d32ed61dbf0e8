/*
 * Binds CollegeArticleActivity's toolbar from the college_article_toolbar id with ButterKnife,
 * throwing if the view is missing or not a Toolbar, and clears it in unbind, where a second call
 * throws.
 */
package com.evnevex.guide.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class CollegeArticleActivity_ViewBinding implements Unbinder {
  private CollegeArticleActivity target;

  @UiThread
  public CollegeArticleActivity_ViewBinding(CollegeArticleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollegeArticleActivity_ViewBinding(CollegeArticleActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.college_article_toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollegeArticleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
