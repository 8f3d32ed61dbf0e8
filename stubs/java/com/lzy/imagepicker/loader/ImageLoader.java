// Stand-in for the lzy imagepicker's ImageLoader (com.lzy.imagepicker.loader, not served on Maven
// Central): how the picker shows a picture file; the app supplies one (GlideImageLoader).
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
