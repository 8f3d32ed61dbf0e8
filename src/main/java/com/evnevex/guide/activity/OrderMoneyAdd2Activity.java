/*
 * Edits or shows the after-service fees of one order day. In show-only mode the day prices come
 * from the JSON extra and the matching day is picked once. In edit mode the guide id comes from
 * prefs, and refresh rereads the day from the local store through DayPriceUtil: once at start, and
 * again once onRetry2 has loaded the unit prices. Every sheet confirm or delete writes through
 * DayPriceUtil, keyed by guide, order and day, then calls refresh to redraw the three views and
 * the total. unitBean is null until that load, and sheets get whatever it holds at the time.
 */
package com.evnevex.guide.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.evnevex.guide.R;
import com.evnevex.guide.data.entity.DayPriceInfo;
import com.evnevex.guide.data.entity.DayPriceOther;
import com.evnevex.guide.db.UserDatabase;
import com.evnevex.guide.utils.NumberFormatter;
import com.evnevex.guide.widget.ordermoney.OM2NightDialog;
import com.evnevex.guide.widget.ordermoney.OM2NightView;
import com.evnevex.guide.widget.ordermoney.OM2OtherDialog;
import com.evnevex.guide.widget.ordermoney.OM2OtherView;
import com.evnevex.guide.widget.ordermoney.OM2OverDialog;
import com.evnevex.guide.widget.ordermoney.OM2OverDisDialog;
import com.evnevex.guide.widget.ordermoney.OM2OverView;
import com.evnevex.guide.widget.ordermoney.OverDialogListener;

import java.util.List;

import app.config.UserPrefs;
import app.data.DayPriceUtil;

import butterknife.BindView;

/**
 * 后付费用 of one service day: overtime (or overtime and extra distance), night service and other
 * costs, each added through its sheet and kept in the local day-price store, with the day's total.
 * Extras: order_no, order_type, order_date_str (the day); or key_show_only with key_show_dayprice
 * (JSON day prices) to show them read only.
 */
