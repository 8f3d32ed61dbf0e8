/*
 * Binds OrderNotesNoteView's heading, subtitle and row container by id, and clears them on unbind.
 */
package com.evnevex.guide.widget.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class OrderNotesNoteView_ViewBinding implements Unbinder {
    private OrderNotesNoteView target;

    @UiThread
    public OrderNotesNoteView_ViewBinding(OrderNotesNoteView target) {
        // Searches the target's own subtree, which holds the inflated layout.
        this(target, target);
    }

    @UiThread
    public OrderNotesNoteView_ViewBinding(OrderNotesNoteView target, View source) {
        this.target = target;

        // A missing id or a view of another type throws here, with the field named in the message.
        target.tvType = Utils.findRequiredViewAsType(source, R.id.order_notes_note_type, "field 'tvType'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.order_notes_note_title, "field 'tvTitle'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.order_notes_note_content_layout, "field 'llContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderNotesNoteView target = this.target;
        // Repeat unbind() calls throw, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvType = null;
        target.tvTitle = null;
        target.llContent = null;
    }
}
