/*
 * Connects a pull-to-refresh RecyclerView to a ListPresenter. Refresh and scroll-to-end requests
 * become presenter loadData calls with an offset, and the pages returned through addListData are
 * merged into the BaseQuickAdapter. Set the presenter and its firstLoad flag before
 * setupRecyclerView, because that method is the only place load-more is enabled and its listener
 * attached. After each page, load-more is ended when the page is short, and the subclass is asked
 * for an empty header when no items remain.
 */
package com.evnevex.guide.fragment;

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
 * 基类recy fragment
 * */
public abstract class BaseListFragment<T> extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ListView2<T> {

    @BindView(R.id.listview)
    public RecyclerView recyclerView;

    /**
     * Most calls skip the presenter while it is null, but addListData needs it, because
     * setLoadMoreEnd reads its pageSize.
     */
    ListPresenter listMvpPresenter;
    public BaseQuickAdapter adapter;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    /** The empty note a subclass's addEmptyHeaderView shows as a header. */
    View emptyView;

    /**
     * 设置下拉刷新状态
     * @param refreshing
     */
    public void setRefreshing(boolean refreshing){
       if(swipeRefreshLayout!=null){
           swipeRefreshLayout.setRefreshing(refreshing);
       }
    }

    public void setListMvpPresenter(ListPresenter listMvpPresenter){
        this.listMvpPresenter=listMvpPresenter;
    }

    /**
     * 公用分割线
     * @param adapter
     */
    public void setupRecyclerView(BaseQuickAdapter adapter){
        setupRecyclerView(adapter,null);
    }

    /**
     * 设置是否加载更多
     * */
    public void setLoadMoreEnable(boolean loadMore){
        if(this.listMvpPresenter !=null){
            // Takes effect only if called before setupRecyclerView, which reads firstLoad when it
            // sets up the adapter.
            this.listMvpPresenter.firstLoad=loadMore;
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        loadData(true);
    }


    /**
     * 初始化RecyclerView
     * @param adapter
     * @param itemDecoration
     */
    public void setupRecyclerView(BaseQuickAdapter adapter, RecyclerView.ItemDecoration itemDecoration) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(this);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.hasFixedSize();

        // When no decoration is passed, each item gets a 10 dp bottom gap, converted to pixels for
        // the device.
        if(itemDecoration==null){
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.set(0, 0, 0, DeviceUtils.dpToPx(YDJApplication.instance, 10));
                }
            });
        }else {
            recyclerView.addItemDecoration(itemDecoration);
        }

        this.adapter = adapter;
        recyclerView.setAdapter(this.adapter);
        if(listMvpPresenter!=null){
            this.adapter.setEnableLoadMore(listMvpPresenter.firstLoad);
        }

        // The load-more listener is attached only when paging is on, so otherwise scrolling to the
        // end never calls loadData(false).
        if(listMvpPresenter!=null && listMvpPresenter.firstLoad){
            this.adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadData(false);
                }
            },recyclerView);
        }

    }

    /**
     * 获取数据
     *
     * @param refresh
     */
    public void loadData(boolean refresh) {
        // The offset sent to the presenter is 0 on refresh and otherwise the number of items
        // already shown; for example, with 20 items loaded, load-more asks from index 20.
        int beginIndex = 0;
        if (adapter != null && adapter.getData() != null) {
            if (!refresh) {
                beginIndex = adapter.getData().size();
            }
        }

        if (listMvpPresenter != null) {
            listMvpPresenter.loadData(refresh, beginIndex);
        }

    }

    @Override
    public void addListData(List<T> list, boolean refresh) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }

        if (adapter != null) {
            adapter.loadMoreComplete();
        }
        // Removes any empty header first; addEmptyView below adds it again if the list is still
        // empty after this page.
        if (emptyView != null) {
            adapter.removeHeaderView(emptyView);
        }

        // A refresh replaces everything: clear the data, notify the adapter, jump to the top, then
        // insert the new page at position 0.
        if (refresh) {
            if (adapter.getData() != null) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            }
            recyclerView.scrollToPosition(0);
            adapter.addData(0, list);
        } else {
            adapter.addData(list);
        }
        setLoadMoreEnd(list.size());
        loadComplete(refresh);
        /**处理空页面现象,再没有向服务器获取数据情况下才可以**/
        addEmptyView();
    }

    /**
     * 设置上拉加载更多的状态
     */
    private void setLoadMoreEnd(int number) {
        // A page shorter than pageSize is treated as the last one. For example, with a pageSize of
        // 20, a page of 7 items ends load-more, while a full page of 20 leaves it open.
        if (number < listMvpPresenter.pageSize && this.adapter != null) {
            // 不足pagesize，直接NomoreDate，不需要再请求接口
            this.adapter.loadMoreEnd();
        }
    }


    /**
     * 加载完成
     * @param refresh
     */
    public void loadComplete(boolean refresh){

    }

    @Override
    public void postError() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (adapter != null) {
            // The failed state is set only when the list already has items, so a failed first load
            // leaves load-more unchanged.
            if (adapter.getData() != null && adapter.getData().size() > 0) {
                adapter.loadMoreFail();
            }
        }
    }

    //防止请求数据为空，显示无数据页面，只有没请求数据时才可以
    private void addEmptyView() {
        if (adapter.getData() == null || adapter.getData().size() == 0) {
            addEmptyHeaderView();
        }
    }

    /**
     * Clears the backing list without notifying the adapter, then removes the given header if it
     * is non-null.
     */
    public void removeEmptyView(View view) {
        if (adapter.getData() != null) {
            adapter.getData().clear();
        }
        if (view != null) {
            adapter.removeHeaderView(view);
        }
    }


    //增加无数据提示
    public void addEmptyHeaderView() {
    }

}
