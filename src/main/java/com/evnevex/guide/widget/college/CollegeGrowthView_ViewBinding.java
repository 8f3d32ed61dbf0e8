/*
 * Connects CollegeGrowthView's four bound fields to child views found by id under a source view,
 * and disconnects them on unbind. The one-argument constructor uses the view itself as the source.
 * The target field is the only link to the view, and unbind clears it first.
 */
package com.evnevex.guide.widget.college;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class CollegeGrowthView_ViewBinding implements Unbinder {
    private CollegeGrowthView target;

    @UiThread
    public CollegeGrowthView_ViewBinding(CollegeGrowthView target) {
        this(target, target);
    }

    @UiThread
    public CollegeGrowthView_ViewBinding(CollegeGrowthView target, View source) {
        this.target = target;

        // When a lookup fails, the quoted field name is placed in ButterKnife's error message,
        // which names the missing or wrongly typed view.
        target.stepListView = Utils.findRequiredViewAsType(source, R.id.zstep_list, "field 'stepListView'", RecyclerView.class);
        target.collegeDoView = Utils.findRequiredViewAsType(source, R.id.college_do_view, "field 'collegeDoView'", CollegeDoView.class);
        target.progressLayout = Utils.findRequiredViewAsType(source, R.id.college_growth_process_layout, "field 'progressLayout'", LinearLayout.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.college_growth_process, "field 'tvProgress'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollegeGrowthView target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stepListView = null;
        target.collegeDoView = null;
        target.progressLayout = null;
        target.tvProgress = null;
    }
}
