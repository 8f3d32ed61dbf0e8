/*
 * Binds ChooseAirPortActivity's toolbar, letter SideBar, its letter dialog, airport list and
 * search field from a root view. unbind nulls them again, and a second unbind throws.
 */
package com.evnevex.guide.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;
import com.evnevex.guide.widget.sortlist.SideBar;

public class ChooseAirPortActivity_ViewBinding implements Unbinder {
  private ChooseAirPortActivity target;

  @UiThread
  public ChooseAirPortActivity_ViewBinding(ChooseAirPortActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAirPortActivity_ViewBinding(ChooseAirPortActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The id is spelled sidrbar in the layout and is used as it stands.
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sideBar'", SideBar.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.airportListView = Utils.findRequiredViewAsType(source, R.id.airport_list, "field 'airportListView'", ListView.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.airport_search, "field 'searchEditText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAirPortActivity target = this.target;
    // A second unbind throws instead of clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are released, because this binding attaches no listeners.
    target.toolbar = null;
    target.sideBar = null;
    target.dialog = null;
    target.airportListView = null;
    target.searchEditText = null;
  }
}
