/*
 * Binds the two TextViews of a ModelCarAdapter.ViewHolder, the catalog letter and the title, from
 * a row view by id, and clears them on unbind. Both lookups are required and must find TextViews,
 * or construction fails. unbind nulls the target first, so a second call throws
 * IllegalStateException.
 */
package com.evnevex.guide.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class ModelCarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ModelCarAdapter.ViewHolder target;

  @UiThread
  public ModelCarAdapter$ViewHolder_ViewBinding(ModelCarAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvLetter = Utils.findRequiredViewAsType(source, R.id.catalog, "field 'tvLetter'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelCarAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means even a call that stops early marks this binding
    // used.
    this.target = null;

    target.tvLetter = null;
    target.tvTitle = null;
  }
}
