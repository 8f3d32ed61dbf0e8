/*
 * Links a ZWebView's scroll position to a ZSwipeRefreshLayout set from outside: every scroll
 * change enables pulling only while the page is at its top. resume syncs cookies before the
 * WebView resumes.
 */
package com.evnevex.guide.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.syralio.recycler.widget.ZSwipeRefreshLayout;

/**
 * The distribution tab's web page (DrpFragment): a ZWebView inside the tab's pull-to-refresh
 * layout, which may pull only while the page is scrolled to its top.
 */
public class DrpWebView extends ZWebView {

    private ZSwipeRefreshLayout swipeRefreshLayout;

    public DrpWebView(Context context) {
        super(context);
    }

    public DrpWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeRefreshLayout(ZSwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /** The tab is showing again: the page resumes with the current login cookies. */
    public void resume() {
        syncCookies();
        onResume();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (swipeRefreshLayout != null) {
            // t is the new vertical scroll offset, so any value above 0 disables pulling until the
            // page returns to 0. Without a layout set, scrolling changes nothing.
            swipeRefreshLayout.setEnabled(t == 0);
        }
    }
}
