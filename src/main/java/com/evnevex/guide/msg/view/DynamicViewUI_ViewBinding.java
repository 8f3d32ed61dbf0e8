/*
 * Connects DynamicViewUI's view fields and its onClick handler to the banner layout;
 * ButterKnife.bind in DynamicViewUI builds this class. The constructor looks up each required id
 * in the source view, and a missing id or a wrong type fails there. Three ids route to onClick
 * through debouncing listeners, and unbind undoes all of it once.
 */
package com.evnevex.guide.msg.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class DynamicViewUI_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private DynamicViewUI target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View msgBtnView;

  private View moreView;

  private View layoutView;

  @UiThread
  public DynamicViewUI_ViewBinding(final DynamicViewUI target, View source) {
    this.target = target;

    View view;
    target.msgIconView = Utils.findRequiredViewAsType(source, R.id.top_msg_icon, "field 'msgIconView'", ImageView.class);
    // The description string is used in the error raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.top_msg_btn, "field 'msgBtn' and method 'onClick'");
    target.msgBtn = Utils.castView(view, R.id.top_msg_btn, "field 'msgBtn'", TextView.class);
    msgBtnView = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.topMsgTitle = Utils.findRequiredViewAsType(source, R.id.top_msg_title, "field 'topMsgTitle'", TextView.class);
    target.topMsgContent = Utils.findRequiredViewAsType(source, R.id.top_msg_content, "field 'topMsgContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_msg_more, "method 'onClick'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_msg_layout, "method 'onClick'");
    layoutView = view;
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
    DynamicViewUI target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.msgIconView = null;
    target.msgBtn = null;
    target.topMsgTitle = null;
    target.topMsgContent = null;

    // Listeners are detached so these views no longer call back into the old target.
    msgBtnView.setOnClickListener(null);
    msgBtnView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    layoutView.setOnClickListener(null);
    layoutView = null;
  }
}
