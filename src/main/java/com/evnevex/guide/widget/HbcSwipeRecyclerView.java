/*
 * Tracks one hidden flag across scroll callbacks, so each change of direction reaches the listener
 * once rather than on every scroll step. The flag survives listener changes and is not updated
 * while no listener is set.
 */
package com.evnevex.guide.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView of the order and timeline tabs (inside their SwipeRefreshLayout) that tells a
 * listener which way the list is being scrolled: scrolling further into the list calls hide,
 * scrolling back towards the top calls show, each once per change of direction. The argument is
 * the distance scrolled in that direction, in pixels.
 */
public class HbcSwipeRecyclerView extends RecyclerView {

    public interface ScrollStatusListener {
        void hide(int height);

        void show(int height);
    }

    private ScrollStatusListener scrollStatusListener;
    /**
     * True after hide was last called and false after show; it starts false, so the first downward
     * scroll calls hide.
     */
    private boolean hidden = false;

    public HbcSwipeRecyclerView(Context context) {
        super(context);
    }

    public HbcSwipeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HbcSwipeRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnViewScrollStatusListener(ScrollStatusListener listener) {
        this.scrollStatusListener = listener;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Scrolls that happen with no listener leave the flag unchanged.
        if (scrollStatusListener == null) {
            return;
        }
        // E.g. dy values 12, 8 and 5 call hide(12) once, and a later dy of -4 calls show(4).
        if (dy > 0 && !hidden) {
            hidden = true;
            scrollStatusListener.hide(dy);
        } else if (dy < 0 && hidden) {
            hidden = false;
            scrollStatusListener.show(-dy);
        } else if (hidden && !canScrollVertically(-1)) {
            // Back at the top (e.g. after a refresh scrolled to position 0): shown again.
            hidden = false;
            scrollStatusListener.show(0);
        }
    }
}
