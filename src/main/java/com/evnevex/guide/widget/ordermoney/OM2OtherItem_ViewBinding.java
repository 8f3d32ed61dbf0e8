/*
 * Binds OM2OtherItem's name, price, delete icon and divider fields and routes delete-icon clicks
 * to target.onClick. Only the delete icon is kept in a field, since it is the one view whose
 * listener unbind() must remove.
 */
package com.evnevex.guide.widget.ordermoney;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class OM2OtherItem_ViewBinding implements Unbinder {

    private OM2OtherItem target;

    private View viewDelBtn;

    @UiThread
    public OM2OtherItem_ViewBinding(OM2OtherItem target) {
        this(target, target);
    }

    @UiThread
    public OM2OtherItem_ViewBinding(final OM2OtherItem target, View source) {
        this.target = target;

        View view;
        target.tvName = Utils.findRequiredViewAsType(source, R.id.om2_other_detail_msg2, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.om2_other_detail_price2, "field 'tvPrice'", TextView.class);
        // A single lookup both fills delBtn, once castView confirms it is an ImageView, and
        // receives the click listener.
        view = Utils.findRequiredView(source, R.id.om2_other_detail_delete2, "field 'delBtn' and method 'onClick'");
        target.delBtn = Utils.castView(view, R.id.om2_other_detail_delete2, "field 'delBtn'", ImageView.class);
        viewDelBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The divider id differs from OM2NightView's, matching this item's own layout.
        target.delLine = Utils.findRequiredViewAsType(source, R.id.line_vetch2, "field 'delLine'", ImageView.class);
    }

    @CallSuper
    public void unbind() {
        OM2OtherItem target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvName = null;
        target.tvPrice = null;
        target.delBtn = null;
        target.delLine = null;

        viewDelBtn.setOnClickListener(null);
        viewDelBtn = null;
    }
}
