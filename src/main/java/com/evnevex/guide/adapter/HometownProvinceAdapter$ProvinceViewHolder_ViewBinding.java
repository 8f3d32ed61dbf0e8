/*
 * Wires the letter text and the title text of a hometown province row to its holder fields by id,
 * and nulls them on unbind.
 */
package com.evnevex.guide.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class HometownProvinceAdapter$ProvinceViewHolder_ViewBinding implements Unbinder {
    private HometownProvinceAdapter.ProvinceViewHolder target;

    @UiThread
    public HometownProvinceAdapter$ProvinceViewHolder_ViewBinding(HometownProvinceAdapter.ProvinceViewHolder target,
                                                                  View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another class, and
        // names the field in its message.
        target.tvLetter = Utils.findRequiredViewAsType(source, R.id.catalog, "field 'tvLetter'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HometownProvinceAdapter.ProvinceViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind throw instead of clearing the fields again.
        this.target = null;

        target.tvLetter = null;
        target.tvTitle = null;
    }
}
