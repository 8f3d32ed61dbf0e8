/*
 * Binds the reminder ViewHolder's title and subtitle views and sends clicks on the close view to
 * the holder's onClick. unbind nulls the text fields and detaches the click listener.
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

public class OrderReminderView$ViewHolder_ViewBinding implements Unbinder {
  private OrderReminderView.ViewHolder target;

  /**
   * This reference is kept only so unbind can remove the listener from the close view.
   */
  private View closeView;

  @UiThread
  public OrderReminderView$ViewHolder_ViewBinding(final OrderReminderView.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.order_work_reminder_view_title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.order_work_reminder_view_subtitle, "field 'subtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_work_reminder_view_close, "method 'onClick'");
    closeView = view;
    // DebouncingOnClickListener drops clicks that repeat in quick succession before passing one to
    // the holder.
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
    OrderReminderView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subtitle = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
