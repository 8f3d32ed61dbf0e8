/*
 * setValue takes the profile's show list of photos and either hides the section or hands the list
 * to a PhotoAdapter2 in a three-column grid. The same list is kept so a tap can open
 * GuideGalleryActivity with every photo path and the tapped index.
 */
package com.evnevex.guide.widget.homepage;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevex.guide.R;
import com.evnevex.guide.activity.GuideGalleryActivity;
import com.evnevex.guide.adapter.PhotoAdapter2;
import com.evnevex.guide.data.bean.MyProfileBean;
import com.evnevex.guide.data.entity.Photo;

import java.util.ArrayList;
import java.util.List;

/**
 * Profile section with the guide's album in a three-column grid; a tap opens the gallery at that
 * photo. Without photos the section hides.
 */
public class HomePageAlbumView extends LinearLayout implements PhotoAdapter2.OnPhotoClickListener {

    RecyclerView photosView;
    /**
     * Kept for onPhotoClick, so the gallery gets the same list and order as the grid.
     */
    private List<Photo> photos;

    public HomePageAlbumView(Context context) {
        this(context, null);
    }

    public HomePageAlbumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.homepage_album_part_layout, this);
        photosView = findViewById(R.id.homepage_album_list);
        photosView.setLayoutManager(new GridLayoutManager(context, 3));
    }

    public void setValue(MyProfileBean profile) {
        // A profile without a photo object is treated like one with an empty list.
        photos = profile.getPhotoVo() == null ? null : profile.getPhotoVo().getShowList();
        if (photos == null || photos.isEmpty()) {
            // Only visibility changes, so the grid keeps any earlier adapter while the section is
            // hidden.
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        PhotoAdapter2 adapter = new PhotoAdapter2(photos, this);
        adapter.setPhotoActionListener(this);
        photosView.setAdapter(adapter);
    }

    @Override
    public void onPhotoClick(int position, String url, View view) {
        // The paths are rebuilt on each tap from the whole list, one per photo, so position
        // indexes the same photo in the gallery.
        ArrayList<String> paths = new ArrayList<>();
        for (Photo photo : photos) {
            // The large source is used when present and non-empty; otherwise the normal source is
            // used, even if that one is null.
            paths.add(photo.cardPhotoSrcL != null && !photo.cardPhotoSrcL.isEmpty() ? photo.cardPhotoSrcL : photo.cardPhotoSrc);
        }
        Intent intent = new Intent(getContext(), GuideGalleryActivity.class);
        intent.putStringArrayListExtra(GuideGalleryActivity.PHOTO_KEY, paths);
        intent.putExtra(GuideGalleryActivity.INDEX_KEY, position);
        intent.putExtra(GuideGalleryActivity.TITLE_KEY, getContext().getString(R.string.album));
        getContext().startActivity(intent);
    }
}
