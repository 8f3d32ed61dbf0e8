/*
 * Shows an album grid of photos plus an add-photo cell on top of AlbumUploadAdapter. The parent
 * class supplies the photos list, itemWidth, maxPhotoCount, bindUploadStatus and the listeners
 * used here. RecyclerView's create and bind calls forward to createPhotoHolder and bindPhoto. Each
 * cell is sized square and drawn either as the add cell or as an image. Its click handler turns
 * taps into add, retry or delete callbacks tagged with albumType.
 */
package com.evnevex.guide.adapter;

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

public class PhotoAdapter extends AlbumUploadAdapter {

    /**
     * Album tag sent back through countChangeListener and photoActionListener so the receiver can
     * tell which album an event came from. It stays 0 when the one-argument constructor is used.
     */
    private int albumType = 0;
    /**
     * Optional caption for the add cell. When null or empty, the layout's own text is kept.
     */
    private String addText;
    public PhotoAdapter(List<Photo> list) {
        super(list);
    }

    public PhotoAdapter(List<Photo> list,int type,String addText) {
        super(list);
        albumType = type;
        this.addText = addText;
    }

    public PhotoVH createPhotoHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(YDJApplication.instance)
                .inflate(R.layout.album_item, parent, false);
        return new PhotoVH(view);
    }

    public void bindPhoto(PhotoVH vh, final int position) {

        final Photo photo = photos.get(position);
        vh.album_contanier.getLayoutParams().width = itemWidth;
        vh.album_contanier.getLayoutParams().height = itemWidth;
        // photoType 1 为添加照片的格子
        if (photo.photoType == 1) {
            vh.album_contanier.setBackgroundResource(R.drawable.album_add_photo_bg);
            vh.album_add_view.setVisibility(View.VISIBLE);
            vh.album_status_layout.setVisibility(View.GONE);
            vh.album_image_view.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(addText)){
                vh.album_add_view.setText(addText);
            }
        } else {
            vh.album_image_view.setVisibility(View.VISIBLE);
            // Setting the background to transparent also clears the add-cell drawable from a
            // recycled holder that showed the add cell before.
            vh.album_contanier.setBackgroundColor(0x00000000);
            vh.album_add_view.setVisibility(View.GONE);
            // A non-empty local file path wins over cardPhotoSrc. Only without one is the remote
            // source loaded, with a loading placeholder.
            if (!TextUtils.isEmpty(photo.localFilePath)) {
                Glide.with(YDJApplication.instance).load(new File(photo.localFilePath)).into(vh.album_image_view);
            } else {
                GlideUtils.loadImageWithLoadingPlaceholder(YDJApplication.instance, vh.album_image_view, photo.cardPhotoSrc);
            }
            bindUploadStatus(photo, vh);
        }

        vh.album_contanier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photo.photoType == 1) {
                    if (itemSelectListener != null) {
                        // The add cell is itself an entry in photos, so real photos number size
                        // minus one. With maxPhotoCount 9 and photos holding 3 pictures plus the
                        // add cell, 9 - 4 + 1 = 6 slots remain.
                        itemSelectListener.onItemSelected(maxPhotoCount - photos.size() + 1);
                    }
                    if (countChangeListener != null){
                        countChangeListener.onCountChanged(albumType,maxPhotoCount - photos.size() + 1);
                    }
                } else {
                    // For uploadStatus 4 the listener gets true and then the image cache queue is
                    // retried. Any other status reports the tap as a delete, with false. Both
                    // paths use the position captured when the cell was bound.
                    if (photo.uploadStatus == 4) {
                        if (photoActionListener != null){
                            photoActionListener.onPhotoAction(albumType,position,true);
                        }
                        ImageCacheManager.getInstance(YDJApplication.instance).retry();
                    } else {
                        if (itemDeleteListener != null) {
                            itemDeleteListener.onItemDeleted(position);
                        }
                        if (photoActionListener != null){
                            photoActionListener.onPhotoAction(albumType,position,false);
                        }
                    }
                }
            }

        });
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPhotoHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPhoto((PhotoVH) holder, position);
    }
}
