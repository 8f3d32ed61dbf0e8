/*
 * Connects OrderThingsView to its layout. The constructor finds the count title and the "show all"
 * view by id and attaches a debouncing listener that forwards clicks to target.onClick. unbind
 * clears the field, removes the listener and drops the target, and it may run only once.
 */
package com.evnevex.guide.widget.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class OrderThingsView_ViewBinding implements Unbinder {
  private OrderThingsView target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View showAllView;

  @UiThread
  public OrderThingsView_ViewBinding(OrderThingsView target) {
    this(target, target);
  }

  @UiThread
  public OrderThingsView_ViewBinding(final OrderThingsView target, View source) {
    this.target = target;

    View view;
    target.tvThingsCount = Utils.findRequiredViewAsType(source, R.id.order_things_title_count, "field 'tvThingsCount'", TextView.class);
    // Fails with an exception if the layout lacks this id, because the click handler requires the
    // view to exist.
    view = Utils.findRequiredView(source, R.id.order_things_show_all, "method 'onClick'");
    showAllView = view;
    // A rapid repeat tap is dropped, so setAttachmentJobs is not triggered twice by a single
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderThingsView target = this.target;
    // A second unbind throws, because the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvThingsCount = null;

    showAllView.setOnClickListener(null);
    showAllView = null;
  }
}
