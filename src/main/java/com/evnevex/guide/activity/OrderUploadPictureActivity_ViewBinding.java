/*
 * Binds the toolbar, picture pager and index text of the picture-upload screen into the activity's
 * fields, and clears them again on unbind. The one-argument constructor searches the window's
 * decor view, while the two-argument one searches any given root. A missing id or a wrong view
 * type makes the lookup throw, and the quoted field text names the field in that error.
 */
package com.evnevex.guide.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class OrderUploadPictureActivity_ViewBinding implements Unbinder {
  private OrderUploadPictureActivity target;

  @UiThread
  public OrderUploadPictureActivity_ViewBinding(OrderUploadPictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderUploadPictureActivity_ViewBinding(OrderUploadPictureActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pictureViewPager = Utils.findRequiredViewAsType(source, R.id.picture_viewpager, "field 'pictureViewPager'", ViewPager.class);
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.order_upload_index_text, "field 'indexBar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderUploadPictureActivity target = this.target;
    // Because the first unbind nulled target, a second unbind throws instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.pictureViewPager = null;
    target.indexBar = null;
  }
}
