/*
 * Butter Knife binding for LoginActivity. The constructor looks up each required view by id, casts
 * it into the activity's field, and gives the area code and submit views listeners that forward to
 * the activity's onClick. unbind clears the fields and the listeners, and it can run only once per
 * binding.
 */
package com.evnevex.guide.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

/**
 * Binds LoginActivity's views. The area code and the login button call its onClick.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind. A null value marks the bindings as already cleared.
   */
  private LoginActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View areaCodeView;

  private View submitView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The window's decor view is the root that every id is searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming this field and method, when the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.login_areacode, "field 'areaCodeTextView' and method 'onClick'");
    target.areaCodeTextView = Utils.castView(view, R.id.login_areacode, "field 'areaCodeTextView'", TextView.class);
    areaCodeView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one call of doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mobileEditText = Utils.findRequiredViewAsType(source, R.id.login_mobile, "field 'mobileEditText'", EditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'passwordEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_submit, "field 'loginButton' and method 'onClick'");
    target.loginButton = Utils.castView(view, R.id.login_submit, "field 'loginButton'", Button.class);
    submitView = view;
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
    LoginActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.areaCodeTextView = null;
    target.mobileEditText = null;
    target.passwordEditText = null;
    target.loginButton = null;

    // Removing the listeners drops their references to the activity.
    areaCodeView.setOnClickListener(null);
    areaCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
