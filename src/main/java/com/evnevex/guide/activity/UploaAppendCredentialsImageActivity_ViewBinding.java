/*
 * Wires the quote screen's four fields to their views and routes the clicks of three views to the
 * activity's single onClick, which switches on the view id. The clickable views are also kept here
 * so unbind can remove their listeners. Unbind clears target first, so calling it a second time
 * throws.
 */
package com.evnevex.guide.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

/**
 * Binds the quote screen's views; the currency line, the add-picture button and the submit button
 * route their clicks to onClick.
 */
public class UploaAppendCredentialsImageActivity_ViewBinding implements Unbinder {
  private UploaAppendCredentialsImageActivity target;

  private View currencyView;

  private View addImageView;

  private View submitView;

  @UiThread
  public UploaAppendCredentialsImageActivity_ViewBinding(UploaAppendCredentialsImageActivity target) {
    // Searches the whole window decor view, so the activity's content must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploaAppendCredentialsImageActivity_ViewBinding(final UploaAppendCredentialsImageActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // This one view is both the currencyText field and a click source, which is why the error text
    // names both.
    view = Utils.findRequiredView(source, R.id.append_credentials_currency, "field 'currencyText' and method 'onClick'");
    target.currencyText = Utils.castView(view, R.id.append_credentials_currency, "field 'currencyText'", TextView.class);
    currencyView = view;
    // DebouncingOnClickListener filters rapid repeat taps, so one tap leads to a single onClick
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.moneyEdit = Utils.findRequiredViewAsType(source, R.id.append_credentials_money, "field 'moneyEdit'", EditText.class);
    target.imageList = Utils.findRequiredViewAsType(source, R.id.append_credentials_images, "field 'imageList'", RecyclerView.class);
    // The add-picture button has no field in the activity; its reference is kept only so its
    // listener can be removed later.
    view = Utils.findRequiredView(source, R.id.append_credentials_add_image, "method 'onClick'");
    addImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.append_credentials_submit, "method 'onClick'");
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
    UploaAppendCredentialsImageActivity target = this.target;
    // A second unbind fails here, before anything else is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.currencyText = null;
    target.moneyEdit = null;
    target.imageList = null;

    // Clearing the listeners means these views no longer hold references back to the activity.
    currencyView.setOnClickListener(null);
    currencyView = null;
    addImageView.setOnClickListener(null);
    addImageView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
