/*
 * Supplies the main screen's pages from the fragments list and gets each page title from
 * MainTabManager. The constructor registers this adapter with that manager and then calls its
 * initFragments. getItem and getCount read whatever list setFragments last stored, which means
 * zero pages before that. The four typed fragment fields are separate from the list and hold only
 * what their setters were given.
 */
package com.evnevex.guide.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evnevex.guide.fragment.MineFragment;
import com.evnevex.guide.fragment.NIMSessionListFragment;
import com.evnevex.guide.fragment.OrderFragment;
import com.evnevex.guide.fragment.TravelFragment;
import com.evnevex.guide.utils.MainTabManager;

import java.util.ArrayList;
import java.util.List;

/**
 * FragmentPagerAdapter is used as given; this adapter only serves pages from the fragments list, which starts empty
 * and is filled through setFragments.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    private Context context;

    List<Fragment> fragments = new ArrayList<>();

    private OrderFragment orderFragment;
    private TravelFragment travelFragment;
    private NIMSessionListFragment nimSessionListFragment;
    private MineFragment mineFragment;

    public MainPagerAdapter(FragmentManager fm, Context mContext) {
        super(fm);
        this.context = mContext;
        // The adapter is registered with the tab manager before initFragments runs, and both
        // happen during construction.
        MainTabManager.getInstance().self().setTabAdapter(this).initFragments();
    }

    @Override
    public Fragment getItem(int position) {
        // The position must be below the current list size.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles come from the tab manager for each position, using the context stored at
        // construction.
        return MainTabManager.getInstance().self().getTabTitle(position, context);
    }
    /**
     * Each typed getter returns what its setter stored, and null if the setter was never called.
     */
    public OrderFragment getOrderFragment() {
        return orderFragment;
    }

    public void setOrderFragment(OrderFragment orderFragment) {
        this.orderFragment = orderFragment;
    }

    public TravelFragment getTravelFragment() {
        return travelFragment;
    }

    public void setTravelFragment(TravelFragment travelFragment) {
        this.travelFragment = travelFragment;
    }

    public NIMSessionListFragment getNIMSessionListFragment() {
        return nimSessionListFragment;
    }

    public void setNIMSessionListFragment(NIMSessionListFragment nimSessionListFragment) {
        this.nimSessionListFragment = nimSessionListFragment;
    }

    public MineFragment getMineFragment() {
        return mineFragment;
    }

    public void setMineFragment(MineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }

    /**
     * This stores the given reference without notifying the pager, so replacing the list after it
     * is attached needs a notifyDataSetChanged from the caller.
     */
    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }
}
