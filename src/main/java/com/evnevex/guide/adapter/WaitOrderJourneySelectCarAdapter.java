/*
 * Lists a guide's cars in wait_order_journey_car_item rows and highlights the one given to
 * setSelectedCar. Rows compare guideCarId values, so a different GuideCar instance with the same
 * id still counts as selected.
 */
package com.evnevex.guide.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import baseadapter.BaseListAdapter;
import holder.BaseViewHolder2;

import com.evnevex.guide.R;
import com.evnevex.guide.data.entity.GuideCar;

public class WaitOrderJourneySelectCarAdapter extends BaseListAdapter<GuideCar, WaitOrderJourneySelectCarAdapter.WaitOrderJourneySelectCarVH> {
    GuideCar selectedCar;

    public WaitOrderJourneySelectCarAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder2 createViewHolder(View itemView) {
        return new WaitOrderJourneySelectCarVH(itemView);
    }

    @Override
    protected void bindViewHolder(int position, WaitOrderJourneySelectCarVH vh) {
        GuideCar car = items.get(position);
        vh.mCarNumber.setText(car.getCarLicenceNo());
        vh.mCarName.setText(car.getCarBrandName() + " " + car.getCarName() + " " + car.getCarModel());

        // With no selected car, every row gets the white background and the unselected state. The
        // else branch also resets a recycled holder that was highlighted before.
        if (selectedCar != null && car.getGuideCarId().equals(selectedCar.getGuideCarId())) {
            vh.mSelectCarLayout.setBackgroundColor(Color.parseColor("#F8F5F0"));
            vh.mCarNumber.setSelected(true);
        } else {
            vh.mSelectCarLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            vh.mCarNumber.setSelected(false);
        }
    }

    public void setSelectedCar(GuideCar selectedCar) {
        // Only stores the car; rows change when they are next bound.
        this.selectedCar = selectedCar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wait_order_journey_car_item;
    }

    /**
     * Row views are filled by the WaitOrderJourneySelectCarVH_ViewBinding constructor from these
     * BindView ids.
     */
    class WaitOrderJourneySelectCarVH extends BaseViewHolder2 {
        @BindView(R.id.wait_order_car_item)
        public RelativeLayout mSelectCarLayout;
        @BindView(R.id.wait_order_accept_carno)
        public TextView mCarNumber;
        @BindView(R.id.wait_order_car_item_name)
        public TextView mCarName;

        public WaitOrderJourneySelectCarVH(View itemView) {
            super(itemView);
        }
    }
}
