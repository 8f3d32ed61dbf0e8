/*
 * Assigns the eight views of a CarsVH from an item view by resource id, checking each against
 * ImageView or TextView, and nulls them all on unbind.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class CarsVH_ViewBinding implements Unbinder {

    /**
     * The bound holder. unbind reads it and then sets it to null, which is how a second unbind is
     * detected.
     */
    private CarsVH target;

    @UiThread
    public CarsVH_ViewBinding(CarsVH target, View source) {
        this.target = target;

        // Any id missing from source, or a view of another class, makes the constructor throw with
        // the quoted field name in the message.
        target.carsStatusImg = Utils.findRequiredViewAsType(source, R.id.mycars_item_cars_status_img, "field 'carsStatusImg'", ImageView.class);
        target.carsStatusName = Utils.findRequiredViewAsType(source, R.id.mycars_item_cars_status_name, "field 'carsStatusName'", TextView.class);
        target.carsImg = Utils.findRequiredViewAsType(source, R.id.mycars_item_car_img, "field 'carsImg'", ImageView.class);
        target.carsBrandNanme = Utils.findRequiredViewAsType(source, R.id.mycars_item_cars_brand_name, "field 'carsBrandNanme'", TextView.class);
        target.carsName = Utils.findRequiredViewAsType(source, R.id.mycars_item_cars_name, "field 'carsName'", TextView.class);
        target.carsModelName = Utils.findRequiredViewAsType(source, R.id.mycars_item_cars_model_name, "field 'carsModelName'", TextView.class);
        target.carsReserveDate = Utils.findRequiredViewAsType(source, R.id.mycars_item_reserve_time, "field 'carsReserveDate'", TextView.class);
        // This id uses a different letter case from the others and has to match the layout exactly
        // as written.
        target.carsReserveBtn = Utils.findRequiredViewAsType(source, R.id.myCars_item_reserve_btn, "field 'carsReserveBtn'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarsVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field stops the holder from keeping the item view's children after
        // unbind.
        target.carsStatusImg = null;
        target.carsStatusName = null;
        target.carsImg = null;
        target.carsBrandNanme = null;
        target.carsName = null;
        target.carsModelName = null;
        target.carsReserveDate = null;
        target.carsReserveBtn = null;
    }
}
