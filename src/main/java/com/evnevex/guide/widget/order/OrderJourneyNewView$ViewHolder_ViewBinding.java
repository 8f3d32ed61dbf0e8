/*
 * Binds the views of the order journey layout into the fields of OrderJourneyNewView.ViewHolder
 * and sends clicks on four of those views to the holder's onClick. The constructor looks up each
 * id in the source view, checks the view's type and stores it on the holder. For each clickable id
 * it also keeps the view in a field of this object, so that unbind can later detach the listener.
 * unbind clears both the holder fields and those listeners, and it may run only once: a second
 * call throws.
 */
package com.evnevex.guide.widget.order;

import android.view.View;
import android.widget.ImageView;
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
import com.evnevex.guide.widget.ExpandTextView;

public class OrderJourneyNewView$ViewHolder_ViewBinding implements Unbinder {
  private OrderJourneyNewView.ViewHolder target;

  /**
   * The four views that get click listeners are kept here and not only on the holder. The back
   * icon and the download button have no holder field, and unbind must reach all four views to
   * remove their listeners.
   */
  private View confirmTvView;

  private View totalConfirmView;

  private View backView;

  private View downloadBtnView;

  /**
   * Each required lookup fails with an error if the id is not under source or the view has the
   * wrong type. The description string names the field or method in that error.
   */
  @UiThread
  public OrderJourneyNewView$ViewHolder_ViewBinding(final OrderJourneyNewView.ViewHolder target,
      View source) {
    this.target = target;
    target.base_time_root = Utils.findRequiredViewAsType(source, R.id.order_journey_layout_base_time_ll, "field 'base_time_root'", LinearLayout.class);
    target.base_time = Utils.findRequiredViewAsType(source, R.id.order_journey_layout_base_time, "field 'base_time'", TextView.class);
    target.base_person_root = Utils.findRequiredViewAsType(source, R.id.order_journey_layout_base_person_ll, "field 'base_person_root'", LinearLayout.class);
    target.base_person = Utils.findRequiredViewAsType(source, R.id.order_journey_layout_base_person, "field 'base_person'", TextView.class);
    target.base_child_root = Utils.findRequiredViewAsType(source, R.id.order_journey_layout_base_child_ll, "field 'base_child_root'", LinearLayout.class);
    target.base_child = Utils.findRequiredViewAsType(source, R.id.order_journey_layout_base_child, "field 'base_child'", TextView.class);
    target.base_comment = Utils.findRequiredViewAsType(source, R.id.order_journey_layout_base_comment_ll, "field 'base_comment'", RelativeLayout.class);
    target.mExpandTextView = Utils.findRequiredViewAsType(source, R.id.order_journey_layout_expand_tv, "field 'mExpandTextView'", ExpandTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_journey_layout_base_rv, "field 'mRecyclerView'", RecyclerView.class);
    // One local variable is reused for each clickable view, and each one is copied into its own
    // field before the variable is overwritten.
    View view;
    // The view is fetched as a plain View first and cast afterwards, so the same object can be
    // stored on the holder and also be given a click listener.
    view = Utils.findRequiredView(source, R.id.order_journey_layout_base_confirm_tv, "field 'confirm_tv' and method 'onClick'");
    target.confirm_tv = Utils.castView(view, R.id.order_journey_layout_base_confirm_tv, "field 'confirm_tv'", TextView.class);
    confirmTvView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the main thread has
    // handled the previous one. Rapid double taps therefore reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.confirm_iv = Utils.findRequiredViewAsType(source, R.id.order_journey_layout_base_confirm_iv, "field 'confirm_iv'", ImageView.class);
    target.total_confirm_ll = Utils.findRequiredViewAsType(source, R.id.order_journey_layout_bottom_ll, "field 'total_confirm_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.order_journey_layout_btn, "field 'total_confirm' and method 'onClick'");
    target.total_confirm = Utils.castView(view, R.id.order_journey_layout_btn, "field 'total_confirm'", TextView.class);
    totalConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.journeyDownloadLayout = Utils.findRequiredViewAsType(source, R.id.journey_download_layout, "field 'journeyDownloadLayout'", JourneyDownloadView.class);
    // The back icon is bound for its click only. The holder has no field for it, so this field is
    // its only reference.
    view = Utils.findRequiredView(source, R.id.order_journey_layout_back_iv, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.journey_download_btn_layout, "method 'onClick'");
    downloadBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clearing target first makes any later call fail at the null check instead of touching views
   * that were already released.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderJourneyNewView.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the holder fields means the holder no longer keeps the views alive after unbind.
    target.base_time_root = null;
    target.base_time = null;
    target.base_person_root = null;
    target.base_person = null;
    target.base_child_root = null;
    target.base_child = null;
    target.base_comment = null;
    target.mExpandTextView = null;
    target.mRecyclerView = null;
    target.confirm_tv = null;
    target.confirm_iv = null;
    target.total_confirm_ll = null;
    target.total_confirm = null;
    target.journeyDownloadLayout = null;

    // Each listener captures the holder, so it is removed from its view to break that link before
    // the stored reference is dropped.
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
    totalConfirmView.setOnClickListener(null);
    totalConfirmView = null;
    backView.setOnClickListener(null);
    backView = null;
    downloadBtnView.setOnClickListener(null);
    downloadBtnView = null;
  }
}
