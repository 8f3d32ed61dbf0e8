/*
 * Connects OrderPriceView's package-visible view fields to the views in a source view, and lets
 * them be released later. The constructor looks up each field's id and assigns the view to the
 * target. unbind nulls the same fields and refuses to run twice.
 */
package com.evnevex.guide.widget.order;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class OrderPriceView_ViewBinding implements Unbinder {
  private OrderPriceView target;

  @UiThread
  public OrderPriceView_ViewBinding(OrderPriceView target) {
    // The target acts as its own source view, so the ids are looked up among its own descendants.
    this(target, target);
  }

  @UiThread
  public OrderPriceView_ViewBinding(OrderPriceView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field name appears in that error message.
    target.orderPriceTotalValue = Utils.findRequiredViewAsType(source, R.id.order_price_currency_value, "field 'orderPriceTotalValue'", TextView.class);
    target.orderPriceCNYValue = Utils.findRequiredViewAsType(source, R.id.order_price_cny_value, "field 'orderPriceCNYValue'", TextView.class);
    target.orderPriceContainsIncomeLayout = Utils.findRequiredViewAsType(source, R.id.order_price_service_item_layout, "field 'orderPriceContainsIncomeLayout'", LinearLayout.class);
    target.orderPriceRealIncome = Utils.findRequiredViewAsType(source, R.id.order_price_attatchment_real_income, "field 'orderPriceRealIncome'", TextView.class);
    target.order_price_add_income_layout = Utils.findRequiredViewAsType(source, R.id.order_price_add_income_layout, "field 'order_price_add_income_layout'", ViewGroup.class);
    target.order_price_add_item_layout = Utils.findRequiredViewAsType(source, R.id.order_price_add_item_layout, "field 'order_price_add_item_layout'", LinearLayout.class);
    target.order_price_add_real_income = Utils.findRequiredViewAsType(source, R.id.order_price_add_real_income, "field 'order_price_add_real_income'", TextView.class);
    target.orderPriceAttatchmentContainerParent = Utils.findRequiredViewAsType(source, R.id.order_price_attatchment_container, "field 'orderPriceAttatchmentContainerParent'", ViewGroup.class);
    target.orderPriceContainerAttatchmentLayout = Utils.findRequiredViewAsType(source, R.id.order_price_attatchment_layout, "field 'orderPriceContainerAttatchmentLayout'", LinearLayout.class);
    target.orderAttachmentTotalFee = Utils.findRequiredViewAsType(source, R.id.order_price_attatchment_total_value, "field 'orderAttachmentTotalFee'", TextView.class);
    target.order_price_additional_container = Utils.findRequiredViewAsType(source, R.id.order_price_additional_container, "field 'order_price_additional_container'", ViewGroup.class);
    target.orderPriceContainerAdditionalLayout = Utils.findRequiredViewAsType(source, R.id.order_price_additional_layout, "field 'orderPriceContainerAdditionalLayout'", LinearLayout.class);
    target.order_price_additional_total_value = Utils.findRequiredViewAsType(source, R.id.order_price_additional_total_value, "field 'order_price_additional_total_value'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPriceView target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call is rejected.
    this.target = null;

    target.orderPriceTotalValue = null;
    target.orderPriceCNYValue = null;
    target.orderPriceContainsIncomeLayout = null;
    target.orderPriceRealIncome = null;
    target.order_price_add_income_layout = null;
    target.order_price_add_item_layout = null;
    target.order_price_add_real_income = null;
    target.orderPriceAttatchmentContainerParent = null;
    target.orderPriceContainerAttatchmentLayout = null;
    target.orderAttachmentTotalFee = null;
    target.order_price_additional_container = null;
    target.orderPriceContainerAdditionalLayout = null;
    target.order_price_additional_total_value = null;
  }
}
