/*
 * Fills GetCustomVH's title and divider fields from the row view and clears them again on unbind.
 * A missing id makes the constructor throw, and a second unbind throws because the first call
 * nulls the stored holder.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class GetCustomVH_ViewBinding implements Unbinder {
  private GetCustomVH target;

  @UiThread
  public GetCustomVH_ViewBinding(GetCustomVH target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.get_cusstom_item_title, "field 'tvTitle'", TextView.class);
    // The divider is kept as a plain View, so no class check is made on it.
    target.viewLine = Utils.findRequiredView(source, R.id.get_cusstom_item_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GetCustomVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.viewLine = null;
  }
}
