/*
 * Lazily loaded order list. onCreateView reads the arguments and builds a presenter for the chosen
 * search, and first visibility installs the adapter and click handler, then starts loading.
 * Tapping a row opens a detail screen chosen by the search type, passing the order number and type
 * code. onDestroyView detaches the presenter and resets the load flag, so a recreated view sets up
 * and loads again.
 */
package com.evnevex.guide.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.activity.NewOrderActivity;
import com.evnevex.guide.activity.WaitOrderInfoActivity;
import com.evnevex.guide.activity.WorkCharterOrderDetailActivity;
import com.evnevex.guide.adapter.ReceivedOrderAdapter;
import com.evnevex.guide.data.bean.SimpleListOrderBean;

import app.config.UserPrefs;

import order.OrderListPresenter;

/**
 * Order list of NewOrderActivity, picked by the "search_type" argument: the guide's newly received
 * orders (NewOrderActivity.SEARCH_TYPE_NEW) or the order history of the user in "search_user"
 * (NewOrderActivity.SEARCH_TYPE_USER). Loads on first visibility.
 */
public class CommonOrderListFragment extends BaseListFragment {

    private static final String KEY_SEARCH_TYPE = "search_type";
    private static final String KEY_SEARCH_USER = "search_user";

    OrderListPresenter presenter;

    /**
     * Defaults used when the fragment has no arguments; searchUser then stays null.
     */
    int searchType = NewOrderActivity.SEARCH_TYPE_NEW;
    String searchUser;

    /**
     * True once the current view has been set up and loaded; cleared in onDestroyView.
     */
    boolean hasLoadData = false;

    public static CommonOrderListFragment newInstance(int searchType, String searchUser) {
        CommonOrderListFragment fragment = new CommonOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_SEARCH_TYPE, searchType);
        bundle.putString(KEY_SEARCH_USER, searchUser);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (null != bundle) {
            searchType = bundle.getInt(KEY_SEARCH_TYPE, NewOrderActivity.SEARCH_TYPE_NEW);
            searchUser = bundle.getString(KEY_SEARCH_USER);
        }
        // New orders are the logged-in guide's own; the user search lists the given user's orders.
        String userId = searchType == NewOrderActivity.SEARCH_TYPE_USER
                ? searchUser
                : UserPrefs.getInstance(YDJApplication.instance).getString("userid", "");
        // A new presenter per view, attached here and detached in onDestroyView.
        presenter = new OrderListPresenter(searchType, userId);
        presenter.attachView(this);
        setListMvpPresenter(presenter);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected View initViews() {
        View view = inflater.inflate(R.layout.fragment_work, container, false);
        // This class binds no fields of its own, so ButterKnife uses the BaseListFragment binding,
        // and fragment_work must contain listview and swipe.
        ButterKnife.bind(this, view);
        return view;
    }

    private void initRequest() {
        setupRecyclerView(new ReceivedOrderAdapter(getActivity()));
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a stale position outside the current data.
                if (adapter.getData() == null || position >= adapter.getData().size()) {
                    return;
                }
                SimpleListOrderBean bean = (SimpleListOrderBean) adapter.getData().get(position);
                // A null order type is skipped because its code goes into the intent below.
                if (bean == null || bean.getOrderType() == null) {
                    return;
                }
                Intent intent;
                if (searchType == NewOrderActivity.SEARCH_TYPE_NEW) {
                    // Marked read here so the row redraws without waiting on the server.
                    if (bean.getIsRead() != 1) {
                        bean.setIsRead(1);
                        adapter.notifyDataSetChanged();
                    }
                    intent = new Intent(getActivity(), WaitOrderInfoActivity.class);
                } else {
                    intent = new Intent(getActivity(), WorkCharterOrderDetailActivity.class);
                    // key_source names this class, "CommonOrderListFragment", for the detail
                    // screen.
                    intent.putExtra("key_source", getClass().getSimpleName());
                }
                intent.putExtra("order_no", bean.getOrderNo());
                // order_type carries the code from getOrderType(), not the object itself.
                intent.putExtra("order_type", bean.getOrderType().getCode());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void loadDataFromVisible() {
        // Once only: initRequest adds an item touch listener.
        if (!hasLoadData) {
            // initRequest runs first so the adapter is set up before loading starts.
            initRequest();
            loadData(true);
            hasLoadData = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // presenter is non-null here because onCreateView always creates it before the view
        // exists.
        presenter.detachView();
        hasLoadData = false;
    }

    @Override
    public void addEmptyHeaderView() {
        // The previous empty view is removed first, so repeated calls never stack two headers.
        removeEmptyView(emptyView);
        emptyView = View.inflate(getActivity(), R.layout.fragment_work_empty, null);
        ((TextView) emptyView.findViewById(R.id.order_empty_msg)).setText("暂无相关订单");
        // Added as a list header rather than replacing the list content.
        adapter.addHeaderView(emptyView);
    }
}
