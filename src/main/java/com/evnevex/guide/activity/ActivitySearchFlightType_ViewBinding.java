/*
 * Connects ActivitySearchFlightType's @BindView fields to views in its window and routes taps on
 * the clear button, the search button and the two city fields to the activity's onClick. Each
 * clickable view is also kept in a private field, so unbind can detach its listener after nulling
 * the activity's fields. unbind works only once; a second call throws.
 */
package com.evnevex.guide.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evnevex.guide.R;

public class ActivitySearchFlightType_ViewBinding implements Unbinder {
  private ActivitySearchFlightType target;

  /**
   * These four references exist only so unbind can remove the click listeners set in the
   * constructor.
   */
  private View numClearView;

  private View searchBtnView;

  private View startCityView;

  private View endCityView;

  @UiThread
  public ActivitySearchFlightType_ViewBinding(ActivitySearchFlightType target) {
    // Starting from the decor view lets every id in the activity's layout be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySearchFlightType_ViewBinding(final ActivitySearchFlightType target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong type, naming the field in the
    // message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.self_order_select_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.selfOrderSearchFightNumLayout = Utils.findRequiredView(source, R.id.search_flight_num_layout, "field 'selfOrderSearchFightNumLayout'");
    target.selfOrderSearchCityLayout = Utils.findRequiredView(source, R.id.search_flight_city_layout, "field 'selfOrderSearchCityLayout'");
    target.selfOrderFightNumInput = Utils.findRequiredViewAsType(source, R.id.search_flight_num_input, "field 'selfOrderFightNumInput'", EditText.class);
    // The description names both the field and the onClick method, so a missing view shows which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.search_flight_num_clear, "field 'selfOrderFlightInputClear' and method 'onClick'");
    target.selfOrderFlightInputClear = view;
    numClearView = view;
    // ButterKnife's debouncing listener drops a tap that arrives before the previous one has been
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_flight_btn, "field 'selfSearchFlightBtn' and method 'onClick'");
    // The view is found untyped first so the same instance can take the listener; castView then
    // checks that it is a TextView for the activity's field.
    target.selfSearchFlightBtn = Utils.castView(view, R.id.search_flight_btn, "field 'selfSearchFlightBtn'", TextView.class);
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.self_order_fight_start_city, "field 'selfOrderFightStartCity' and method 'onClick'");
    // Both city fields are bound the same way as the search button, and their taps also go to the
    // activity's single onClick, which tells them apart by id.
    target.selfOrderFightStartCity = Utils.castView(view, R.id.self_order_fight_start_city, "field 'selfOrderFightStartCity'", TextView.class);
    startCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.self_order_fight_end_city, "field 'selfOrderFightEndCity' and method 'onClick'");
    target.selfOrderFightEndCity = Utils.castView(view, R.id.self_order_fight_end_city, "field 'selfOrderFightEndCity'", TextView.class);
    endCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySearchFlightType target = this.target;
    // target is cleared first, so a repeated unbind throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.selfOrderSearchFightNumLayout = null;
    target.selfOrderSearchCityLayout = null;
    target.selfOrderFightNumInput = null;
    target.selfOrderFlightInputClear = null;
    target.selfSearchFlightBtn = null;
    target.selfOrderFightStartCity = null;
    target.selfOrderFightEndCity = null;

    // Removing the listeners stops a tap on a view that is still on screen from calling onClick on
    // an unbound activity.
    numClearView.setOnClickListener(null);
    numClearView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    startCityView.setOnClickListener(null);
    startCityView = null;
    endCityView.setOnClickListener(null);
    endCityView = null;
  }
}
