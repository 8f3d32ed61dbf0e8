/*
 * Pages through images for a ViewPager, one full-size ImageView per url. Urls starting with http
 * are loaded from the network through Glide, and anything else as a local file. On success each
 * listener sets the drawable itself and fits the view to the image through AlbumImageHolder. Pages
 * are never reused: getItemPosition makes every notifyDataSetChanged rebuild them.
 */
package com.evnevex.guide.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.brimeria.album.widget.AlbumImageHolder;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.utils.ImageUtils;


import java.io.File;
import java.util.List;

public class PhotoPagerAdapter extends PagerAdapter {

    private List<String> urls;
    public void setImageMode(int imageMode) {
        this.imageMode = imageMode;
    }
    private int imageMode;

    public PhotoPagerAdapter(List<String> mUrls) {
        this.urls = mUrls;
    }



    @Override
    public int getCount() {
        // A null list gives zero pages.
        return urls == null?0:urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is its ImageView, as returned by instantiateItem.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        final ImageView imageView = new ImageView(container.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The view is added to the container before loading, so an empty url still gives a blank
        // page.
        container.addView(imageView);
        // Wraps the view so ImageUtils.fitImageToView can resize it to the loaded image.
        final AlbumImageHolder holder = new AlbumImageHolder(imageView);
        final String url = urls.get(position);

        if (TextUtils.isEmpty(url)) {
            return imageView;
        }

        // The http prefix also matches https; any other string is read as a local file path.
        if (url.startsWith("http")){
            Glide.with(YDJApplication.instance)
                    .load(url)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                            // Returning false lets Glide handle a failed load in its usual way.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                            if (resource == null) {
                                return false;
                            }
                            imageView.setImageDrawable(resource);
                            ImageUtils.fitImageToView(holder, resource);//适应高度
                            // Returning true stops Glide from setting the drawable on the target
                            // itself, because it has just been set here before fitting the view.
                            return true;
                        }
                    })
                    .into(imageView);
        }else {
            Glide.with(YDJApplication.instance)
                    .load(new File(url))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                            if (resource == null) {
                                return false;
                            }
                            imageView.setImageDrawable(resource);
                            ImageUtils.fitImageToView(holder, resource);//适应高度
                            return true;
                        }
                    })
                    .into(imageView);
        }
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same ImageView that instantiateItem added.
        container.removeView((View) object);
    }

    //返回POSITION_NONE，调用notifyDataSetChanged时页面会重新创建
    @Override
    public int getItemPosition(Object object) {
        // As a result, every page is rebuilt and its image loaded again after each data change.
        return POSITION_NONE;
    }
}
