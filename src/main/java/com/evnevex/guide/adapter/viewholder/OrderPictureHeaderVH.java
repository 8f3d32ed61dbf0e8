/*
 * Header of the order picture list with a title and a subtitle, which callers set through the
 * public fields. The constructor binds both through ButterKnife.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnevex.guide.R;

public class OrderPictureHeaderVH extends RecyclerView.ViewHolder {
    @BindView(R.id.order_picture_count_title)
    public TextView orderPictureTitle;

    @BindView(R.id.order_picture_sub_title)
    public TextView orderPictureSubTitle;

    public OrderPictureHeaderVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
