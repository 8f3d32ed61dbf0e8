/*
 * Fills LevelAcceptVH's three TextViews and its LinearLayout from the row view, checking that each
 * id exists and has the expected class. unbind nulls the same four fields. The holder reference is
 * kept only so unbind can reach it, and after unbind has run the binding cannot be used again.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class LevelAcceptVH_ViewBinding implements Unbinder {
  private LevelAcceptVH target;

  @UiThread
  public LevelAcceptVH_ViewBinding(LevelAcceptVH target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.level_accept_item_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.level_accept_item_content, "field 'tvContent'", TextView.class);
    target.tvStarLabel = Utils.findRequiredViewAsType(source, R.id.level_accept_start_label, "field 'tvStarLabel'", TextView.class);
    // Checked as a LinearLayout, so the view with this id must be a LinearLayout or a subclass of
    // it.
    target.llStart = Utils.findRequiredViewAsType(source, R.id.level_accept_start_layout, "field 'llStart'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelAcceptVH target = this.target;
    // Only the first unbind passes this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvStarLabel = null;
    target.llStart = null;
  }
}
