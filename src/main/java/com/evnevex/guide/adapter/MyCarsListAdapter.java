/*
 * Binds each GuideCar in a list of the user's cars to a row: brand, name and model text, a picture
 * picked by model id, a status label whose icon and color follow the sign status, and either a
 * reserve control or the booked date. The base adapter calls convert for every visible item, which
 * casts the holder and item and hands them to bindCar. bindCar runs the seat-image, status and
 * reserve binders in turn. The reserve binder sets the visibility of both its views on every
 * branch, so a recycled row never shows an earlier car's reserve state.
 */
package com.evnevex.guide.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnevex.guide.R;
import com.evnevex.guide.activity.ReserveActivity;
import com.evnevex.guide.adapter.viewholder.CarsVH;
import com.evnevex.guide.data.entity.GuideCar;

import app.config.ReserveType;

public class MyCarsListAdapter extends BaseQuickAdapter {

    /**
     * Supplies the reserve-date format string and the status colors, and is the context
     * ReserveActivity is started from.
     */
    private Context context;
    private String defaultValue = "0";

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The casts require the holder to be a CarsVH and the item a GuideCar; anything else
        // throws ClassCastException.
        bindCar((CarsVH) helper,(GuideCar) item);
    }

    public MyCarsListAdapter(Context context) {
        // The base adapter gets no initial data list here.
        super (R.layout.activity_mycars_item, null);
        this.context = context;
    }

    protected void bindCar(CarsVH carsVH, GuideCar guideCar) {
        carsVH.carsBrandNanme.setText(guideCar.getCarBrandName());
        carsVH.carsName.setText(guideCar.getCarName());
        carsVH.carsModelName.setText(guideCar.getCarModel());
        // The picture depends only on the model id; see setCarSeatImage for the mapping and its
        // fallback.
        setCarSeatImage(carsVH.carsImg,guideCar.getCarModelId());
        bindSignStatus(carsVH, guideCar);
        bindReserveState(carsVH,guideCar);
    }

    /**
     * Only status "3" shows the reserve control or its date; other statuses hide both, also in a
     * recycled row.
     */
    private void bindReserveState(CarsVH carsVH,GuideCar guideCar) {
        if ("3".equals(guideCar.getSignStatus())){
            String reserveDate = guideCar.getBookingTime();
            // TextUtils.isEmpty treats null and an empty string alike, so a car in status "3" with
            // no booking time shows the reserve control, and one with a time shows the date
            // instead.
            if (TextUtils.isEmpty(reserveDate)){
                carsVH.carsReserveBtn.setVisibility(View.VISIBLE);
                carsVH.carsReserveDate.setVisibility(View.GONE);
            }else{
                carsVH.carsReserveBtn.setVisibility(View.GONE);
                carsVH.carsReserveDate.setVisibility(View.VISIBLE);
                // The booking time string is inserted unchanged into the my_car_reserve_date
                // format; no date parsing happens here.
                carsVH.carsReserveDate.setText(String.format(context.getString(R.string.my_car_reserve_date),reserveDate));
            }
        }else{
            carsVH.carsReserveBtn.setVisibility(View.GONE);
            carsVH.carsReserveDate.setVisibility(View.GONE);
        }
        // The word under the reserve control shows with it; a tap on either books this car's review.
        View word = carsVH.itemView.findViewById(R.id.myCars_item_reserve_word);
        // This copy must run after the branch above, so the word takes the control's final
        // visibility for this car rather than a value left from a recycled row.
        word.setVisibility(carsVH.carsReserveBtn.getVisibility());
        // Captured as final for the anonymous listener; a fresh listener is set on each bind, so a
        // recycled row always opens the car it currently shows.
        final String carId = guideCar.getGuideCarId();
        View.OnClickListener reserve = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ReserveActivity.class);
                // ReserveActivity receives the CAR_REVIEW type code and the car id under its own
                // extra keys.
                intent.putExtra(ReserveActivity.KEY_TYPE, ReserveType.CAR_REVIEW.getCode());
                intent.putExtra(ReserveActivity.KEY_CAR_ID, carId);
                context.startActivity(intent);
            }
        };
        carsVH.carsReserveBtn.setOnClickListener(reserve);
        word.setOnClickListener(reserve);

    }

    private void bindSignStatus(CarsVH carsVH,GuideCar guideCar){
        carsVH.carsStatusName.setText(guideCar.getSignStatusName());
        // Statuses share an icon and color by group; a status in no case changes neither icon nor
        // color, though the label text above is always set.
        switch (guideCar.getSignStatus()){
            case "1":
            case "3":
            case "6":
            case "7":
                carsVH.carsStatusImg.setImageResource(R.mipmap.usercenter_icon_car_yellow);
                carsVH.carsStatusName.setTextColor(ContextCompat.getColor(context,R.color.my_car_sign_status1));
                break;
            case "2":
            case "4":
            case "8":
                carsVH.carsStatusImg.setImageResource(R.mipmap.usercenter_icon_car_red);
                carsVH.carsStatusName.setTextColor(ContextCompat.getColor(context,R.color.my_car_sign_status2));
                break;
            case "5":
                carsVH.carsStatusImg.setImageResource(R.mipmap.usercenter_icon_car_green);
                carsVH.carsStatusName.setTextColor(ContextCompat.getColor(context,R.color.my_car_sign_status3));
                break;

        }

    }

    private void setCarSeatImage(ImageView imageView, String carModelId) {
        // The model id must match a case exactly, e.g. "100007" picks choose_7seat_1, while any
        // other id, including an empty one, falls to choose_car_special.
        switch (carModelId){
            case "100005":  //5座
                imageView.setImageResource(R.mipmap.choose_5seat_1);
                break;
            case "100007":  //7座
                imageView.setImageResource(R.mipmap.choose_7seat_1);
                break;
            case "100009"://九座
                imageView.setImageResource(R.mipmap.choose_9seat_1);
                break;
            case "100012"://12座
                imageView.setImageResource(R.mipmap.choose_12seat_1);
                break;
            case "200005":// 5座车 2 号
                imageView.setImageResource(R.mipmap.choose_5seat_2);
                break;
            case "200007":// 7 座车 2号
                imageView.setImageResource(R.mipmap.choose_7seat_2);
                break;
            case "200009":// 9座车 2 号
                imageView.setImageResource(R.mipmap.choose_9seat_2);
                break;
            case "200012":// 12座车 2 号
                imageView.setImageResource(R.mipmap.choose_12seat_2);
                break;
            case "300005":// 5 座车 3 号
                imageView.setImageResource(R.mipmap.choose_5seat_3);
                break;
            case "300007":// 7 座车 3 号
                imageView.setImageResource(R.mipmap.choose_7seat_3);
                break;
            case "300009":// 9座车 3 号
                imageView.setImageResource(R.mipmap.choose_9seat_3);
                break;
            case "300012":// 12 座车 3 号
                imageView.setImageResource(R.mipmap.choose_12seat_3);
                break;
            case "400005": // 5 座 4 号车
                imageView.setImageResource(R.mipmap.choose_5seat_4);
                break;
            case "400007": // 7 座 4 号车
                imageView.setImageResource(R.mipmap.choose_7seat_4);
                break;
            case "400009":// 9 座 4 号车
                imageView.setImageResource(R.mipmap.choose_9seat_4);
                break;
            case "400012": //12 座 4号车
                imageView.setImageResource(R.mipmap.choose_12seat_4);
                break;
            default:
                imageView.setImageResource(R.mipmap.choose_car_special);
                break;
        }
    }

}
