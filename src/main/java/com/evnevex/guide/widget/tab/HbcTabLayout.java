/*
 * Row of HbcTabItem children that act as single-select tabs. After inflation, each child is tagged
 * with its index and its clicks go to setChecked. setChecked checks that child, unchecks the rest,
 * then notifies the listener. Every child must be an HbcTabItem, or the casts in setStyle and
 * setChecked throw ClassCastException.
 */
package com.evnevex.guide.widget.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class HbcTabLayout extends LinearLayout {
    private OnTabItemClickListener clickListener;
    public void setTabItemClickListener(OnTabItemClickListener listener) {
        this.clickListener = listener;
    }

    public HbcTabLayout(Context context) {
        this(context, null);
    }

    public HbcTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyle(int style) {
        for (int i=0; i<getChildCount(); i++) {
            HbcTabItem tabItem = (HbcTabItem) getChildAt(i);
            tabItem.setStyle(style);
        }
    }

    /**
     * The listener is told the position even if that tab was already checked.
     */
    private void setChecked(int position) {
        for (int i=0; i<getChildCount(); i++) {
            HbcTabItem tabItem = (HbcTabItem) getChildAt(i);
            if (position == i) {
                tabItem.setChecked(true);
            } else {
                tabItem.setChecked(false);
            }
        }
        if (clickListener!=null) {
            clickListener.onTabSelected(position);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i=0; i<getChildCount(); i++) {
            View tabView = getChildAt(i);
            // The tag holds the child's index as a boxed Integer, which onClick unboxes to know
            // which tab was pressed.
            tabView.setTag(i);
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    setChecked(position);
                }
            });
        }
        // Tab 0 starts checked. setTabItemClickListener can only be called once inflation has
        // returned, so this first selection usually reaches no listener.
        setChecked(0);
    }

    public interface OnTabItemClickListener {
        void onTabSelected(int position);
    }
}
