/*
 * Binds the letter, name and code texts and the two section divider lines of a country row by id,
 * and releases them on unbind. The lookups happen once in the constructor, and unbind can run only
 * once.
 */
package com.evnevex.guide.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class LinkageCountryAdapter$CountryViewHolder_ViewBinding implements Unbinder {
    private LinkageCountryAdapter.CountryViewHolder target;

    @UiThread
    public LinkageCountryAdapter$CountryViewHolder_ViewBinding(LinkageCountryAdapter.CountryViewHolder target,
                                                               View source) {
        this.target = target;

        // Each text lookup throws if the id is missing or the view is not a TextView.
        target.tvLetter = Utils.findRequiredViewAsType(source, R.id.catalog, "field 'tvLetter'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'tvCode'", TextView.class);
        // Divider lines are found as plain Views with no type check, since the adapter only
        // toggles their visibility.
        target.sectionTopLine = Utils.findRequiredView(source, R.id.section_top_line, "field 'sectionTopLine'");
        target.sectionBottomLine = Utils.findRequiredView(source, R.id.section_bottom_line, "field 'sectionBottomLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        LinkageCountryAdapter.CountryViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first turns a second unbind into an IllegalStateException.
        this.target = null;

        target.tvLetter = null;
        target.tvTitle = null;
        target.tvCode = null;
        target.sectionTopLine = null;
        target.sectionBottomLine = null;
    }
}