public class OrderMoneyAdd2Activity extends OrderMoney {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.order_money_add2_scroll)
    NestedScrollView scrollView;
    @BindView(R.id.money2_total_view1)
    OM2OverView om2OverView;
    @BindView(R.id.money2_total_view2)
    OM2NightView om2NightView;
    @BindView(R.id.money2_total_view3)
    OM2OtherView om2OtherView;
    @BindView(R.id.om2_night_dialog)
    OM2NightDialog om2NightDialog;
    @BindView(R.id.om2_over_dialog)
    OM2OverDialog om2OverDialog;
    @BindView(R.id.om2_over_dis_dialog)
    OM2OverDisDialog om2OverDisDialog;
    @BindView(R.id.om2_other_dialog)
    OM2OtherDialog om2OtherDialog;
    @BindView(R.id.order_money_add2_sumprice)
    TextView tvSumPrice;

    /**
     * True only with key_show_only; then refresh reads no store and no request is made.
     */
    private boolean showOnly = false;
    private String orderNo;
    private String dailyDate;
    /**
     * Read from prefs under userid, defaulting to empty; part of every store key.
     */
    private String guideId;
    /**
     * Used only in show-only mode; stays null when no day matches.
     */
    private DayPriceInfo shownPrice;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_money_add2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getTitle());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Kept in the shared field so getOrderType and onRetry2 can read it.
        arguments = getIntent().getExtras();
        // Without extras, no views are filled and no request is sent.
        if (arguments == null) {
            return;
        }
        showOnly = arguments.getBoolean("key_show_only", false);
        orderNo = arguments.getString("order_no");
        dailyDate = arguments.getString("order_date_str");
        guideId = UserPrefs.getInstance(this).getString("userid", "");
        if (showOnly) {
            List<DayPriceInfo> prices = parseDayPrices(arguments.getString("key_show_dayprice"));
            shownPrice = findShownPrice(prices);
            refresh();
        } else {
            // Drawn from stored data before the unit prices arrive, then again by
            // onUnitPriceLoaded.
            refresh();
            onRetry2();
        }
    }

    /** The day asked for, or the first day when none is named. */
    private DayPriceInfo findShownPrice(List<DayPriceInfo> prices) {
        for (DayPriceInfo price : prices) {
            // A price matches when its daily date starts with dailyDate; with no dailyDate the
            // first price is taken, and otherwise prices without a date are skipped.
            if (dailyDate == null || (price.getDailyDate() != null && price.getDailyDate().startsWith(dailyDate))) {
                return price;
            }
        }
        // null when the list is empty or nothing matches; refresh then shows a total of zero.
        return null;
    }

    @Override
    void onUnitPriceLoaded() {
        refresh();
    }

    @Override
    String getOrderType() {
        return arguments == null ? null : arguments.getString("order_type");
    }

    void refresh() {
        // Edit mode rereads the store on each call, so every write made before refresh is shown.
        DayPriceInfo info = showOnly ? shownPrice : DayPriceUtil.findInfo(guideId, orderNo, dailyDate);
        om2OverView.setData(getOrderType(), info, unitBean, showOnly);
        om2NightView.bind(info, unitBean, showOnly);
        om2OtherView.refresh(info, showOnly);
        // A null day counts as 0, formatted by NumberFormatter after the yen sign.
        tvSumPrice.setText("¥ " + NumberFormatter.formatDecimal(info == null ? 0 : info.getApplyfee()));
    }

    /**
     * Pickup, drop-off and single transfers (types 1, 2, 4) charge overtime only; the other types
     * charge overtime and extra distance.
     */
    public void onEditClicked() {
        String type = getOrderType();
        // The type is compared as a string; a null type falls to the distance branch.
        if ("1".equals(type) || "2".equals(type) || "4".equals(type)) {
            om2OverDialog.show(unitBean, new PriceListener() {
                @Override
                public void onConfirm(int overHour, int overDistance, String overPrice) {
                    // Only the hours are stored; the sheet's distance and price values are not
                    // used here.
                    DayPriceUtil.applyOverTime(guideId, orderNo, overHour, dailyDate, unitBean);
                    refresh();
                }
            });
        } else {
            om2OverDisDialog.setData(unitBean, new PriceListener() {
                @Override
                public void onConfirm(int overHour, int overDistance, String overPrice) {
                    // Both hours and distance are stored, and the fee is computed from unitBean.
                    DayPriceUtil.applyTimeOrDistance(guideId, orderNo, dailyDate, overHour, overDistance, unitBean);
                    refresh();
                }
            });
        }
    }

    public void deleteDayPrice() {
        // Clears this day's stored distance and time fees, then redraws.
        DayPriceUtil.resetDistanceAndTimeFees(guideId, orderNo, dailyDate);
        refresh();
    }

    public void showNightDialog() {
        om2NightDialog.show(unitBean, new PriceListener() {
            @Override
            public void onConfirm(int overHour, int overDistance, String overPrice) {
                // Only the confirm itself is used; the sheet's values are ignored, and applyNight
                // works from unitBean.
                DayPriceUtil.applyNight(guideId, orderNo, dailyDate, unitBean);
                refresh();
            }
        });
    }

    public void deleteNightPrice() {
        // Clears this day's stored night fee, then redraws.
        DayPriceUtil.resetNightFee(guideId, orderNo, dailyDate);
        refresh();
    }

    /**
     * The other-cost sheet gives the amount first and the name third.
     */
    public void showOtherDialog() {
        om2OtherDialog.show(new PriceListener() {
            @Override
            public void onConfirm(int price, int unused, String name) {
                // The shared listener signature is reused: its first int carries the amount and
                // its string the name.
                DayPriceUtil.addOtherCost(guideId, orderNo, dailyDate, name, price);
                refresh();
            }
        });
    }

    /**
     * Called when an other cost is deleted: its row goes and the day's total is summed again from
     * the costs that remain.
     */
    public void saveOtherPrice(DayPriceOther item) {
        if (item == null) {
            return;
        }
        // The row is deleted from the local database, then saveOtherCost runs with the same item,
        // and refresh rereads the day.
        UserDatabase.getInstance().getDayPriceOtherDao().delete(item);
        DayPriceUtil.saveOtherCost(item);
        refresh();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The sheets only report a confirm; cancelling leaves the prices as they are. */
    abstract static class PriceListener implements OverDialogListener {
        /**
         * Empty, so cancelling changes nothing; implementers only write onConfirm.
         */
        @Override
        public void onCancel() {
        }
    }
}
