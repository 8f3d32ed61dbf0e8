/*
 * Binds the single profile_photo_img view into a MyProfilePhotoVH and clears it again on unbind.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class MyProfilePhotoVH_ViewBinding implements Unbinder {
  private MyProfilePhotoVH target;

  @UiThread
  public MyProfilePhotoVH_ViewBinding(MyProfilePhotoVH target, View source) {
    this.target = target;

    // Throws if source has no profile_photo_img or if that view is not an ImageView.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.profile_photo_img, "field 'mImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProfilePhotoVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind hit the exception above.
    this.target = null;

    target.mImageView = null;
  }
}
