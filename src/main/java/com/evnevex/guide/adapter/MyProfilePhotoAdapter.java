/*
 * Shows profile photos in my_profile_photo_item rows. Each item is a map, and its entry under key
 * 1 is the image URL, which GlideUtils loads with a loading placeholder.
 */
package com.evnevex.guide.adapter;

import android.content.Context;
import android.view.View;

import com.evnevex.guide.R;
import com.evnevex.guide.adapter.viewholder.MyProfilePhotoVH;
import com.evnevex.guide.utils.GlideUtils;

import java.util.Map;

import baseadapter.BaseListAdapter;
import holder.BaseViewHolder2;

public class MyProfilePhotoAdapter extends BaseListAdapter<Map<Integer,String>,MyProfilePhotoVH> {
    public MyProfilePhotoAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder2 createViewHolder(View convertView) {
        return new MyProfilePhotoVH(convertView);
    }

    @Override
    protected void bindViewHolder(int position, MyProfilePhotoVH vh) {
        Map<Integer,String> urls = items.get(position);
        // Only key 1 is read; for a map without it, Map.get passes null as the URL.
        GlideUtils.loadImageWithLoadingPlaceholder(context, vh.mImageView, urls.get(1));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.my_profile_photo_item;
    }
}
