/*
 * Binds CollegeCommonArticleListView's RecyclerView and placeholder fields to views in its layout
 * by id, and clears them again on unbind; no click listeners are attached.
 */
package com.evnevex.guide.widget.college;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class CollegeCommonArticleListView_ViewBinding implements Unbinder {
    private CollegeCommonArticleListView target;

    @UiThread
    public CollegeCommonArticleListView_ViewBinding(CollegeCommonArticleListView target) {
        // Uses the target itself as the view tree to search.
        this(target, target);
    }

    @UiThread
    public CollegeCommonArticleListView_ViewBinding(CollegeCommonArticleListView target, View view) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.college_common_list, "field 'recyclerView'", RecyclerView.class);
        target.defaultView = Utils.findRequiredView(view, R.id.college_defalut_view, "field 'defaultView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CollegeCommonArticleListView target = this.target;
        // Target is null after the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.defaultView = null;
    }
}
