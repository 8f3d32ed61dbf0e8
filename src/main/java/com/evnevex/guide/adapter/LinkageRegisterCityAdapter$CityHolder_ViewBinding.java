/*
 * Binds the five view fields of a LinkageRegisterCityAdapter.CityHolder to views found by id under
 * a row's root view, and clears them again on unbind. The constructor looks up each id through
 * ButterKnife's Utils, which fails at once if a required view is missing. unbind works once only:
 * a second call finds target null and throws.
 */
package com.evnevex.guide.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class LinkageRegisterCityAdapter$CityHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null marks the bindings as already cleared.
   */
  private LinkageRegisterCityAdapter.CityHolder target;

  @UiThread
  public LinkageRegisterCityAdapter$CityHolder_ViewBinding(LinkageRegisterCityAdapter.CityHolder target,
      View source) {
    this.target = target;

    target.section = Utils.findRequiredViewAsType(source, R.id.section_letter, "field 'section'", TextView.class);
    target.cityName = Utils.findRequiredViewAsType(source, R.id.comm_city_name, "field 'cityName'", TextView.class);
    target.cityEnName = Utils.findRequiredViewAsType(source, R.id.comm_city_en_name, "field 'cityEnName'", TextView.class);
    // hotIcon and selectIcon are plain Views, so they are looked up without a type cast.
    target.hotIcon = Utils.findRequiredView(source, R.id.comm_city_hot, "field 'hotIcon'");
    target.selectIcon = Utils.findRequiredView(source, R.id.selected_icon, "field 'selectIcon'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkageRegisterCityAdapter.CityHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any repeat call fails the check above.
    this.target = null;

    target.section = null;
    target.cityName = null;
    target.cityEnName = null;
    target.hotIcon = null;
    target.selectIcon = null;
  }
}
