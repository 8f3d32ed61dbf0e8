/*
 * Fills JourneyDetailView's five view fields by id from a source view and clears them again on
 * unbind.
 */
package com.evnevex.guide.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.evnevex.guide.R;

public class JourneyDetailView_ViewBinding implements Unbinder {
    private JourneyDetailView target;

    @UiThread
    public JourneyDetailView_ViewBinding(JourneyDetailView target) {
        // Uses the target itself as the view tree to search.
        this(target, target);
    }

    @UiThread
    public JourneyDetailView_ViewBinding(JourneyDetailView target, View source) {
        this.target = target;

        // Each lookup must find a view of the stated type. The quoted field name goes into the
        // error raised when it does not.
        target.enter_h5 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.enter_h5, "field 'enter_h5'", RelativeLayout.class);
        target.image_journey_detail = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.image_journey_detail, "field 'image_journey_detail'", ImageView.class);
        target.title_journey_detail = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title_journey_detail, "field 'title_journey_detail'", TextView.class);
        target.time_journey_detail = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.time_journey_detail, "field 'time_journey_detail'", TextView.class);
        target.location_journey_detail = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.location_journey_detail, "field 'location_journey_detail'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, because the first call clears target.
        JourneyDetailView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the child views from the target.
        target.enter_h5 = null;
        target.image_journey_detail = null;
        target.title_journey_detail = null;
        target.time_journey_detail = null;
        target.location_journey_detail = null;
    }
}
