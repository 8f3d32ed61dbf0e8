/*
 * Looks up the four views of a CalendarNoEventHolder by resource id in an item view and stores
 * them in its fields; unbind sets them back to null.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class CalendarNoEventHolder_ViewBinding implements Unbinder {

    private CalendarNoEventHolder target;

    @UiThread
    public CalendarNoEventHolder_ViewBinding(CalendarNoEventHolder target, View source) {
        this.target = target;


        // Three of the four lookups accept any View, and only the switch is checked against
        // Switch.class. A missing id fails here with the quoted field name.
        target.calendarOrderRestHeaderLayout = Utils.findRequiredView(source, R.id.calendar_order_rest_layout, "field 'calendarOrderRestHeaderLayout'");
        target.calendarHasOrderSpecSkinLine = Utils.findRequiredView(source, R.id.calendar_header_skin_line, "field 'calendarHasOrderSpecSkinLine'");
        target.calendarOrderRestSwitcher = Utils.findRequiredViewAsType(source, R.id.calendar_header_rest_switch, "field 'calendarOrderRestSwitcher'", Switch.class);
        target.noTravelView = Utils.findRequiredView(source, R.id.calendar_header_content_no_order, "field 'noTravelView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CalendarNoEventHolder target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.calendarOrderRestHeaderLayout = null;
        target.calendarHasOrderSpecSkinLine = null;
        target.calendarOrderRestSwitcher = null;
        target.noTravelView = null;

    }
}
