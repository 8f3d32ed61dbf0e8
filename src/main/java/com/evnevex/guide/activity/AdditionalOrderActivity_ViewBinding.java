/*
 * Connects AdditionalOrderActivity to its views. The constructor looks up each layout id under a
 * root view, casts the result into the matching activity field, and attaches listeners that
 * forward submit and back taps to the activity's onClick. The single-argument form uses the
 * window's decor view as that root. unbind reverses all of this once, clearing the target, the
 * fields and both listeners.
 */
package com.evnevex.guide.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class AdditionalOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect a second call.
   */
  private AdditionalOrderActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View submitView;

  private View backView;

  @UiThread
  public AdditionalOrderActivity_ViewBinding(AdditionalOrderActivity target) {
    // The decor view is the window's root, so the activity's layout must already be set on the
    // window, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdditionalOrderActivity_ViewBinding(final AdditionalOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call needs the id to exist and the view to be of the given
    // class; the text argument names the field in the error raised when either check fails.
    target.activity_additional_detail_orderno = Utils.findRequiredViewAsType(source, R.id.activity_additional_detail_orderno, "field 'activity_additional_detail_orderno'", TextView.class);
    target.activity_additional_detail_orderTip = Utils.findRequiredViewAsType(source, R.id.activity_additional_detail_orderTip, "field 'activity_additional_detail_orderTip'", TextView.class);
    target.activity_additional_detail_tag_type = Utils.findRequiredViewAsType(source, R.id.activity_additional_detail_tag_type, "field 'activity_additional_detail_tag_type'", ImageView.class);
    target.activity_additional_detail_total_amount = Utils.findRequiredViewAsType(source, R.id.activity_additional_detail_total_amount, "field 'activity_additional_detail_total_amount'", TextView.class);
    target.activity_additional_detail_actual_total_amount = Utils.findRequiredViewAsType(source, R.id.activity_additional_detail_actual_total_amount, "field 'activity_additional_detail_actual_total_amount'", TextView.class);
    target.activity_additional_detail_poundage = Utils.findRequiredViewAsType(source, R.id.activity_additional_detail_poundage, "field 'activity_additional_detail_poundage'", TextView.class);
    target.activity_additional_detail_payment_method = Utils.findRequiredViewAsType(source, R.id.activity_additional_detail_payment_method, "field 'activity_additional_detail_payment_method'", TextView.class);
    target.activity_additional_detail_tips = Utils.findRequiredViewAsType(source, R.id.activity_additional_detail_tips, "field 'activity_additional_detail_tips'", TextView.class);
    target.activity_additional_detail_tip = Utils.findRequiredViewAsType(source, R.id.activity_additional_detail_tip, "field 'activity_additional_detail_tip'", LinearLayout.class);
    target.activity_additional_detail_recycView = Utils.findRequiredViewAsType(source, R.id.activity_additional_detail_recycView, "field 'activity_additional_detail_recycView'", RecyclerView.class);
    // The submit view is looked up once and serves as the activity field, as submitView for
    // unbind, and as the holder of the click listener.
    view = Utils.findRequiredView(source, R.id.activity_additional_detail_submit, "field 'activity_additional_detail_submit' and method 'onClick'");
    target.activity_additional_detail_submit = Utils.castView(view, R.id.activity_additional_detail_submit, "field 'activity_additional_detail_submit'", TextView.class);
    submitView = view;
    // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so a quick
    // double tap on submit calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view has no field in the activity; it is kept only in backView so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.activity_additional_price_detail_back, "method 'onClick'");
    backView = view;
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
    AdditionalOrderActivity target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activity_additional_detail_orderno = null;
    target.activity_additional_detail_orderTip = null;
    target.activity_additional_detail_tag_type = null;
    target.activity_additional_detail_total_amount = null;
    target.activity_additional_detail_actual_total_amount = null;
    target.activity_additional_detail_poundage = null;
    target.activity_additional_detail_payment_method = null;
    target.activity_additional_detail_tips = null;
    target.activity_additional_detail_tip = null;
    target.activity_additional_detail_recycView = null;
    target.activity_additional_detail_submit = null;

    // Removing the listeners stops the views from holding references to the activity through them.
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
