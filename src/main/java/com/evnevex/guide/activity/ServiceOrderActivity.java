package com.evnevex.guide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.data.entity.CountInfo;
import com.evnevex.guide.fragment.ServiceOrderFragment;
import com.evnevex.guide.utils.ActionThrottle;
import com.evnevex.guide.utils.StatisticsTracker;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;

import api.request.MarkOrderRead;
import api.request.OrderCount;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务订单列表
 */
public class ServiceOrderActivity extends BaseMessageHandlerActivity {

    public static final String pushNewOrderKey = "key_push_new_order";
    public static final String pushCancelOrderKey = "key_push_cancel_order";
    public static final String orderListTypeKey = "order_list_type";
    /**
     * Passed to ServiceOrderFragment.newInstance. The fragment list is built pending, completed,
     * cancelled, matching pages 0, 1 and 2.
     */
    public static final int pendingOrderType = 1;
    public static final int completedOrderType = 2;
    public static final int cancelledOrderType = 3;
    /**
     * Intent extras with unread counts. A positive cancelled count opens the cancelled tab.
     */
    public static final String cancelOrderCountKey = "key_cancel_order_count";
    public static final String toBeSettledOrderCountKey = "key_to_besettled_ordercount";

    @BindView(R.id.order_server_viewpager)
    ViewPager serverViewPager;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.order_work_type1)
    View orderTab1;

    @BindView(R.id.order_work_type2)
    View orderTab2;

    @BindView(R.id.order_work_type3)
    View orderTab3;

    @BindView(R.id.order_work_type1_title)
    TextView orderTabTitle1;

    @BindView(R.id.order_work_type2_title)
    TextView orderTabTitle2;

    @BindView(R.id.order_work_type3_title)
    TextView orderTabTitle3;

    @BindView(R.id.order_work_type1_point)
    TextView orderTab1Point;

    @BindView(R.id.order_work_type2_point)
    TextView orderTab2Point;

    @BindView(R.id.order_work_type3_point)
    TextView orderTab3Point;

    private ServiceOrderFragment pendingFragment;
    private ServiceOrderFragment completedFragment;
    private ServiceOrderFragment cancelledFragment;
    /**
     * Updated from intent extras, loadOrderCounts, incrementCancelledCount and onRetry2, and shown
     * through the badges.
     */
    int cancelledOrderCount;
    int toBeSettledOrderCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_order_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initViewPager();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only toggles visibility; unlike the cancelled badge, no number is written. The null check
     * covers calls while views are unbound.
     */
    public void showPendingBadge(int cnt) {
        if (orderTab1Point != null) {
            if (cnt > 0)
                orderTab1Point.setVisibility(View.VISIBLE);
            else
                orderTab1Point.setVisibility(View.GONE);
        }
    }

    public void showCancelledBadge(int cnt) {
        if (orderTab3Point != null) {
            if (cnt > 0) {
                orderTab3Point.setText(String.valueOf(cnt));
                orderTab3Point.setVisibility(View.VISIBLE);
            } else {
                orderTab3Point.setVisibility(View.GONE);
            }
        }
    }

    private void initViewPager() {
        Intent intent = this.getIntent();

        // 0 for pending tab, 1 for completed tab and 2 for cancelled tab
        int currentItem = 0;
        if (intent != null) {
            cancelledOrderCount = intent.getIntExtra(cancelOrderCountKey, 0);
            toBeSettledOrderCount = intent.getIntExtra(toBeSettledOrderCountKey, 0);
        }
        // With no intent both counts stay 0, and the pending tab shows.
        if (cancelledOrderCount > 0) {
            // 有新取消的订单, 显示cancelled Tab
            currentItem = 2;
            showCancelledBadge(cancelledOrderCount);
        }

        if (toBeSettledOrderCount > 0) {
            // 显示待完成的订单标识
            showPendingBadge(toBeSettledOrderCount);
        }

        List<Fragment> fragmentList = new ArrayList<Fragment>();
        if (pendingFragment == null) {
            pendingFragment = ServiceOrderFragment.newInstance(pendingOrderType);
        }
        fragmentList.add(pendingFragment);

        if (completedFragment == null) {
            completedFragment = ServiceOrderFragment.newInstance(completedOrderType);
        }
        fragmentList.add(completedFragment);

        if (cancelledFragment == null) {
            cancelledFragment = ServiceOrderFragment.newInstance(cancelledOrderType);
        }
        fragmentList.add(cancelledFragment);

        OrderPagerAdapter orderPagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), fragmentList);
        // A limit of 3 covers all three pages, so every fragment stays in memory and no list is
        // rebuilt on tab switches.
        serverViewPager.setOffscreenPageLimit(3);
        serverViewPager.setAdapter(orderPagerAdapter);
        serverViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int pos) {
            }

            @Override
            public void onPageSelected(int pos) {
                selectTab(pos);
                // Only the cancelled page refreshes its badge. Pages 0 and 1 do nothing beyond
                // selectTab.
                switch (pos) {
                    case 0:
                        break;
                    case 1:
                        break;
                    default:
                        // 刷新取消订单的badge显示
                        showCancelledBadge(cancelledOrderCount);
                        break;
                }
            }
        });

        // The pager already starts at page 0, so only the cancelled case needs a move. selectTab
        // is then called explicitly so the initial tab is highlighted and tracked.
        if (currentItem == 2) {
            // 设定默认显示的tab
            serverViewPager.setCurrentItem(currentItem);
        }
        selectTab(currentItem);
    }

    /**
     * Highlights one of the three tabs and logs a tracking event on every call. Other positions
     * change nothing.
     */
    private void selectTab(int position) {
        if (position == 0) {
            StatisticsTracker.getInstance().trackEventWithParam("orders_ygapp", "orders_details_ygapp", "待完成");
            orderTab1.setSelected(true);
            orderTabTitle1.setSelected(true);
            orderTabTitle1.getPaint().setFakeBoldText(true);

            orderTab2.setSelected(false);
            orderTabTitle2.setSelected(false);
            orderTabTitle2.getPaint().setFakeBoldText(false);

            orderTab3.setSelected(false);
            orderTabTitle3.setSelected(false);
            orderTabTitle3.getPaint().setFakeBoldText(false);
        } else if (position == 1) {
            StatisticsTracker.getInstance().trackEventWithParam("orders_ygapp", "orders_details_ygapp", "已完成");
            orderTab1.setSelected(false);
            orderTabTitle1.setSelected(false);
            orderTabTitle1.getPaint().setFakeBoldText(false);

            orderTab2.setSelected(true);
            orderTabTitle2.setSelected(true);
            orderTabTitle2.getPaint().setFakeBoldText(true);

            orderTab3.setSelected(false);
            orderTabTitle3.setSelected(false);
            orderTabTitle3.getPaint().setFakeBoldText(false);
        } else if (position == 2) {
            StatisticsTracker.getInstance().trackEventWithParam("orders_ygapp", "orders_details_ygapp", "被取消");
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

    @OnClick({R.id.order_work_type1, R.id.order_work_type2, R.id.order_work_type3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_work_type1:
                // Tapping the tab already shown reloads its list; otherwise it only switches page.
                if (serverViewPager.getCurrentItem() == 0) {
                    pendingFragment.loadData();
                }
                serverViewPager.setCurrentItem(0);
                break;
            case R.id.order_work_type2:
                if (serverViewPager.getCurrentItem() == 1) {
                    completedFragment.loadData();
                }
                serverViewPager.setCurrentItem(1);
                break;
            case R.id.order_work_type3:
                if (serverViewPager.getCurrentItem() == 2) {
                    cancelledFragment.loadData();
                }
                serverViewPager.setCurrentItem(2);
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Counts refresh on every return to this screen, subject to ActionThrottle.
        loadOrderCounts();
    }

    /**
     * Marks cancelled orders read on the server. The badge is zeroed only once the call reports
     * done. With no unread cancels, nothing is sent.
     */
    public void onRetry2() {
        // reset cancel order count to 0
        if (cancelledOrderCount > 0) {
            BaseMessageHandlerActivity.reportOrderWithCallback(new MarkOrderRead("3", ""), new ResponseCallback() {
                @Override
                public void onDone() {
                    cancelledOrderCount = 0;
                    showCancelledBadge(cancelledOrderCount);
                }
            });
        }
    }

    public void incrementCancelledCount() {
        cancelledOrderCount++;
        showCancelledBadge(cancelledOrderCount);
    }

    public void loadOrderCounts() {
        // A throttled call is dropped, not deferred. A permitted call is marked before sending, so
        // a failed request still counts.
        if (ActionThrottle.getInstance().isAllowed() == false) {
            return;
        } else {
            ActionThrottle.getInstance().markAction();
        }

        OrderCount orderCount = new OrderCount();
        ApiRequest orderCountRequest = new ApiRequest(this, orderCount, new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object obj) {
                CountInfo countInfo = (CountInfo) obj;

                // The server's read interval becomes the throttle interval for later calls.
                ActionThrottle.getInstance().setIntervalSeconds(countInfo.getReadInterval());

                cancelledOrderCount = countInfo.getCancelledOrderCount();
                toBeSettledOrderCount = countInfo.getToBeSettledOrderCount();

                showPendingBadge(toBeSettledOrderCount);
                showCancelledBadge(cancelledOrderCount);
            }
        });
        // Background refresh, so no progress dialog is shown.
        orderCountRequest.setShowDialog(false);
        orderCountRequest.execute();
    }

    /**
     * Serves the prebuilt fragment list by index. The page count equals the list size, here 3.
     */
    class OrderPagerAdapter extends FragmentStatePagerAdapter {

        private final List<Fragment> fragments;

        public OrderPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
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
}
