/*
 * Connects MovingVH's annotated fields to the views of an inflated item layout and later releases
 * them. The constructor looks up each id in source and assigns the view to target. unbind clears
 * those fields and can run only once.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class MovingVH_ViewBinding implements Unbinder {
  private MovingVH target;

  @UiThread
  public MovingVH_ViewBinding(MovingVH target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.journey_list_item_img, "field 'mImg'", ImageView.class);
    // mLineView is declared as a plain View, so no cast is needed.
    target.mLineView = Utils.findRequiredView(source, R.id.journey_list_item_line, "field 'mLineView'");
    target.mContent = Utils.findRequiredViewAsType(source, R.id.journey_list_item_content, "field 'mContent'", TextView.class);
    target.mDateTime = Utils.findRequiredViewAsType(source, R.id.journey_list_item_date, "field 'mDateTime'", TextView.class);
    target.mPicLayout = Utils.findRequiredViewAsType(source, R.id.journey_list_pic_layout, "field 'mPicLayout'", LinearLayout.class);
    target.movingChangeLayout = Utils.findRequiredViewAsType(source, R.id.moving_change_layout, "field 'movingChangeLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovingVH target = this.target;
    // A second unbind fails here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mLineView = null;
    target.mContent = null;
    target.mDateTime = null;
    target.mPicLayout = null;
    target.movingChangeLayout = null;
  }
}
