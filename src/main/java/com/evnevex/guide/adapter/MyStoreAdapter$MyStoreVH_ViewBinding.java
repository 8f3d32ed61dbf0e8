/*
 * Butterknife binding for MyStoreVH: looks up its two TextViews in the row view by id, and unbind
 * clears them.
 */
package com.evnevex.guide.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class MyStoreAdapter$MyStoreVH_ViewBinding implements Unbinder {
  private MyStoreAdapter.MyStoreVH target;

  @UiThread
  public MyStoreAdapter$MyStoreVH_ViewBinding(MyStoreAdapter.MyStoreVH target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not a TextView, so the
    // layout must contain both ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.my_store_item_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.my_store_item_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStoreAdapter.MyStoreVH target = this.target;
    // Unbinding twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
  }
}
