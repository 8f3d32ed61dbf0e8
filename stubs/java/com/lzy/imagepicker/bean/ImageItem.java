// Stand-in for the lzy imagepicker's ImageItem (com.lzy.imagepicker.bean, not served on Maven
// Central): one picked picture, known by its file path. Serializable so a list of them travels in
// an Intent extra and as JSON in local storage.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/**
 * Only the path is kept here; the library's item also holds the name, size, dimensions and mime
 * type.
 */
public class ImageItem implements Serializable {

    /** Absolute path of the picture file. */
    public String path;

    public ImageItem() {
    }
}
