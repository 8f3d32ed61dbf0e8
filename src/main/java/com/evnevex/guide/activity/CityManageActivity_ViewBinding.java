/*
 * Connects CityManageActivity to its layout with ButterKnife: the constructor looks up each
 * required view by id and stores it in the matching activity field, and wires the back view's
 * clicks to the activity's onClick. unbind reverses this, clearing every field and the click
 * listener; it may be called once, and a second call throws.
 */
package com.evnevex.guide.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class CityManageActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which marks the binding as cleared.
   */
  private CityManageActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View backView;

  @UiThread
  public CityManageActivity_ViewBinding(CityManageActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityManageActivity_ViewBinding(final CityManageActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another class, naming the field in
    // the message, so a layout change that drops a view fails here rather than later with a null
    // field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.city_search, "field 'searchEditText'", EditText.class);
    target.homeLayout = Utils.findRequiredViewAsType(source, R.id.home_layout, "field 'homeLayout'", LinearLayout.class);
    target.internationalLayout = Utils.findRequiredViewAsType(source, R.id.international_layout, "field 'internationalLayout'", LinearLayout.class);
    target.homeCity = Utils.findRequiredViewAsType(source, R.id.home_city, "field 'homeCity'", TextView.class);
    target.internationalCity = Utils.findRequiredViewAsType(source, R.id.international_city, "field 'internationalCity'", TextView.class);
    // The two underline fields are declared as plain View, so these lookups need no type check.
    target.homeLine = Utils.findRequiredView(source, R.id.home_line, "field 'homeLine'");
    target.internationalLine = Utils.findRequiredView(source, R.id.international_line, "field 'internationalLine'");
    target.fragmeinternationa = Utils.findRequiredViewAsType(source, R.id.fragment_international, "field 'fragmeinternationa'", FrameLayout.class);
    target.fragmehome = Utils.findRequiredViewAsType(source, R.id.fragment_home, "field 'fragmehome'", FrameLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview_search, "field 'listView'", ListView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_linlearlayout, "field 'contentLayout'", LinearLayout.class);
    target.fragmentListView = Utils.findRequiredViewAsType(source, R.id.fragment_listview, "field 'fragmentListView'", FrameLayout.class);
    target.emptyCityLayout = Utils.findRequiredViewAsType(source, R.id.empty_city_layout, "field 'emptyCityLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.choose_city_back_tv, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CityManageActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.searchEditText = null;
    target.homeLayout = null;
    target.internationalLayout = null;
    target.homeCity = null;
    target.internationalCity = null;
    target.homeLine = null;
    target.internationalLine = null;
    target.fragmeinternationa = null;
    target.fragmehome = null;
    target.listView = null;
    target.contentLayout = null;
    target.fragmentListView = null;
    target.emptyCityLayout = null;

    // Removing the listener releases the anonymous class that holds the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
