/*
 * ButterKnife's binding for PushImView. The constructor looks up connect_id and content_id in the
 * source view and assigns them to the target's fields, failing if either is missing or of the
 * wrong type. unbind clears both fields.
 */
package com.evnevex.guide.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class PushImView_ViewBinding implements Unbinder {
    private PushImView target;

    @UiThread
    public PushImView_ViewBinding(PushImView target) {
        this(target, target);
    }

    @UiThread
    public PushImView_ViewBinding(PushImView target, View source) {
        this.target = target;

        target.connect_id = Utils.findRequiredViewAsType(source, R.id.connect_id, "field 'connect_id'", TextView.class);
        target.content_id = Utils.findRequiredViewAsType(source, R.id.content_id, "field 'content_id'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PushImView target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.connect_id = null;
        target.content_id = null;
    }
}
