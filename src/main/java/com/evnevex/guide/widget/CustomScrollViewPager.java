/*
 * Gates both of ViewPager's touch hooks on one flag, so turning paging off blocks swipes while
 * programmatic page changes still work. The flag can be flipped at any time and takes effect on
 * the next touch event.
 */
package com.evnevex.guide.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be switched off; with paging disabled, pages change only through
 * setCurrentItem (the main screen's footer bar).
 */
public class CustomScrollViewPager extends ViewPager {
    /**
     * Starts enabled, so the pager behaves like a plain ViewPager until switched off.
     */
    private boolean pagingEnabled = true;

    public CustomScrollViewPager(Context context) {
        super(context);
    }

    public CustomScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With paging off the drag is not consumed, so it never moves the pages.
        return pagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With paging off touches go to the page's own views.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }
}
