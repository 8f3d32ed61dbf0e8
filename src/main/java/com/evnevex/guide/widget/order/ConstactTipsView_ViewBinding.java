/*
 * Connects the tips view's close button to the target's onClick(View), with the debouncing
 * ButterKnife listener, and removes that link again in unbind(). The target has no view fields, so
 * the close button is held only by this binding.
 */
package com.evnevex.guide.widget.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class ConstactTipsView_ViewBinding implements Unbinder {
    private ConstactTipsView target;

    private View viewClose;

    @UiThread
    public ConstactTipsView_ViewBinding(ConstactTipsView target) {
        this(target, target);
    }

    @UiThread
    public ConstactTipsView_ViewBinding(final ConstactTipsView target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.order_info_constact_tips_close, "method 'onClick'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // unbind() works only once; the second call finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
