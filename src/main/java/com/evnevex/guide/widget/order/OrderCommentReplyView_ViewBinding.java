/*
 * Connects OrderCommentReplyView to its inflated layout. The constructor looks up the edit text
 * and the submit button by id and stores them in the view's fields. It routes clicks from the
 * submit button, the root layout and the content layout to the view's onClick. unbind reverses
 * both steps. The one-argument constructor uses the target view itself as the root for the
 * lookups.
 */
package com.evnevex.guide.widget.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.evnevex.guide.R;

public class OrderCommentReplyView_ViewBinding implements Unbinder {
    private OrderCommentReplyView target;

    private View contentLayoutView;
    private View submitView;
    private View rootLayoutView;

    @UiThread
    public OrderCommentReplyView_ViewBinding(OrderCommentReplyView target) {
        this(target, target);
    }

    @UiThread
    public OrderCommentReplyView_ViewBinding(final OrderCommentReplyView target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type, and the description string names the field in the error. A layout without one of
        // these ids therefore fails during binding.
        target.replyTxt = Utils.findRequiredViewAsType(source, R.id.order_comment_reply_txt, "field 'replyTxt'", TextInputEditText.class);
        view = Utils.findRequiredView(source, R.id.order_comment_reply_submit, "field 'submitBtn' and method 'onClick'");
        target.submitBtn = Utils.castView(view, R.id.order_comment_reply_submit, "field 'submitBtn'", TextView.class);
        submitView = view;
        // The debouncing listener suppresses rapid repeat clicks, so a quick double tap on submit
        // reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_comment_reply_root_layout, "method 'onClick'");
        rootLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_comment_reply_content_layout, "method 'onClick'");
        contentLayoutView = view;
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
        OrderCommentReplyView target = this.target;
        // unbind can succeed only once. target is cleared here, so a second call finds null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.replyTxt = null;
        target.submitBtn = null;

        // Removing the listeners stops these views from holding listeners that reference the
        // target after unbind.
        submitView.setOnClickListener(null);
        submitView = null;
        rootLayoutView.setOnClickListener(null);
        rootLayoutView = null;
        contentLayoutView.setOnClickListener(null);
        contentLayoutView = null;
    }
}
