/*
 * Connects FullScreenMessageView's fields and its onClick handler to the full-screen layout. The
 * pager and the close button route through debouncing listeners, the content frame and indicator
 * row are only looked up, and unbind clears everything once.
 */
package com.evnevex.guide.msg.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class FullScreenMessageView_ViewBinding implements Unbinder {
  private FullScreenMessageView target;

  private View msgViewPagerView;

  private View closeView;

  @UiThread
  public FullScreenMessageView_ViewBinding(final FullScreenMessageView target, View source) {
    this.target = target;

    View view;
    // No cast is needed, because the field is declared as a plain View.
    target.msgContentLayout = Utils.findRequiredView(source, R.id.msg_content_layout, "field 'msgContentLayout'");
    view = Utils.findRequiredView(source, R.id.msg_view_pager, "field 'msgViewPager' and method 'onClick'");
    target.msgViewPager = Utils.castView(view, R.id.msg_view_pager, "field 'msgViewPager'", ViewPager.class);
    msgViewPagerView = view;
    // The click on the pager view itself reaches onClick under the msg_view_pager case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pageIndiactor = Utils.findRequiredViewAsType(source, R.id.msg_page_indicator, "field 'pageIndiactor'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.close_pop_msg, "method 'onClick'");
    closeView = view;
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
    FullScreenMessageView target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.msgContentLayout = null;
    target.msgViewPager = null;
    target.pageIndiactor = null;

    // Listeners are detached so these views no longer call back into the old target.
    msgViewPagerView.setOnClickListener(null);
    msgViewPagerView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
