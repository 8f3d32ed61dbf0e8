/*
 * Fills the seven widget fields of an EventEditorActivity from its view tree and sends clicks on
 * the start-time layout, end-time layout and save view to the activity's onClick. Every lookup is
 * required and fails on a missing id, so the constructor can only run once the activity's content
 * view is set. unbind reverses the binding exactly once: it clears the fields and detaches the
 * listener so the views stop calling into the activity.
 */
package com.evnevex.guide.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

/**
 * Binds the event editor views and routes clicks on the time layouts and save to onClick.
 */
public class EventEditorActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; null after unbind, which is how a second unbind is detected.
     */
    private EventEditorActivity target;

    /**
     * Kept only so unbind can detach the click listener from these three views.
     */
    private View startLayoutView;
    private View endLayoutView;
    private View saveView;

    @UiThread
    public EventEditorActivity_ViewBinding(EventEditorActivity target) {
        // Looks up from the window's decor view, so the whole activity layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EventEditorActivity_ViewBinding(final EventEditorActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.titleEdit = Utils.findRequiredViewAsType(source, R.id.event_editor_title, "field 'titleEdit'", EditText.class);
        target.allDaySwitch = Utils.findRequiredViewAsType(source, R.id.event_editor_all_day, "field 'allDaySwitch'", Switch.class);
        target.startTimeView = Utils.findRequiredViewAsType(source, R.id.event_editor_start_time, "field 'startTimeView'", TextView.class);
        target.endTimeView = Utils.findRequiredViewAsType(source, R.id.event_editor_end_time, "field 'endTimeView'", TextView.class);
        target.locationEdit = Utils.findRequiredViewAsType(source, R.id.event_editor_location, "field 'locationEdit'", EditText.class);
        target.contentEdit = Utils.findRequiredViewAsType(source, R.id.event_editor_content, "field 'contentEdit'", EditText.class);
        // One debouncing listener is shared by all three click views, and the clicked view is
        // passed through so onClick can tell them apart.
        DebouncingOnClickListener listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        };
        // Click-only views: the activity has no field for them, so their references stay in this
        // binding.
        view = Utils.findRequiredView(source, R.id.event_editor_start_layout, "method 'onClick'");
        startLayoutView = view;
        view.setOnClickListener(listener);
        view = Utils.findRequiredView(source, R.id.event_editor_end_layout, "method 'onClick'");
        endLayoutView = view;
        view.setOnClickListener(listener);
        view = Utils.findRequiredView(source, R.id.event_editor_save, "method 'onClick'");
        saveView = view;
        view.setOnClickListener(listener);
    }

    @Override
    @CallSuper
    public void unbind() {
        EventEditorActivity target = this.target;
        // A second unbind throws rather than silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding no longer holds the activity.
        this.target = null;

        target.toolbar = null;
        target.titleEdit = null;
        target.allDaySwitch = null;
        target.startTimeView = null;
        target.endTimeView = null;
        target.locationEdit = null;
        target.contentEdit = null;

        // Detaching the listeners stops late clicks from reaching an activity whose fields are now
        // null.
        startLayoutView.setOnClickListener(null);
        startLayoutView = null;
        endLayoutView.setOnClickListener(null);
        endLayoutView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
