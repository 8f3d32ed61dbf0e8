/*
 * Assigns MainActivity's three bound views from a source view and clears them again on unbind.
 */
package com.evnevex.guide;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.widget.CustomScrollViewPager;
import com.evnevex.guide.widget.tab.HomeFooterBar;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Without an explicit source view, the views are looked up in the activity window's decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id, or a view of another type, throws with the field
        // name in the message.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", CustomScrollViewPager.class);
        target.footerBar = Utils.findRequiredViewAsType(source, R.id.footer_layout, "field 'footerBar'", HomeFooterBar.class);
        target.guidePageViewStub = Utils.findRequiredViewAsType(source, R.id.guide_page_viewstub, "field 'guidePageViewStub'", ViewStub.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws because target has already been cleared. The views are then
        // nulled, so MainActivity's footerBar checks see null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.footerBar = null;
        target.guidePageViewStub = null;
    }
}
