/*
 * Process-wide singleton that ties the main screen's four footer tabs to the view pager and its
 * adapter. Callers set it up with setViewPager, bindFooter and setTabAdapter before using
 * initFragments, dispatchMainType, selectTab or onFooterClick, because those read the stored
 * fields. Indexes 0 to 3 mean the same tab everywhere: the fragment list order, footer selection,
 * titles, start-up dispatch and tracking. The instance outlives any activity, so the views and
 * MainActivity it holds are those from the most recent setup calls.
 */
package com.evnevex.guide.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evnevex.guide.MainActivity;
import com.evnevex.guide.R;
import com.evnevex.guide.adapter.MainPagerAdapter;
import com.evnevex.guide.fragment.MineFragment;
import com.evnevex.guide.fragment.NIMSessionListFragment;
import com.evnevex.guide.fragment.OrderFragment;
import com.evnevex.guide.fragment.TravelFragment;
import com.evnevex.guide.widget.CustomScrollViewPager;
import com.evnevex.guide.widget.tab.HomeFooterBar;

import java.util.ArrayList;
import java.util.List;

public class MainTabManager {

    private TextView orderTab;
    private TextView workTab;
    private TextView letterTab;
    private TextView mineTab;
    private CustomScrollViewPager viewPager;
    private MainActivity mainActivity;
    private static MainTabManager instance;
    MainPagerAdapter tabAdapter;
    private OrderFragment orderFragment;
    private TravelFragment travelFragment;
    private NIMSessionListFragment nimFragment;
    private MineFragment mineFragment;


    /**
     * The instance is created on the first call and reused afterwards.
     */
    public static MainTabManager getInstance() {
        if (instance == null) {
            instance = new MainTabManager();
        }
        return instance;
    }

    public MainTabManager setViewPager(CustomScrollViewPager viewPager) {
        this.viewPager = viewPager;
        return this;
    }

    /**
     * A null footer leaves the tab fields as they were, possibly from an earlier footer.
     */
    public MainTabManager bindFooter(HomeFooterBar footerBar) {
        if (footerBar != null) {
            orderTab = footerBar.getTvOrder();
            workTab = footerBar.getTvWork();
            letterTab = footerBar.getTvLetter();
            mineTab = footerBar.getTvMine();
        }
        return this;
    }

    public MainTabManager setTabAdapter(MainPagerAdapter tabAdapter) {
        this.tabAdapter = tabAdapter;
        return this;
    }

    /**
     * savedInstanceState must be non-null. The "key_main_type" value is compared with the MainType
     * constants using equals, and a missing or unknown value falls back to tab 0. Each branch
     * reports the index to the activity before switching the page. An activity that is not a
     * MainActivity causes nothing to happen.
     */
    public void dispatchMainType(Activity activity, Bundle savedInstanceState) {
        if (activity instanceof MainActivity) {
            Object typeObject = savedInstanceState.get("key_main_type");
              if (MainActivity.MainType.MAIN_TYPE_ORDER.equals(typeObject)) {
                ((MainActivity)activity).reportUserStatus(0);
                viewPager.setCurrentItem(0);
            } else if (MainActivity.MainType.MAIN_TYPE_SERVER.equals(typeObject)) {
                  ((MainActivity)activity).reportUserStatus(1);
                  viewPager.setCurrentItem(1);
              } else if (MainActivity.MainType.MAIN_TYPE_LETTER.equals(typeObject)) {
                  ((MainActivity)activity).reportUserStatus(2);
                  viewPager.setCurrentItem(2);
              } else if (MainActivity.MainType.MAIN_TYPE_MINE.equals(typeObject)) {
                  ((MainActivity)activity).reportUserStatus(3);
                  viewPager.setCurrentItem(3);
              } else {
                  ((MainActivity)activity).reportUserStatus(0);
                  viewPager.setCurrentItem(0);
            }
        }

    }

    public MainTabManager self() {
        return this;
    }

    public void configurePager() {
        // A limit of 5 is more than the four pages, so every page stays attached once it has been
        // created.
        viewPager.setOffscreenPageLimit(5);
    }

    /**
     * All four tabs are cleared before one is marked. A position outside 0 to 3 leaves none
     * selected.
     */
    public void selectTab(int position) {
        orderTab.setSelected(false);
        workTab.setSelected(false);
        letterTab.setSelected(false);
        mineTab.setSelected(false);
        switch (position) {
            case 0:
                orderTab.setSelected(true);
                break;
            case 1:
                workTab.setSelected(true);
                break;
            case 2:
                letterTab.setSelected(true);
                break;
            case 3:
                mineTab.setSelected(true);
                break;
        }
    }

