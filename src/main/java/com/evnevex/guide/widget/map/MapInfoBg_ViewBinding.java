/*
 * ButterKnife binding for MapInfoBg. The constructor looks up both child views in the source view
 * and stores them in the target's package-visible fields. unbind detaches them again.
 */
package com.evnevex.guide.widget.map;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class MapInfoBg_ViewBinding implements Unbinder {
    private MapInfoBg target;

    @UiThread
    public MapInfoBg_ViewBinding(MapInfoBg target) {
        this(target, target);
    }

    @UiThread
    public MapInfoBg_ViewBinding(MapInfoBg target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and
        // the quoted field name appears in that error.
        target.mapInfoBgLayout = Utils.findRequiredViewAsType(source, R.id.map_info_bg, "field 'mapInfoBgLayout'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.map_info_view_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MapInfoBg target = this.target;
        // A second unbind on the same binding fails here, since target was cleared by the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapInfoBgLayout = null;
        target.tvTitle = null;
    }
}
