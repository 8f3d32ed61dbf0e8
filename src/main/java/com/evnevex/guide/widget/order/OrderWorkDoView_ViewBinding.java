/*
 * Connects an OrderWorkDoView to its layout. It looks up the status buttons, price texts,
 * contact-time and confirm-state views, and a RecyclerView into the target's fields. It then gives
 * five views debounced click listeners that all call the target's one onClick, which must tell
 * them apart by view id. Views bound for clicks are also kept in this class's own fields, so
 * unbind can detach their listeners later. Construction runs on the UI thread once a layout
 * holding every id exists; unbind clears everything and may be called only once.
 */
package com.evnevex.guide.widget.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class OrderWorkDoView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as its guard against a second call.
   */
  private OrderWorkDoView target;

  /**
   * These five hold the views that were given click listeners, so unbind can remove the listeners
   * even after the target's own fields are nulled.
   */
  private View goOrderView;

  private View sendStrokeView;

  private View invisibleCommentView;

  private View addPriceView;

  private View timeConfirmView;

  @UiThread
  public OrderWorkDoView_ViewBinding(OrderWorkDoView target) {
    // Uses the target view itself as the root for all id lookups.
    this(target, target);
  }

  @UiThread
  public OrderWorkDoView_ViewBinding(final OrderWorkDoView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view is not of the given class, so a layout change shows up at bind time rather than later.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.wait_order_do_root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.doBtnYes = Utils.findRequiredViewAsType(source, R.id.bottom_order_operation_layout, "field 'doBtnYes'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bottom_order_status_btn, "field 'goOrderTextView' and method 'onClick'");
    target.goOrderTextView = Utils.castView(view, R.id.bottom_order_status_btn, "field 'goOrderTextView'", TextView.class);
    goOrderView = view;
    // DebouncingOnClickListener drops taps that arrive right after one it has just handled, so a
    // fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.goOrderEmptyTextView = Utils.findRequiredViewAsType(source, R.id.bottom_order_status_wait_service, "field 'goOrderEmptyTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bottom_send_stroke_btn, "field 'sendStrokeBtn' and method 'onClick'");
    target.sendStrokeBtn = Utils.castView(view, R.id.bottom_send_stroke_btn, "field 'sendStrokeBtn'", TextView.class);
    sendStrokeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bestContactTimeLayout = Utils.findRequiredView(source, R.id.order_best_contact_time_layout, "field 'bestContactTimeLayout'");
    target.bestContactTimeValue = Utils.findRequiredViewAsType(source, R.id.order_best_contact_time_value, "field 'bestContactTimeValue'", TextView.class);
    // This one is stored as a plain View, so no cast is needed before assigning it.
    view = Utils.findRequiredView(source, R.id.order_invisit_comment_layout, "field 'orderInvisiteCommentLayout' and method 'onClick'");
    target.orderInvisiteCommentLayout = view;
    invisibleCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.goDoGetCustomLayout = Utils.findRequiredViewAsType(source, R.id.order_work_do_pin_layout, "field 'goDoGetCustomLayout'", LinearLayout.class);
    target.goDoGetCustomList = Utils.findRequiredViewAsType(source, R.id.order_work_do_pin_listview, "field 'goDoGetCustomList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.wait_order_addprice_layout, "field 'addPriceLayout' and method 'onClick'");
    target.addPriceLayout = Utils.castView(view, R.id.wait_order_addprice_layout, "field 'addPriceLayout'", LinearLayout.class);
    addPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.wait_order_addprice_order_price, "field 'orderPrice'", TextView.class);
    target.addPrice = Utils.findRequiredViewAsType(source, R.id.wait_order_addprice_order_addprice, "field 'addPrice'", TextView.class);
    target.state_layout = Utils.findRequiredViewAsType(source, R.id.order_confirm_state_layout, "field 'state_layout'", LinearLayout.class);
    target.state_title = Utils.findRequiredViewAsType(source, R.id.order_confirm_state_title, "field 'state_title'", TextView.class);
    target.state_content = Utils.findRequiredViewAsType(source, R.id.order_confirm_state_content, "field 'state_content'", TextView.class);
    target.time_rl = Utils.findRequiredViewAsType(source, R.id.bottom_order_status_time_rl, "field 'time_rl'", RelativeLayout.class);
    target.bottomLayout = Utils.findRequiredView(source, R.id.wait_order_do_bottom_view, "field 'bottomLayout'");
    target.time_subtitle = Utils.findRequiredViewAsType(source, R.id.bottom_order_status_time_subtitle, "field 'time_subtitle'", TextView.class);
    // The time-confirm button gets only a listener; the target has no field for it.
    view = Utils.findRequiredView(source, R.id.bottom_order_status_time_confirm, "method 'onClick'");
    timeConfirmView = view;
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
    OrderWorkDoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means the guard above trips on any later call.
    this.target = null;

    target.rootLayout = null;
    target.doBtnYes = null;
    target.goOrderTextView = null;
    target.goOrderEmptyTextView = null;
    target.sendStrokeBtn = null;
    target.bestContactTimeLayout = null;
    target.bestContactTimeValue = null;
    target.orderInvisiteCommentLayout = null;
    target.goDoGetCustomLayout = null;
    target.goDoGetCustomList = null;
    target.addPriceLayout = null;
    target.orderPrice = null;
    target.addPrice = null;
    target.state_layout = null;
    target.state_title = null;
    target.state_content = null;
    target.time_rl = null;
    target.bottomLayout = null;
    target.time_subtitle = null;

    // Listeners are removed after the target's fields are nulled, which the local view copies make
    // possible; removing them stops the views from calling a released target.
    goOrderView.setOnClickListener(null);
    goOrderView = null;
    sendStrokeView.setOnClickListener(null);
    sendStrokeView = null;
    invisibleCommentView.setOnClickListener(null);
    invisibleCommentView = null;
    addPriceView.setOnClickListener(null);
    addPriceView = null;
    timeConfirmView.setOnClickListener(null);
    timeConfirmView = null;
  }
}
