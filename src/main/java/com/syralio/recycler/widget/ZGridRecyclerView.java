/*
 * Grid variant of ZRecyclerView that reads a column count from the column_num layout attribute,
 * defaulting to 2, and installs a matching GridLayoutManager.
 */
package com.syralio.recycler.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syralio.recycler.R;

public class ZGridRecyclerView extends ZRecyclerView {

    private int columnCount = 2;

    public ZGridRecyclerView(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public ZGridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public ZGridRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // A missing attribute, or null attrs, keeps the current value of columnCount, which is 2
        // when called from the constructors.
        if (context != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZGridRecyclerView);
            columnCount = typedArray.getInteger(R.styleable.ZGridRecyclerView_column_num, columnCount);
            typedArray.recycle();
        }
        // Called from every constructor, so a layout manager is in place before any adapter is
        // set.
        updateLayoutManager();
    }

    public void updateLayoutManager() {
        // A new manager is built on each call, so setColumn discards the previous manager rather
        // than changing its span count.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), columnCount);
        setLayoutManager(layoutManager);
        super.setLayoutManager(layoutManager);
    }

    /**
     * 设置列数，并更新布局
     * @param columnCount
     */
    public void setColumn(int columnCount) {
        this.columnCount = columnCount;
        updateLayoutManager();
    }

}
