/*
 * Wires HomeFooterBar's views. It finds the five buttons and four badges under source and stores
 * them in the bar's fields. Each button gets a DebouncingOnClickListener that forwards to the
 * bar's onClick. The five button references are also kept here so unbind can detach those
 * listeners after nulling every bar field. unbind works once and throws if target is already null.
 */
package com.evnevex.guide.widget.tab;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class HomeFooterBar_ViewBinding implements Unbinder {
  private HomeFooterBar target;

  /**
   * These button references are held only so unbind can remove their click listeners.
   */
  private View orderBtnView;

  private View workBtnView;

  private View letterBtnView;

  private View mineBtnView;

  private View fxBtnView;

  @UiThread
  public HomeFooterBar_ViewBinding(HomeFooterBar target) {
    this(target, target);
  }

  @UiThread
  public HomeFooterBar_ViewBinding(final HomeFooterBar target, View source) {
    this.target = target;

    View view;
    // Each button is looked up once and then cast. The message names both the field and the click
    // method, for the exception thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.footer_order_btn, "field 'tvOrder' and method 'onClick'");
    target.tvOrder = Utils.castView(view, R.id.footer_order_btn, "field 'tvOrder'", TextView.class);
    orderBtnView = view;
    // The debouncing listener drops a click that arrives before its reset, so rapid repeat taps
    // reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.footer_work_btn, "field 'tvWork' and method 'onClick'");
    target.tvWork = Utils.castView(view, R.id.footer_work_btn, "field 'tvWork'", TextView.class);
    workBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.footer_letter_btn, "field 'tvLetter' and method 'onClick'");
    target.tvLetter = Utils.castView(view, R.id.footer_letter_btn, "field 'tvLetter'", TextView.class);
    letterBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.footer_mine_btn, "field 'tvMine' and method 'onClick'");
    target.tvMine = Utils.castView(view, R.id.footer_mine_btn, "field 'tvMine'", TextView.class);
    mineBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These badge views are only stored, never given listeners, so unbind just nulls them.
    target.orderPointImageView = Utils.findRequiredViewAsType(source, R.id.footer_order_btn_point, "field 'orderPointImageView'", ImageView.class);
    target.workPointImageView = Utils.findRequiredViewAsType(source, R.id.footer_work_btn_point, "field 'workPointImageView'", ImageView.class);
    // letterPointImageView is declared as a plain View, so no type check is applied to it.
    target.letterPointImageView = Utils.findRequiredView(source, R.id.footer_letter_btn_point, "field 'letterPointImageView'");
    target.minePointImageView = Utils.findRequiredViewAsType(source, R.id.footer_mine_btn_point, "field 'minePointImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.footer_fx_btn, "field 'tvFx' and method 'onClick'");
    target.tvFx = Utils.castView(view, R.id.footer_fx_btn, "field 'tvFx'", TextView.class);
    fxBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFooterBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind fail at the check above.
    this.target = null;

    target.tvOrder = null;
    target.tvWork = null;
    target.tvLetter = null;
    target.tvMine = null;
    target.orderPointImageView = null;
    target.workPointImageView = null;
    target.letterPointImageView = null;
    target.minePointImageView = null;
    target.tvFx = null;

    // The locally held button references are used here, since the bar's own fields were nulled
    // just above.
    orderBtnView.setOnClickListener(null);
    orderBtnView = null;
    workBtnView.setOnClickListener(null);
    workBtnView = null;
    letterBtnView.setOnClickListener(null);
    letterBtnView = null;
    mineBtnView.setOnClickListener(null);
    mineBtnView = null;
    fxBtnView.setOnClickListener(null);
    fxBtnView = null;
  }
}
