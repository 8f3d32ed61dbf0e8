/*
 * Holds the views of one car row: status icon and name, car image, brand, name and model text, a
 * reserve time and a reserve button image.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.evnevex.guide.R;

public class CarsVH extends BaseViewHolder {

    @BindView(R.id.mycars_item_cars_status_img)
    public ImageView carsStatusImg;
    @BindView(R.id.mycars_item_cars_status_name)
    public TextView carsStatusName;
    @BindView(R.id.mycars_item_car_img)
    public ImageView carsImg;
    @BindView(R.id.mycars_item_cars_brand_name)
    public TextView carsBrandNanme;
    @BindView(R.id.mycars_item_cars_name)
    public TextView carsName;
    @BindView(R.id.mycars_item_cars_model_name)
    public TextView carsModelName;
    @BindView(R.id.mycars_item_reserve_time)
    public TextView carsReserveDate;
    @BindView(R.id.myCars_item_reserve_btn)
    public ImageView carsReserveBtn;

    public CarsVH(View view) {
        super(view);
        // Binding in the constructor sets every field as soon as the holder exists, before any
        // data is shown in it.
        ButterKnife.bind(this, view);
    }

}
