/*
 * Shows a tab strip over a ViewPager of article fragments, or a grey placeholder when there are no
 * articles. loadArticles asks the server for one item's view and passes the subViews from the
 * response to setData. setData copies the list, builds a pager adapter on the hosting activity's
 * fragment manager, links the tabs to the pager and gives each tab a custom title view. The
 * listener registered in the constructor then darkens the selected tab's title and greys the one
 * it leaves. The adapter builds each page fragment on demand from the articles field.
 */
package com.evnevex.guide.widget.college;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.evnevex.guide.R;
import com.evnevex.guide.data.bean.CollegeListItem;
import com.evnevex.guide.fragment.CollegeArticleFragment;
import com.evnevex.guide.utils.DeviceUtils;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;

import api.request.CollegeView;

import java.util.ArrayList;
import java.util.List;

public class CollegeHorizontalArticleView extends LinearLayout implements TabLayout.OnTabSelectedListener {
    @BindView(R.id.tab_container)
    View tabContainer;
    @BindView(R.id.college_article_tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.college_article_view_pager)
    ViewPager viewPager;
    @BindView(R.id.college_defalut_view)
    View defalutView;

    /**
     * A non-empty setData replaces this with a fresh copy, and the adapter reads it when it builds
     * each page.
     */
    List<CollegeListItem> articles = new ArrayList<>();

    private Context context;

    public CollegeHorizontalArticleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setGravity(Gravity.CENTER_VERTICAL);
        ButterKnife.bind(this, View.inflate(context, R.layout.college_article_horizontal_view, this));
        // The listener only recolours tabs whose custom view contains college_tab_text.
        tabLayout.addOnTabSelectedListener(this);
    }

    public CollegeHorizontalArticleView(Context context) {
        this(context, null);
    }

    public void loadArticles(CollegeListItem item) {
        CollegeView request = new CollegeView(item.viewId);
        new ApiRequest(context, request, new ErrorHandlingCallback(context) {
            @Override
            public void onResponse(Object data) {
                // A null response, or one of any other type, is dropped, and the view keeps its
                // current state.
                if (data == null || !(data instanceof CollegeListItem)) {
                    return;
                }
                CollegeListItem collegeListItem = (CollegeListItem) data;
                setData(collegeListItem.subViews);
            }
        }).execute();
    }

    public void setData(List<CollegeListItem> articles) {

        // On this path the articles field and the existing adapter are left as they were.
        if (articles == null || articles.size() == 0) {
            defalutView.setVisibility(VISIBLE);
            tabContainer.setVisibility(GONE);
            viewPager.setVisibility(GONE);
            CollegeHorizontalArticleView.this.setBackgroundColor(0xFFF4F4F4);
            return;
        } else {
            defalutView.setVisibility(GONE);
            tabContainer.setVisibility(VISIBLE);
            viewPager.setVisibility(VISIBLE);
        }


        this.articles = new ArrayList<>(articles);
        // The view's context must be a FragmentActivity, or this cast throws ClassCastException.
        pagerAdapter = new ArticlePagerAdapter(((FragmentActivity) getContext()).getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        // setupWithViewPager creates one tab for each adapter page, so the loop below can fetch
        // every tab by index.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View customView = LayoutInflater.from(context).inflate(R.layout.college_tab_item_view, null);
            TextView tvTitle = customView.findViewById(R.id.college_tab_text);
            // Each title takes a quarter of the screen width, so on a 1080px screen it is 270px
            // wide and four tabs span the screen.
            tvTitle.getLayoutParams().width = DeviceUtils.getScreenWidth(context) / 4;
            // Tab 0 gets the selected colour here to match the pager's starting page.
            if (i == 0) {
                tvTitle.setTextColor(0xFF262729);
            } else {
                tvTitle.setTextColor(0xFF898989);
            }
            tvTitle.setText(articles.get(i).title);
            tab.setCustomView(customView);
        }

    }

    ArticlePagerAdapter pagerAdapter;

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (customView != null) {
            TextView tvTitle = customView.findViewById(R.id.college_tab_text);
            if (tvTitle != null) tvTitle.setTextColor(0xFF262729);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (customView != null) {
            TextView tvTitle = customView.findViewById(R.id.college_tab_text);
            if (tvTitle != null) tvTitle.setTextColor(0xFF898989);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * A FragmentStatePagerAdapter may drop off-screen pages and call getItem again for them, so
     * getItem can run more than once for the same position.
     */
    class ArticlePagerAdapter extends FragmentStatePagerAdapter {

        public ArticlePagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            CollegeListItem item = (CollegeListItem) articles.get(position);
            // The list items are changed in place on every call: sub-views are set to type 0 and
            // the page item to type 7.
            ArrayList<CollegeListItem> subViews = item.subViews != null ? item.subViews : new ArrayList<CollegeListItem>();
            for (CollegeListItem sub : subViews) {
                sub.viewType = 0;
            }
            item.viewType = 7;
            // item.viewType was just set to 7, which matches neither case, so resolveViewType
            // returns 1 here.
            return CollegeArticleFragment.newInstance(item, subViews, resolveViewType(item));
        }

        @Override
        public int getCount() {
            return articles == null ? 0 : articles.size();
        }
    }

    /**
     * Maps viewType 0 to 3, 6 to 2 and any other value to 1.
     */
    private int resolveViewType(CollegeListItem item) {
        int itemType = 0;
        switch (item.viewType) {
            case 0:
                itemType = 3;
                break;
            case 6:
                itemType = 2;
                break;
            default:
                itemType = 1;
                break;
        }
        return itemType;
    }
}
