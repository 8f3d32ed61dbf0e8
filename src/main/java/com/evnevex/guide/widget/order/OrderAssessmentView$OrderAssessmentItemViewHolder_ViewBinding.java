/*
 * Connects each view field of an order assessment row holder to the view with the matching id
 * under a given root, and later clears those fields. The constructor resolves every id through
 * Butter Knife's Utils helpers. These throw when an id is absent, or, for the typed lookups, when
 * the view cannot be cast to the field's type. After construction unbind may be called once; it
 * nulls every field it set, and a second call fails.
 */
package com.evnevex.guide.widget.order;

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

public class OrderAssessmentView$OrderAssessmentItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; it becomes null in unbind, and that null is what marks the
   * bindings as already cleared.
   */
  private OrderAssessmentView.OrderAssessmentItemViewHolder target;

  @UiThread
  public OrderAssessmentView$OrderAssessmentItemViewHolder_ViewBinding(OrderAssessmentView.OrderAssessmentItemViewHolder target,
      View source) {
    this.target = target;

    // The quoted text names the field in the exception raised when the id is missing from source
    // or the view has the wrong class, so a layout that drops or retypes any of these ids fails
    // here rather than later when the field is used.
    target.orderAssessmentAvatar = Utils.findRequiredViewAsType(source, R.id.order_assessment_item_custom_avatar, "field 'orderAssessmentAvatar'", ImageView.class);
    target.orderAssessmentNick = Utils.findRequiredViewAsType(source, R.id.order_assessment_item_custom_nick, "field 'orderAssessmentNick'", TextView.class);
    // The untyped lookup returns a plain View to match the field's declared View type, so no class
    // check is made for this field, the content view or the divider line.
    target.orderAssessmentClaIcon = Utils.findRequiredView(source, R.id.order_assessment_item_cla_icon, "field 'orderAssessmentClaIcon'");
    target.orderAssessmentCustomNoComment = Utils.findRequiredViewAsType(source, R.id.order_assessment_custom_no_comment_tip, "field 'orderAssessmentCustomNoComment'", TextView.class);
    target.orderAssessmentFaceback = Utils.findRequiredViewAsType(source, R.id.order_assessment_faceback, "field 'orderAssessmentFaceback'", TextView.class);
    target.orderAssessmentFacebackLayout = Utils.findRequiredViewAsType(source, R.id.order_assessment_faceback_layout, "field 'orderAssessmentFacebackLayout'", RelativeLayout.class);
    target.orderAssessmentFacebackTxt = Utils.findRequiredViewAsType(source, R.id.order_assessment_faceback_text, "field 'orderAssessmentFacebackTxt'", TextView.class);
    target.orderAssessmentTitleRatingBar = Utils.findRequiredViewAsType(source, R.id.order_assessment_title_rating_bar, "field 'orderAssessmentTitleRatingBar'", RatingBar.class);
    target.orderAssessmentSwitcher = Utils.findRequiredViewAsType(source, R.id.order_assessment_expand_switcher, "field 'orderAssessmentSwitcher'", TextView.class);
    target.orderAssessmentClose = Utils.findRequiredViewAsType(source, R.id.order_assessment_expand_close, "field 'orderAssessmentClose'", TextView.class);
    target.orderAssessmentClaNoComment = Utils.findRequiredViewAsType(source, R.id.order_assessment_cla_no_comment_tip, "field 'orderAssessmentClaNoComment'", TextView.class);
    target.orderAssessmentContentView = Utils.findRequiredView(source, R.id.order_assessment_expand_content, "field 'orderAssessmentContentView'");
    target.orderAssessmentContentRatingBar = Utils.findRequiredViewAsType(source, R.id.order_assessment_content_rating_bar, "field 'orderAssessmentContentRatingBar'", RatingBar.class);
    target.orderAssessmentContentRatingText = Utils.findRequiredViewAsType(source, R.id.order_assessment_content_rating_text, "field 'orderAssessmentContentRatingText'", TextView.class);
    target.orderAssessmentContentText = Utils.findRequiredViewAsType(source, R.id.order_assessment_content_text, "field 'orderAssessmentContentText'", TextView.class);
    target.tagsLayout = Utils.findRequiredViewAsType(source, R.id.order_assessment_tags_layout, "field 'tagsLayout'", AutoNextLineLinearlayout.class);
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.order_assessment_photo1, "field 'imageView1'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.order_assessment_photo2, "field 'imageView2'", ImageView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.order_assessment_photo3, "field 'imageView3'", ImageView.class);
    target.imageView4Layout = Utils.findRequiredViewAsType(source, R.id.order_assessment_photo4_layout, "field 'imageView4Layout'", RelativeLayout.class);
    target.imageView4 = Utils.findRequiredViewAsType(source, R.id.order_assessment_photo4, "field 'imageView4'", ImageView.class);
    target.imageView4Txt = Utils.findRequiredViewAsType(source, R.id.order_assessment_photo4_txt, "field 'imageView4Txt'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.assessment_item_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so the fields can still be cleared after this.target is reset below.
    OrderAssessmentView.OrderAssessmentItemViewHolder target = this.target;
    // A repeated unbind is rejected here instead of silently clearing an already empty holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reset before the fields are touched, so this instance drops its reference to the holder as
    // soon as unbinding starts.
    this.target = null;

    // Each field assigned in the constructor is nulled here, so the holder stops pointing at views
    // of the row layout; a field added to the constructor needs a matching line in this list.
    target.orderAssessmentAvatar = null;
    target.orderAssessmentNick = null;
    target.orderAssessmentClaIcon = null;
    target.orderAssessmentCustomNoComment = null;
    target.orderAssessmentFaceback = null;
    target.orderAssessmentFacebackLayout = null;
    target.orderAssessmentFacebackTxt = null;
    target.orderAssessmentTitleRatingBar = null;
    target.orderAssessmentSwitcher = null;
    target.orderAssessmentClose = null;
    target.orderAssessmentClaNoComment = null;
    target.orderAssessmentContentView = null;
    target.orderAssessmentContentRatingBar = null;
    target.orderAssessmentContentRatingText = null;
    target.orderAssessmentContentText = null;
    target.tagsLayout = null;
    target.imageView1 = null;
    target.imageView2 = null;
    target.imageView3 = null;
    target.imageView4Layout = null;
    target.imageView4 = null;
    target.imageView4Txt = null;
    target.viewLine = null;
  }
}
