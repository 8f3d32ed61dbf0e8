/*
 * Connects AppealsPicView to its inflated layout for ButterKnife. The constructor fills the five
 * view fields from required lookups and routes clicks on appeals_pic_container to the view's
 * onClick; unbind undoes all of it. picContainerView keeps the container so its listener can be
 * removed later.
 */
package com.evnevex.guide.widget.appeals;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class AppealsPicView_ViewBinding implements Unbinder {
  private AppealsPicView target;

  private View picContainerView;

  @UiThread
  public AppealsPicView_ViewBinding(AppealsPicView target) {
    this(target, target);
  }

  @UiThread
  public AppealsPicView_ViewBinding(final AppealsPicView target, View source) {
    this.target = target;

    View view;
    target.orderPicture = Utils.findRequiredViewAsType(source, R.id.appeals_pic_image, "field 'orderPicture'", ImageView.class);
    target.takeOrderPicture = Utils.findRequiredViewAsType(source, R.id.appeals_pic_take_select, "field 'takeOrderPicture'", ImageView.class);
    target.orderPictureIntro = Utils.findRequiredViewAsType(source, R.id.appeals_pic_intro, "field 'orderPictureIntro'", TextView.class);
    target.orderPictureDesc = Utils.findRequiredViewAsType(source, R.id.appeals_pic_desc, "field 'orderPictureDesc'", TextView.class);
    target.orderPictureLocation = Utils.findRequiredViewAsType(source, R.id.appeals_pic_location, "field 'orderPictureLocation'", TextView.class);
    // The container is looked up without a type check because only its click listener is used.
    view = Utils.findRequiredView(source, R.id.appeals_pic_container, "method 'onClick'");
    picContainerView = view;
    // ButterKnife's debouncing listener drops repeat taps that arrive right after one it has just
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppealsPicView target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderPicture = null;
    target.takeOrderPicture = null;
    target.orderPictureIntro = null;
    target.orderPictureDesc = null;
    target.orderPictureLocation = null;

    // Removing the listener stops clicks reaching the view after unbind, when its view fields are
    // already null.
    picContainerView.setOnClickListener(null);
    picContainerView = null;
  }
}
