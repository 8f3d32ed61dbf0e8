/*
 * Binds a CarViewHolder's five views from its item layout and later releases them. The constructor
 * looks up each view by id inside source and stores it in the matching holder field. unbind nulls
 * those fields again and can run only once, because a second call finds target already cleared and
 * throws.
 */
package com.evnevex.guide.widget.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class HomePageCarsView$CarViewHolder_ViewBinding implements Unbinder {
  private HomePageCarsView.CarViewHolder target;

  @UiThread
  public HomePageCarsView$CarViewHolder_ViewBinding(HomePageCarsView.CarViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from source or the view is of another
    // class. The quoted field text is only used in that error message.
    target.carImage = Utils.findRequiredViewAsType(source, R.id.homepage_car_item_image, "field 'carImage'", ImageView.class);
    target.carBarnd = Utils.findRequiredViewAsType(source, R.id.homepaage_car_item_brand, "field 'carBarnd'", TextView.class);
    target.carDescr = Utils.findRequiredViewAsType(source, R.id.homepaage_car_item_descr, "field 'carDescr'", TextView.class);
    target.carNo = Utils.findRequiredViewAsType(source, R.id.homepaage_car_item_no, "field 'carNo'", TextView.class);
    target.carCount = Utils.findRequiredViewAsType(source, R.id.homepage_car_item_carcount, "field 'carCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageCarsView.CarViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields is what makes a repeated unbind throw instead of
    // silently running twice.
    this.target = null;

    target.carImage = null;
    target.carBarnd = null;
    target.carDescr = null;
    target.carNo = null;
    target.carCount = null;
  }
}
