/*
 * ButterKnife binding for BaseListFragment: the constructor fills two view fields from the given
 * root, and unbind empties them again, once only.
 */
package com.evnevex.guide.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

/**
 * Binds the listview and swipe views into BaseListFragment fields; subclasses' bindings extend it.
 * Both views are required, so a missing id fails while binding.
 */
public class BaseListFragment_ViewBinding implements Unbinder {
  private BaseListFragment target;

  @UiThread
  public BaseListFragment_ViewBinding(BaseListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  /**
   * Subclass bindings must call super.unbind, or these two fields keep their views.
   */
  @Override
  @CallSuper
  public void unbind() {
    BaseListFragment target = this.target;
    // A second unbind throws instead of passing silently, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
