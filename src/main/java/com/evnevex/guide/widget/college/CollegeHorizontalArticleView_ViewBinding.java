/*
 * Connects CollegeHorizontalArticleView's four bound fields to child views found by id under a
 * source view, and clears them on unbind. The one-argument constructor uses the view itself as the
 * source. Once unbind has run, calling it again throws.
 */
package com.evnevex.guide.widget.college;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evnevex.guide.R;

public class CollegeHorizontalArticleView_ViewBinding implements Unbinder {
    private CollegeHorizontalArticleView target;

    @UiThread
    public CollegeHorizontalArticleView_ViewBinding(CollegeHorizontalArticleView target) {
        this(target, target);
    }

    @UiThread
    public CollegeHorizontalArticleView_ViewBinding(CollegeHorizontalArticleView target, View source) {
        this.target = target;

        // tabContainer and defalutView are declared as plain View, so these lookups check only
        // that each id exists, not its type.
        target.tabContainer = Utils.findRequiredView(source, R.id.tab_container, "field 'tabContainer'");
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.college_article_tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.college_article_view_pager, "field 'viewPager'", ViewPager.class);
        target.defalutView = Utils.findRequiredView(source, R.id.college_defalut_view, "field 'defalutView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CollegeHorizontalArticleView target = this.target;
        // target is cleared before the fields, so a second call fails here instead of clearing
        // anything again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabContainer = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.defalutView = null;
    }
}
