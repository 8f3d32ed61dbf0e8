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

/**
 * Fills the activity's view fields by looking each id up under a root view and clears them again
 * on unbind. The one-argument constructor uses the window's decor view as that root. Each lookup
 * throws when the id is absent or the view has another type, naming the field in the message.
 * unbind works once: it nulls target first, so a second call throws IllegalStateException.
 */
public class CountryChooseActivity_ViewBinding implements Unbinder {
  private CountryChooseActivity target;

  @UiThread
  public CountryChooseActivity_ViewBinding(CountryChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CountryChooseActivity_ViewBinding(CountryChooseActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sideBar'", SideBar.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.sortListView = Utils.findRequiredViewAsType(source, R.id.country_lvcountry, "field 'sortListView'", ListView.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.country_search, "field 'searchEditText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryChooseActivity target = this.target;
    // Guards against unbinding twice; the fields have already been set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.sideBar = null;
    target.dialog = null;
    target.sortListView = null;
    target.searchEditText = null;
  }
}
