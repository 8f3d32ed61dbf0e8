/*
 * A horizontal row made of a main list, a letter side bar and, sharing the remaining space, a
 * child list and a reload text. Side-bar letters scroll the main list to that letter's section
 * through the main adapter. showChildView, setChildRecyclerViewData and setChildReloadDataListener
 * each update one flag or field and then call showChild, which decides from all three which child
 * view is visible.
 */
package com.evnevex.guide.widget.linkageRecyclerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevex.guide.R;
import com.evnevex.guide.widget.sortlist.SideBar;

import java.util.List;

/**
 * A main list with its letter side bar beside a child list that slides in once a main row is
 * chosen (brands, then that brand's models). While the child list has no data and a reload
 * listener is set, a tap-to-reload text stands in its place.
 */
public class SlideGroupRecyclerView extends LinearLayout {

    /**
     * Called when the reload text is tapped.
     */
    public interface ChildReloadListener {
        void onRetry2();
    }

    private final RecyclerView mainList;
    private final SideBar sideBar;
    private final RecyclerView childList;
    private final TextView childReload;
    private LinkageAdapter mainAdapter;
    private LinkageAdapter childAdapter;
    private ChildReloadListener reloadListener;
    /**
     * Set by showChildView and never cleared in this class.
     */
    private boolean childShown;
    /**
     * True after null child data, false after any list.
     */
    private boolean childMissing;

    public SlideGroupRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mainList = new RecyclerView(context);
        mainList.setLayoutManager(new LinearLayoutManager(context));
        // Zero width with weight 1: when the child list or the reload text is visible, it and the
        // main list split the width beside the side bar; when both are gone, the main list takes
        // it all.
        addView(mainList, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        sideBar = new SideBar(context);
        addView(sideBar, new LayoutParams(getResources().getDimensionPixelSize(R.dimen.slide_group_side_bar), LayoutParams.MATCH_PARENT));
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetter(String s) {
                // Only the first character is used. The result is -1 without a main adapter or for
                // a letter with no section, and then the list does not move.
                int position = mainAdapter == null ? -1 : mainAdapter.getItemType(s.charAt(0));
                if (position != -1) {
                    ((LinearLayoutManager) mainList.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                }
            }
        });
        childList = new RecyclerView(context);
        childList.setLayoutManager(new LinearLayoutManager(context));
        childList.setBackgroundColor(0xfff7f7f7);
        // Hidden until showChildView is called.
        childList.setVisibility(GONE);
        addView(childList, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        childReload = new TextView(context);
        childReload.setText(R.string.slide_group_reload);
        childReload.setGravity(Gravity.CENTER);
        childReload.setVisibility(GONE);
        childReload.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reloadListener != null) {
                    reloadListener.onRetry2();
                }
            }
        });
        addView(childReload, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    public void setMainRecyclerAdapter(LinkageAdapter adapter) {
        mainAdapter = adapter;
        mainList.setAdapter(adapter);
    }

    public void setChildRecyclerAdapter(LinkageAdapter adapter) {
        childAdapter = adapter;
        childList.setAdapter(adapter);
    }

    public void setMainSildeBarLetter(String[] letters) {
        sideBar.setLetter(letters);
    }

    public void setMainSideBarEnabled(boolean enabled) {
        sideBar.setVisibility(enabled ? VISIBLE : GONE);
    }

    public void setMainRecyclerViewData(List data) {
        // Requires setMainRecyclerAdapter first, since the adapter is dereferenced. The list is
        // kept by reference.
        mainAdapter.data = data;
        mainAdapter.notifyDataSetChanged();
    }

    /**
     * null means the child data could not be had: the reload text stands in for the child list
     * while a reload listener is set.
     */
    public void setChildRecyclerViewData(List data) {
        // A null list keeps the adapter's earlier rows and only marks the data as missing.
        childMissing = data == null;
        if (data != null) {
            childAdapter.data = data;
            childAdapter.notifyDataSetChanged();
        }
        showChild();
    }

    public void setChildReloadDataListener(ChildReloadListener listener) {
        reloadListener = listener;
        // A listener set after a failed load can bring up the reload text straight away.
        showChild();
    }

    public void showChildView() {
        childShown = true;
        showChild();
    }

    private void showChild() {
        // For example, shown with null data and no listener: the child list stays visible with its
        // earlier rows instead of the reload text.
        boolean reload = childShown && childMissing && reloadListener != null;
        childReload.setVisibility(reload ? VISIBLE : GONE);
        childList.setVisibility(childShown && !reload ? VISIBLE : GONE);
    }
}
