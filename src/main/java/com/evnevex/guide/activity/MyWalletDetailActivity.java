/*
 * Shows two wallet balances, active and frozen income, as tappable headers above a two-page
 * ViewPager that holds one MyWalletDetailFragment per type. The starting amounts come from intent
 * extras; after that, the fragments push updated amounts through a listener registered on the
 * fragment class. Tapping a header and swiping both end in reportUserStatus, which colours and
 * selects the header for the current page, so the header state follows the pager from either
 * direction. Page 0 is the active income and page 1 the frozen income, matching the order in which
 * the fragments are added.
 */
package com.evnevex.guide.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.fragment.MyWalletDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class MyWalletDetailActivity extends BaseMessageHandlerActivity {

    @BindView(R.id.toolbar_my_wallet_detail)
    Toolbar toolbar;

    @BindView(R.id.ll_my_wallet_detail_yes)
    LinearLayout yes_ll;

    @BindView(R.id.ll_my_wallet_detail_no)
    LinearLayout no_ll;

    @BindView(R.id.tv_my_wallet_detail_yes)
    TextView yes_money;

    @BindView(R.id.tv_my_wallet_detail_yes_title)
    TextView yes_title;

    @BindView(R.id.tv_my_wallet_detail_no)
    TextView no_money;

    @BindView(R.id.tv_my_wallet_detail_no_title)
    TextView no_title;

    @BindView(R.id.vp_my_wallet_detail)
    ViewPager mViewPager;

    private MyWalletDetailFragment activeFragment, frozenFragment; //活跃收入，冻结收入

    /**
     * The two amount extras are read as ints, so a caller must store ints under these keys.
     */
    public static final String KEY_MONEY_LIST_TYPE = "money_list_type";
    public static final String KEY_ACTIVE_MONEY = "key_active_money";
    public static final String KEY_FROZEN_MONEY = "key_frozen_money";
    /**
     * These type codes are passed to newInstance to mark each page's type.
     */
    public static final int TYPE_ACTIVE = 1;
    public static final int TYPE_FROZEN = 2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wallet_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setTitle(getTitle());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setLightStatusBar();
        // The amounts are int extras with a default of 0; for example, an extra of 150 displays
        // "¥150" and a missing key displays "¥0".
        yes_money.setText("¥" + getIntent().getIntExtra(KEY_ACTIVE_MONEY, 0));
        no_money.setText("¥" + getIntent().getIntExtra(KEY_FROZEN_MONEY, 0));
        List<Fragment> list = new ArrayList<>();
        if (activeFragment == null) {
            activeFragment = MyWalletDetailFragment.newInstance(TYPE_ACTIVE);
        }
        if (frozenFragment == null) {
            frozenFragment = MyWalletDetailFragment.newInstance(TYPE_FROZEN);
        }
        list.add(activeFragment);
        list.add(frozenFragment);
        DetailPagerAdapter adapter = new DetailPagerAdapter(getSupportFragmentManager(), list);
        mViewPager.setAdapter(adapter);
        // Only onPageSelected does any work, so a swipe re-styles the headers while the scroll
        // callbacks stay empty.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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

        MyWalletDetailFragment.setChangeMoneyListener(new MyWalletDetailFragment.ChangeMoneyListener() {
            @Override
            public void money(String active_money, String frozen_money) {
                // An update with either amount empty is dropped as a whole, so both labels change
                // together or not at all.
                if (TextUtils.isEmpty(active_money) || TextUtils.isEmpty(frozen_money)) {
                    return ;
                }
                yes_money.setText("¥" + active_money);
                no_money.setText("¥" + frozen_money);
            }
        });
        // reportUserStatus(0) styles the headers for the first page explicitly instead of relying
        // on a page-change callback.
        mViewPager.setCurrentItem(0);
        reportUserStatus(0);
    }

    @OnClick({R.id.ll_my_wallet_detail_yes, R.id.ll_my_wallet_detail_no})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_my_wallet_detail_yes:
                // The headers are styled before the pager moves; if the page actually changes,
                // onPageSelected applies the same styling again.
                reportUserStatus(0);
                mViewPager.setCurrentItem(0);
                break;
            case R.id.ll_my_wallet_detail_no:
                reportUserStatus(1);
                mViewPager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    /**
     * Fixed-list adapter: getItem returns the prebuilt fragment at that index and getCount returns
     * the list size, here 2.
     */
    class DetailPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments;

        public DetailPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            fragments = list;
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

    /**
     * Position 0 shows the active header in black and dims the frozen one, and position 1 does the
     * reverse. Each case also marks only the chosen container as selected. Any other position
     * leaves the styling unchanged.
     */
    private void reportUserStatus(int position) {
        switch (position) {
            case 0:
                yes_money.setTextColor(getResources().getColor(R.color.hbc_common_black_color));
                yes_title.setTextColor(getResources().getColor(R.color.hbc_common_black_color));
                no_money.setTextColor(getResources().getColor(R.color.register_btn_normal));
                no_title.setTextColor(getResources().getColor(R.color.register_btn_normal));
                yes_ll.setSelected(true);
                no_ll.setSelected(false);
                break;
            case 1:
                yes_money.setTextColor(getResources().getColor(R.color.register_btn_normal));
                yes_title.setTextColor(getResources().getColor(R.color.register_btn_normal));
                no_money.setTextColor(getResources().getColor(R.color.hbc_common_black_color));
                no_title.setTextColor(getResources().getColor(R.color.hbc_common_black_color));
                yes_ll.setSelected(false);
                no_ll.setSelected(true);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
