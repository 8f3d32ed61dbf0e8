/*
 * Sets the name text view and divider of a CollegeMoreVH from an item view by resource id, and
 * nulls them on unbind.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class CollegeMoreVH_ViewBinding implements Unbinder {

    private CollegeMoreVH target;

    @UiThread
    public CollegeMoreVH_ViewBinding(CollegeMoreVH target, View source) {
        this.target = target;

        target.tvRecode = Utils.findRequiredViewAsType(source, R.id.college_more_item_name, "field 'tvRecode'", TextView.class);
        // The divider is fetched as a plain View, so only its presence is checked, not its class.
        target.viewLine = Utils.findRequiredView(source, R.id.college_more_item_line, "field 'viewLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CollegeMoreVH target = this.target;
        // Throws when called after the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRecode = null;
        target.viewLine = null;
    }
}
