/*
 * Finds the tag layout of an EvaluateTagVH in an item view by resource id and stores it; unbind
 * clears it again.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;
import com.evnevex.guide.widget.AutoNextLineLinearlayout;

public class EvaluateTagVH_ViewBinding implements Unbinder {

    private EvaluateTagVH target;

    @UiThread
    public EvaluateTagVH_ViewBinding(EvaluateTagVH target, View source) {
        this.target = target;

        // Throws, naming the quoted field, if the id is missing from source or the view is not an
        // AutoNextLineLinearlayout.
        target.tagLayout = Utils.findRequiredViewAsType(source, R.id.item_evaluate_tag_layout, "field 'tagLayout'", AutoNextLineLinearlayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EvaluateTagVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tagLayout = null;
    }
}
