/*
 * Wires OM2NightDialog's price label and its three clickable views by id, and undoes that wiring
 * in unbind(). Every click goes to the single target.onClick, which switches on the view id, and
 * each handler is wrapped in a DebouncingOnClickListener. The three views are kept in fields so
 * that unbind() can detach their listeners later.
 */
package com.evnevex.guide.widget.ordermoney;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class OM2NightDialog_ViewBinding implements Unbinder {

    private OM2NightDialog target;

    private View viewNameInput;
    private View viewCancel;
    private View viewRoot;

    @UiThread
    public OM2NightDialog_ViewBinding(OM2NightDialog target) {
        // Passes the dialog as its own source, so ids are looked up among the children it inflated
        // into itself.
        this(target, target);
    }

    @UiThread
    public OM2NightDialog_ViewBinding(final OM2NightDialog target, View source) {
        this.target = target;

        View view;
        // The findRequiredView calls throw if the id is missing from the layout, naming the field
        // or method in the message. A layout change therefore fails at bind time instead of at
        // first use.
        target.nightPriceInfo = Utils.findRequiredViewAsType(source, R.id.om2_night_dailog_title3, "field 'nightPriceInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.om2_other_dialog_name_input, "method 'onClick'");
        viewNameInput = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.om2_night_dailog_cancel, "method 'onClick'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.om2_night_dialog_root, "method 'onClick'");
        viewRoot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    public void unbind() {
        OM2NightDialog target = this.target;
        // A second unbind() throws instead of passing, because target and the view fields are
        // already null and setOnClickListener on them would fail.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.nightPriceInfo = null;

        viewNameInput.setOnClickListener(null);
        viewNameInput = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewRoot.setOnClickListener(null);
        viewRoot = null;
    }
}
