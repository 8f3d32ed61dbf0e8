/*
 * Shows one popup plan record as a full-screen overlay with a swipeable picture pager and dot
 * indicators. show() runs the same time and status checks, then inflates and binds the layout,
 * sizes the pager from the screen width, and fills it with the record's pictures while keeping the
 * dots in step with the selected page. Tapping the pager or a picture marks the plan read and runs
 * the record's action through performAction, which also hides the overlay. The close button hides
 * the overlay and marks the plan read, and hide(true) removes the record from the extend list.
 */
package com.evnevex.guide.msg.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.data.bean.PopupPlanGetRecord;
import com.evnevex.guide.utils.DeviceUtils;
import com.evnevex.guide.utils.PopupPlanManager;

import java.util.List;

public class FullScreenMessageView extends MessageView {

    @BindView(R.id.msg_view_pager)
    ViewPager msgViewPager;
    @BindView(R.id.msg_page_indicator)
    LinearLayout pageIndiactor;
    @BindView(R.id.msg_content_layout)
    View msgContentLayout;

    public View popupView;

    public FullScreenMessageView(Activity activity, PopupPlanGetRecord record, ViewGroup container) {
        super(activity, record, container);
    }

    @Override
    public void show() {
        // Nothing is shown when the end time fails isInValidTime or when the status is anything
        // but 1.
        if (!PopupPlanGetRecord.isInValidTime(record.getEndTime())) {
            return;
        }
        if (record.getStatus() != 1) {
            return;
        }

        if (container == null || activity == null) {
            return;
        }
        popupView = LayoutInflater.from(activity).inflate(R.layout.full_screen_pop_msg, null);
        // 消费点击事件，避免点击穿透到下层视图
        popupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Binding must come before the sizing below, since msgViewPager and msgContentLayout are
        // only set by it.
        ButterKnife.bind(this, popupView);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(popupView, layoutParams);
        // The pager is 72% of the screen width, and its height keeps a 275:367 ratio; a 1080 px
        // screen gives 777 px wide and 1036 px high after truncation.
        int viewPagerWidth = (int)(DeviceUtils.getScreenWidth(YDJApplication.instance) * 0.72f);
        int viewPagerHeight = (int)(viewPagerWidth * 367 / 275f);
        msgViewPager.getLayoutParams().width = viewPagerWidth;
        msgViewPager.getLayoutParams().height = viewPagerHeight;
        // The content frame adds 28dp of width and 75dp of height around the pager.
        msgContentLayout.getLayoutParams().width = viewPagerWidth + DeviceUtils.dpToPx(YDJApplication.instance, 28);
        msgContentLayout.getLayoutParams().height = viewPagerHeight + DeviceUtils.dpToPx(YDJApplication.instance, 75);

        final List<String> pictures = PopupPlanGetRecord.getPicturesList(record.getPictures());
        // With zero or one picture no dots are built, and selectIndicator likewise returns at
        // once.
        createIndicators(pictures, pageIndiactor);
        MessagePagerAdapter messagePagerAdapter = new MessagePagerAdapter(pictures);
        msgViewPager.setAdapter(messagePagerAdapter);
        msgViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectIndicator(position, pictures, pageIndiactor);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Selects the first dot for the start page, because onPageSelected does not fire for the
        // initial page.
        selectIndicator(0, pictures, pageIndiactor);
    }

    @OnClick({R.id.close_pop_msg, R.id.msg_view_pager})
    public void onClick(View v) {
        switch (v.getId()) {
            // A tap on the pager marks the plan read before performAction hides the overlay and
            // runs the action.
            case R.id.msg_view_pager:
                PopupPlanManager.markPlanRead(PopupPlanManager.recordIdOf(record) + "", null);
                performAction(record.getAction());
                break;
            case R.id.close_pop_msg:
                // Closing removes the overlay and its extend record, and then marks the plan read.
                hide(true);
                PopupPlanManager.markPlanRead(PopupPlanManager.recordIdOf(record) + "", null);
                break;
        }
    }

    @Override
    public void hide(boolean removeRecord) {
        // When nothing is shown or the overlay is already hidden this does nothing, so the record
        // is removed at most once per show.
        if (container != null && popupView != null) {
            container.removeView(popupView);
            popupView = null;
            if (removeRecord) {
                PopupPlanManager.removeExtendRecord(record);
            }
        }
    }

    private void createIndicators(List<String> pictures, LinearLayout ll) {
        if (pictures.size() == 0 || pictures.size() == 1) {
            return;
        }
        // Old dots are cleared first, so a repeated call does not stack a second row.
        ll.removeAllViews();
        for (int i = 0; i < pictures.size(); i++) {
            View point = new View(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each dot is a 7dp square with a 10dp right margin, and only the first starts as
            // selected.
            params.rightMargin = DeviceUtils.dpToPx(10);
            params.width = DeviceUtils.dpToPx(7);
            params.height = DeviceUtils.dpToPx(7);
            if (i == 0) {
                point.setBackgroundResource(R.drawable.order_air_select_point);
            } else {
                point.setBackgroundResource(R.drawable.order_air_noselect_point);
            }
            ll.addView(point, params);
        }
    }

    private void selectIndicator(int position, List<String> pictures, LinearLayout ll) {
        if (pictures.size() == 0 || pictures.size() == 1) {
            return;
        }
        // The loop runs over the dots actually present, so a position with no matching dot leaves
        // every dot unselected.
        for (int i = 0; i < ll.getChildCount(); i++) {
            if (i == position) {
                ll.getChildAt(i).setBackgroundResource(R.drawable.order_air_select_point);
            } else {
                ll.getChildAt(i).setBackgroundResource(R.drawable.order_air_noselect_point);
            }
        }
    }

    /**
     * An inner class, so its picture clicks can reach the outer record and performAction.
     */
    class MessagePagerAdapter extends PagerAdapter {

        private List<String> pictures;

        public MessagePagerAdapter(List<String> list) {
            pictures = list;
        }

        @Override
        public int getCount() {
            // A null list gives an empty pager.
            return pictures == null ? 0 : pictures.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page key is the ImageView itself, as returned from instantiateItem.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager rebuild every page whenever the adapter reports a data
            // change.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView iv = new ImageView(container.getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The page is added to the container before it is returned, which PagerAdapter expects
            // of instantiateItem.
            container.addView(iv);
            String url = pictures.get(position);
            // An empty URL gives a blank page with no click handler.
            if (TextUtils.isEmpty(url)) {
                return iv;
            }
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopupPlanManager.markPlanRead(PopupPlanManager.recordIdOf(record) + "", null);
                    performAction(record.getAction());
                }

            });
            // Loading through the application context ties the Glide request to the application's
            // lifecycle, not to the activity's.
            Glide.with(YDJApplication.instance)
                    .load(url)
                    .into(iv);
            return iv;
        }
    }

}
