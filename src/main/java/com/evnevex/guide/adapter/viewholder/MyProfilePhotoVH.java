/*
 * Wraps one profile photo cell and exposes its single ImageView so callers can load an image into
 * it.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.evnevex.guide.R;

import holder.BaseViewHolder2;

public class MyProfilePhotoVH extends BaseViewHolder2 {

    @BindView(R.id.profile_photo_img)
    public ImageView mImageView;

    public MyProfilePhotoVH(View view) {
        super(view);
    }
}