    /**
     * Position 3 maps to title_section5. Any other position outside 0 to 3 gets an empty title.
     */
    public CharSequence getTabTitle(int position, Context context) {
        switch (position) {
            case 0:
                return context.getString(R.string.title_section1);
            case 1:
                return context.getString(R.string.title_section2);
            case 2:
                return context.getString(R.string.title_section3);
            case 3:
                return context.getString(R.string.title_section5);
        }
        return "";
    }


    /**
     * The order of this list sets the pager index of each fragment.
     */
    List<Fragment> fragments = new ArrayList<>();

    public void initFragments() {
        // Clearing first stops repeated calls from adding a second set. Each call creates new
        // fragment instances and passes each one both to its typed adapter setter and to the list.
        if (fragments != null && fragments.size() > 0) {
            fragments.clear();
        }
        orderFragment = new OrderFragment();
        if (tabAdapter != null) {
            tabAdapter.setOrderFragment(orderFragment);
        }
        fragments.add(orderFragment);
        travelFragment = new TravelFragment();
        if (tabAdapter != null) {
            tabAdapter.setTravelFragment(travelFragment);
        }
        fragments.add(travelFragment);
        nimFragment = new NIMSessionListFragment();
        if (tabAdapter != null) {
            tabAdapter.setNIMSessionListFragment(nimFragment);
        }
        fragments.add(nimFragment);
        mineFragment = new MineFragment();
        if (tabAdapter != null) {
            tabAdapter.setMineFragment(mineFragment);
        }
        fragments.add(mineFragment);
        if (tabAdapter != null) {
            tabAdapter.setFragments(fragments);
        }
    }

    /**
     * The activity is stored for trackTab and the letter branch.
     */
    public void onFooterClick(View v, Activity activity) {
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        }

        switch (v.getId()) {
            case R.id.footer_order_btn:
                // Tapping the order tab while it is already showing reloads its data. Tapping it
                // from another tab only switches.
                if (viewPager.getCurrentItem() == 0 && tabAdapter != null && tabAdapter.getOrderFragment() != null) {//订单
                    tabAdapter.getOrderFragment().loadData();
                }
                viewPager.setCurrentItem(0);
                break;
            case R.id.footer_work_btn:
                viewPager.setCurrentItem(1);
                break;
            case R.id.footer_letter_btn:
                // Re-tapping the letter tab reloads the session list with loadData(0). Arriving
                // from another tab calls refreshNoticeCount, which needs mainActivity to have been
                // set by a MainActivity.
                if (viewPager.getCurrentItem() == 2) {
                    if (tabAdapter != null && tabAdapter.getNIMSessionListFragment() != null) {
                        tabAdapter.getNIMSessionListFragment().loadData(0);
                    }
                } else {
                    mainActivity.refreshNoticeCount();
                }
                viewPager.setCurrentItem(2);
                break;
            case R.id.footer_mine_btn:
                // Opposite to the order tab, the mine tab reloads when it is reached from another
                // tab and does nothing extra on a re-tap.
                if (viewPager.getCurrentItem() != 3 && tabAdapter != null && tabAdapter.getMineFragment() != null) {
                    tabAdapter.getMineFragment().loadData();
                }
                viewPager.setCurrentItem(3);
                break;
        }
        // The pager index is read after setCurrentItem, so it is the newly shown tab. An unknown
        // view id tracks the tab that was already showing.
        trackTab(viewPager.getCurrentItem());
    }

    /**
     * Each index passes a fixed number and the tab's label to showRecordPopup. The instanceof
     * check also skips the call while mainActivity is still null. Indexes outside 0 to 3 do
     * nothing.
     */
    private void trackTab(int index) {
        switch (index) {
            case 0:
                if (mainActivity instanceof MainActivity) {
                    mainActivity.showRecordPopup(49, "接单");
                }
                break;
            case 1:
                if (mainActivity instanceof MainActivity) {
                    mainActivity.showRecordPopup(48, "服务");
                }
                break;
            case 2:
                if (mainActivity instanceof MainActivity) {
                    mainActivity.showRecordPopup(30, "消息");
                }
                break;

            case 3:
                if (mainActivity instanceof MainActivity) {
                    mainActivity.showRecordPopup(13, "我");
                }
                break;
        }


    }
}
