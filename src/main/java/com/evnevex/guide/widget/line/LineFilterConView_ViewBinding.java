/*
 * Binds LineFilterConView's three RecyclerViews by id and sends taps on the empty area to the
 * view's onClick, which closes the panel. unbind nulls the lists, detaches the empty-area listener
 * and throws if it has already run.
 */
package com.evnevex.guide.widget.line;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class LineFilterConView_ViewBinding implements Unbinder {
  private LineFilterConView target;

  private View emptyView;

  @UiThread
  public LineFilterConView_ViewBinding(LineFilterConView target) {
    // Searches the panel itself, the same tree that inflate(context, layout, this) returned inside
    // the view's constructor.
    this(target, target);
  }

  @UiThread
  public LineFilterConView_ViewBinding(final LineFilterConView target, View source) {
    this.target = target;

    View view;
    // Each list must exist in the layout as a RecyclerView or binding throws, so the lists are
    // non-null once the constructor's bind returns.
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.line_filter_con_list1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.line_filter_con_list2, "field 'recyclerView2'", RecyclerView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.line_filter_con_list3, "field 'recyclerView3'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.line_filter_con_empty, "method 'onClick'");
    emptyView = view;
    // The debouncing listener ignores rapid repeat taps on the empty area.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LineFilterConView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated call fail at the check above.
    this.target = null;

    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.recyclerView3 = null;

    emptyView.setOnClickListener(null);
    emptyView = null;
  }
}
