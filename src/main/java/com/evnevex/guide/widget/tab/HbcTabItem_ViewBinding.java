/*
 * Binds HbcTabItem's two view fields by id and clears them in unbind. The constructor searches
 * under source and throws if a view is missing or has the wrong type. unbind works once; a second
 * call finds target null and throws.
 */
package com.evnevex.guide.widget.tab;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class HbcTabItem_ViewBinding implements Unbinder {
  private HbcTabItem target;

  @UiThread
  public HbcTabItem_ViewBinding(HbcTabItem target) {
    // With no separate source, the target view itself is the root searched for ids.
    this(target, target);
  }

  @UiThread
  public HbcTabItem_ViewBinding(HbcTabItem target, View source) {
    this.target = target;

    target.tabItemSelectedStatusView = Utils.findRequiredView(source, R.id.tab_item_selected_status_view, "field 'tabItemSelectedStatusView'");
    target.tabItemText = Utils.findRequiredViewAsType(source, R.id.tab_item_title, "field 'tabItemText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HbcTabItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    target.tabItemSelectedStatusView = null;
    target.tabItemText = null;
  }
}
