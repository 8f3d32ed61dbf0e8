/*
 * Drives a paged, vertical RecyclerView list with pull-to-refresh and load-more. initList wires
 * the swipe listener, a linear layout manager, a divider and the adapter, and registers a
 * load-more listener when the pager's firstLoad flag is set. Both refresh and load-more go through
 * requestData, which asks the pager for a page at an offset. Results come back through
 * addListData, which replaces or appends rows, stops the spinners, ends load-more on a short page
 * and calls the empty hook; postError is the failure path. Load-more is configured only if
 * setPager ran before initList.
 */
package com.evnevex.guide.activity;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.utils.DeviceUtils;

import mvp.ListPresenter;
import mvp.ListView2;

import java.util.List;

/**
 * T is the row type delivered to addListData; the adapter field itself is raw, so rows are not
 * type-checked against it.
 */
public class BaseListActivity<T> extends BaseMessageHandlerActivity implements SwipeRefreshLayout.OnRefreshListener,
        ListView2<T> {

    @BindView(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.listview)
    public RecyclerView recyclerView;
    public BaseQuickAdapter adapter;
    /**
     * Page source; requestData asks it for pages and reportUserStatus compares each delivered page
     * with its pageSize.
     */
    ListPresenter pager;

    public void setRefreshing(boolean refreshing) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(refreshing);
        }
    }

    public void setPager(ListPresenter pageController) {
        this.pager = pageController;
    }

    public void setAdapter(BaseQuickAdapter newAdapter) {
        initList(newAdapter, null);
    }

    /**
     * Only changes pager.firstLoad; the adapter sees the flag when initList runs afterwards, since
     * initList reads it once.
     */
    public void setEnableLoadMore(boolean flag) {
        if (pager != null) {
            pager.firstLoad = flag;
        }
    }

    /**
     * When dividerItemDecoration is null, a default decoration is built that leaves a 10dp gap
     * below every item.
     */
    public void initList(BaseQuickAdapter newAdapter, RecyclerView.ItemDecoration dividerItemDecoration) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(this);
        }
        // 设置布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.hasFixedSize();
        // 添加默认的分割线
        if (dividerItemDecoration == null) {
            dividerItemDecoration = new RecyclerView.ItemDecoration(){
                @Override
                public void getItemOffsets(Rect outRect, View view,
                                           RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // The dp value is converted with the application instance rather than this
                    // activity.
                    outRect.set(0, 0, 0, DeviceUtils.dpToPx(YDJApplication.instance,10));
                }
            };
        }
        recyclerView.addItemDecoration(dividerItemDecoration);
        adapter = newAdapter;
        // 设置适配器
        recyclerView.setAdapter(adapter);
        // The adapter's load-more state mirrors pager.firstLoad, and the listener below is
        // attached only when that flag is true.
        if (pager != null) {
            adapter.setEnableLoadMore(pager.firstLoad);
        }
        if (pager != null && pager.firstLoad) {
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Passing false makes requestData use the current row count as the offset.
                    requestData(false);
                }
            }, recyclerView);
        }
    }

    public void requestData(boolean isRefresh) {
        // Example: with 20 rows loaded, load-more calls loadPage(false, 20), while a refresh
        // always calls loadPage(true, 0).
        int skip = 0;
        if (adapter != null && adapter.getData() != null && !isRefresh) {
            skip = adapter.getData().size();
        }
        if (pager != null) {
            pager.loadPage(isRefresh, skip);
        }
    }

    @Override
    public void onRefresh() {
        requestData(true);
    }

    /**
     * 添加 ListAdapter 数据列表
     *
     * @param data          数据列表
     * @param isFirstAdd    是否为刷新（先清空再重新填充）
     */
    @Override
    public void addListData(List<T> data, boolean isFirstAdd) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (adapter != null) {
            adapter.loadMoreComplete();
        }
        // isFirstAdd means a first load or refresh: old rows are cleared and the view notified
        // before the new page is inserted at index 0.
        if (isFirstAdd) {
            // 如果是第一次或刷新，先清空数据
            if (adapter != null && adapter.getData() != null) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            }
            // Scrolls back to the top so the refreshed list is shown from its first row.
            recyclerView.scrollToPosition(0);
            // 列表重新填充数据
            adapter.addData(0, data);
        } else {
            if (adapter != null) {
                adapter.addData(data);
            }
        }
        // Example: with pageSize 20, a page of 7 rows calls loadMoreEnd, while a full page of 20
        // leaves load-more open.
        reportUserStatus(data.size());
        // onRetry2 and onEmptyData are empty hooks for subclasses; onEmptyData runs only when the
        // adapter holds no rows after the add.
        onRetry2();
        onCancel();
    }

    /**
     * 添加数据后的全局操作
     */
    private void onCancel() {
        if(adapter.getData() == null
                || adapter.getData().size() == 0) {
            // 当前列表为空，显示空页面
            onEmptyData();
        }
    }

    public void onEmptyData() { }

    /**
     * 加载失败：停止刷新，已有数据时标记加载更多失败
     */
    @Override
    public void postError() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Load-more is marked failed only when rows already exist; a failed first load just stops
        // the refresh spinner.
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            adapter.loadMoreFail();
        }
    }

    public void onRetry2() { }

    /**
     * Empties the adapter's backing list and, when a view is given, removes it from the adapter's
     * header views.
     */
    public void removeEmptyView(View view) {
        if (adapter.getData() != null) {
            adapter.getData().clear();
        }
        if (view != null) {
            adapter.removeHeaderView(view);
        }
    }

    /**
     * 设置是否加载完所有数据
     *
     * @param listRows 本次加载的数据条数
     */
    private void reportUserStatus(int listRows) {
        if (listRows < pager.pageSize) {
            if (adapter != null) {
                adapter.loadMoreEnd();
            }
        }
    }
}
