/*
 * Binds ChangePhoneActivity's toolbar, old-phone label, area-code label, three input fields and
 * two buttons into the activity's fields with ButterKnife. Clicks on the area code, the send-code
 * button and the submit button go to the activity's onClick. Create the binding on the UI thread
 * after the layout is set. Its unbind clears the activity's fields and these three listeners, and
 * it may run only once.
 */
package com.evnevex.guide.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, so a null value here means the bindings
   * are already released.
   */
  private ChangePhoneActivity target;

  private View areaCodeView;

  private View sendCodeView;

  private View submitView;

  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // Searches under the window's decor view, which requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.oldPhoneTextView = Utils.findRequiredViewAsType(source, R.id.change_phone_old_phone, "field 'oldPhoneTextView'", TextView.class);
    // One lookup serves both the field and the listener. A missing id throws IllegalStateException
    // whose message quotes this description.
    view = Utils.findRequiredView(source, R.id.change_phone_areacode, "field 'areaCodeTextView' and method 'onClick'");
    target.areaCodeTextView = Utils.castView(view, R.id.change_phone_areacode, "field 'areaCodeTextView'", TextView.class);
    areaCodeView = view;
    // All three listeners forward to the same onClick, which picks the action by view id. The
    // debouncing wrapper ignores a second tap that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mobileEditText = Utils.findRequiredViewAsType(source, R.id.change_phone_mobile, "field 'mobileEditText'", EditText.class);
    target.codeEditText = Utils.findRequiredViewAsType(source, R.id.change_phone_code, "field 'codeEditText'", EditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.change_phone_password, "field 'passwordEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.change_phone_getcode, "field 'snedCodeBtn' and method 'onClick'");
    target.snedCodeBtn = Utils.castView(view, R.id.change_phone_getcode, "field 'snedCodeBtn'", Button.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mime_setpas_ok, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = Utils.castView(view, R.id.mime_setpas_ok, "field 'submitBtn'", Button.class);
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
    ChangePhoneActivity target = this.target;
    // Rejects a second unbind, because target is nulled before the fields and listeners are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.oldPhoneTextView = null;
    target.areaCodeTextView = null;
    target.mobileEditText = null;
    target.codeEditText = null;
    target.passwordEditText = null;
    target.snedCodeBtn = null;
    target.submitBtn = null;

    // Listeners are removed through the binding's own view references, since the activity's fields
    // were just set to null.
    areaCodeView.setOnClickListener(null);
    areaCodeView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
