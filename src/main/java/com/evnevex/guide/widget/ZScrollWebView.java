/*
 * Forwards each scroll-offset change of a ZWebView to at most one listener, after the base class
 * has handled it.
 */
package com.evnevex.guide.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ZWebView that reports its scroll position to one ScrollChangeListener (the withdraw protocol
 * pages show their toolbar divider only once the page is scrolled).
 */
public class ZScrollWebView extends ZWebView {

    /**
     * Only one listener is held: a later set replaces it, and null stops the reports.
     */
    private ScrollChangeListener scrollChangeListener;

    public ZScrollWebView(Context context) {
        super(context);
    }

    public ZScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZScrollWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnScrollChangeListener(ScrollChangeListener listener) {
        this.scrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base handling runs first, so the listener sees the view after the web view has
        // processed the move.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangeListener != null) {
            // l and t are the new horizontal and vertical offsets, oldl and oldt the previous
            // ones; the view itself is passed as the source.
            scrollChangeListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public interface ScrollChangeListener {
        void onScrollChanged(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }
}
