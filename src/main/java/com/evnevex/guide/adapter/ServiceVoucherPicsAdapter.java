package com.evnevex.guide.adapter;

import android.content.Context;
import android.view.View;

import baseadapter.BaseListAdapter;
import holder.BaseViewHolder2;
import com.evnevex.guide.R;
import com.evnevex.guide.adapter.viewholder.MyProfilePhotoVH;
import com.evnevex.guide.data.bean.OrderVoucherPicsBean;
import com.evnevex.guide.utils.GlideUtils;

/**
 * Binds each service voucher picture to a MyProfilePhotoVH; only the thumbnail from getLittlePic is
 * loaded, with a loading placeholder while it arrives.
 */
public class ServiceVoucherPicsAdapter extends BaseListAdapter<OrderVoucherPicsBean, MyProfilePhotoVH> {

    public ServiceVoucherPicsAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.my_profile_photo_item;
    }

    @Override
    protected BaseViewHolder2 createViewHolder(View view) {
        return new MyProfilePhotoVH(view);
    }

    @Override
    protected void bindViewHolder(int position, MyProfilePhotoVH viewHolder) {
        OrderVoucherPicsBean servicePic = items.get(position);
        GlideUtils.loadImageWithLoadingPlaceholder(context, viewHolder.mImageView, servicePic.getLittlePic());
    }

}
