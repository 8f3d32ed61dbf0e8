/*
 * Wires ServiceCarPicUploadFragment's views into its fields when built, and releases them in
 * unbind. The constructor looks each view up by id in source and fills the toolbar, the three step
 * views and three five-item lists: pictures, camera hints and names. Each list follows ids 1 to 5,
 * so index i in every list belongs to the same slot. One debouncing listener passes the clicked
 * view from every picture and from the submit button to the fragment's onClick. unbind may run
 * only once; a second call throws.
 */
package com.evnevex.guide.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

/**
 * Binds ServiceCarPicUploadFragment's steps, its five pictures with their hints and names; the
 * pictures and the submit button call onClick.
 */
public class ServiceCarPicUploadFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null here means the bindings are already released.
   */
  private ServiceCarPicUploadFragment target;

  /**
   * Kept only so unbind can detach its listener, since the fragment has no field for the submit
   * button.
   */
  private View submitView;

  @UiThread
  public ServiceCarPicUploadFragment_ViewBinding(final ServiceCarPicUploadFragment target, View source) {
    this.target = target;

    // Every lookup is required, so a layout without one of these ids fails here instead of leaving
    // a null field behind.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.car_pic_toolbar, "field 'toolbar'", Toolbar.class);
    target.step1 = Utils.findRequiredView(source, R.id.step1, "field 'step1'");
    target.step2 = Utils.findRequiredView(source, R.id.step2, "field 'step2'");
    target.step3 = Utils.findRequiredView(source, R.id.step3, "field 'step3'");
    // listFilteringNull drops nulls, but each lookup is required, so the list holds five views in
    // slot order 1 to 5.
    target.pictures = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.car_pic1, "field 'pictures'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.car_pic2, "field 'pictures'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.car_pic3, "field 'pictures'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.car_pic4, "field 'pictures'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.car_pic5, "field 'pictures'", ImageView.class));
    target.cameraHints = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.camra1_layout, "field 'cameraHints'"),
        Utils.findRequiredView(source, R.id.camra2_layout, "field 'cameraHints'"),
        Utils.findRequiredView(source, R.id.camra3_layout, "field 'cameraHints'"),
        Utils.findRequiredView(source, R.id.camra4_layout, "field 'cameraHints'"),
        Utils.findRequiredView(source, R.id.camra5_layout, "field 'cameraHints'"));
    target.names = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.car_pic_name1, "field 'names'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.car_pic_name2, "field 'names'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.car_pic_name3, "field 'names'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.car_pic_name4, "field 'names'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.car_pic_name5, "field 'names'", TextView.class));
    // One listener serves all six views. The debounce drops a click that follows another too
    // closely, so a double tap reaches onClick once.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // Listeners are set by walking the bound list, and unbind walks the same list to clear them.
    for (View picture : target.pictures) {
      picture.setOnClickListener(click);
    }
    // The quoted description only feeds the error message of a failed lookup.
    submitView = Utils.findRequiredView(source, R.id.car_pic_submit, "method 'onClick'");
    submitView.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceCarPicUploadFragment target = this.target;
    // Reading target into a local first lets this.target be nulled at once while the fragment's
    // fields are still reached below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are detached before pictures is nulled, because the loop needs the list.
    for (View picture : target.pictures) {
      picture.setOnClickListener(null);
    }
    target.toolbar = null;
    target.step1 = null;
    target.step2 = null;
    target.step3 = null;
    target.pictures = null;
    target.cameraHints = null;
    target.names = null;

    // Detaching drops the view's reference back to the fragment through the click callback.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
