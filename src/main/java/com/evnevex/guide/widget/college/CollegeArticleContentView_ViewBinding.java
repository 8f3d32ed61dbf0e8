/*
 * Connects CollegeArticleContentView's fields to views in its layout and routes clicks on the
 * support and oppose buttons to its onClick, in ButterKnife's binding style. The constructor looks
 * up each required view by id and fails with the quoted field description if one is missing.
 * unbind clears those fields and both listeners, and may be called only once.
 */
package com.evnevex.guide.widget.college;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;
import com.evnevex.guide.widget.ZWebView;

public class CollegeArticleContentView_ViewBinding implements Unbinder {
    private CollegeArticleContentView target;

    /**
     * Click sources are kept so unbind can detach their listeners.
     */
    private View viewSupport;

    private View viewOppose;

    @UiThread
    public CollegeArticleContentView_ViewBinding(CollegeArticleContentView target) {
        // The single-argument form searches the target itself as the view tree.
        this(target, target);
    }

    @UiThread
    public CollegeArticleContentView_ViewBinding(final CollegeArticleContentView target, View source) {
        this.target = target;

        View view;
        target.bottomLayout = Utils.findRequiredView(source, R.id.college_article_content_bottom_layout, "field 'bottomLayout'");
        target.zWebView = Utils.findRequiredViewAsType(source, R.id.college_content_webview, "field 'zWebView'", ZWebView.class);
        // One view serves as both the supportView field and a click source, so it is looked up
        // once and then cast.
        view = Utils.findRequiredView(source, R.id.college_content_support, "field 'supportView' and method 'onClick'");
        target.supportView = Utils.castView(view, R.id.college_content_support, "field 'supportView'", TextView.class);
        viewSupport = view;
        // The debouncing listener drops rapid repeat taps before forwarding to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.college_content_oppose, "field 'opposeView' and method 'onClick'");
        target.opposeView = Utils.castView(view, R.id.college_content_oppose, "field 'opposeView'", TextView.class);
        viewOppose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CollegeArticleContentView target = this.target;
        // Nulling target first marks the binding as cleared, so a second unbind throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bottomLayout = null;
        target.zWebView = null;
        target.supportView = null;
        target.opposeView = null;

        viewSupport.setOnClickListener(null);
        viewSupport = null;
        viewOppose.setOnClickListener(null);
        viewOppose = null;
    }
}
