/*
 * Hosts three order lists (WorkFragment, OrderFinishFragment, OrderCancelFragment) in a ViewPager
 * under a hand-built strip of three tab headers, each with a title and a count badge. Page changes
 * and loadTabView ask MainActivity to fetch counts again. The public refreshPoint methods take
 * those counts, set the badges and forward them to the matching child's showTopTip. loadData reads
 * signStatus from preferences: for "2" or "5" it shows an authority prompt over the tabs, and
 * otherwise it hides the prompt and requests counts. switchTab moves to the first tab whose count
 * is positive.
 */
package com.evnevex.guide.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.config.UserPrefs;

import com.evnevex.guide.MainActivity;
import com.evnevex.guide.R;
import com.evnevex.guide.activity.CalendarContainerActivivity;
import com.evnevex.guide.activity.CollegeActivity;
import com.evnevex.guide.data.entity.CountInfo;
import com.evnevex.guide.utils.StatisticsTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 服务
 */
@Deprecated
public class ServerFragment extends BasicFragment {
    @ViewInject(R.id.main_toolbar_title)
    TextView titleView;
    @ViewInject(R.id.main_toolbar)
    Toolbar toolbar;
    // 日历菜单
    @ViewInject(R.id.travel_assistant)
    TextView menuView;
    // 授权判断
    @ViewInject(R.id.order_list_authority)
    View authorityLayout;
    @ViewInject(R.id.order_list_authority_txt1)
    TextView authorityTxt1;
    @ViewInject(R.id.order_list_authority_txt2)
    TextView authorityTxt2;
    @ViewInject(R.id.order_list_authority_btn)
    TextView authorityBtn;
    /**
     * Each child is kept in a field so that header taps and refreshPoint can call it directly.
     * initView creates a child only if its field is null, and otherwise reuses it.
     */
    private OrderCancelFragment orderCancelFragment;
    private WorkFragment workFragment;
    private OrderFinishFragment orderFinishFragment;

