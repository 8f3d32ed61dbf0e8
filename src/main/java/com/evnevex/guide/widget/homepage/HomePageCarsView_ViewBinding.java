/*
 * Connects a HomePageCarsView to its views. It fills editorCars, carsListView and noCarsLayout by
 * id, and routes clicks on the edit control and the add-car control to the view's onClick. The two
 * clickable views are also kept in their own fields, so unbind can detach their listeners after
 * nulling the target's fields. A second unbind throws.
 */
package com.evnevex.guide.widget.homepage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class HomePageCarsView_ViewBinding implements Unbinder {
  private HomePageCarsView target;

  private View editorCarsView;

  private View addCarView;

  @UiThread
  public HomePageCarsView_ViewBinding(HomePageCarsView target) {
    // With one argument, the lookup runs in the target's own tree. This works because
    // HomePageCarsView inflates its layout into itself.
    this(target, target);
  }

  @UiThread
  public HomePageCarsView_ViewBinding(final HomePageCarsView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.homepage_edit_cars, "field 'editorCars' and method 'onClick'");
    target.editorCars = view;
    editorCarsView = view;
    // DebouncingOnClickListener ignores further debounced clicks until the current one has been
    // handled and clicks are re-enabled on the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.carsListView = Utils.findRequiredViewAsType(source, R.id.homepage_cars_list_view, "field 'carsListView'", RecyclerView.class);
    target.noCarsLayout = Utils.findRequiredView(source, R.id.homepage_no_cars_layout, "field 'noCarsLayout'");
    // The add-car control has no field on the target; it is looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.homepage_guide_add_car, "method 'onClick'");
    addCarView = view;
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
    HomePageCarsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail with the exception above.
    this.target = null;

    target.editorCars = null;
    target.carsListView = null;
    target.noCarsLayout = null;

    // The listeners are removed through the saved views, since the target's fields were already
    // nulled above.
    editorCarsView.setOnClickListener(null);
    editorCarsView = null;
    addCarView.setOnClickListener(null);
    addCarView = null;
  }
}
