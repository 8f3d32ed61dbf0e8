/*
 * Looks up the header widget and the tab widget inside a homepage header row by id, stores them in
 * the holder's fields, and clears those fields again on unbind. The constructor does all the
 * lookups at once, and unbind is allowed only once per binding.
 */
package com.evnevex.guide.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;
import com.evnevex.guide.widget.homepage.HomePageHeader;
import com.evnevex.guide.widget.homepage.HomePageTabView;

public class HomepageAdapter$HomeHeaderViewHolder_ViewBinding implements Unbinder {
    private HomepageAdapter.HomeHeaderViewHolder target;

    @UiThread
    public HomepageAdapter$HomeHeaderViewHolder_ViewBinding(HomepageAdapter.HomeHeaderViewHolder target, View source) {
        this.target = target;

        target.homePageHeader = Utils.findRequiredViewAsType(source, R.id.home_header_container, "field 'homePageHeader'", HomePageHeader.class);
        target.homePageTabView = Utils.findRequiredViewAsType(source, R.id.homepage_tab_view, "field 'homePageTabView'", HomePageTabView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomepageAdapter.HomeHeaderViewHolder target = this.target;
        // Clearing target before the fields makes any second unbind fail here, so it never touches
        // a released holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homePageHeader = null;
        target.homePageTabView = null;
    }
}
