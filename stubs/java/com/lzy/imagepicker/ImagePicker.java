// Stand-in for the lzy imagepicker's ImagePicker (com.lzy.imagepicker, not served on Maven
// Central): the picker's single instance, holding the image loader the app gives it.
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;

/**
 * Only the image loader is held here; the library's picker also keeps the selection limit,
 * multi-select and crop settings.
 */
public class ImagePicker {

    private static final ImagePicker INSTANCE = new ImagePicker();

    private ImageLoader imageLoader;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }
}
