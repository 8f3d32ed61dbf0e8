/*
 * Connects MapUtils to a popup layout. The constructor finds each view by id in source and stores
 * it in the matching MapUtils field. The cancel button and all four map buttons get a debouncing
 * click listener that forwards to MapUtils.onClick. unbind reverses this, clearing the target's
 * fields and the listeners, and works only once.
 */
package com.evnevex.guide.utils;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class MapUtils_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null target marks the bindings as already released.
   */
  private MapUtils target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View cancelView;
  private View evnevexView;
  private View googleView;
  private View baiduView;
  private View amapView;

  @UiThread
  public MapUtils_ViewBinding(final MapUtils target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, so the layout must contain every
    // view bound here.
    view = Utils.findRequiredView(source, R.id.map_more_cancel, "field 'cancelMapBtn' and method 'onClick'");
    target.cancelMapBtn = Utils.castView(view, R.id.map_more_cancel, "field 'cancelMapBtn'", Button.class);
    cancelView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_more_evnevex_btn, "field 'evnevexButton' and method 'onClick'");
    target.evnevexButton = Utils.castView(view, R.id.map_more_evnevex_btn, "field 'evnevexButton'", Button.class);
    evnevexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_more_google_btn, "field 'googleButton' and method 'onClick'");
    target.googleButton = Utils.castView(view, R.id.map_more_google_btn, "field 'googleButton'", Button.class);
    googleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_more_baidu_btn, "field 'baiduButton' and method 'onClick'");
    target.baiduButton = Utils.castView(view, R.id.map_more_baidu_btn, "field 'baiduButton'", Button.class);
    baiduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_more_amap_btn, "field 'amapButton' and method 'onClick'");
    target.amapButton = Utils.castView(view, R.id.map_more_amap_btn, "field 'amapButton'", Button.class);
    amapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The divider views get no listener; MapUtils.updateMapButtons only shows or hides them.
    target.googleLine = Utils.findRequiredView(source, R.id.map_more_google_line, "field 'googleLine'");
    target.baiduLine = Utils.findRequiredView(source, R.id.map_more_baidu_line, "field 'baiduLine'");
    target.amapLine = Utils.findRequiredView(source, R.id.map_more_amap_line, "field 'amapLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MapUtils target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelMapBtn = null;
    target.evnevexButton = null;
    target.googleButton = null;
    target.baiduButton = null;
    target.amapButton = null;
    target.googleLine = null;
    target.baiduLine = null;
    target.amapLine = null;

    // Removing the listeners stops further clicks from reaching MapUtils.
    cancelView.setOnClickListener(null);
    cancelView = null;
    evnevexView.setOnClickListener(null);
    evnevexView = null;
    googleView.setOnClickListener(null);
    googleView = null;
    baiduView.setOnClickListener(null);
    baiduView = null;
    amapView.setOnClickListener(null);
    amapView = null;
  }
}
