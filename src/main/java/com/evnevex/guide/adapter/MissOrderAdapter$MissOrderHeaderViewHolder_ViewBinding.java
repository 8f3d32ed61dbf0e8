/*
 * Looks up each view of the missed-order header layout by resource id, stores it in the matching
 * field of a MissOrderHeaderViewHolder, and can clear those fields again. The constructor does
 * every lookup at once, so a missing id or a view of the wrong class fails at bind time rather
 * than later in the adapter. unbind nulls each field and the stored target, so it can succeed only
 * once per binding object.
 */
package com.evnevex.guide.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class MissOrderAdapter$MissOrderHeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null here is how a repeated unbind is detected.
   */
  private MissOrderAdapter.MissOrderHeaderViewHolder target;

  @UiThread
  public MissOrderAdapter$MissOrderHeaderViewHolder_ViewBinding(MissOrderAdapter.MissOrderHeaderViewHolder target,
      View source) {
    this.target = target;

    // A required typed lookup: a layout lacking this id, or holding a non-TextView under it,
    // raises an error that names the field in the quoted text.
    target.yesterdayMissorderCount = Utils.findRequiredViewAsType(source, R.id.yesterday_missorder_count, "field 'yesterdayMissorderCount'", TextView.class);
    target.unreadMissCount = Utils.findRequiredViewAsType(source, R.id.unread_missed, "field 'unreadMissCount'", TextView.class);
    target.unDealMissCount = Utils.findRequiredViewAsType(source, R.id.undeal_missed, "field 'unDealMissCount'", TextView.class);
    target.missOrderMoney = Utils.findRequiredViewAsType(source, R.id.miss_order_money, "field 'missOrderMoney'", TextView.class);
    // These four are plain View fields, so only their presence is checked, not their class.
    target.headerContentLayout = Utils.findRequiredView(source, R.id.header_content_layout, "field 'headerContentLayout'");
    target.headerLine = Utils.findRequiredView(source, R.id.header_line, "field 'headerLine'");
    target.unReadMissedLayout = Utils.findRequiredView(source, R.id.unread_missed_layout, "field 'unReadMissedLayout'");
    target.unDealMissedLayout = Utils.findRequiredView(source, R.id.undeal_missed_layout, "field 'unDealMissedLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MissOrderAdapter.MissOrderHeaderViewHolder target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yesterdayMissorderCount = null;
    target.unreadMissCount = null;
    target.unDealMissCount = null;
    target.missOrderMoney = null;
    target.headerContentLayout = null;
    target.headerLine = null;
    target.unReadMissedLayout = null;
    target.unDealMissedLayout = null;
  }
}
