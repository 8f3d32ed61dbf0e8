/*
 * Always vertical and never reversed. Returning true from isAutoMeasureEnabled makes RecyclerView
 * measure its children during its own measure pass, which lets a wrap_content list take the height
 * of its rows.
 */
package com.evnevex.guide.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical LinearLayoutManager for a list placed inside a scrolling parent: with a wrap_content
 * RecyclerView it measures to the full height of all its rows, so the parent scrolls the whole
 * list instead of the list scrolling on its own.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
}
