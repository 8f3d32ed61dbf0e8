/*
 * Cell of a service picture list that pairs an image with its description text. The constructor
 * binds both through ButterKnife, and callers fill them through the public fields.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnevex.guide.R;

public class OrderPictureItemServiceVH extends RecyclerView.ViewHolder {
    @BindView(R.id.order_picture_service_item)
    public ImageView orderPicture;
    @BindView(R.id.order_picture_service_item_desc)
    public TextView orderPictureDesc;

    public OrderPictureItemServiceVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
