/*
 * getItemOffsets reserves size pixels after each item and onDraw paints the divider in that gap,
 * so both must use the same size, which setDivider sets together with the drawable. Until
 * setDivider is called the size is 0 and nothing is drawn. Any orientation other than VERTICAL is
 * treated as horizontal.
 */
package com.evnevex.guide.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a divider drawable of a given size below each row of a vertical list (orientation 1) or to
 * the right of each item of a horizontal one.
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final Context context;
    private final int orientation;
    private Drawable divider;
    private int size;

    public ListDividerDecoration(Context context, int orientation) {
        this.context = context;
        this.orientation = orientation;
    }

    public void setDivider(int drawableRes, int size) {
        this.divider = ContextCompat.getDrawable(context, drawableRes);
        this.size = size;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == VERTICAL) {
            // Space below every row, including the last.
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == VERTICAL) {
                // Spans the parent's width minus its padding, running from the row's bottom down
                // by size pixels; e.g. bottom 120 with size 2 fills 120 to 122.
                divider.setBounds(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + size);
            } else {
                // Full height inside the parent's padding, placed to the right of each item.
                divider.setBounds(child.getRight(), parent.getPaddingTop(), child.getRight() + size, parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }
}
