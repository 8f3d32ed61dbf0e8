/*
 * Fills MessageAdapterVH's five view fields from the row view and nulls them on unbind. Four are
 * checked as TextView and one as ImageView, so the layout must keep those classes, or subclasses
 * of them, under each id. unbind may run only once per binding, and it releases the holder before
 * clearing the fields.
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

public class MessageAdapterVH_ViewBinding implements Unbinder {
  private MessageAdapterVH target;

  @UiThread
  public MessageAdapterVH_ViewBinding(MessageAdapterVH target, View source) {
    this.target = target;

    target.mTypeTitle = Utils.findRequiredViewAsType(source, R.id.message_item_type_title, "field 'mTypeTitle'", TextView.class);
    target.mItemTip = Utils.findRequiredViewAsType(source, R.id.message_item_tip, "field 'mItemTip'", ImageView.class);
    // message_item_Title and message_item_type_title are separate ids, so swapping them would swap
    // the texts shown in the two views.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.message_item_Title, "field 'mTitle'", TextView.class);
    target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.message_item_subTitle, "field 'mSubTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.message_time, "field 'mTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAdapterVH target = this.target;
    // After the first unbind this.target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeTitle = null;
    target.mItemTip = null;
    target.mTitle = null;
    target.mSubTitle = null;
    target.mTime = null;
  }
}
