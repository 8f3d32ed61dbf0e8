/*
 * Wires an OM2OverDisDialog to its inflated layout. The two-argument constructor finds the time
 * input, distance input and price-unit text by id and assigns them to the view's package-visible
 * fields. It then attaches debouncing listeners to cancel, OK and root that forward each tap to
 * onClick, which decides what to do by view id. unbind nulls those fields and removes the
 * listeners, and a second call throws.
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

public class OM2OverDisDialog_ViewBinding implements Unbinder {
    private OM2OverDisDialog target;
    private View cancelView;
    private View okView;
    /**
     * Held so unbind can detach the root's listener. The root's clicks reach onClick but match no
     * case there.
     */
    private View rootView;

    @UiThread
    public OM2OverDisDialog_ViewBinding(OM2OverDisDialog target) {
        // The view is both the target and the hierarchy searched.
        this(target, target);
    }

    @UiThread
    public OM2OverDisDialog_ViewBinding(final OM2OverDisDialog target, View source) {
        this.target = target;

        target.etTime = Utils.findRequiredViewAsType(source, R.id.om2_other_dialog_name_input, "field 'etTime'", EditText.class);
        target.etDistance = Utils.findRequiredViewAsType(source, R.id.om2_over_dialog_dis_input, "field 'etDistance'", EditText.class);
        target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.om2_over_dailog_title3, "field 'tvPriceUnit'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.om2_over_dailog_cancel, "method 'onClick'");
        cancelView = view;
        // DebouncingOnClickListener drops taps that arrive before its re-enable runnable, posted
        // on the view, has run, so a quick double tap on OK confirms only once.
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
        OM2OverDisDialog target = this.target;
        // Thrown if unbind has already run for this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etTime = null;
        target.etDistance = null;
        target.tvPriceUnit = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        okView.setOnClickListener(null);
        okView = null;
        rootView.setOnClickListener(null);
        rootView = null;
    }
}
