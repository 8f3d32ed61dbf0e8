/*
 * Fills the seven TextView fields of a MissOrderViewHolder from one missed-order row layout and
 * clears them again on unbind. Every lookup is required and typed, so a row layout lacking one of
 * these ids, or holding a non-TextView under one, fails in the constructor. unbind nulls the
 * stored target before the fields, so a repeated call throws IllegalStateException.
 */
package com.evnevex.guide.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class MissOrderAdapter$MissOrderViewHolder_ViewBinding implements Unbinder {
  private MissOrderAdapter.MissOrderViewHolder target;

  @UiThread
  public MissOrderAdapter$MissOrderViewHolder_ViewBinding(MissOrderAdapter.MissOrderViewHolder target, View source) {
    this.target = target;

    target.missType = Utils.findRequiredViewAsType(source, R.id.miss_type, "field 'missType'", TextView.class);
    target.missOrderType = Utils.findRequiredViewAsType(source, R.id.miss_order_type, "field 'missOrderType'", TextView.class);
    target.missOrderContent = Utils.findRequiredViewAsType(source, R.id.miss_order_content, "field 'missOrderContent'", TextView.class);
    target.missOrderAddress = Utils.findRequiredViewAsType(source, R.id.miss_order_address, "field 'missOrderAddress'", TextView.class);
    target.missOrderTime = Utils.findRequiredViewAsType(source, R.id.miss_order_time, "field 'missOrderTime'", TextView.class);
    // Uses the same miss_order_money id as the header holder's missOrderMoney, but the two holders
    // are bound against different inflated layouts.
    target.missOrderMoeny = Utils.findRequiredViewAsType(source, R.id.miss_order_money, "field 'missOrderMoeny'", TextView.class);
    target.frag_order_item_tag_service_type = Utils.findRequiredViewAsType(source, R.id.frag_order_item_tag_service_type, "field 'frag_order_item_tag_service_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MissOrderAdapter.MissOrderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the row views be released even if the holder object stays alive.
    target.missType = null;
    target.missOrderType = null;
    target.missOrderContent = null;
    target.missOrderAddress = null;
    target.missOrderTime = null;
    target.missOrderMoeny = null;
    target.frag_order_item_tag_service_type = null;
  }
}
