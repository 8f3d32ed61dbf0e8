/*
 * Connects the views of an evaluate item row to the fields of EvaluateVH, and later cuts those
 * links. The constructor looks up each view by its resource id under the source view and stores it
 * straight into the holder, so the holder's fields are usable as soon as the constructor returns.
 * unbind reverses this only once: it first drops its own reference to the holder, then sets back
 * to null every field the constructor filled.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;
import com.evnevex.guide.widget.AutoNextLineLinearlayout;
import com.evnevex.guide.widget.RatingBar;

public class EvaluateVH_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null after unbind, and that null is what marks the bindings as
   * cleared.
   */
  private EvaluateVH target;

  @UiThread
  public EvaluateVH_ViewBinding(EvaluateVH target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing under
    // source or the view is not of the given class. A layout change that drops or retypes one of
    // these views therefore fails here, at bind time, rather than later when the field is used.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.evaluate_item_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.evaluate_item_finish_date, "field 'tvDate'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.evaluate_item_ratingBar, "field 'mRatingBar'", RatingBar.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.evaluate_item_label, "field 'tvOrderType'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.evaluate_item_content, "field 'mContent'", TextView.class);
    target.guideReplyLayout = Utils.findRequiredViewAsType(source, R.id.evaluate_item_content_back_layout, "field 'guideReplyLayout'", RelativeLayout.class);
    target.tvContentBack = Utils.findRequiredViewAsType(source, R.id.evaluate_item_content_back, "field 'tvContentBack'", TextView.class);
    // line is only needed as a plain View, so it is fetched without a class check.
    target.line = Utils.findRequiredView(source, R.id.item_evaluate_line, "field 'line'");
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.order_assessment_photo1, "field 'imageView1'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.order_assessment_photo2, "field 'imageView2'", ImageView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.order_assessment_photo3, "field 'imageView3'", ImageView.class);
    target.imageView4Layout = Utils.findRequiredViewAsType(source, R.id.order_assessment_photo4_layout, "field 'imageView4Layout'", RelativeLayout.class);
    target.imageView4 = Utils.findRequiredViewAsType(source, R.id.order_assessment_photo4, "field 'imageView4'", ImageView.class);
    target.imageView4Txt = Utils.findRequiredViewAsType(source, R.id.order_assessment_photo4_txt, "field 'imageView4Txt'", TextView.class);
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.item_evaluate_tag_layout, "field 'tagLayout'", AutoNextLineLinearlayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateVH target = this.target;
    // A second unbind call lands here because the first call nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases all fifteen views, so the holder no longer keeps the row's view tree reachable
    // through these fields.
    target.tvTitle = null;
    target.tvDate = null;
    target.mRatingBar = null;
    target.tvOrderType = null;
    target.mContent = null;
    target.guideReplyLayout = null;
    target.tvContentBack = null;
    target.line = null;
    target.imageView1 = null;
    target.imageView2 = null;
    target.imageView3 = null;
    target.imageView4Layout = null;
    target.imageView4 = null;
    target.imageView4Txt = null;
    target.tagLayout = null;
  }
}
