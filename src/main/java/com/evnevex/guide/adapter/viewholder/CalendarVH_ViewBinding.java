/*
 * Assigns the four cell views of a CalendarVH from an item view by resource id, and clears them on
 * unbind.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class CalendarVH_ViewBinding implements Unbinder {

    private CalendarVH target;

    @UiThread
    public CalendarVH_ViewBinding(CalendarVH target, View source) {
        this.target = target;

        // The typed lookups throw, naming the quoted field, when the id is absent from source or
        // the view found has another class.
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.calendar_cell_layout, "field 'mLayout'", RelativeLayout.class);
        target.mToday = Utils.findRequiredViewAsType(source, R.id.calendar_cell_today, "field 'mToday'", ImageView.class);
        target.mText = Utils.findRequiredViewAsType(source, R.id.calendar_cell_text, "field 'mText'", TextView.class);
        target.mSee = Utils.findRequiredViewAsType(source, R.id.calendar_cell_see, "field 'mSee'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The holder is read into a local and the field is nulled before its views are cleared, so
        // a repeated unbind hits the exception instead of clearing twice.
        CalendarVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayout = null;
        target.mToday = null;
        target.mText = null;
        target.mSee = null;
    }
}
