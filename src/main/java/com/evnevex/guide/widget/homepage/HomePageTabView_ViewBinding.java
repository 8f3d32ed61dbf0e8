/*
 * Wires HomePageTabView's bound fields and its click handling. The constructor looks up each view
 * by id in the source view and stores it in the target, then attaches listeners to both tab
 * containers that forward to target.onClick. unbind reverses this by nulling the target's fields
 * and detaching both listeners, and it can run only once.
 */
package com.evnevex.guide.widget.homepage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class HomePageTabView_ViewBinding implements Unbinder {
  private HomePageTabView target;

  private View commentTab;
  private View infoTab;

  @UiThread
  public HomePageTabView_ViewBinding(HomePageTabView target) {
    // The one-argument form searches the target itself. inflate(context, layout, this) returns the
    // same view, so both forms look in the same tree.
    this(target, target);
  }

  @UiThread
  public HomePageTabView_ViewBinding(final HomePageTabView target, View source) {
    this.target = target;

    View view;
    // Fails with an exception if no view with this id exists or if it is not a TextView, so the
    // layout and the field type must agree.
    target.infoTabText = Utils.findRequiredViewAsType(source, R.id.homepage_info_tab_text, "field 'infoTabText'", TextView.class);
    target.infoLineView = Utils.findRequiredView(source, R.id.homepage_info_tab_line, "field 'infoLineView'");
    target.commentTabText = Utils.findRequiredViewAsType(source, R.id.homepage_comment_tab_text, "field 'commentTabText'", TextView.class);
    target.commentTabLine = Utils.findRequiredView(source, R.id.homepage_comment_tab_line, "field 'commentTabLine'");
    // The description string appears only in the exception thrown when this id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.homepage_comment_tab, "method 'onClick'");
    commentTab = view;
    // ButterKnife's debouncing listener ignores rapid repeat taps, so a fast double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.homepage_info_tab, "method 'onClick'");
    infoTab = view;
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
    HomePageTabView target = this.target;
    // A second unbind fails loudly instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoTabText = null;
    target.infoLineView = null;
    target.commentTabText = null;
    target.commentTabLine = null;

    commentTab.setOnClickListener(null);
    commentTab = null;
    infoTab.setOnClickListener(null);
    infoTab = null;
  }
}
