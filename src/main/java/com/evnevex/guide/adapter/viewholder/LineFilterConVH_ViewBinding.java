/*
 * Fills LineFilterConVH's title and divider from the row view and nulls them on unbind. tvTitle is
 * package-private in the holder, so it can be assigned from here only because this class is in the
 * same package.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class LineFilterConVH_ViewBinding implements Unbinder {
  private LineFilterConVH target;

  @UiThread
  public LineFilterConVH_ViewBinding(LineFilterConVH target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.line_filter_con_item_title, "field 'tvTitle'", TextView.class);
    // The divider is fetched as a plain View, so only the presence of the id is checked.
    target.viewLine = Utils.findRequiredView(source, R.id.line_filter_con_item_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LineFilterConVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.viewLine = null;
  }
}
