/*
 * Assigns PreArticlesActivity's toolbar, article view and empty text from the layout, and nulls
 * them in unbind. A second unbind throws because target is already null.
 */
package com.evnevex.guide.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;
import com.evnevex.guide.widget.PreArticlesItem;

/**
 * Binds PreArticlesActivity's views, found under the window's decor view.
 */
public class PreArticlesActivity_ViewBinding implements Unbinder {
  private PreArticlesActivity target;

  @UiThread
  public PreArticlesActivity_ViewBinding(PreArticlesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreArticlesActivity_ViewBinding(PreArticlesActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredViewAsType fails when the id is absent or the view is not a PreArticlesItem, and
    // the error carries the field name.
    target.preArticlesItem = Utils.findRequiredViewAsType(source, R.id.pre_articles_view, "field 'preArticlesItem'", PreArticlesItem.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.pre_articles_empty, "field 'emptyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first is what makes the bindings single-use.
    PreArticlesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.preArticlesItem = null;
    target.emptyView = null;
  }
}
