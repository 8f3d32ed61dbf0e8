/*
 * Binds LineConfirmView's comment field and counter label. Clicks on the cancel button, the OK
 * button and the root layout all go to the view's single onClick, which tells them apart by id.
 * The three click views are kept so that unbind can detach their listeners after nulling the
 * target's fields. A second unbind throws.
 */
package com.evnevex.guide.widget.line;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.evnevex.guide.R;

public class LineConfirmView_ViewBinding implements Unbinder {
  private LineConfirmView target;

  private View cancelButton;
  private View okButton;
  private View rootLayout;

  @UiThread
  public LineConfirmView_ViewBinding(LineConfirmView target) {
    // Searches the target itself, which is the same tree that inflate(context, layout, this)
    // returned inside the view's constructor.
    this(target, target);
  }

  @UiThread
  public LineConfirmView_ViewBinding(final LineConfirmView target, View source) {
    this.target = target;

    View view;
    // The typed lookup throws if the view with this id is not a TextInputEditText, so the layout
    // and the field type must agree.
    target.etComment = Utils.findRequiredViewAsType(source, R.id.line_confirm_reply_txt, "field 'etComment'", TextInputEditText.class);
    target.tvInputNum = Utils.findRequiredViewAsType(source, R.id.line_confirm_input_num, "field 'tvInputNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_confirm_view_cancel, "method 'onClick'");
    cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_confirm_view_ok, "method 'onClick'");
    okButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Binding the root layout makes taps on the backdrop reach onClick, where they dismiss the
    // overlay.
    view = Utils.findRequiredView(source, R.id.line_confirm_root_layout, "method 'onClick'");
    rootLayout = view;
    // Each listener is a debouncing one, so rapid repeat taps on OK reach onClick once.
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
    LineConfirmView target = this.target;
    // Clearing target below makes a repeated call fail here instead of touching views that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etComment = null;
    target.tvInputNum = null;

    // Detaching the listeners stops later taps from calling into the released target.
    cancelButton.setOnClickListener(null);
    cancelButton = null;
    okButton.setOnClickListener(null);
    okButton = null;
    rootLayout.setOnClickListener(null);
    rootLayout = null;
  }
}
