/*
 * A flow layout: each child is measured at its own preferred size and placed left to right with
 * 8px gaps. It wraps to a new row when a child would reach the available width. onMeasure computes
 * every child's rectangle and stores it in childBounds keyed by the child. onLayout only applies
 * those stored rectangles, so it relies on onMeasure having run for the same children.
 */
package com.evnevex.guide.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Hashtable;

public class AutoNextLineLinearlayout extends LinearLayout {

    Hashtable childBounds = new Hashtable<>();
    /**
     * Scratch coordinates reused across onMeasure's loop; bottom ends as the last child's bottom
     * and sets the measured height.
     */
    int left, right, top, bottom;

    private class ChildBounds {
        int left, right, top, bottom;
    }


    public AutoNextLineLinearlayout(Context context) {
        super(context);

    }

    public AutoNextLineLinearlayout(Context context, int width,
                                    int height) {
        super(context);
    }

    public AutoNextLineLinearlayout(Context context, AttributeSet set) {
        super(context, set);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int totalWidth = 0;
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int childCount = getChildCount();
        left = 0;
        right = 0;
        top = 5;// 防止新的一行贴近上一行,显示不清晰
        bottom = 0;


        int newlineFirst = 0;

        int preHeight = 0;

        // With no children the loop is skipped, bottom stays 0 and the height is just the vertical
        // padding.
        for (int i = 0; i < childCount; ++i) {

            View v = getChildAt(i);

            // 如果使用这句，就是用Child自己申请的宽与高。
            v.measure(0, 0);

            int currnetChildWidth = v.getMeasuredWidth();
            int currnetChildHeight = v.getMeasuredHeight();

            totalWidth += currnetChildWidth;
            ChildBounds childBound = new ChildBounds();

            // newlineFirst is the index of the first child in the current row, so i-newlineFirst
            // is the child's position within that row.
            left = computeOffsetX(i-newlineFirst, i);
            right = left + v.getMeasuredWidth();

            // The row wraps once this child's right edge, with the 8px gaps and the right padding,
            // would reach widthSize.
            if (right + getPaddingRight() >= widthSize) {
                totalWidth = currnetChildWidth;
                newlineFirst = i;
                left = 0;
                right = left + v.getMeasuredWidth();
                // preHeight holds the previous child's top, so with a first row at top 5 and a
                // 40px child, the new row starts at 5+40+5=50.
                top = preHeight + currnetChildHeight+5;
            }


            bottom = top + v.getMeasuredHeight();

            preHeight = top;

            childBound.left = left;
            childBound.top = top+3;
            childBound.right = right;
            childBound.bottom = bottom;
            childBounds.put(v, childBound);


        }

        //在我们设置此LinearLayout的宽或高为wrap_content时，实际决定我们该给LinearLayout设置多大的宽或高，是onMeasure函数中的setMeasuredDimension函数的参数
        setMeasuredDimension(widthSize, bottom + getPaddingBottom() + getPaddingTop());
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(0,0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            ChildBounds bound = (ChildBounds) childBounds.get(child);
            if (bound != null) {
                child.layout(bound.left, bound.top, bound.right, bound.bottom);
            } else {
                Log.i("MyLayout", "error");
            }
        }
    }

    //以 newlineFirst为参照，第 numberInLine个child 的 offsetx
    public int computeOffsetX(int numberInLine, int curAdded) {
        // Recursive sum of the left padding plus, for each earlier child in the row, its width and
        // an 8px gap. With padding 10 and widths 50 and 60, row positions 0, 1 and 2 start at 10,
        // 68 and 136.
        int offset = 0;
        if (numberInLine > 0) {
            offset = computeOffsetX(numberInLine - 1, curAdded - 1)
                    + getChildAt(curAdded - 1).getMeasuredWidth();
            offset = offset + 8;
            return offset;
        }
        return getPaddingLeft();
    }


}
