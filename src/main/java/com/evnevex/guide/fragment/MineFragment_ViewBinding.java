/*
 * ButterKnife binding for MineFragment: the constructor fills eleven view fields and wires four
 * click listeners, and unbind reverses both. The four clickable views are kept in fields of their
 * own because two of them, mine_my_cars_layout and message_win_close, have no target field, yet
 * unbind still has to reach them to drop their listeners.
 */
package com.evnevex.guide.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;
import com.evnevex.guide.widget.mine.MineContentView;

/**
 * Binds MineFragment's views, found in the view its onCreateView inflates. Clicks on the 4 listed
 * ids go to onClick through a DebouncingOnClickListener, which drops a rapid repeat tap.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Held only so unbind can remove each listener; a listener left in place keeps target reachable
   * from the view.
   */
  private View viewAlertGuideGrowButton;
  private View viewMessageWin;
  private View viewMineMyCarsLayout;
  private View viewMessageWinClose;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'toolbar'", Toolbar.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.main_toolbar_title, "field 'titleView'", TextView.class);
    target.mineContentView = Utils.findRequiredViewAsType(source, R.id.mine_content_view_layout, "field 'mineContentView'", MineContentView.class);
    // findRequiredView then castView, rather than one typed lookup, because the same view also
    // gets a click listener. The description names both the field and the method, so a missing id
    // reports both.
    view = Utils.findRequiredView(source, R.id.alert_guide_grow_button, "field 'messageWinClickBtn' and method 'onClick'");
    target.messageWinClickBtn = Utils.castView(view, R.id.alert_guide_grow_button, "field 'messageWinClickBtn'", TextView.class);
    viewAlertGuideGrowButton = view;
    // All four listeners call the same onClick, so MineFragment tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_win, "field 'messageWinLayout' and method 'onClick'");
    target.messageWinLayout = Utils.castView(view, R.id.message_win, "field 'messageWinLayout'", RelativeLayout.class);
    viewMessageWin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain required views without clicks; each throws while binding if absent.
    target.messageWinBg = Utils.findRequiredViewAsType(source, R.id.mine_messagee_win_bg, "field 'messageWinBg'", LinearLayout.class);
    target.messageWinImg = Utils.findRequiredViewAsType(source, R.id.mine_messagee_win_img, "field 'messageWinImg'", ImageView.class);
    target.messageWinTitle = Utils.findRequiredViewAsType(source, R.id.message_win_title, "field 'messageWinTitle'", TextView.class);
    target.messageWinContent1 = Utils.findRequiredViewAsType(source, R.id.message_win_content1, "field 'messageWinContent1'", TextView.class);
    target.messageWinContent2 = Utils.findRequiredViewAsType(source, R.id.message_win_content2, "field 'messageWinContent2'", TextView.class);
    target.messageWinContent3 = Utils.findRequiredViewAsType(source, R.id.message_win_content3, "field 'messageWinContent3'", TextView.class);
    // Click only: found and wired, but not stored on the target.
    view = Utils.findRequiredView(source, R.id.mine_my_cars_layout, "method 'onClick'");
    viewMineMyCarsLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_win_close, "method 'onClick'");
    viewMessageWinClose = view;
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
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second unbind hits the check above even if a later step
    // throws.
    this.target = null;

    target.toolbar = null;
    target.titleView = null;
    target.mineContentView = null;
    target.messageWinClickBtn = null;
    target.messageWinLayout = null;
    target.messageWinBg = null;
    target.messageWinImg = null;
    target.messageWinTitle = null;
    target.messageWinContent1 = null;
    target.messageWinContent2 = null;
    target.messageWinContent3 = null;

    // Listeners are removed after the fields are cleared. The saved views are non-null here,
    // because the constructor would have thrown if any were missing.
    viewAlertGuideGrowButton.setOnClickListener(null);
    viewAlertGuideGrowButton = null;
    viewMessageWin.setOnClickListener(null);
    viewMessageWin = null;
    viewMineMyCarsLayout.setOnClickListener(null);
    viewMineMyCarsLayout = null;
    viewMessageWinClose.setOnClickListener(null);
    viewMessageWinClose = null;
  }
}
