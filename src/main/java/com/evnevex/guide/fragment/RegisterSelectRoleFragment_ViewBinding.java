/*
 * Binds the two role images to image1 and image2, and routes clicks on three views through
 * debounced listeners to the fragment's onClick, which switches on the view id. unbind clears the
 * fields and listeners and throws if it is called twice.
 */
package com.evnevex.guide.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class RegisterSelectRoleFragment_ViewBinding implements Unbinder {
  private RegisterSelectRoleFragment target;

  private View viewRoleDriver;

  private View viewRoleGuideDriver;

  private View viewDiffGuideDriver;

  @UiThread
  public RegisterSelectRoleFragment_ViewBinding(final RegisterSelectRoleFragment target, View source) {
    this.target = target;

    View view;
    // The images are only resized, never clicked, so they are looked up as plain Views with no
    // cast.
    target.image1 = Utils.findRequiredView(source, R.id.role_driver_image, "field 'image1'");
    target.image2 = Utils.findRequiredView(source, R.id.role_guide_driver_image, "field 'image2'");
    view = Utils.findRequiredView(source, R.id.role_driver, "method 'onClick'");
    viewRoleDriver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.role_guide_driver, "method 'onClick'");
    viewRoleGuideDriver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.diff_guide_driver, "method 'onClick'");
    viewDiffGuideDriver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * target is nulled first so a repeated call fails fast. The click views were kept in fields only
   * so their listeners can be removed here.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegisterSelectRoleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image1 = null;
    target.image2 = null;

    viewRoleDriver.setOnClickListener(null);
    viewRoleDriver = null;
    viewRoleGuideDriver.setOnClickListener(null);
    viewRoleGuideDriver = null;
    viewDiffGuideDriver.setOnClickListener(null);
    viewDiffGuideDriver = null;
  }
}
