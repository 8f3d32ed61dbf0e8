/*
 * Hosts an order list and a distribution page as fragments in the content_view container, using
 * the activity's fragment manager rather than a child manager. As set up in initViews, the tab
 * layout is hidden and only the order fragment is added and shown. showTabContentView can still
 * swap the two, adding each on first use and hiding the other. loadData, showTopTip and
 * loadDataFromVisible forward to the order fragment and do nothing before initViews has created
 * it.
 */
package com.evnevex.guide.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evnevex.guide.R;
import com.evnevex.guide.widget.tab.HbcTabLayout;
import com.evnevex.statistic.SensorsAgent;
import com.evnevex.tools.Logger2;

import butterknife.BindView;
import butterknife.ButterKnife;

@Deprecated
public class HomeFragment extends BaseFragment implements HbcTabLayout.OnTabItemClickListener {

    @BindView(R.id.tabLayout)
    HbcTabLayout tabLayout;

    @BindView(R.id.main_toolbar)
    Toolbar toolbar;

    /**
     * Both children are created in initViews; until then they are null, which the forwarding
     * methods check.
     */
    DrpFragment distributionFragment;
    OrderFragment orderFragment;

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void loadData(){
        if (orderFragment != null) {
            orderFragment.loadData();
        }
    }

    public void showTopTip(int currentPage) {
        if (orderFragment != null) {
            Logger2.logInfo("refreshWaitOrderNum=" + currentPage + " " + orderFragment);
            orderFragment.showTopTip(currentPage);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected View initViews() {
        // inflater and container here are fields of BaseFragment, not parameters; ButterKnife then
        // binds tabLayout and toolbar from the inflated view.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        addFragment();
        // With the tabs hidden, onTabSelected has no visible trigger and the order fragment is the
        // only page shown.
        tabLayout.setVisibility(View.GONE);
        toolbar.setVisibility(View.VISIBLE);
        onlyShowOrderFragment();
        return view;
    }

    private void addFragment() {
        orderFragment = new OrderFragment();
        distributionFragment = new DrpFragment();
    }

    private void onlyShowOrderFragment() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The isAdded check keeps the same fragment instance from being added twice when this runs
        // again.
        if (!orderFragment.isAdded()) {
            transaction.add(R.id.content_view, orderFragment);
        }
        transaction.show(orderFragment);
        // commitAllowingStateLoss does not throw if the activity state was already saved, at the
        // cost of the transaction possibly not surviving a restore.
        transaction.commitAllowingStateLoss();
    }

    private void showTabContentView(int checkedId) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Tab 0 shows orders; any other id shows the distribution page and records a view_mystore
        // analytics event.
        if (checkedId == 0) {
            if (!orderFragment.isAdded()) {
                transaction.add(R.id.content_view, orderFragment);
            }
            transaction.show(orderFragment);
            transaction.hide(distributionFragment);
        } else {
            if (!distributionFragment.isAdded()) {
                transaction.add(R.id.content_view, distributionFragment);
            }
            transaction.show(distributionFragment);
            transaction.hide(orderFragment);
            SensorsAgent.track(getContext(), "view_mystore");
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void loadDataFromVisible() {
        if (orderFragment != null) {

            orderFragment.loadDataFromVisible();

        }
    }

    @Override
    public void onTabSelected(int checkedId) {
        showTabContentView(checkedId);
    }
}
