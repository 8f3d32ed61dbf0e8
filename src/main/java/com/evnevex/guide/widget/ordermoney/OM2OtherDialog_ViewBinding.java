/*
 * Binds the name and price inputs of OM2OtherDialog and routes clicks on its cancel, ok and root
 * views to target.onClick, which tells them apart by id. The three clickable views are held so
 * that unbind() can detach their listeners. unbind() does this after it has cleared target and
 * nulled the two input fields.
 */
package com.evnevex.guide.widget.ordermoney;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class OM2OtherDialog_ViewBinding implements Unbinder {

    private OM2OtherDialog target;

    private View viewCancel;
    private View viewRoot;
    private View viewOk;

    @UiThread
    public OM2OtherDialog_ViewBinding(OM2OtherDialog target) {
        // The dialog is its own source, since its layout is inflated into itself.
        this(target, target);
    }

    @UiThread
    public OM2OtherDialog_ViewBinding(final OM2OtherDialog target, View source) {
        this.target = target;

        View view;
        // Both inputs must be EditText views in the layout. A missing or wrongly typed view throws
        // here with the field named.
        target.etName = Utils.findRequiredViewAsType(source, R.id.om2_other_dialog_name_input, "field 'etName'", EditText.class);
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.om2_other_dialog_price_input, "field 'etPrice'", EditText.class);
        view = Utils.findRequiredView(source, R.id.om2_other_dailog_cancel, "method 'onClick'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.om2_other_dialog_ok, "method 'onClick'");
        viewOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.om2_other_dialog_root, "method 'onClick'");
        viewRoot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    public void unbind() {
        OM2OtherDialog target = this.target;
        // Guards against a second unbind(), when the view fields are already null and
        // setOnClickListener on them would throw.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etName = null;
        target.etPrice = null;

        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewOk.setOnClickListener(null);
        viewOk = null;
        viewRoot.setOnClickListener(null);
        viewRoot = null;
    }
}
