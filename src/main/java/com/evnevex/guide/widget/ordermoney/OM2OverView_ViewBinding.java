/*
 * Wires an OM2OverView to its layout. It finds the title, unit price, detail container, add
 * button, detail price, delete icon and divider by id and stores them in the view's fields. The
 * add button and delete icon also get debouncing click listeners that forward to onClick. Their
 * View references are kept for unbind, which nulls every field and removes both listeners.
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

public class OM2OverView_ViewBinding implements Unbinder {
    private OM2OverView target;
    private View addView;
    /**
     * Only the two clickable views are held, since plain fields need no cleanup beyond nulling.
     */
    private View deleteView;

    @UiThread
    public OM2OverView_ViewBinding(OM2OverView target) {
        this(target, target);
    }

    @UiThread
    public OM2OverView_ViewBinding(final OM2OverView target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.om2_over_title, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.om2_over_unit, "field 'tvPrice'", TextView.class);
        target.detailLayout = Utils.findRequiredViewAsType(source, R.id.om2_over_detail_layout, "field 'detailLayout'", ConstraintLayout.class);
        // Found once, this view serves both as the tvAddBtn field, after a type-checked cast, and
        // as the click source.
        View view = Utils.findRequiredView(source, R.id.om2_over_btn, "field 'tvAddBtn' and method 'onClick'");
        target.tvAddBtn = Utils.castView(view, R.id.om2_over_btn, "field 'tvAddBtn'", TextView.class);
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvDetailPrice = Utils.findRequiredViewAsType(source, R.id.om2_over_detail_price, "field 'tvDetailPrice'", TextView.class);
        // Same pattern for the delete icon, which must be an ImageView.
        view = Utils.findRequiredView(source, R.id.om2_over_detail_delete, "field 'delBtn' and method 'onClick'");
        target.delBtn = Utils.castView(view, R.id.om2_over_detail_delete, "field 'delBtn'", ImageView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.delLine = Utils.findRequiredViewAsType(source, R.id.line_vetch, "field 'delLine'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OM2OverView target = this.target;
        // Guards against a double unbind: target is cleared before the fields, so a repeat call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvPrice = null;
        target.detailLayout = null;
        target.tvAddBtn = null;
        target.tvDetailPrice = null;
        target.delBtn = null;
        target.delLine = null;

        // Detaching the listeners stops the anonymous classes, which capture target, from calling
        // onClick after unbind.
        addView.setOnClickListener(null);
        addView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
