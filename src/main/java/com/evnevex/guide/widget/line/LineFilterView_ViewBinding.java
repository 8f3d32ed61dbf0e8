/*
 * Binds LineFilterView's views and clicks through ButterKnife. The constructor assigns nine view
 * fields by id and gives the day, range and city layouts a shared debounced handler that calls
 * target.onClick with the tapped view. unbind clears those fields and handlers, and may run only
 * once.
 */
package com.evnevex.guide.widget.line;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class LineFilterView_ViewBinding implements Unbinder {
  private LineFilterView target;
  private View[] clickViews;

  @UiThread
  public LineFilterView_ViewBinding(final LineFilterView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or has a different type; the quoted
    // field name goes into that error message.
    target.dayName = Utils.findRequiredViewAsType(source, R.id.line_filter_view_day_name, "field 'dayName'", TextView.class);
    target.dayNameArrow = Utils.findRequiredViewAsType(source, R.id.line_filter_view_day_name_arrow, "field 'dayNameArrow'", ImageView.class);
    target.cityName = Utils.findRequiredViewAsType(source, R.id.line_filter_view_city_name, "field 'cityName'", TextView.class);
    target.cityNameArrow = Utils.findRequiredViewAsType(source, R.id.line_filter_view_city_name_arrow, "field 'cityNameArrow'", ImageView.class);
    target.rangeName = Utils.findRequiredViewAsType(source, R.id.line_filter_view_range_name, "field 'rangeName'", TextView.class);
    target.rangeNameArrow = Utils.findRequiredViewAsType(source, R.id.line_filter_view_range_name_arrow, "field 'rangeNameArrow'", ImageView.class);
    target.dayArrow = Utils.findRequiredViewAsType(source, R.id.line_filter_view_day_arrow, "field 'dayArrow'", ImageView.class);
    target.cityArrow = Utils.findRequiredViewAsType(source, R.id.line_filter_view_city_arrow, "field 'cityArrow'", ImageView.class);
    target.rangeArrow = Utils.findRequiredViewAsType(source, R.id.line_filter_view_range_arrow, "field 'rangeArrow'", ImageView.class);
    // All three layouts call the one onClick, which receives the clicked view, so the order of the
    // ids does not matter.
    int[] ids = {R.id.line_filter_view_day_layout, R.id.line_filter_view_range_layout, R.id.line_filter_view_city_layout};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      // DebouncingOnClickListener drops a click that follows another too soon, so a double tap
      // does not open two filters.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    LineFilterView target = this.target;
    // A second unbind fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dayName = null;
    target.dayNameArrow = null;
    target.cityName = null;
    target.cityNameArrow = null;
    target.rangeName = null;
    target.rangeNameArrow = null;
    target.dayArrow = null;
    target.cityArrow = null;
    target.rangeArrow = null;
    // Removing the listeners drops the handlers' references to the target view.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
