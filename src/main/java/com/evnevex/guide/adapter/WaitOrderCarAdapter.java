/*
 * Shows the guide's cars as rows for choosing which car takes an order, built on BaseListAdapter,
 * which supplies items, context and the layout and holder hooks filled in here. bindViewHolder
 * writes the licence number and a brand, name and model line. It then styles the row as selected
 * when its guide car id equals that of selectedCar.
 */
package com.evnevex.guide.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evnevex.guide.R;
import com.evnevex.guide.adapter.viewholder.WaitOrderSelectCarVH;
import com.evnevex.guide.data.entity.GuideCar;

/**
 * 接单车辆
 */
public class WaitOrderCarAdapter extends baseadapter.BaseListAdapter<GuideCar, WaitOrderSelectCarVH> {

    /**
     * Null means no row is styled as selected; setSelectedCar only stores the value, so the list
     * must be refreshed for the change to show.
     */
    GuideCar selectedCar;

    public WaitOrderCarAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wait_order_car_item;
    }

    @Override
    protected holder.BaseViewHolder2 createViewHolder(View itemView) {
        WaitOrderSelectCarVH holder = new WaitOrderSelectCarVH(itemView);
        return holder;
    }

    @Override
    protected void bindViewHolder(int position, WaitOrderSelectCarVH holder) {
        GuideCar car = items.get(position);
        holder.mCarNumber.setText(car.getCarLicenceNo());
        // The parts are joined with single spaces; a null part prints as null under Java string
        // concatenation.
        holder.mCarName.setText(car.getCarBrandName() + " " +  car.getCarName() + " " +  car.getCarModel());
        // Matching is by guide car id rather than object identity, so an equal-id copy still
        // selects the row; equals is called on the listed car's id, which must be non-null when a
        // car is selected.
        if (selectedCar != null && car.getGuideCarId().equals(selectedCar.getGuideCarId())){
            //选中
            holder.mSelectCarLayout.setBackgroundResource(R.color.order_info_select_car_bgg2);
            holder.mArrowImage.setVisibility(View.VISIBLE);
            holder.mCarName.setTextColor(ContextCompat.getColor(context, R.color.order_info_select_txt2));
            // The selected state on the licence text lets state-dependent resources switch along
            // with the explicit background and name color.
            holder.mCarNumber.setSelected(true);
        }else {
            //未选中
            holder.mSelectCarLayout.setBackgroundResource(R.color.order_info_select_car_bgg1);
            holder.mArrowImage.setVisibility(View.INVISIBLE);
            holder.mCarName.setTextColor(ContextCompat.getColor(context, R.color.order_info_select_txt1));
            holder.mCarNumber.setSelected(false);
        }
    }

    public void setSelectedCar(GuideCar selectedCar) {
        this.selectedCar = selectedCar;
    }
}
