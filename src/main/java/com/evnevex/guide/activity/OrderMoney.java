/*
 * Holds what the extra-fee screens share. A subclass fills arguments from its intent. onRetry2
 * then fetches the order's unit prices into unitBean and calls the onUnitPriceLoaded hook, which
 * subclasses override to redraw. parseDayPrices turns the JSON of day prices into a list and never
 * returns null.
 */
package com.evnevex.guide.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.evnevex.guide.data.bean.OrderMoneyUnitBean;
import com.evnevex.guide.data.entity.DayPriceInfo;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import api.request.AdditionChargeRequest;

/**
 * Base of the extra-fee screens of an order (order_no, order_type in the extras): the order's unit
 * prices for overtime, distance and night service, and the day prices handed over as JSON.
 */
public abstract class OrderMoney extends BaseMessageHandlerActivity {

    /** The extras of the screen. */
    Bundle arguments;
    /** The fee rules page opened from the menu. */
    String pageUrl;
    /** The order's unit prices, once loaded. */
    OrderMoneyUnitBean unitBean;

    /**
     * Subclasses read the order type from their extras; pricing rules choose by it.
     */
    abstract String getOrderType();

    /**
     * Loads the order's unit prices.
     */
    public void onRetry2() {
        // Needs arguments set by the subclass first; without them no request is sent.
        if (arguments == null) {
            return;
        }
        new ApiRequest(this, new AdditionChargeRequest(arguments.getString("order_no")), new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object result) {
                // Only this type is stored; otherwise unitBean stays as it was, possibly null.
                if (result instanceof OrderMoneyUnitBean) {
                    unitBean = (OrderMoneyUnitBean) result;
                    onUnitPriceLoaded();
                }
            }
        }).execute();
    }

    /**
     * Called once the unit prices have arrived.
     */
    void onUnitPriceLoaded() {
    }

    /**
     * The day prices passed as a JSON array; empty for no text.
     */
    List<DayPriceInfo> parseDayPrices(String json) {
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        // The TypeToken keeps the generic type, so Gson builds DayPriceInfo elements and not maps.
        List<DayPriceInfo> list = new Gson().fromJson(json, new TypeToken<List<DayPriceInfo>>() {
        }.getType());
        // Gson returns null for the JSON text null, so callers always get a list.
        return list == null ? new ArrayList<DayPriceInfo>() : list;
    }
}
