/*
 * Fills the three text fields of a CalendarListItemHolder from an item view by resource id, and
 * clears them again on unbind.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class CalendarListItemHolder_ViewBinding implements Unbinder {

    /**
     * The holder being bound. unbind sets it to null, which marks the bindings as cleared.
     */
    private CalendarListItemHolder target;

    @UiThread
    public CalendarListItemHolder_ViewBinding(CalendarListItemHolder target, View source) {
        this.target = target;

        // Each lookup fails at once with an exception naming the quoted field if the id is missing
        // from source or the view found is not a TextView.
        target.calendarTimeView = Utils.findRequiredViewAsType(source, R.id.calendar_time, "field 'calendarTimeView'", TextView.class);
        target.calendarContentType = Utils.findRequiredViewAsType(source, R.id.calendar_content_type, "field 'calendarContentType'", TextView.class);
        target.calendarTitle = Utils.findRequiredViewAsType(source, R.id.calendar_title, "field 'calendarTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CalendarListItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.calendarTimeView = null;
        target.calendarContentType = null;
        target.calendarTitle = null;
    }
}
