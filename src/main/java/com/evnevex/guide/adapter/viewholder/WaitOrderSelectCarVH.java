/*
 * Holds the views of a car choice row (the row layout, car number, arrow image and car name) as
 * public fields filled by WaitOrderSelectCarVH_ViewBinding.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evnevex.guide.R;

import holder.BaseViewHolder2;

public class WaitOrderSelectCarVH extends BaseViewHolder2 {

    @BindView(R.id.wait_order_car_item)
    public RelativeLayout mSelectCarLayout;
    @BindView(R.id.wait_order_accept_carno)
    public TextView mCarNumber;
    @BindView(R.id.wait_order_accept_arrow)
    public ImageView mArrowImage;
    @BindView(R.id.wait_order_car_item_name)
    public TextView mCarName;

    /**
     * The fields stay null until the binding runs.
     */
    public WaitOrderSelectCarVH(View itemView) {
        super(itemView);
    }
}
