/*
 * Binds OM2OtherView's item container and add button, and sends add-button clicks through a
 * DebouncingOnClickListener to target.onClick. unbind() nulls both fields, removes the listener,
 * and throws if called a second time.
 */
package com.evnevex.guide.widget.ordermoney;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class OM2OtherView_ViewBinding implements Unbinder {

    private OM2OtherView target;

    private View viewAddBtn;

    @UiThread
    public OM2OtherView_ViewBinding(OM2OtherView target) {
        this(target, target);
    }

    @UiThread
    public OM2OtherView_ViewBinding(final OM2OtherView target, View source) {
        this.target = target;

        View view;
        // The container id must resolve to a LinearLayout; any other type in the layout throws
        // here.
        target.itemLayout = Utils.findRequiredViewAsType(source, R.id.om2_over_detail_layout, "field 'itemLayout'", LinearLayout.class);
        // The add button is both a field and a click source, so one lookup feeds both, and the
        // view is kept for unbind().
        view = Utils.findRequiredView(source, R.id.om2_other_btn, "field 'addBtn' and method 'onClick'");
        target.addBtn = Utils.castView(view, R.id.om2_other_btn, "field 'addBtn'", TextView.class);
        viewAddBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    public void unbind() {
        OM2OtherView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.itemLayout = null;
        target.addBtn = null;

        viewAddBtn.setOnClickListener(null);
        viewAddBtn = null;
    }
}
