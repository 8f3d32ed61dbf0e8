/*
 * Connects a DrivingDocumentFragment to the views of its inflated layout, and later disconnects
 * it. The constructor looks up every required id under the given root view, casts each view to the
 * field's declared type and stores it on the target. Five of those views also get a debouncing
 * click listener that forwards to the target's onClick. The same five views are kept in private
 * fields so that unbind can detach their listeners after clearing the target's fields. The
 * constructor must run on the UI thread once the layout exists, and unbind may run only once per
 * instance.
 */
package com.evnevex.guide.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class DrivingDocumentFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value here marks the bindings as already cleared.
   */
  private DrivingDocumentFragment target;

  /**
   * Kept so unbind can still remove the click listener after the target's buttonNext field has
   * been nulled.
   */
  private View buttonNextView;

  private View getDateView;

  private View outOfDateView;

  private View image1View;

  private View image2View;

  @UiThread
  public DrivingDocumentFragment_ViewBinding(final DrivingDocumentFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a Toolbar; the quoted text names the field in
    // that exception message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.drivice_document_toolbar, "field 'toolbar'", Toolbar.class);
    // One lookup serves both the field and the click handler, so the listener is attached to
    // exactly the view stored in buttonNext.
    view = Utils.findRequiredView(source, R.id.setting_service_car_info_layout, "field 'buttonNext' and method 'onClick'");
    target.buttonNext = Utils.castView(view, R.id.setting_service_car_info_layout, "field 'buttonNext'", RelativeLayout.class);
    buttonNextView = view;
    // Every clickable view funnels into the single target.onClick, which must tell the views apart
    // by the id of the view it receives; the debouncing base class drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three step views are stored as plain View, so no type cast is checked for them.
    target.step1 = Utils.findRequiredView(source, R.id.step1, "field 'step1'");
    target.step2 = Utils.findRequiredView(source, R.id.step2, "field 'step2'");
    target.step3 = Utils.findRequiredView(source, R.id.step3, "field 'step3'");
    target.driver_license_number = Utils.findRequiredViewAsType(source, R.id.driver_license_number, "field 'driver_license_number'", EditText.class);
    view = Utils.findRequiredView(source, R.id.drvier_license_get_date, "field 'drvier_license_get_date' and method 'onClick'");
    target.drvier_license_get_date = Utils.castView(view, R.id.drvier_license_get_date, "field 'drvier_license_get_date'", RelativeLayout.class);
    getDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.drvier_license_get_date_edit = Utils.findRequiredViewAsType(source, R.id.drvier_license_get_date_edit, "field 'drvier_license_get_date_edit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.drvier_license_out_of_date, "field 'drvier_license_out_of_date' and method 'onClick'");
    target.drvier_license_out_of_date = Utils.castView(view, R.id.drvier_license_out_of_date, "field 'drvier_license_out_of_date'", RelativeLayout.class);
    outOfDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.drvier_license_out_of_date_edit = Utils.findRequiredViewAsType(source, R.id.drvier_license_out_of_date_edit, "field 'drvier_license_out_of_date_edit'", TextView.class);
    target.img1_layout = Utils.findRequiredViewAsType(source, R.id.img1_layout, "field 'img1_layout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.image1, "field 'image1' and method 'onClick'");
    target.image1 = Utils.castView(view, R.id.image1, "field 'image1'", ImageView.class);
    image1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.img2_layout = Utils.findRequiredViewAsType(source, R.id.img2_layout, "field 'img2_layout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.image2, "field 'image2' and method 'onClick'");
    target.image2 = Utils.castView(view, R.id.image2, "field 'image2'", ImageView.class);
    image2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.camra1_layout = Utils.findRequiredViewAsType(source, R.id.camra1_layout, "field 'camra1_layout'", RelativeLayout.class);
    target.camra2_layout = Utils.findRequiredViewAsType(source, R.id.camra2_layout, "field 'camra2_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrivingDocumentFragment target = this.target;
    // A second call fails here instead of clearing again, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.buttonNext = null;
    target.step1 = null;
    target.step2 = null;
    target.step3 = null;
    target.driver_license_number = null;
    target.drvier_license_get_date = null;
    target.drvier_license_get_date_edit = null;
    target.drvier_license_out_of_date = null;
    target.drvier_license_out_of_date_edit = null;
    target.img1_layout = null;
    target.image1 = null;
    target.img2_layout = null;
    target.image2 = null;
    target.camra1_layout = null;
    target.camra2_layout = null;

    // Listeners are removed so that the anonymous classes, which capture the fragment, stop
    // keeping it reachable from the views.
    buttonNextView.setOnClickListener(null);
    buttonNextView = null;
    getDateView.setOnClickListener(null);
    getDateView = null;
    outOfDateView.setOnClickListener(null);
    outOfDateView = null;
    image1View.setOnClickListener(null);
    image1View = null;
    image2View.setOnClickListener(null);
    image2View = null;
  }
}
