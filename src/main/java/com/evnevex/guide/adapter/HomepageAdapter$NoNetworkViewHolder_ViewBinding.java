/*
 * Binds the refresh text of the homepage no-network row by id and clears it on unbind. A second
 * unbind throws, because target is already null.
 */
package com.evnevex.guide.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class HomepageAdapter$NoNetworkViewHolder_ViewBinding implements Unbinder {
    private HomepageAdapter.NoNetworkViewHolder target;

    @UiThread
    public HomepageAdapter$NoNetworkViewHolder_ViewBinding(HomepageAdapter.NoNetworkViewHolder target, View source) {
        this.target = target;

        // The view must be a TextView, since the adapter changes its paint and its click listener.
        target.refresh = Utils.findRequiredViewAsType(source, R.id.homepage_refresh, "field 'refresh'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomepageAdapter.NoNetworkViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refresh = null;
    }
}
