/*
 * Binds OM2NightView's six view fields by id and attaches click handling to the add button and the
 * delete icon, both routed to target.onClick. Those two views are kept in fields so that unbind()
 * can remove their listeners. unbind() also nulls every bound field on the target and may run only
 * once.
 */
package com.evnevex.guide.widget.ordermoney;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class OM2NightView_ViewBinding implements Unbinder {

    private OM2NightView target;

    private View viewAddBtn;
    private View viewDelBtn;

    @UiThread
    public OM2NightView_ViewBinding(OM2NightView target) {
        this(target, target);
    }

    @UiThread
    public OM2NightView_ViewBinding(final OM2NightView target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click listener. castView then checks the type
        // and fails with the field name if the layout's view is not a TextView.
        view = Utils.findRequiredView(source, R.id.om2_night_btn, "field 'tvAddBtn' and method 'onClick'");
        target.tvAddBtn = Utils.castView(view, R.id.om2_night_btn, "field 'tvAddBtn'", TextView.class);
        viewAddBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvPriceInfo = Utils.findRequiredViewAsType(source, R.id.om2_night_unit, "field 'tvPriceInfo'", TextView.class);
        // The view under this id must be a ConstraintLayout in this layout, or binding throws.
        target.detailLayout = Utils.findRequiredViewAsType(source, R.id.om2_over_detail_layout, "field 'detailLayout'", ConstraintLayout.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.om2_night_detail_price, "field 'tvPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.om2_night_detail_delete, "field 'delBtn' and method 'onClick'");
        target.delBtn = Utils.castView(view, R.id.om2_night_detail_delete, "field 'delBtn'", ImageView.class);
        viewDelBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.delLine = Utils.findRequiredViewAsType(source, R.id.line_vetch, "field 'delLine'", ImageView.class);
    }

    @CallSuper
    public void unbind() {
        OM2NightView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any repeated unbind() reach the exception above.
        this.target = null;

        target.tvAddBtn = null;
        target.tvPriceInfo = null;
        target.detailLayout = null;
        target.tvPrice = null;
        target.delBtn = null;
        target.delLine = null;

        // The view references are still held in this binding after the target's fields are nulled,
        // so the order of these two blocks does not matter.
        viewAddBtn.setOnClickListener(null);
        viewAddBtn = null;
        viewDelBtn.setOnClickListener(null);
        viewDelBtn = null;
    }
}
