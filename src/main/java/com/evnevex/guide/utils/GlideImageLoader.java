package com.evnevex.guide.utils;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.evnevex.guide.R;

import java.io.File;

/**
 * Loads local files into an ImageView for the hg.a_2 interface; width and height are not used.
 */
public class GlideImageLoader implements hg.a_2 {

    @Override
    public void a(Activity activity, String path, ImageView imageView, int width, int height) {

        // Uses the same placeholder drawable for the loading and the error image.
        com.bumptech.glide.f_2.a(activity).b(Uri.fromFile(new File(path)))
                .a(new cj.h_2()
                        .c(R.drawable.ic_default_image)
                        .a(R.drawable.ic_default_image)
                        .a(com.bumptech.glide.load.engine.j_2.a))
                .a(imageView);
    }

    @Override
    public void b(Activity activity, String path, ImageView imageView, int width, int height) {
        // Same load as above but with no placeholder or error image.
        com.bumptech.glide.f_2.a(activity).b(Uri.fromFile(new File(path)))
                .a(new cj.h_2()
                        .a(com.bumptech.glide.load.engine.j_2.a))
                .a(imageView);
    }

    @Override
    public void a() {
    }
}
