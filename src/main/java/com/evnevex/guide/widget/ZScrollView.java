/*
 * A ScrollView that takes over a touch stream only when it would normally intercept and the
 * gesture so far moves more vertically than horizontally. Sideways drags stay with its children,
 * and fading edges are turned off.
 */
package com.evnevex.guide.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class ZScrollView extends ScrollView {
    View.OnTouchListener touchListener;
    private final GestureDetector gestureDetector;

    public ZScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new ScrollGestureListener());
        setFadingEdgeLength(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // && short-circuits, so the gesture detector only sees events the ScrollView itself chose
        // to intercept.
        return super.onInterceptTouchEvent(ev) && gestureDetector.onTouchEvent(ev);
    }

    /**
     * Reports a scroll only when the gesture is more vertical than horizontal.
     */
    private class ScrollGestureListener extends
            GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                float distanceY) {
            return Math.abs(distanceY) > Math.abs(distanceX);
        }
    }
}
