/*
 * Pages through voucher pictures in a ViewPager. The adapter builds one ImageView per page from
 * the pictures list, and page changes update the "n/total" text. finish is overridden, so in mode
 * 1 every way of closing hands back the picture on screen as the result. A missing list becomes
 * empty, and every step handles zero pictures.
 */
package com.evnevex.guide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.evnevex.guide.R;
import com.evnevex.guide.data.bean.OrderVoucherPicsBean;
import com.evnevex.guide.utils.GlideUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Pages through voucher pictures (key_order_upload_pciture_infos), starting at
 * key_order_picture_position, with "n/total" above them. Opened with key_order_picture_mode 1 (from
 * the upload screen) it hands the picture shown back as key_order_vocher_bean.
 */
public class OrderUploadPictureActivity extends BasicActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.picture_viewpager)
    ViewPager pictureViewPager;
    @BindView(R.id.order_upload_index_text)
    TextView indexBar;

    /**
     * Never null after onCreate; an empty list gives no pages, blank index text and no result.
     */
    ArrayList<OrderVoucherPicsBean> pictures;
    /**
     * 1 returns the shown picture on close; any other value returns nothing.
     */
    int mode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_upload_picture;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        pictures = getIntent().getParcelableArrayListExtra("key_order_upload_pciture_infos");
        if (pictures == null) {
            pictures = new ArrayList<>();
        }
        mode = getIntent().getIntExtra("key_order_picture_mode", 0);
        // The start page; values out of range keep the pager on the first page.
        int position = getIntent().getIntExtra("key_order_picture_position", 0);
        pictureViewPager.setAdapter(new PicturePagerAdapter());
        pictureViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndex(position);
            }
        });
        // For example, position 3 with 3 pictures fails this check and the first picture is shown.
        if (position >= 0 && position < pictures.size()) {
            pictureViewPager.setCurrentItem(position, false);
        }
        // The listener covers later page changes only, so this call sets the text for the page
        // shown at start.
        updateIndex(pictureViewPager.getCurrentItem());
    }

    private void updateIndex(int position) {
        // Position is 0-based, so page 0 of 4 shows "1/4".
        indexBar.setText(pictures.isEmpty() ? "" : (position + 1) + "/" + pictures.size());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        // Home, back and any other close all pass through finish, so the picture current at
        // closing is returned with RESULT_OK; with no pictures no result is set.
        if (mode == 1 && !pictures.isEmpty()) {
            Intent data = new Intent();
            data.putExtra("key_order_vocher_bean", pictures.get(pictureViewPager.getCurrentItem()));
            setResult(RESULT_OK, data);
        }
        super.finish();
    }

    /**
     * Builds pages on demand from pictures; the page object is the ImageView itself, which
     * isViewFromObject and destroyItem rely on.
     */
    class PicturePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pictures.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            OrderVoucherPicsBean picture = pictures.get(position);
            // A picture taken here and not yet uploaded is shown from its file.
            if (!TextUtils.isEmpty(picture.getLocalPicPath())) {
                // A local path wins over the url; the url is used only when the path is empty.
                GlideUtils.loadFileImage(OrderUploadPictureActivity.this, imageView, new File(picture.getLocalPicPath()));
            } else {
                GlideUtils.loadImage(OrderUploadPictureActivity.this, imageView, picture.getUrl());
            }
            // Added at full size, so FIT_CENTER scales the picture within the whole page.
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object from instantiateItem is the view itself, so it is removed directly.
            container.removeView((View) object);
        }
    }
}
