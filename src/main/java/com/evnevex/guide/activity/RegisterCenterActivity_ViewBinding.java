/*
 * Binds RegisterCenterActivity's three view fields and routes clicks on its three rows to onClick
 * through one shared debouncing listener. The row views are kept in fields only so that unbind can
 * remove their listeners. unbind works once, because it nulls target first and throws on a second
 * call.
 */
package com.evnevex.guide.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

/**
 * Binds RegisterCenterActivity's toolbar and status texts; its three rows call onClick.
 */
public class RegisterCenterActivity_ViewBinding implements Unbinder {
  private RegisterCenterActivity target;

  private View personalInfoView;

  private View serviceCarView;

  private View submitView;

  @UiThread
  public RegisterCenterActivity_ViewBinding(RegisterCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterCenterActivity_ViewBinding(final RegisterCenterActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.register_status, "field 'statusText'", TextView.class);
    target.reasonsText = Utils.findRequiredViewAsType(source, R.id.register_reasons, "field 'reasonsText'", TextView.class);
    // One listener serves all three rows. It passes the clicked view along, so onClick tells the
    // rows apart by id.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // Each row must exist in the layout or binding throws, and the message names onClick.
    personalInfoView = Utils.findRequiredView(source, R.id.register_personal_info, "method 'onClick'");
    personalInfoView.setOnClickListener(click);
    serviceCarView = Utils.findRequiredView(source, R.id.register_service_car, "method 'onClick'");
    serviceCarView.setOnClickListener(click);
    submitView = Utils.findRequiredView(source, R.id.register_submit, "method 'onClick'");
    submitView.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.statusText = null;
    target.reasonsText = null;

    // Removing the listeners stops later clicks from reaching the released activity.
    personalInfoView.setOnClickListener(null);
    personalInfoView = null;
    serviceCarView.setOnClickListener(null);
    serviceCarView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
