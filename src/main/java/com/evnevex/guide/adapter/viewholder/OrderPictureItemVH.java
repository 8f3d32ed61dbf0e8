/*
 * Holds the views of one order-picture row: a picture, a take/select image, three text lines and
 * an outer container. The constructor binds every annotated field at once, so they can be used as
 * soon as the holder exists.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnevex.guide.R;

public class OrderPictureItemVH extends RecyclerView.ViewHolder {
    @BindView(R.id.order_picture_item)
    public ImageView orderPicture;
    @BindView(R.id.order_picture_item_take_select)
    public ImageView takeOrderPicture;
    @BindView(R.id.order_picture_item_location)
    public TextView orderPictureLocation;
    @BindView(R.id.order_picture_item_desc)
    public TextView orderPictureDesc;
    @BindView(R.id.order_picture_item_intro)
    public TextView orderPictureIntro;
    @BindView(R.id.order_picture_item_container)
    public View orderPictureContainer;

    public OrderPictureItemVH(View itemView) {
        super(itemView);
        // ButterKnife.bind finds OrderPictureItemVH_ViewBinding by name and fills each field; a
        // missing or wrongly typed view in the row throws here.
        ButterKnife.bind(this, itemView);
    }
}
