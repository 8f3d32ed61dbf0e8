/*
 * Fills the ten view fields of LetterVH from the row view and clears all of them on unbind. The
 * TextViews and the ImageView are looked up with a class check. The unread marker, group divider,
 * message layout and service icon are taken as plain Views, so their layout class can change
 * without touching this class. Every lookup is required, so one missing id makes construction
 * throw.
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

public class LetterVH_ViewBinding implements Unbinder {
  private LetterVH target;

  @UiThread
  public LetterVH_ViewBinding(LetterVH target, View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.letter_item_img, "field 'mImage'", ImageView.class);
    // The unread count comes from footer_order_btn_point, so the letter row layout must carry a
    // view with that id as well.
    target.mUnReadCount = Utils.findRequiredViewAsType(source, R.id.footer_order_btn_point, "field 'mUnReadCount'", TextView.class);
    target.mUsername = Utils.findRequiredViewAsType(source, R.id.letter_item_username, "field 'mUsername'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.letter_item_time, "field 'mTime'", TextView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.letter_item_message, "field 'mMessage'", TextView.class);
    // Plain View lookup: only the presence of the id is checked, not its class.
    target.service_msg_unreadcount = Utils.findRequiredView(source, R.id.service_msg_unreadcount, "field 'service_msg_unreadcount'");
    target.letterGroupDivider = Utils.findRequiredView(source, R.id.letter_group_divider, "field 'letterGroupDivider'");
    target.serviceNameView = Utils.findRequiredViewAsType(source, R.id.service_name, "field 'serviceNameView'", TextView.class);
    target.letterMsgLayout = Utils.findRequiredView(source, R.id.letter_msg_layout, "field 'letterMsgLayout'");
    target.serviceIcon = Utils.findRequiredView(source, R.id.letter_item_service_icon_tv, "field 'serviceIcon'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LetterVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind fails at the check above instead of nulling an
    // already released holder.
    this.target = null;

    target.mImage = null;
    target.mUnReadCount = null;
    target.mUsername = null;
    target.mTime = null;
    target.mMessage = null;
    target.service_msg_unreadcount = null;
    target.letterGroupDivider = null;
    target.serviceNameView = null;
    target.letterMsgLayout = null;
    target.serviceIcon = null;
  }
}
