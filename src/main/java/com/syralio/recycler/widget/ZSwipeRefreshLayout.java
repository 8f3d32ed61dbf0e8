/*
 * SwipeRefreshLayout with fixed colors and spinner offset that starts a pull only when a move is
 * mostly vertical and long enough.
 */
package com.syralio.recycler.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syralio.recycler.R;

public class ZSwipeRefreshLayout extends SwipeRefreshLayout {

    private int touchSlop;
    private float downX;
    private float downY;
    public ZSwipeRefreshLayout(Context context) {
        super(context);
        init(context);
    }

    public ZSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        setColorSchemeResources(R.color.swipe_refresh_color);
        setSize(SwipeRefreshLayout.DEFAULT);
        setProgressBackgroundColorSchemeResource(android.R.color.white);
        // The spinner ends 24dp below the top, converted to pixels for the current density.
        setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down point is stored so each later move is measured from where the gesture
                // began.
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getX();
                float moveY = ev.getY();

                float disX = Math.abs(moveX - downX);

                float disY = Math.abs(moveY - downY);

                // Declines interception when the sideways distance exceeds touchSlop plus 40, or
                // the vertical distance stays under it. With a slop of 8 pixels the bound is 48: a
                // move of 10 across and 60 down goes on to SwipeRefreshLayout's own check, while
                // 60 across is left to the child.
                if (disX > touchSlop + 40 || disY < touchSlop + 40) {
                    return false;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
