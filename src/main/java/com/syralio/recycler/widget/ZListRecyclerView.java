/*
 * Vertical list variant of ZRecyclerView: each constructor installs a vertical LinearLayoutManager
 * and adds one PaddingItemDecoration whose offsets come from the ZListPageView divider attributes.
 */
package com.syralio.recycler.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syralio.recycler.R;

public class ZListRecyclerView extends ZRecyclerView {

    public ZListRecyclerView(Context context) {
        super(context);
        init(context, null);
    }

    public ZListRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ZListRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attributeSet) {
        updateLayoutManager();
        addDivider(context, attributeSet);
    }

    public void updateLayoutManager() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        //默认是竖直滚动
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        // A fresh manager is created on each call, so calling this again drops the current one.
        setLayoutManager(layoutManager);
        super.setLayoutManager(layoutManager);
    }

    /**
     * Each call adds another decoration, and RecyclerView adds up the offsets of all decorations,
     * so calling this twice with a divider_top of 8px gives items 16px of top space.
     */
    public void addDivider(Context context, AttributeSet attrs) {
        PaddingItemDecoration paddingItemDecoration;
        if (context != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZListPageView);
            // getDimensionPixelSize converts the attribute to pixels; for example, 8dp on a
            // density of 2 gives 16. Absent attributes give 0, not the decoration's own defaults.
            int left = typedArray.getDimensionPixelSize(R.styleable.ZListPageView_divider_left, 0);
            int right = typedArray.getDimensionPixelSize(R.styleable.ZListPageView_divider_right, 0);
            int top = typedArray.getDimensionPixelSize(R.styleable.ZListPageView_divider_top, 0);
            int bottom = typedArray.getDimensionPixelSize(R.styleable.ZListPageView_divider_bottom, 0);
            boolean hideHeader = typedArray.getBoolean(R.styleable.ZListPageView_divider_hide_header, false);
            paddingItemDecoration = new PaddingItemDecoration(left, top, right, bottom, hideHeader);
            typedArray.recycle();
        } else {
            // Only this branch uses PaddingItemDecoration's defaults of 16 and 22 pixels.
            paddingItemDecoration = new PaddingItemDecoration();
        }
        addItemDecoration(paddingItemDecoration);
    }

}
