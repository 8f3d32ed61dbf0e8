/*
 * onCreate reads the photo list, start index and mode from the intent and hands the list to
 * GalleryAdapter, which builds one image page per entry. photos is shared state. deleteCurrent
 * removes from it and notifies the adapter, and getItemPosition then makes the pager rebuild every
 * page. The removed paths collect in removed and are returned by the finish override, which runs
 * whenever the screen closes through finish.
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

import com.evnevex.guide.R;
import com.evnevex.guide.utils.GlideUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 查看照片: pages through the photos (urls or local paths) passed under "photo_key", starting at
 * "index_key", titled "title_key". With "mode_key" 1 the shown photo can be deleted; the deleted
 * ones go back to the caller under "photo_key" when the screen closes.
 */
public class GuideGalleryActivity extends BasicActivity {

    /**
     * Intent extra keys shared with callers; PHOTO_KEY names both the input list and the returned
     * list of deleted photos.
     */
    public static final String INDEX_KEY = "index_key";
    public static final String PHOTO_KEY = "photo_key";
    public static final String TITLE_KEY = "title_key";
    public static final String MODE_KEY = "mode_key";
    public static final int MODE_EDIT = 1;

    Toolbar toolbar;
    ViewPager viewPager;
    TextView indexView;
    TextView deleteView;

    ArrayList<String> photos;
    /**
     * Grows with each delete and becomes the result extra in finish.
     */
    final ArrayList<String> removed = new ArrayList<>();
    GalleryAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_gallery;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar = findViewById(R.id.toolbar);
        viewPager = findViewById(R.id.gallery_view_pager);
        indexView = findViewById(R.id.gallery_index);
        deleteView = findViewById(R.id.gallery_delete);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String title = getIntent().getStringExtra(TITLE_KEY);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }

        // A missing list becomes an empty one, so the adapter shows no pages and the index text
        // stays blank.
        photos = getIntent().getStringArrayListExtra(PHOTO_KEY);
        if (photos == null) {
            photos = new ArrayList<>();
        }
        adapter = new GalleryAdapter();
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex();
            }
        });
        int index = getIntent().getIntExtra(INDEX_KEY, 0);
        // An out-of-range index is ignored, and the pager stays on the first page.
        if (index >= 0 && index < photos.size()) {
            viewPager.setCurrentItem(index, false);
        }
        // Needed for the start page: when it is already page 0 no page-selected event fires, and
        // the index text would stay empty.
        showIndex();

        if (getIntent().getIntExtra(MODE_KEY, 0) == MODE_EDIT) {
            deleteView.setVisibility(View.VISIBLE);
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteCurrent();
                }
            });
        } else {
            deleteView.setVisibility(View.GONE);
        }
    }

    /**
     * Example: the second of five photos shows "2/5"; an empty list shows nothing.
     */
    private void showIndex() {
        if (photos.isEmpty()) {
            indexView.setText("");
        } else {
            indexView.setText((viewPager.getCurrentItem() + 1) + "/" + photos.size());
        }
    }

    private void deleteCurrent() {
        if (photos.isEmpty()) {
            return;
        }
        // With five photos and the third shown, the list drops to four and position 2 now holds
        // the former fourth photo.
        int position = viewPager.getCurrentItem();
        removed.add(photos.remove(position));
        adapter.notifyDataSetChanged();
        // Deleting the last photo closes the screen, and finish still returns it to the caller.
        if (photos.isEmpty()) {
            finish();
            return;
        }
        showIndex();
    }

    @Override
    public void finish() {
        // With nothing deleted no result is set, so the caller gets RESULT_CANCELED.
        if (!removed.isEmpty()) {
            Intent data = new Intent();
            data.putStringArrayListExtra(PHOTO_KEY, removed);
            setResult(RESULT_OK, data);
        }
        super.finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    class GalleryAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new ImageView per page; destroyItem removes it and nothing is reused.
            ImageView imageView = new ImageView(GuideGalleryActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            String photo = photos.get(position);
            File file = new File(photo);
            // A path naming an existing local file loads from disk; anything else is treated as a
            // url.
            if (file.isFile()) {
                GlideUtils.loadFileImage(GuideGalleryActivity.this, imageView, file);
            } else {
                GlideUtils.loadImage(GuideGalleryActivity.this, imageView, photo);
            }
            // The page view itself is the key object, which isViewFromObject compares by identity.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages are rebuilt after a delete, since positions shift.
            return POSITION_NONE;
        }
    }
}
