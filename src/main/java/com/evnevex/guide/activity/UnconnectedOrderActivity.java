package com.evnevex.guide.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.adapter.UnconnectedOrderAdapter;
import com.evnevex.guide.data.bean.ListOrder;
import com.evnevex.guide.data.bean.SimpleListOrderBean;
import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.utils.DeviceUtils;
import com.evnevex.guide.utils.net.APIException;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;

import app.config.UserPrefs;

import api.request.BaseRequest;
import api.request.UncontactedOrderListRequest;

import java.util.ArrayList;

/**
 * Orders about to be served whose guests the guide has not contacted yet (action 56, and the
 * uncontacted line of the order tab). Paged with pull to refresh; a row opens the order detail.
 * The order tab reloads its count when this screen closes (request code 2000).
 */
public class UnconnectedOrderActivity extends BaseMessageHandlerActivity implements SwipeRefreshLayout.OnRefreshListener {

    private static final int PAGE_SIZE = 20;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.listview)
    RecyclerView recyclerView;

    UnconnectedOrderAdapter adapter;
    View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setupList();
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setRefreshing(true);
        loadOrders(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_unconnected_order;
    }

    private void setupList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, DeviceUtils.dpToPx(YDJApplication.instance, 10));
            }
        });
        adapter = new UnconnectedOrderAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (swipeRefreshLayout.isRefreshing()) {
                    return;
                }
                loadOrders(false);
            }
        }, recyclerView);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter.getData() == null || position >= adapter.getData().size()) {
                    return;
                }
                SimpleListOrderBean orderBean = (SimpleListOrderBean) adapter.getData().get(position);
                if (orderBean == null || orderBean.getOrderType() == null) {
                    return;
                }
                Intent intent = new Intent(UnconnectedOrderActivity.this, WorkCharterOrderDetailActivity.class);
                intent.putExtra("order_no", orderBean.getOrderNo());
                intent.putExtra("order_type", orderBean.getOrderType().getCode());
                intent.putExtra("key_source", getClass().getSimpleName());
                startActivity(intent);
            }
        });
    }

    /**
     * A refresh starts at offset 0; loading more continues after the rows already shown.
     */
    private void loadOrders(final boolean refresh) {
        int offset = refresh || adapter.getData() == null ? 0 : adapter.getData().size();
        String guideId = UserPrefs.getInstance(YDJApplication.instance).getString("userid", "");
        UncontactedOrderListRequest request = new UncontactedOrderListRequest(guideId, PAGE_SIZE, offset);
        ApiRequest apiRequest = new ApiRequest(this, request, new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object result) {
                swipeRefreshLayout.setRefreshing(false);
                ListOrder listOrder = result instanceof ListOrder ? (ListOrder) result : new ListOrder();
                showOrders(listOrder, refresh);
            }

            @Override
            public void onFailure(BaseRequest request, RequestResult result) {
                super.onFailure(request, result);
                onLoadFailed(refresh);
            }

            @Override
            public void onNetworkError(APIException e) {
                super.onNetworkError(e);
                onLoadFailed(refresh);
            }
        });
        apiRequest.setShowDialog(false);
        apiRequest.execute();
    }

    private void onLoadFailed(boolean refresh) {
        swipeRefreshLayout.setRefreshing(false);
        if (refresh) {
            adapter.setNewData(new ArrayList<SimpleListOrderBean>());
            showEmptyView();
        } else {
            adapter.loadMoreFail();
        }
    }

    private void showOrders(ListOrder listOrder, boolean refresh) {
        java.util.List<SimpleListOrderBean> orders = listOrder.getResultBean();
        if (orders == null) {
            orders = new ArrayList<>();
        }
        if (refresh) {
            if (emptyView != null) {
                adapter.removeHeaderView(emptyView);
                emptyView = null;
            }
            adapter.setNewData(orders);
        } else {
            adapter.addData(orders);
        }
        if (orders.size() < PAGE_SIZE) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        if (adapter.getData() == null || adapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    /**
     * The empty hint is a list header, like the other order lists.
     */
    private void showEmptyView() {
        if (emptyView != null) {
            adapter.removeHeaderView(emptyView);
        }
        emptyView = View.inflate(this, R.layout.fragment_order_empty, null);
        TextView textView = (TextView) emptyView.findViewById(R.id.order_order_empty_f1);
        textView.setText("暂无未联系客人的订单");
        adapter.addHeaderView(emptyView);
    }

    @Override
    public void onRefresh() {
        loadOrders(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
