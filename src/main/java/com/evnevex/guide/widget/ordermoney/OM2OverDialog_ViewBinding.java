/*
 * Wires an OM2OverDialog to its layout. The constructor looks up the time input and price-unit
 * text by id and stores them in the dialog's fields. It then gives the cancel, OK and root views
 * debouncing click listeners that all forward to the dialog's onClick. unbind reverses this by
 * nulling the dialog's fields and detaching the three listeners, and it may run only once per
 * binding.
 */
package com.evnevex.guide.widget.ordermoney;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class OM2OverDialog_ViewBinding implements Unbinder {
    private OM2OverDialog target;
    /**
     * The clickable views are kept here only so that unbind can remove their listeners.
     */
    private View cancelView;
    private View okView;
    private View rootView;

    @UiThread
    public OM2OverDialog_ViewBinding(OM2OverDialog target) {
        // The dialog is itself the view hierarchy searched for ids.
        this(target, target);
    }

    @UiThread
    public OM2OverDialog_ViewBinding(final OM2OverDialog target, View source) {
        this.target = target;

        // A missing id or a wrong view type makes the lookup throw, so the layout must contain
        // every id used below.
        target.etTime = Utils.findRequiredViewAsType(source, R.id.om2_other_dialog_name_input, "field 'etTime'", EditText.class);
        target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.om2_over_dailog_title3, "field 'tvPriceUnit'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.om2_over_dailog_cancel, "method 'onClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.om2_over_dialog_ok, "method 'onClick'");
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.om2_over_dialog_root, "method 'onClick'");
        rootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OM2OverDialog target = this.target;
        // Clearing target first makes a second unbind call fail here instead of touching fields
        // that are already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etTime = null;
        target.tvPriceUnit = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        okView.setOnClickListener(null);
        okView = null;
        rootView.setOnClickListener(null);
        rootView = null;
    }
}
