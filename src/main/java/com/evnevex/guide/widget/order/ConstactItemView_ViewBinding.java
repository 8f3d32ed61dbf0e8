/*
 * Binds the views of one contact row to a ConstactItemView's fields and sends clicks from its
 * three tappable views to the target's onClick(View). Views that are both a field and clickable
 * are looked up once, type-checked, stored on the target and kept here, while the call button is
 * only kept here. unbind() clears the target's fields and detaches all three listeners, and a
 * second call throws.
 */
package com.evnevex.guide.widget.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class ConstactItemView_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind().
     */
    private ConstactItemView target;

    private View viewWechat;
    private View viewWxBtn;
    private View viewCallBtn;

    @UiThread
    public ConstactItemView_ViewBinding(ConstactItemView target) {
        this(target, target);
    }

    @UiThread
    public ConstactItemView_ViewBinding(final ConstactItemView target, View source) {
        this.target = target;

        View view;
        // The divider is bound as a plain View, so no type check is done for it.
        target.line = Utils.findRequiredView(source, R.id.constact_item_line, "field 'line'");
        target.tvName = Utils.findRequiredViewAsType(source, R.id.constact_item_username, "field 'tvName'", TextView.class);
        // A missing id fails during binding; the description string names the field and method in
        // that error.
        view = Utils.findRequiredView(source, R.id.constact_item_wechat, "field 'tvWechat' and method 'onClick'");
        target.tvWechat = Utils.castView(view, R.id.constact_item_wechat, "field 'tvWechat'", TextView.class);
        viewWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.constact_item_wxbtn, "field 'tvWxBtn' and method 'onClick'");
        target.tvWxBtn = Utils.castView(view, R.id.constact_item_wxbtn, "field 'tvWxBtn'", ImageView.class);
        viewWxBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.constact_item_flag1, "field 'tvTag1'", TextView.class);
        target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.constact_item_flag2, "field 'tvTag2'", TextView.class);
        // The call button has no field on the target, so this binding holds its only reference for
        // unbind().
        view = Utils.findRequiredView(source, R.id.constact_item_callbtn, "method 'onClick'");
        viewCallBtn = view;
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
        ConstactItemView target = this.target;
        // Calling unbind() twice throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.line = null;
        target.tvName = null;
        target.tvWechat = null;
        target.tvWxBtn = null;
        target.tvTag1 = null;
        target.tvTag2 = null;

        // Listeners are removed before the references are dropped, because each listener holds the
        // target.
        viewWechat.setOnClickListener(null);
        viewWechat = null;
        viewWxBtn.setOnClickListener(null);
        viewWxBtn = null;
        viewCallBtn.setOnClickListener(null);
        viewCallBtn = null;
    }
}
