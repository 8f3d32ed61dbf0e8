/*
 * Lists the guide's orders still being dispatched in a RecyclerView with pull-to-refresh, and
 * opens a waiting-order detail screen when an item is tapped. onCreate sets up the toolbar, the
 * list and the refresh listener, then starts the first load with the spinner on. Each pull calls
 * loadOrders again. A result replaces or extends the adapter data, while a network error or
 * failure clears it. An empty result or a failed request adds one message view as a list header,
 * which is tracked in emptyView.
 */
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
import com.evnevex.guide.adapter.ReceivedOrderAdapter;
import com.evnevex.guide.data.bean.ListOrder;
import com.evnevex.guide.data.bean.SimpleListOrderBean;
import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.utils.DeviceUtils;
import com.evnevex.guide.utils.net.APIException;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;

import api.request.BaseRequest;
import api.request.PkOrderListRequest;

import java.util.ArrayList;

public class PKingOrderListActivity extends BaseMessageHandlerActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.listview)
    RecyclerView recyclerView;

    /**
     * Created in onRetry2 before any load, so the request callbacks can use it.
     */
    BaseQuickAdapter adapter;
    /**
     * Holds the header that currently shows the empty-list message, or null. Keeping it lets each
     * path remove the old header before adding another.
     */
    View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initViews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list_pking;
    }

    private void initViews() {
        swipeRefreshLayout.setOnRefreshListener(this);
        onRetry2();
        // The spinner is turned on by hand for the first load, because SwipeRefreshLayout shows it
        // on its own only for a user pull.
        swipeRefreshLayout.setRefreshing(true);
        loadOrders(true);
    }

    public void onRetry2() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.hasFixedSize();
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each item gets 10dp of bottom space, converted to pixels, and no other margin.
                outRect.set(0, 0, 0, DeviceUtils.dpToPx(YDJApplication.instance, 10));
            }
        });
        adapter = new ReceivedOrderAdapter(this);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is checked against the current data size, so a tap on a position
                // past the end of a shrunken list is ignored.
                if (adapter.getData() != null && adapter.getData().size() > 0 && position < adapter.getData().size()) {
                    SimpleListOrderBean simpleListOrderBeanBean = (SimpleListOrderBean) adapter.getData().get(position);
                    // Items without an order type are skipped, because the launch intent needs its
                    // code.
                    if (simpleListOrderBeanBean == null || simpleListOrderBeanBean.getOrderType() == null)
                        return;
                    Intent intent = new Intent(PKingOrderListActivity.this, WaitOrderInfoActivity.class);
                    // The detail screen receives the order number and the type code as plain
                    // extras.
                    intent.putExtra("order_no", simpleListOrderBeanBean.getOrderNo());
                    intent.putExtra("order_type", simpleListOrderBeanBean.getOrderType().getCode());
                    startActivity(intent);
                }
            }
        });
    }

    private void loadOrders(boolean isRefresh) {
        PkOrderListRequest pkOrderListRequest = new PkOrderListRequest();
        // Each of the three outcomes handled here stops the spinner. The two error paths call the
        // superclass first and then empty the list and show the message.
        ApiRequest apiRequest = new ApiRequest(this, pkOrderListRequest, new ErrorHandlingCallback(this) {

            @Override
            public void onNetworkError(APIException apiException) {
                super.onNetworkError(apiException);
                swipeRefreshLayout.setRefreshing(false);
                showEmptyState();
            }

            @Override
            public void onFailure(BaseRequest request, RequestResult result) {
                super.onFailure(request, result);
                swipeRefreshLayout.setRefreshing(false);
                showEmptyState();
            }

            @Override
            public void onResponse(Object result) {
                swipeRefreshLayout.setRefreshing(false);
                // A null or unexpected result leaves the list as it was.
                if (result == null || !(result instanceof ListOrder))
                    return;
                showOrders((ListOrder) result, isRefresh);
            }
        });
        // No blocking dialog is shown, because the pull-to-refresh spinner already shows progress.
        apiRequest.setShowDialog(false);
        apiRequest.execute();
    }

    private void showEmptyState() {
        if (adapter != null) {
            if (adapter.getData() != null) {
                // The list is cleared in place and redrawn before the message header is added, so
                // old orders do not show beside it.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            }
            reportUserStatus(R.layout.fragment_order_empty);
        }
    }

    private void showOrders(ListOrder listOrder, boolean isRefresh) {
        // A missing result list becomes an empty one, so setNewData and addData get a real list
        // and the empty check below applies.
        if (listOrder.getResultBean() == null) {
            listOrder.setResultBean(new ArrayList<SimpleListOrderBean>());
        }
        // A refresh first drops the old message header and then replaces all data; otherwise the
        // results are appended to what is already shown.
        if (isRefresh) {
            if (emptyView != null) {
                adapter.removeHeaderView(emptyView);
                emptyView = null;
            }
            adapter.setNewData(listOrder.getResultBean());
        } else {
            adapter.addData(listOrder.getResultBean());
        }
        // This check runs after either branch, so a load that leaves the list empty still shows
        // the message.
        if (adapter.getData() == null || adapter.getData().size() == 0) {
            reportUserStatus(R.layout.fragment_order_empty);
        }
    }

    /**
     * 以列表头的形式显示空数据提示
     */
    private void reportUserStatus(int emptyViewId) {
        // Removing the old header first keeps at most one message header in the list.
        if (emptyView != null) {
            adapter.removeHeaderView(emptyView);
        }
        emptyView = View.inflate(this, emptyViewId, null);
        TextView textView = (TextView) emptyView.findViewById(R.id.order_order_empty_f1);
        // Replaces the layout's text with a message saying there are no orders being dispatched
        // and suggesting the guide show interest in more orders.
        textView.setText("您没有正在派单中的订单哦，建议多表态接单哦");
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
