/*
 * Binds AddEventPanel's views. It looks up the tipView and eventPopParent fields. It gives the
 * tip, the add button and the five option views debounced click listeners, and each listener calls
 * onClick with the clicked view. It keeps each clickable view so unbind can remove the listeners
 * and clear the panel's fields. unbind works once; a second call throws.
 */
package com.evnevex.guide.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class AddEventPanel_ViewBinding implements Unbinder {
  private AddEventPanel target;

  private View tipViewRoot;

  private View addEventButton;

  private View pickupButton;

  private View sendButton;

  private View singleButton;

  private View dailyButton;

  private View eventButton;

  @UiThread
  public AddEventPanel_ViewBinding(AddEventPanel target) {
    // Uses the panel as the search root, which works because AddEventPanel inflates its layout
    // into itself.
    this(target, target);
  }

  @UiThread
  public AddEventPanel_ViewBinding(final AddEventPanel target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is not in the inflated
    // layout, so a layout lacking any of these ids fails at bind time.
    view = Utils.findRequiredView(source, R.id.pop_event_tip, "field 'tipView' and method 'onClick'");
    target.tipView = Utils.castView(view, R.id.pop_event_tip, "field 'tipView'", TextView.class);
    tipViewRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The choice panel is only stored in the field; it gets no click listener, so no reference to
    // it is kept for unbind.
    target.eventPopParent = Utils.findRequiredView(source, R.id.pop_event_layout, "field 'eventPopParent'");
    view = Utils.findRequiredView(source, R.id.add_event_btn, "method 'onClick'");
    addEventButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_event_pickup, "method 'onClick'");
    pickupButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_event_send, "method 'onClick'");
    sendButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_event_single, "method 'onClick'");
    singleButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_event_daily, "method 'onClick'");
    dailyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_event_event, "method 'onClick'");
    eventButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEventPanel target = this.target;
    // target is cleared before anything else, so a null target is what makes a second unbind
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipView = null;
    target.eventPopParent = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the panel.
    tipViewRoot.setOnClickListener(null);
    tipViewRoot = null;
    addEventButton.setOnClickListener(null);
    addEventButton = null;
    pickupButton.setOnClickListener(null);
    pickupButton = null;
    sendButton.setOnClickListener(null);
    sendButton = null;
    singleButton.setOnClickListener(null);
    singleButton = null;
    dailyButton.setOnClickListener(null);
    dailyButton = null;
    eventButton.setOnClickListener(null);
    eventButton = null;
  }
}
