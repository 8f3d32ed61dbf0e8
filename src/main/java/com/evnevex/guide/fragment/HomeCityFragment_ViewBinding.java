/*
 * Assigns HomeCityFragment's three view fields from the inflated layout and clears them again in
 * unbind. Every lookup is required, so a missing id or a wrong view type fails at bind time. No
 * listeners are set here because the fragment adds its own in initViews. A second call to unbind
 * throws, because target is already null.
 */
package com.evnevex.guide.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;
import com.evnevex.guide.widget.sortlist.SideBar;

public class HomeCityFragment_ViewBinding implements Unbinder {
  private HomeCityFragment target;

  @UiThread
  public HomeCityFragment_ViewBinding(HomeCityFragment target, View source) {
    this.target = target;

    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sideBar'", SideBar.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.sortListView = Utils.findRequiredViewAsType(source, R.id.city_lvcity, "field 'sortListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so a repeated unbind is caught by the check above.
    this.target = null;

    target.sideBar = null;
    target.dialog = null;
    target.sortListView = null;
  }
}