    @ViewInject(R.id.order_work_type1)
    private RelativeLayout orderTab1;
    @ViewInject(R.id.order_work_type1_title)
    private TextView orderTabTitle1;
    @ViewInject(R.id.order_work_type1_point)
    private TextView orderTab1Point;
    @ViewInject(R.id.order_work_type2)
    private RelativeLayout orderTab2;
    @ViewInject(R.id.order_work_type2_title)
    private TextView orderTabTitle2;
    @ViewInject(R.id.order_work_type2_point)
    private TextView orderTab2Point;
    @ViewInject(R.id.order_work_type3)
    private RelativeLayout orderTab3;
    @ViewInject(R.id.order_work_type3_title)
    private TextView orderTabTitle3;
    @ViewInject(R.id.order_work_type3_point)
    private TextView orderTab3Point;
    @ViewInject(R.id.order_server_viewpager)
    private ViewPager serverViewPager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_server, container, false);
        x.view().inject(this, v);
        // initView needs the injected views, so it must run after inject. It ends by calling
        // loadData, which means the authority check runs on every view creation.
        initView();
        return v;
    }

    /**
     * point1 drives the first tab's badge, while point1plus is a separate value passed to
     * WorkFragment. For example, (0, 5) hides the badge but still forwards 5.
     */
    public void refreshPoint1(int point1, int point1plus) {
        if (orderTab1Point != null) {
            if (point1 > 0) {
                orderTab1Point.setText(String.valueOf(point1));
                orderTab1Point.setVisibility(View.VISIBLE);
            } else {
                orderTab1Point.setVisibility(View.GONE);
            }
        }
        // The null checks let counts arrive before onCreateView has injected views or initView has
        // created the children.
        if (workFragment != null) {
            workFragment.showTopTip(point1plus);
        }
    }

    /**
     * Same badge rule for the second tab: a positive count is shown as text, and zero or below
     * hides the badge. The count is also forwarded to OrderFinishFragment's top tip.
     */
    public void refreshPoint2(int point2) {
        if (orderTab2Point != null) {
            if (point2 > 0) {
                orderTab2Point.setText(String.valueOf(point2));
                orderTab2Point.setVisibility(View.VISIBLE);
            } else {
                orderTab2Point.setVisibility(View.GONE);
            }
        }
        if (orderFinishFragment != null) {
            orderFinishFragment.showTopTip(point2);
        }
    }

    /**
     * Same badge rule for the third tab, with the count forwarded to OrderCancelFragment.
     */
    public void refreshPoint3(int point3) {
        if (orderTab3Point != null) {
            if (point3 > 0) {
                orderTab3Point.setText(String.valueOf(point3));
                orderTab3Point.setVisibility(View.VISIBLE);
            } else {
                orderTab3Point.setVisibility(View.GONE);
            }
        }
        if (orderCancelFragment != null) {
            orderCancelFragment.showTopTip(point3);
        }
    }

    public void loadData() {
        String signStatus = UserPrefs.getInstance(getActivity()).getString("signStatus", "");
        // authorityLayout is null until views are injected, so calling this earlier changes
        // nothing and fetches no counts.
        if (authorityLayout != null) {
            // Statuses "2" and "5" share the first line but use different second lines and button
            // texts. Neither branch requests counts; only the else branch reaches loadTabView.
            if ("2".equals(signStatus)) {
                authorityLayout.setVisibility(View.VISIBLE);
                authorityTxt1.setText(R.string.authority_tip1);
                authorityTxt2.setText(R.string.authority_tip2);
                authorityBtn.setText(R.string.authority_btn1);
            } else if ("5".equals(signStatus)) {
                authorityLayout.setVisibility(View.VISIBLE);
                authorityTxt1.setText(R.string.authority_tip1);
                authorityTxt2.setText(R.string.authority_tip3);
                authorityBtn.setText(R.string.authority_btn2);
            } else {
                authorityLayout.setVisibility(View.GONE);
                loadTabView();
            }
        }
    }

    private void loadTabView() {
        // The pager already has its adapter from initView, so this step only asks the host
        // activity for fresh counts.
        if (serverViewPager != null) {
            flushParentTabNumber();
        }
    }

    /**
     * 切换到工作的某个tab
     */
    public void switchTab(CountInfo countInfo) {
        if (serverViewPager != null) {
            int switchNum = getSwitchNum(countInfo);
            // -1 means no tab has a positive count, so the current page and highlight stay as they
            // are.
            if (switchNum != -1) {
                serverViewPager.setCurrentItem(switchNum);
                // The highlight is set directly here, in addition to what onPageSelected does when
                // the page actually changes.
                setTabSelect(switchNum);
            }
        }
    }

    private int getSwitchNum(CountInfo countInfo) {
        if (countInfo != null) {
            int point1 = countInfo.getServicingOrderCount();
            int point2 = countInfo.getFinishedOrderCount();
            int point3 = countInfo.getCancelledOrderCount();
            // Tabs are checked in order: servicing, then finished, then cancelled. For example,
            // counts (0, 4, 2) select index 1.
            if (point1 > 0) {
                return 0;
            } else if (point2 > 0) {
                return 1;
            } else if (point3 > 0) {
                return 2;
            }
        }
        return -1;
    }

    private void initView() {
        // The list order fixes the page indices 0, 1 and 2 that setTabSelect, getSwitchNum and
        // onClick rely on.
        List<Fragment> fragments = new ArrayList<>();
        if (workFragment == null) {
            workFragment = new WorkFragment();
        }
        fragments.add(workFragment);
        if (orderFinishFragment == null) {
            orderFinishFragment = new OrderFinishFragment();
        }
        fragments.add(orderFinishFragment);
        if (orderCancelFragment == null) {
            orderCancelFragment = new OrderCancelFragment();
        }
        fragments.add(orderCancelFragment);
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments);
        // With only three pages, a limit of 3 keeps every page's fragment attached after the user
        // swipes away from it.
        serverViewPager.setOffscreenPageLimit(3);
        serverViewPager.setAdapter(tabPagerAdapter);
        serverViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The trace-engine enter and exit calls surround the handler body. Each page
                // change updates the header highlight and asks for fresh counts.
                NBSEventTraceEngine.onPageSelectedEnter(position, this);
                setTabSelect(position);
                flushParentTabNumber();
                NBSEventTraceEngine.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The first header starts highlighted to match the pager's initial page 0.
        setTabSelect(0);
        loadData();
    }

    /**
     * Each branch selects and bolds exactly one header and clears the other two. An index outside
     * 0 to 2 leaves all headers unchanged.
     */
    private void setTabSelect(int tabIndex) {
        if (tabIndex == 0) {
            orderTab1.setSelected(true);
            orderTabTitle1.setSelected(true);
            orderTabTitle1.getPaint().setFakeBoldText(true);
            orderTab2.setSelected(false);
            orderTabTitle2.setSelected(false);
            orderTabTitle2.getPaint().setFakeBoldText(false);
            orderTab3.setSelected(false);
            orderTabTitle3.setSelected(false);
            orderTabTitle3.getPaint().setFakeBoldText(false);
        } else if (tabIndex == 1) {
            orderTab1.setSelected(false);
            orderTabTitle1.setSelected(false);
            orderTabTitle1.getPaint().setFakeBoldText(false);
            orderTab2.setSelected(true);
            orderTabTitle2.setSelected(true);
            orderTabTitle2.getPaint().setFakeBoldText(true);
            orderTab3.setSelected(false);
            orderTabTitle3.setSelected(false);
            orderTabTitle3.getPaint().setFakeBoldText(false);

        } else if (tabIndex == 2) {
            orderTab1.setSelected(false);
            orderTabTitle1.setSelected(false);
            orderTabTitle1.getPaint().setFakeBoldText(false);
            orderTab2.setSelected(false);
            orderTabTitle2.setSelected(false);
            orderTabTitle2.getPaint().setFakeBoldText(false);
            orderTab3.setSelected(true);
            orderTabTitle3.setSelected(true);
            orderTabTitle3.getPaint().setFakeBoldText(true);
        }
    }

    @Event({R.id.order_work_type1, R.id.order_work_type2, R.id.order_work_type3,
            R.id.order_list_authority_btn, R.id.order_list_invite_phone, R.id.travel_assistant})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_list_authority_btn:
                startActivity(new Intent(getContext(), CollegeActivity.class));
                break;
            case R.id.order_work_type1:
                // Tapping the header of the page already shown reloads that child's list. Tapping
                // another header only moves the pager, and onPageSelected then updates the
                // highlight and counts.
                if (serverViewPager.getCurrentItem() == 0) {
                    workFragment.loadData();
                }
                serverViewPager.setCurrentItem(0);
                break;
            case R.id.order_work_type2:
                if (serverViewPager.getCurrentItem() == 1) {
                    orderFinishFragment.loadData();
                }
                serverViewPager.setCurrentItem(1);
                break;
            case R.id.order_work_type3:
                if (serverViewPager.getCurrentItem() == 2) {
                    orderCancelFragment.loadData();
                }
                serverViewPager.setCurrentItem(2);
                break;
            case R.id.travel_assistant:
                // The statistics event is recorded before the calendar screen is launched.
                StatisticsTracker.getInstance().trackEvent("enter_calendar");
                startActivity(new Intent(getActivity(), CalendarContainerActivivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Returns the prebuilt child instances from the list instead of creating new fragments. The
     * page count therefore equals the list size, which is 3 here.
     */
    class TabPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> fragments;


        public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    private void flushParentTabNumber() {
        // The same host check as in the child fragments: counts are requested only when the host
        // is MainActivity.
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).fetchCountInfo();
        }
    }
}
