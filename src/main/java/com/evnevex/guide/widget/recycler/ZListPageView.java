/*
 * Loads its rows in pages from a BaseRequest. refresh (also fired by the swipe layout) loads from
 * offset 0, and the scroll-end listener loads from the current item count. load writes offset and
 * limit into the shared request params, and the response handler replaces or appends the adapter's
 * data. It then sets hasMore from the page size and calls loadEnd to clear the loading flag and
 * the refresh spinner. Call setRequestData and set an adapter before the first refresh.
 */
package com.evnevex.guide.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evnevex.guide.data.bean.ListOrder;
import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.utils.net.APIException;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;
import com.syralio.recycler.widget.ZListRecyclerView;
import com.syralio.recycler.widget.ZSwipeRefreshLayout;

import api.request.BaseRequest;
import baseadapter.BaseListAdapter;
import listener.ListItemClickHost;

import java.util.ArrayList;
import java.util.List;

/**
 * A ZListRecyclerView that loads its own rows: refresh() sends the request from offset 0 into the
 * BaseListAdapter (or BaseQuickAdapter), and reaching the end sends the next page while the last
 * one was full, unless load-more is off. A response is a List, {totalSize, List} or a ListOrder;
 * the notice callback hears of each.
 */
public class ZListPageView extends ZListRecyclerView implements ListItemClickHost {
    /**
     * The page size sent as limit, and also the threshold for hasMore.
     */
    public static final int PAGE_SIZE = 20;

    private ZSwipeRefreshLayout zSwipeRefreshLayout;
    private BaseRequest requestData;
    private NoticeCallback noticeViewTask;
    /**
     * When false, no offset or limit is written and scroll-end never loads, so each request
     * fetches whatever the request alone asks for.
     */
    private boolean canLoadMore = true;
    /**
     * Starts false, so scroll-end does nothing until a first response returns a full page.
     */
    private boolean hasMore;
    /**
     * Prevents a scroll-end load from starting while any request, refresh included, is in flight.
     */
    private boolean loading;

    public ZListPageView(Context context) {
        super(context);
        init();
    }

    public ZListPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZListPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnLoadListener(new OnLoadListener() {
            @Override
            public void onLoad() {
                // The next offset is the row count: after 40 rows the request asks for offset 40,
                // limit 20.
                if (canLoadMore && hasMore && !loading && getAdapter() != null) {
                    load(getAdapter().getItemCount());
                }
            }
        });
    }

    public void setzSwipeRefreshLayout(ZSwipeRefreshLayout zSwipeRefreshLayout) {
        this.zSwipeRefreshLayout = zSwipeRefreshLayout;
        zSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    public void setEmptyLayout(View emptyLayout) {
        setEmptyView(emptyLayout);
    }

    public void setRequestData(BaseRequest requestData) {
        this.requestData = requestData;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public void setNoticeViewTask(NoticeCallback noticeViewTask) {
        this.noticeViewTask = noticeViewTask;
    }

    /**
     * The adapter must be set first: the clicks come from its rows.
     */
    @Override
    public void setOnItemClickListener(final ItemClickCallback callback) {
        // BaseQuickAdapter rows are caught through a touch listener on this view; any other
        // adapter is cast to BaseListAdapter and given the callback.
        if (getAdapter() instanceof BaseQuickAdapter) {
            addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    callback.onItemClick(view, position);
                }
            });
            return;
        }
        ((BaseListAdapter) getAdapter()).setOnItemClickListener(new BaseListAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                callback.onItemClick(view, position);
            }
        });
    }

    /**
     * With no request data set, this does nothing, and the spinner is not cleared.
     */
    public void refresh() {
        load(0);
    }

    private void load(final int offset) {
        if (requestData == null) {
            return;
        }
        if (canLoadMore) {
            // These values are written into the caller's own request object, so they stay there
            // for later uses of it.
            requestData.getParams().put("offset", String.valueOf(offset));
            requestData.getParams().put("limit", String.valueOf(PAGE_SIZE));
        }
        // Cleared by loadEnd on success, failure and network error alike, so a failed page can be
        // retried by scrolling again.
        loading = true;
        ApiRequest apiRequest = new ApiRequest(getContext(), requestData, new ErrorHandlingCallback(getContext()) {
            @Override
            public void onResponse(Object response) {
                loadEnd();
                // An Object[] response carries the total size at index 0 and the rows at index 1.
                // A ListOrder supplies its result bean, and any other response is taken as the
                // rows itself.
                Object rows = response instanceof Object[] ? ((Object[]) response)[1]
                        : response instanceof ListOrder ? ((ListOrder) response).getResultBean() : response;
                // Rows that are not a List count as an empty page, which also sets hasMore to
                // false.
                List page = rows instanceof List ? (List) rows : new ArrayList();
                Adapter adapter = getAdapter();
                List old = adapter instanceof BaseQuickAdapter ? ((BaseQuickAdapter) adapter).getData()
                        : ((BaseListAdapter) adapter).getData();
                // Offset 0 starts a new list. Otherwise rows are appended in place to the list the
                // adapter already holds.
                List data = offset == 0 || old == null ? new ArrayList() : old;
                data.addAll(page);
                // A page of 20 keeps loading and a page of 7 stops. A last page of exactly 20
                // costs one more request, which returns 0 rows and then stops.
                hasMore = page.size() >= PAGE_SIZE;
                if (adapter instanceof BaseQuickAdapter) {
                    ((BaseQuickAdapter) adapter).setNewData(data);
                } else {
                    ((BaseListAdapter) adapter).setData(data);
                }
                // The notice callback gets the raw response, so a listener can read the total size
                // from an Object[].
                if (noticeViewTask != null) {
                    noticeViewTask.onNotice(response);
                }
            }

            @Override
            public void onFailure(BaseRequest request, RequestResult error) {
                loadEnd();
                // loadEnd runs before the base handler, so the spinner and loading flag are reset
                // whatever the error handling does.
                super.onFailure(request, error);
            }

            @Override
            public void onNetworkError(APIException e) {
                loadEnd();
                super.onNetworkError(e);
            }
        });
        // No progress dialog is shown; the swipe spinner is the only loading indicator.
        apiRequest.setShowDialog(false);
        apiRequest.execute();
    }

    private void loadEnd() {
        loading = false;
        if (zSwipeRefreshLayout != null) {
            zSwipeRefreshLayout.setRefreshing(false);
        }
    }

    public interface NoticeCallback {
        void onNotice(Object param);
    }
}
