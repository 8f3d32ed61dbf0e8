/*
 * ButterKnife view binding that, in its constructor, assigns the activity's toolbar and
 * RecyclerView fields from the given root view and clears them again in unbind.
 */
package com.evnevex.guide.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class BaseUploadProvePictureActivity_ViewBinding implements Unbinder {
  private BaseUploadProvePictureActivity target;

  @UiThread
  public BaseUploadProvePictureActivity_ViewBinding(BaseUploadProvePictureActivity target) {
    // Uses the window's decor view as the root, so both views must be in the content set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseUploadProvePictureActivity_ViewBinding(BaseUploadProvePictureActivity target,
      View source) {
    this.target = target;

    // A view that is missing or of the wrong type makes this throw, with the field name in the
    // message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.upload_prove_recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseUploadProvePictureActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
  }
}
