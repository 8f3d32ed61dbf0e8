/*
 * Adapts Glide to the image picker's ImageLoader interface by turning each local path into a file
 * Uri and loading it into the given view.
 */
package com.evnevex.guide.utils;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.evnevex.guide.R;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * Loads local files into an ImageView for the image picker's ImageLoader; width and height are
 * not used.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {

        // Thumbnails use the default drawable both while loading and on failure.
        // DiskCacheStrategy.ALL keeps both the source data and the decoded result on disk.
        Glide.with(activity).load(Uri.fromFile(new File(path)))
                .apply(new RequestOptions()
                        .error(R.drawable.ic_default_image)
                        .placeholder(R.drawable.ic_default_image)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        // Unlike displayImage, the preview sets no placeholder or error drawable, only the same
        // disk cache strategy.
        Glide.with(activity).load(Uri.fromFile(new File(path)))
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
    }

    @Override
    public void clearMemoryCache() {
    }
}
