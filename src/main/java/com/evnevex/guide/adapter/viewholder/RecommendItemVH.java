/*
 * Holds one recommended-goods card: an image, title, time and city texts, and a create-travel
 * view, all bound when the holder is constructed.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnevex.guide.R;

import holder.BaseViewHolder2;

public class RecommendItemVH extends BaseViewHolder2 {
    @BindView(R.id.recommond_image_view)
    public ImageView recommendImageView;
    @BindView(R.id.recommond_goods_title_view)
    public TextView recommendTitleView;
    @BindView(R.id.recommond_goods_time_info)
    public TextView recommendTimeInfo;
    @BindView(R.id.recommond_goods_city_info)
    public TextView recommendCityInfo;
    /**
     * Declared as a plain View, so the layout may use any view class under this id.
     */
    @BindView(R.id.recommond_goods_create_travel_view)
    public View createTravelView;

    public RecommendItemVH(View view) {
        super(view);
        // Binds after the BaseViewHolder2 setup; every id must exist in view or this throws.
        ButterKnife.bind(this, view);
    }
}
