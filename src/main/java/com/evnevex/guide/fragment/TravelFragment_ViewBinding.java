/*
 * Assigns TravelFragment's three bound view fields by id when the binding is created and sets them
 * back to null on unbind.
 */
package com.evnevex.guide.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;
import com.evnevex.guide.widget.AddEventPanel;
import com.evnevex.guide.widget.HbcSwipeRecyclerView;

public class TravelFragment_ViewBinding implements Unbinder {
    private TravelFragment target;

    @UiThread
    public TravelFragment_ViewBinding(TravelFragment target, View source) {
        this.target = target;

        // Each lookup requires a view with that id and type under source; the quoted field name
        // goes into the error when it is missing.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'recyclerView'", HbcSwipeRecyclerView.class);
        target.addEventPanel = Utils.findRequiredViewAsType(source, R.id.event_panel_view, "field 'addEventPanel'", AddEventPanel.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.addEventPanel = null;
    }
}
