/*
 * Shows an album grid of square photo cells, using the photos, itemWidth, maxPhotoCount,
 * itemSelectListener and bindUploadStatus inherited from AlbumUploadAdapter. Entries with
 * photoType 1 are drawn as an add-photo cell. Tapping that cell asks itemSelectListener to pick
 * the remaining number of photos. Other entries load a local file when there is one, or else their
 * remote url. Tapping one of them passes its position, url and the add-photo view to
 * OnPhotoClickListener.
 */
package com.evnevex.guide.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.adapter.viewholder.PhotoVH;
import com.evnevex.guide.data.entity.Photo;
import com.evnevex.guide.utils.GlideUtils;
import com.evnevex.guide.utils.ImageCacheManager;

import java.io.File;
import java.util.List;

public class PhotoAdapter2 extends AlbumUploadAdapter {

    private OnPhotoClickListener listener;
    /**
     * Passed back to the photo listener on every photo tap.
     */
    private View addPhotoView;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPhotoHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindPhoto((PhotoVH) holder,position);
    }

    public void setPhotoActionListener(OnPhotoClickListener listener) {
        this.listener = listener;
    }

    public PhotoAdapter2(List<Photo> photos, View addPhotoView) {
        super(photos);
        this.addPhotoView = addPhotoView;
    }

    public PhotoVH createPhotoHolder(ViewGroup parent, int viewType){
        View itemView = LayoutInflater.from(YDJApplication.instance).inflate(R.layout.album_item, parent, false);
        return new PhotoVH(itemView) ;
    }

    public void bindPhoto(final PhotoVH holder, final int position){
        final Photo photo = photos.get(position);
        // Each cell is forced to a square of itemWidth on both sides.
        holder.album_contanier.getLayoutParams().width = itemWidth;
        holder.album_contanier.getLayoutParams().height = itemWidth;
        //photoType为1时显示添加照片的格子
        if (photo.photoType == 1) {
            holder.album_contanier.setBackgroundResource(R.drawable.album_add_photo_bg);
            holder.album_add_view.setVisibility(View.VISIBLE);
            holder.album_status_layout.setVisibility(View.GONE);
            holder.album_image_view.setVisibility(View.GONE);
            // The add view's drawables, text and padding are reset every time, because a recycled
            // holder may have been used for another state before.
            holder.album_add_view.setCompoundDrawables(null, null, null, null);
            holder.album_add_view.setText("");
            holder.album_add_view.setPadding(0, 0, 0, 0);
            holder.album_add_view.setBackgroundResource(R.mipmap.porfile_icon_photo_increase);
        } else {
            holder.album_image_view.setVisibility(View.VISIBLE);
            holder.album_contanier.setBackgroundColor(Color.TRANSPARENT);
            holder.album_add_view.setVisibility(View.GONE);
            // A non-empty local path wins over the remote url, so a photo that is still uploading
            // shows from disk.
            if (!TextUtils.isEmpty(photo.localFilePath)) {
                Glide.with(YDJApplication.instance).load(new File(photo.localFilePath)).into(holder.album_image_view);
            } else {
                GlideUtils.loadImageWithLoadingPlaceholder(YDJApplication.instance, holder.album_image_view, photo.cardPhotoSrc);
            }
            // The upload-status overlay is bound only for real photos; the add cell hides it
            // instead.
            bindUploadStatus(photo,  holder);
        }
        holder.album_contanier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(photo.photoType == 1){
                    if(itemSelectListener!=null){
                        // photos includes the add cell, so one is added back: with maxPhotoCount 9
                        // and 4 entries (3 photos plus the add cell), 9 - 4 + 1 = 6 more can be
                        // chosen.
                        itemSelectListener.onItemSelected(maxPhotoCount-photos.size()+1);
                    }
                }else {
                    // For status 4 the tap only clears the ImageCacheManager cache and reports
                    // nothing to the listener.
                    if (photo.uploadStatus == 4) {
                        ImageCacheManager.getInstance(YDJApplication.instance).clearCache();
                        return;
                    }
                    if(listener!=null){
                        // Always passes cardPhotoSrc, the remote url, even when the cell is
                        // showing a local file.
                        listener.onPhotoClick(position,photo.cardPhotoSrc, addPhotoView);
                    }
                }
            }
        });
    }

    public interface OnPhotoClickListener {
        void onPhotoClick(int position, String url, View view);
    }
}
