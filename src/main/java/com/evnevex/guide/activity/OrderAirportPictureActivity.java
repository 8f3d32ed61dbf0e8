/*
 * Pages through airport pictures passed in as a serializable list, one page per entry with a
 * picture loaded by Glide and a description, and keeps an "n/total" counter beside the pager.
 * onCreate reads the list and builds the pager only when the list is non-null. The page-change
 * listener and one first call keep the counter current. The inner adapter reads the same list
 * field as the activity, so its page count and content follow that list.
 */
package com.evnevex.guide.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.brimeria.album.widget.AlbumImageHolder;
import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.data.bean.OrderAirPortInfo;
import com.evnevex.guide.utils.ImageUtils;

import java.util.ArrayList;

public class OrderAirportPictureActivity extends BaseMessageHandlerActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.picture_viewpager)
    ViewPager pictureViewPager;

    @BindView(R.id.order_air_index_text)
    TextView orderIndexText;

    /**
     * This is null when the extra is absent, and then no adapter is set and the counter is never
     * written.
     */
    private ArrayList<OrderAirPortInfo> airportInfos;

    public static final String EXTRA_AIRPORT_INFOS = "key_order_airport_infos";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("机场平面图");
        // The unchecked cast throws ClassCastException if the extra holds a value of another type.
        airportInfos = (ArrayList<OrderAirPortInfo>) getIntent().getSerializableExtra(EXTRA_AIRPORT_INFOS);
        onRetry2();
    }

    private void onRetry2() {
        if (airportInfos != null) {
            PictureAdapter adapter = new PictureAdapter();
            pictureViewPager.setAdapter(adapter);
            pictureViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    reportUserStatus(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // onPageSelected does not fire for the initial page, so the counter is set here for
            // page zero.
            reportUserStatus(0);
        }
    }

    private void reportUserStatus(int position) {
        if (airportInfos != null) {
            // Positions are zero-based, so 1 is added first as an int; position 0 of 3 entries
            // shows "1/3".
            orderIndexText.setText(position + 1 + "/" + airportInfos.size());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_airport;
    }

    class PictureAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // With no list there are zero pages.
            return airportInfos == null ? 0 : airportInfos.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page is inflated without a parent and then added to the container below.
            View view = View.inflate(OrderAirportPictureActivity.this, R.layout.order_airport_info_item, null);
            final OrderAirPortInfo info = airportInfos.get(position);
            final ImageView imageView = (ImageView) view.findViewById(R.id.order_filght_picture);
            TextView descTxt = (TextView) view.findViewById(R.id.order_filght_desc);
            descTxt.setText(info.pickupDesc);
            // The holder wraps the image view so ImageUtils.fitImageToView can size it once the
            // drawable arrives.
            final AlbumImageHolder holder = new AlbumImageHolder(imageView);
            // Using the application context ties the load to the application rather than to this
            // activity's lifecycle.
            Glide.with(YDJApplication.instance).load(info.pickupPicF).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Returning false for a null resource leaves the result to Glide's own
                    // handling of the target.
                    if (resource == null) {
                        return false;
                    }
                    imageView.setImageDrawable(resource);
                    ImageUtils.fitImageToView(holder, resource);
                    // Returning true tells Glide the drawable was already handled, so Glide does
                    // not set it into the target itself.
                    return true;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Returning false lets Glide apply its normal failure handling to the target.
                    return false;
                }
            }).into(imageView);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged,
            // so all pages are rebuilt.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its inflated view, as returned by instantiateItem.
            return view == object;
        }
    }
}
