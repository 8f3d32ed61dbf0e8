/*
 * Assigns InternationalCityFragment's three view fields from the inflated layout and clears them
 * in unbind. Each lookup is required, so a missing id or wrong view type fails when binding. No
 * click or touch listeners are attached here; the fragment sets them itself. unbind throws on a
 * second call, since target has already been cleared.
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

public class InternationalCityFragment_ViewBinding implements Unbinder {
  private InternationalCityFragment target;

  @UiThread
  public InternationalCityFragment_ViewBinding(InternationalCityFragment target, View source) {
    this.target = target;

    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sideBar'", SideBar.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.sortListView = Utils.findRequiredViewAsType(source, R.id.city_lvcity, "field 'sortListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InternationalCityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind fails at the check above.
    this.target = null;

    target.sideBar = null;
    target.dialog = null;
    target.sortListView = null;
  }
}
