/*
 * Wires the views of CarPhotosActivity's layout into that activity with ButterKnife. It looks up
 * the toolbar, five photo images, five camera icons and the submit button, and stores them in the
 * activity's fields. Clicks on the five photos and the submit button all go to the activity's
 * single onClick. The binding must be created on the UI thread after the layout is set, and unbind
 * may run only once when the activity is torn down. The binding keeps its own references to the
 * clickable views so it can detach their listeners at that point.
 */
package com.evnevex.guide.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class CarPhotosActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses the null value to reject a second
   * call.
   */
  private CarPhotosActivity target;

  /**
   * Clickable views are held here as well as in the activity, so unbind can still clear their
   * listeners after it nulls the activity's fields.
   */
  private View carPhoto1View;

  private View carPhoto2View;

  private View carPhoto3View;

  private View carPhoto4View;

  private View carPhoto5View;

  /**
   * The submit button has no field on the activity, so this reference is the only handle for
   * removing its listener.
   */
  private View submitView;

  @UiThread
  public CarPhotosActivity_ViewBinding(CarPhotosActivity target) {
    // Looks up views under the window's decor view, so the activity's content view must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarPhotosActivity_ViewBinding(final CarPhotosActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One lookup serves both the field and the click listener. If the id is absent,
    // findRequiredView throws IllegalStateException quoting this description, so a layout without
    // any of these ids fails here instead of with a later null pointer.
    view = Utils.findRequiredView(source, R.id.idcar_photo1, "field 'carPhoto1' and method 'onClick'");
    target.carPhoto1 = Utils.castView(view, R.id.idcar_photo1, "field 'carPhoto1'", ImageView.class);
    carPhoto1View = view;
    // The debouncing wrapper ignores a repeat tap that arrives before the current click has been
    // handled, so a double tap reaches onClick once. The clicked view is passed on so onClick can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The camera icons are bound as fields only and get no click listener, so taps on them do not
    // reach onClick.
    target.ivCamera1 = Utils.findRequiredViewAsType(source, R.id.idcar_camera1, "field 'ivCamera1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.idcar_photo2, "field 'carPhoto2' and method 'onClick'");
    target.carPhoto2 = Utils.castView(view, R.id.idcar_photo2, "field 'carPhoto2'", ImageView.class);
    carPhoto2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCamera2 = Utils.findRequiredViewAsType(source, R.id.idcar_camera2, "field 'ivCamera2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.idcar_photo3, "field 'carPhoto3' and method 'onClick'");
    target.carPhoto3 = Utils.castView(view, R.id.idcar_photo3, "field 'carPhoto3'", ImageView.class);
    carPhoto3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCamera3 = Utils.findRequiredViewAsType(source, R.id.idcar_camera3, "field 'ivCamera3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.idcar_photo4, "field 'carPhoto4' and method 'onClick'");
    target.carPhoto4 = Utils.castView(view, R.id.idcar_photo4, "field 'carPhoto4'", ImageView.class);
    carPhoto4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCamera4 = Utils.findRequiredViewAsType(source, R.id.idcar_camera4, "field 'ivCamera4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.idcar_photo5, "field 'carPhoto5' and method 'onClick'");
    target.carPhoto5 = Utils.castView(view, R.id.idcar_photo5, "field 'carPhoto5'", ImageView.class);
    carPhoto5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCamera5 = Utils.findRequiredViewAsType(source, R.id.idcar_camera5, "field 'ivCamera5'", ImageView.class);
    // The submit button is looked up for its listener alone, with no field assigned on the
    // activity.
    view = Utils.findRequiredView(source, R.id.car_photos_submit, "method 'onClick'");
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
    CarPhotosActivity target = this.target;
    // Makes unbind single-use, because this.target is cleared before any other step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.carPhoto1 = null;
    target.ivCamera1 = null;
    target.carPhoto2 = null;
    target.ivCamera2 = null;
    target.carPhoto3 = null;
    target.ivCamera3 = null;
    target.carPhoto4 = null;
    target.ivCamera4 = null;
    target.carPhoto5 = null;
    target.ivCamera5 = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity, so the views no
    // longer reach it.
    carPhoto1View.setOnClickListener(null);
    carPhoto1View = null;
    carPhoto2View.setOnClickListener(null);
    carPhoto2View = null;
    carPhoto3View.setOnClickListener(null);
    carPhoto3View = null;
    carPhoto4View.setOnClickListener(null);
    carPhoto4View = null;
    carPhoto5View.setOnClickListener(null);
    carPhoto5View = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
