/*
 * Wires RegisterPersonalInfoFragment's annotated fields and its one click handler to the views of
 * an inflated layout, and undoes that wiring on unbind. The constructor looks up each required
 * view by id and assigns it to the fragment field with a type cast. Six clickable views each get a
 * DebouncingOnClickListener that forwards to the fragment's onClick, which switches on the view
 * id. The clickable views are also kept in private fields so unbind can remove their listeners.
 * unbind clears everything and can succeed only once.
 */
package com.evnevex.guide.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class RegisterPersonalInfoFragment_ViewBinding implements Unbinder {
  private RegisterPersonalInfoFragment target;

  /**
   * These fields exist only so unbind can detach listeners. next_step and register_header_layout
   * have no field on the fragment and are reached only through them.
   */
  private View viewTvBirthday;

  private View viewTvGender;

  private View viewTvDegree;

  private View viewTvOriginalHometown;

  private View viewNextStep;

  private View viewRegisterHeaderLayout;

  @UiThread
  public RegisterPersonalInfoFragment_ViewBinding(final RegisterPersonalInfoFragment target,
      View source) {
    this.target = target;

    View view;
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", ImageView.class);
    // tv_birthday is both a fragment field and a click source, so a single lookup serves both. The
    // description string is what findRequiredView reports if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tv_birthday' and method 'onClick'");
    target.tv_birthday = Utils.castView(view, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    viewTvBirthday = view;
    // A DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // dispatched, so a double tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gender, "field 'tv_gender' and method 'onClick'");
    target.tv_gender = Utils.castView(view, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    viewTvGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_degree, "field 'tv_degree' and method 'onClick'");
    target.tv_degree = Utils.castView(view, R.id.tv_degree, "field 'tv_degree'", TextView.class);
    viewTvDegree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_original_hometown, "field 'tv_original_hometown' and method 'onClick'");
    target.tv_original_hometown = Utils.castView(view, R.id.tv_original_hometown, "field 'tv_original_hometown'", TextView.class);
    viewTvOriginalHometown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_wechat_no = Utils.findRequiredViewAsType(source, R.id.et_wechat_no, "field 'et_wechat_no'", EditText.class);
    target.et_current_career = Utils.findRequiredViewAsType(source, R.id.et_current_career, "field 'et_current_career'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email_addr, "field 'etEmail'", EditText.class);
    // next_step and the header layout are bound for clicks only; the fragment keeps no reference
    // to them.
    view = Utils.findRequiredView(source, R.id.next_step, "method 'onClick'");
    viewNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_header_layout, "method 'onClick'");
    viewRegisterHeaderLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * target is cleared first, so a second call throws. After unbind the fragment's view fields are
   * null, and any code touching them then will see null. Listeners are removed before the stored
   * views are dropped.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegisterPersonalInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.ivPortrait = null;
    target.tv_birthday = null;
    target.tv_gender = null;
    target.tv_degree = null;
    target.tv_original_hometown = null;
    target.et_wechat_no = null;
    target.et_current_career = null;
    target.etEmail = null;

    viewTvBirthday.setOnClickListener(null);
    viewTvBirthday = null;
    viewTvGender.setOnClickListener(null);
    viewTvGender = null;
    viewTvDegree.setOnClickListener(null);
    viewTvDegree = null;
    viewTvOriginalHometown.setOnClickListener(null);
    viewTvOriginalHometown = null;
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
    viewRegisterHeaderLayout.setOnClickListener(null);
    viewRegisterHeaderLayout = null;
  }
}
