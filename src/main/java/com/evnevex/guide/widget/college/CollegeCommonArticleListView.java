/*
 * Displays one list of article nodes in a vertical RecyclerView, or a placeholder view when the
 * list is empty. setItems builds a fresh adapter for each non-empty list and registers this view
 * as its click listener. Both item and parent clicks are forwarded to one OpenNextNodeListener.
 * loadSubItems fetches a node's children and passes them to setItems; when the clicked node has
 * view type 3, the node's own article is put at the top first.
 */
package com.evnevex.guide.widget.college;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnevex.guide.R;
import com.evnevex.guide.adapter.CollegeCommonArticleListAdapter;
import com.evnevex.guide.data.bean.CollegeListItem;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;

import api.request.CollegeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 带 RecyclerView 的文章列表页
 * func: 通用型文章列表
 */
public class CollegeCommonArticleListView extends FrameLayout implements CollegeCommonArticleListAdapter.ItemClickListener {
    Context context;

    @BindView(R.id.college_common_list)
    RecyclerView recyclerView;
    @BindView(R.id.college_defalut_view)
    View defaultView;
    CollegeCommonArticleListAdapter adapter;
    OpenNextNodeListener nextNodeListener;

    /**
     * Whether an empty list shows the placeholder. Containers that stack several lists turn it
     * off.
     */
    private boolean showDefaultPage = true;

    public void setShowDefaultPage(boolean showDefaultPage) {
        this.showDefaultPage = showDefaultPage;
    }

    public CollegeCommonArticleListView(Context context) {
        this(context, null);
    }

    public CollegeCommonArticleListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Passing this as root attaches the layout before ButterKnife binds the ids.
        View rootView = inflate(context, R.layout.college_article_common_list_view, this);
        ButterKnife.bind(this, rootView);
        setupRecyclerView();
    }

    public void setOpenNextNodeListener(OpenNextNodeListener nextNodeListener) {
        this.nextNodeListener = nextNodeListener;
    }

    private void setupRecyclerView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        // Nested scrolling is turned off, so the list does not take part in nested scroll dispatch
        // with a parent.
        recyclerView.setNestedScrollingEnabled(false);
        // Tells RecyclerView that adapter content changes do not change its own size.
        recyclerView.setHasFixedSize(true);
    }

    public void setItems(List<CollegeListItem> items, int viewType) {
        // Null and empty lists are handled alike: the RecyclerView is hidden, and only
        // showDefaultPage decides the placeholder.
        if (items == null || items.size() == 0) {
            if (showDefaultPage) {
                defaultView.setVisibility(VISIBLE);
            } else {
                defaultView.setVisibility(GONE);
            }
            recyclerView.setVisibility(GONE);
            return;
        }
        defaultView.setVisibility(GONE);
        recyclerView.setVisibility(VISIBLE);

        // A new adapter on each call replaces the previous list entirely.
        adapter = new CollegeCommonArticleListAdapter(items, context);
        adapter.setListType(viewType);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
    }

    // 加载子级目录
    public void loadSubItems(final CollegeListItem parent) {
        // Requested without a progress dialog. A response that is not a CollegeListItem is
        // ignored.
        CollegeView collegeView = new CollegeView(parent.viewId);
        ApiRequest request = new ApiRequest(context, collegeView, new ErrorHandlingCallback(context) {
            @Override
            public void onResponse(Object object) {
                if (object == null || !(object instanceof CollegeListItem)) {
                    return;
                }
                CollegeListItem items = (CollegeListItem) object;
                // 如果点击的是文章列表 那么把返回数据中的文章作为头部 添加到列表上
                if (parent.viewType == 3) {
                    // Guarantees a list exists for the header insert. A type-3 node with neither
                    // children nor article ends as an empty list and so shows the placeholder.
                    if (items.subViews == null) {
                        items.subViews = new ArrayList<>();
                    }
                    if (items.article != null) {
                        // The article is wrapped in a bare node at index 0, so it renders ahead of
                        // the children.
                        CollegeListItem topItem = new CollegeListItem();
                        topItem.article = items.article;
                        items.subViews.add(0, topItem);
                    }
                }
                // The list type comes from the clicked parent's view type, not from the response.
                setItems(items.subViews, parent.viewType);
            }
        });
        request.setShowDialog(false);
        request.execute();
    }

    /**
     * Item clicks and parent clicks both open the next node the same way. With no listener set,
     * they are dropped.
     */
    @Override
    public void onItemClick(CollegeListItem item) {
        if (nextNodeListener != null) {
            nextNodeListener.onOpenNextNode(item);
        }
    }

    @Override
    public void onParentClick(CollegeListItem item) {
        if (nextNodeListener != null) {
            nextNodeListener.onOpenNextNode(item);
        }
    }

    public interface OpenNextNodeListener {
        public void onOpenNextNode(CollegeListItem item);
    }
}
