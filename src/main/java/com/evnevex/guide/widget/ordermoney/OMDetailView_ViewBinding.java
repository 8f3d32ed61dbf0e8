/*
 * Binds and unbinds the single container that an OMDetailView fills with rows.
 */
package com.evnevex.guide.widget.ordermoney;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class OMDetailView_ViewBinding implements Unbinder {
    private OMDetailView target;

    @UiThread
    public OMDetailView_ViewBinding(OMDetailView target) {
        // The view doubles as the hierarchy searched.
        this(target, target);
    }

    @UiThread
    public OMDetailView_ViewBinding(OMDetailView target, View source) {
        this.target = target;

        // Throws if the layout lacks that id or the view is not a LinearLayout.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.om_detail_view_root, "field 'rootLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OMDetailView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind throw above.
        this.target = null;

        target.rootLayout = null;
    }
}
