/*
 * RecyclerView base that keeps an optional empty view in step with the adapter's item count, and
 * can call a listener when a downward scroll reaches the last item. setAdapter and swapAdapter
 * move one shared AdapterDataObserver to the new adapter. That observer, those two methods and
 * setEmptyView all end by calling updateEmptyView.
 */
package com.syralio.recycler.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * <p class="detail">
 * 功能:可添加空数据提示&下拉加载&自动添加分割线
 * {@link ZGridRecyclerView}
 * {@link ZListRecyclerView}
 * </p>
 */
public class ZRecyclerView extends RecyclerView {

    public ZRecyclerView(Context context) {
        super(context);
    }

    public ZRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The observer is taken off the old adapter first, so that adapter's later changes no
        // longer toggle this view's empty view.
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        super.setAdapter(adapter);
        updateEmptyView();
    }

    @Override
    public void swapAdapter(Adapter adapter, boolean removeAndRecycleExistingViews) {
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        super.swapAdapter(adapter, removeAndRecycleExistingViews);
        updateEmptyView();
    }

    /**
     * Only whole-set changes, inserts and removals are handled; range changes and moves do not
     * alter the item count.
     */
    RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {

        @Override
        public void onChanged() {
            super.onChanged();
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            updateEmptyView();
        }
    };

    protected void updateEmptyView() {
        // Nothing happens until both an empty view and an adapter are set; a count of zero shows
        // the empty view, and any item hides it.
        if (emptyView != null && getAdapter() != null) {
            if (getAdapter().getItemCount() > 0) {
                emptyView.setVisibility(GONE);
            } else {
                emptyView.setVisibility(VISIBLE);
            }
        }
    }

    private View emptyView;

    public void setEmptyView(View emptyView) {
        // The previous empty view is hidden before it is replaced, so it does not stay visible.
        if (this.emptyView != null)
            this.emptyView.setVisibility(GONE);
        this.emptyView = emptyView;
        updateEmptyView();
    }

    /**
     * 加载更多的callback
     */
    public OnLoadListener loadListener;

    public void setOnLoadListener(final OnLoadListener listener) {
        this.loadListener = listener;
        // Each call adds a new scroll listener, so earlier listeners stay attached and keep
        // calling the listener they captured.
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //判断是否滚动到底部
                LayoutManager layoutManager = getLayoutManager();
                // Requires a LinearLayoutManager or a subclass such as GridLayoutManager. With 20
                // items, once item 19 is visible, every further scroll event with dy above 0 calls
                // onLoad again.
                if (((LinearLayoutManager) layoutManager)
                        .findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1 &&
                        dy > 0) {
                    listener.onLoad();

                }
            }
        });
    }


    public interface OnLoadListener {
        void onLoad();
    }


}
