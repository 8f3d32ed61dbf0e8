/*
 * Fills and later clears the four view fields of a PunishVH. The constructor looks up each id in
 * the row and fails on the first one that is missing or of the wrong type; unbind nulls the fields
 * and allows just one call.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class PunishVH_ViewBinding implements Unbinder {
    private PunishVH target;

    @UiThread
    public PunishVH_ViewBinding(PunishVH target, View source) {
        this.target = target;

        // Fields are resolved in this order, not in declaration order; the order only decides
        // which failure shows first.
        target.mContent = Utils.findRequiredViewAsType(source, R.id.punish_store_item_content, "field 'mContent'", TextView.class);
        target.mDatetime = Utils.findRequiredViewAsType(source, R.id.punish_store_item_datetime, "field 'mDatetime'", TextView.class);
        target.mStore = Utils.findRequiredViewAsType(source, R.id.punish_store_item_store, "field 'mStore'", TextView.class);
        // The line is a plain View, so its class is not checked.
        target.mLine = Utils.findRequiredView(source, R.id.punish_store_item_line, "field 'mLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        PunishVH target = this.target;
        // A repeated unbind throws, since the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContent = null;
        target.mDatetime = null;
        target.mStore = null;
        target.mLine = null;
    }
}
