/*
 * Connects OrderFragment's annotated fields to views in a given root view. The constructor first
 * lets the base binding handle inherited fields, then finds each required view by id, casts it and
 * stores it on the fragment. The notice view is also kept here, and its clicks go through a
 * debouncing listener to the fragment's onClick. unbind reverses this once, clearing the fields
 * and that listener.
 */
package com.evnevex.guide.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;
import com.evnevex.guide.widget.HbcSwipeRecyclerView;

public class OrderFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private OrderFragment target;

  private View viewNoticeMsg;

  @UiThread
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The required lookup fails, naming this description, if the layout lacks the view; one view
    // serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.notice_msg_view, "field 'tvNoticeMsg' and method 'onClick'");
    target.tvNoticeMsg = Utils.castView(view, R.id.notice_msg_view, "field 'tvNoticeMsg'", TextView.class);
    viewNoticeMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.benchTime = Utils.findRequiredViewAsType(source, R.id.tv_work_bench_time, "field 'benchTime'", TextView.class);
    target.benchList = Utils.findRequiredViewAsType(source, R.id.tv_work_bench_setup, "field 'benchList'", TextView.class);
    target.unreadTip = Utils.findRequiredViewAsType(source, R.id.tv_work_bench_unread_tip, "field 'unreadTip'", TextView.class);
    target.unreadPos = Utils.findRequiredViewAsType(source, R.id.iv_work_bench_more_point, "field 'unreadPos'", ImageView.class);
    target.title_view = Utils.findRequiredView(source, R.id.title_order_view, "field 'title_view'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'recyclerView'", HbcSwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    // A second unbind throws, since target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoticeMsg = null;
    target.benchTime = null;
    target.benchList = null;
    target.unreadTip = null;
    target.unreadPos = null;
    target.title_view = null;
    target.recyclerView = null;

    // Clearing the listener stops the view from calling back into the fragment.
    viewNoticeMsg.setOnClickListener(null);
    viewNoticeMsg = null;

    super.unbind();
  }
}
