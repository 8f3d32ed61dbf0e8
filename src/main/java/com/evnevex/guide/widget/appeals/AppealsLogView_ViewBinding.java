/*
 * Connects AppealsLogView to its inflated layout for ButterKnife: the constructor looks up the
 * required appeals_log_layout view into rootLayout, and unbind clears that field.
 */
package com.evnevex.guide.widget.appeals;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class AppealsLogView_ViewBinding implements Unbinder {
  private AppealsLogView target;

  @UiThread
  public AppealsLogView_ViewBinding(AppealsLogView target) {
    this(target, target);
  }

  @UiThread
  public AppealsLogView_ViewBinding(AppealsLogView target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.appeals_log_layout, "field 'rootLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppealsLogView target = this.target;
    // A second unbind throws rather than passing silently, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
  }
}
