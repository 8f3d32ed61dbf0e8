/*
 * Connects EventDetailActivity to its layout. The five display views are looked up and assigned to
 * the activity's fields. The edit and delete views are also kept here so their click listeners can
 * be removed later. Both clicks pass through DebouncingOnClickListener to the activity's single
 * onClick, which tells them apart by view id. unbind clears everything and may run only once.
 */
package com.evnevex.guide.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

/**
 * Binds the event detail views and routes clicks on edit and delete to onClick.
 */
public class EventDetailActivity_ViewBinding implements Unbinder {
    private EventDetailActivity target;

    /**
     * Copies of the two clickable views, which unbind still needs after it has nulled the
     * activity's fields.
     */
    private View editView;
    private View deleteView;

    @UiThread
    public EventDetailActivity_ViewBinding(EventDetailActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EventDetailActivity_ViewBinding(final EventDetailActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.event_detail_title, "field 'titleView'", TextView.class);
        target.timeView = Utils.findRequiredViewAsType(source, R.id.event_detail_time, "field 'timeView'", TextView.class);
        target.locationView = Utils.findRequiredViewAsType(source, R.id.event_detail_location, "field 'locationView'", TextView.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.event_detail_content, "field 'contentView'", TextView.class);
        // Each of these views serves as both a field and a click source, and the error text names
        // both uses if the id is missing.
        view = Utils.findRequiredView(source, R.id.event_detail_edit, "field 'editView' and method 'onClick'");
        target.editView = view;
        editView = view;
        // Debouncing lets only the first of several rapid clicks reach onClick, so a double tap
        // does not open two editors or two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.event_detail_delete, "field 'deleteView' and method 'onClick'");
        target.deleteView = view;
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EventDetailActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.titleView = null;
        target.timeView = null;
        target.locationView = null;
        target.contentView = null;
        target.editView = null;
        target.deleteView = null;

        // The listeners are removed through the local copies, because the activity's fields were
        // nulled just above.
        editView.setOnClickListener(null);
        editView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
