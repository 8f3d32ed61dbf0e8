/*
 * Connects OrderStrokeView to its layout through ButterKnife. The constructor finds three required
 * views by id and stores them in the target's fields. It then attaches a debouncing listener to
 * the download button that forwards clicks to target.onClick. unbind undoes this by nulling the
 * fields and removing the listener, and it may run only once.
 */
package com.evnevex.guide.widget.order;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;
import com.evnevex.guide.widget.JourneyDetailView;

public class OrderStrokeView_ViewBinding implements Unbinder {
  private OrderStrokeView target;

  /**
   * Kept so that unbind can remove the click listener it attached.
   */
  private View journeyDownloadBtnView;

  @UiThread
  public OrderStrokeView_ViewBinding(OrderStrokeView target) {
    // Uses the target view itself as the root in which to search for child ids.
    this(target, target);
  }

  @UiThread
  public OrderStrokeView_ViewBinding(final OrderStrokeView target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is missing or the view is of the wrong type,
    // so the layout must contain all three.
    target.journeyDetailLayout = Utils.findRequiredViewAsType(source, R.id.journey_detail_layout, "field 'journeyDetailLayout'", JourneyDetailView.class);
    target.addressLineListView = Utils.findRequiredViewAsType(source, R.id.order_info_daily_listview, "field 'addressLineListView'", ExpandableListView.class);
    target.journeyDownloadLayout = Utils.findRequiredViewAsType(source, R.id.journey_download_layout, "field 'journeyDownloadLayout'", JourneyDownloadView.class);
    view = Utils.findRequiredView(source, R.id.journey_download_btn_layout, "method 'onClick'");
    journeyDownloadBtnView = view;
    // The debouncing listener drops a rapid repeat click, so the download is not started twice
    // from a double tap.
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
    OrderStrokeView target = this.target;
    // A second unbind throws, because the target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.journeyDetailLayout = null;
    target.addressLineListView = null;
    target.journeyDownloadLayout = null;

    journeyDownloadBtnView.setOnClickListener(null);
    journeyDownloadBtnView = null;
  }
}
