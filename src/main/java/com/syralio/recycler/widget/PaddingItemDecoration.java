/*
 * Gives every RecyclerView item the same pixel offsets on all four sides, with the option of
 * leaving the first item with none.
 */
package com.syralio.recycler.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PaddingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * The defaults are used as raw pixel values, not dp, since getItemOffsets passes them straight
     * to outRect.
     */
    public static final int DEFAULT_LEFT_PADDING = 16;
    public static final int DEFAULT_RIGHT_PADDING = 16;
    public static final int DEFAULT_TOP_PADDING = 22;
    public static final int DEFAULT_BOTTOM_PADDING = 22;

    private int left = DEFAULT_LEFT_PADDING;
    private int top = DEFAULT_TOP_PADDING;
    private int right = DEFAULT_RIGHT_PADDING;
    private int bottom = DEFAULT_BOTTOM_PADDING;

    private boolean hideHeader = false;//第一个不需要分割线

    public PaddingItemDecoration() {
    }

    public PaddingItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public PaddingItemDecoration(int left, int top, int right, int bottom, boolean hideHeader) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.hideHeader = hideHeader;
    }



    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() != null) {
            int position = parent.getChildAdapterPosition(view);
            // getChildAdapterPosition yields NO_POSITION (-1) for a view the adapter no longer
            // tracks, so such a view gets full padding rather than the header's zero.
            if (hideHeader && position == 0) {
                outRect.set(0, 0, 0, 0);
            } else {
                outRect.set(left, top, right, bottom);
            }
        } else {
            // Without an adapter no position can be looked up, so the header rule is skipped.
            outRect.set(left, top, right, bottom);
        }
    }



}
