/*
 * Finds the four ViewStub fields of CollegeArticleFragment in a view by id and assigns them.
 * unbind sets them back to null and may be called only once per binding.
 */
package com.evnevex.guide.fragment;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class CollegeArticleFragment_ViewBinding implements Unbinder {
    private CollegeArticleFragment target;

    @UiThread
    public CollegeArticleFragment_ViewBinding(CollegeArticleFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or the view found is not a ViewStub;
        // the quoted text names the field in that error.
        target.collegeGroupArticleViewStub = Utils.findRequiredViewAsType(source, R.id.college_group_article_container_viewstub, "field 'collegeGroupArticleViewStub'", ViewStub.class);
        target.collegeCommonArticleListViewStub = Utils.findRequiredViewAsType(source, R.id.college_article_common_list_viewstub, "field 'collegeCommonArticleListViewStub'", ViewStub.class);
        target.collegeHorizontalArticleViewStub = Utils.findRequiredViewAsType(source, R.id.college_article_horizontal_viewstub, "field 'collegeHorizontalArticleViewStub'", ViewStub.class);
        target.collegeArticleContentViewStub = Utils.findRequiredViewAsType(source, R.id.college_article_content_viewstub, "field 'collegeArticleContentViewStub'", ViewStub.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollegeArticleFragment target = this.target;
        // A second unbind fails here, because the first one set target to null before clearing the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.collegeGroupArticleViewStub = null;
        target.collegeCommonArticleListViewStub = null;
        target.collegeHorizontalArticleViewStub = null;
        target.collegeArticleContentViewStub = null;
    }
}
