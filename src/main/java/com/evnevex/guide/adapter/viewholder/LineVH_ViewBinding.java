/*
 * Fills LineVH's six package-private view fields from the row view and clears them on unbind.
 * LineVH's constructor reaches this class through ButterKnife.bind. Any missing id or mismatched
 * class aborts construction with IllegalStateException naming the field.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class LineVH_ViewBinding implements Unbinder {
  private LineVH target;

  @UiThread
  public LineVH_ViewBinding(LineVH target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.line_item_img, "field 'ivImage'", ImageView.class);
    // Taken as a plain View, since LineVH only toggles its visibility.
    target.viewImageFu = Utils.findRequiredView(source, R.id.line_item_img_fu, "field 'viewImageFu'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.line_item_title, "field 'tvTitle'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.line_item_tips, "field 'tvTips'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.line_item_money, "field 'tvMoney'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.line_item_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.ivImage = null;
    target.viewImageFu = null;
    target.tvTitle = null;
    target.tvTips = null;
    target.tvMoney = null;
    target.tvStatus = null;
  }
}
