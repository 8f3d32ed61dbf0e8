/*
 * Fills a brand row holder's letter header and title fields from the row view by id, and unbind
 * nulls them again. Calling unbind twice throws IllegalStateException.
 */
package com.evnevex.guide.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class BranchCarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BranchCarAdapter.ViewHolder target;

  @UiThread
  public BranchCarAdapter$ViewHolder_ViewBinding(BranchCarAdapter.ViewHolder target, View source) {
    this.target = target;

    // catalog is the initial-letter header and title is the brand name; each must be present as a
    // TextView or the lookup fails.
    target.tvLetter = Utils.findRequiredViewAsType(source, R.id.catalog, "field 'tvLetter'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BranchCarAdapter.ViewHolder target = this.target;
    // A cleared binding has no target, so a repeated unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLetter = null;
    target.tvTitle = null;
  }
}
