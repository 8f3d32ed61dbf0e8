/*
 * Binds ChooseHometownActivity's toolbar and its country and city RecyclerViews from a root view.
 * unbind nulls them again, and a second unbind throws.
 */
package com.evnevex.guide.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

/**
 * Binds ChooseHometownActivity's toolbar and its country and city lists.
 */
public class ChooseHometownActivity_ViewBinding implements Unbinder {
  private ChooseHometownActivity target;

  @UiThread
  public ChooseHometownActivity_ViewBinding(ChooseHometownActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseHometownActivity_ViewBinding(ChooseHometownActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.countryList = Utils.findRequiredViewAsType(source, R.id.hometown_country_list, "field 'countryList'", RecyclerView.class);
    target.cityList = Utils.findRequiredViewAsType(source, R.id.hometown_city_list, "field 'cityList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseHometownActivity target = this.target;
    // A second unbind throws instead of clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are released, because this binding attaches no listeners.
    target.toolbar = null;
    target.countryList = null;
    target.cityList = null;
  }
}
