/*
 * Finds the letter text and the title text of a hometown city row by id, and clears them on
 * unbind, which may run only once.
 */
package com.evnevex.guide.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class HometownCityAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HometownCityAdapter.ViewHolder target;

    @UiThread
    public HometownCityAdapter$ViewHolder_ViewBinding(HometownCityAdapter.ViewHolder target, View source) {
        this.target = target;

        // Both lookups throw if the id is missing or the view is not a TextView, so the row layout
        // must contain the catalog and title texts.
        target.tvLetter = Utils.findRequiredViewAsType(source, R.id.catalog, "field 'tvLetter'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HometownCityAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLetter = null;
        target.tvTitle = null;
    }
}
