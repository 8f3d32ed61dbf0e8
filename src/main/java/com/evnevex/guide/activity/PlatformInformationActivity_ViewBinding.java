/*
 * Binds PlatformInformationActivity's toolbar, message list, refresh layout and empty layout from
 * the given root by resource id, each required and cast to its declared type. The one-argument
 * constructor searches the activity window's decor view. unbind nulls the four fields once; a
 * second call throws IllegalStateException because target is cleared first.
 */
package com.evnevex.guide.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class PlatformInformationActivity_ViewBinding implements Unbinder {
    /**
     * Cleared at the start of unbind, so a repeated unbind is detected.
     */
    private PlatformInformationActivity target;

    @UiThread
    public PlatformInformationActivity_ViewBinding(PlatformInformationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlatformInformationActivity_ViewBinding(PlatformInformationActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.platformlist = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'platformlist'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.flash, "field 'refreshLayout'", SwipeRefreshLayout.class);
        // This view must be a RelativeLayout in the layout, since the lookup casts it to that
        // class.
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_plat, "field 'emptyLayout'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PlatformInformationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.platformlist = null;
        target.refreshLayout = null;
        target.emptyLayout = null;
    }
}
