/*
 * Shows an order's price for each day of a date range in a vertical list. onCreate reads the
 * intent extras into arguments, calls onRetry2, reads the read-only flag and sets up the layout
 * manager. Every onResume rebuilds the adapter: buildDateList lists each yyyy-MM-dd day from start
 * to end, buildPriceMap matches day-price records to those days, and getTotalPrice sums the
 * records. In read-only mode the records come from the "key_show_dayprice" extra; otherwise
 * DayPriceUtil loads them by stored user id and order number. The menu opens a rules page, and
 * openOrderDetail starts OrderMoneyAdd2Activity for one date range.
 */
package com.evnevex.guide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evnevex.guide.R;
import com.evnevex.guide.adapter.OrderMoneyAdapter;
import com.evnevex.guide.data.entity.DayPriceInfo;

import app.config.UserPrefs;
import app.data.DayPriceUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderMoneyAddActivity extends OrderMoney {

    /**
     * Extras keys for the range ends; buildDateList parses both with the yyyy-MM-dd pattern.
     */
    public static final String startTimeKey = "start_time";
    public static final String endTimeKey = "end_time";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    OrderMoneyAdapter adapter;

    private boolean showOnly = false;//true展示的时候只读

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_money_add;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getTitle());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        arguments = getIntent().getExtras();
        // Returning here skips onRetry2, the read-only flag and the layout manager setup.
        if (arguments == null)
            return;
        onRetry2();
        // This flag selects where both the day records and the total come from, not only whether
        // the list can be edited.
        showOnly = arguments.getBoolean("key_show_only",false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter is rebuilt on every resume, so records changed while this screen was in the
        // background are read again.
        initAdapter();
    }

    private void initAdapter() {
        // The date list is built first because the price map is keyed by these same day strings.
        List<String> dateList = buildDateList();
        adapter = new OrderMoneyAdapter(this, dateList, buildPriceMap(dateList),getTotalPrice(),showOnly);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Redraws the current adapter without reloading any data; before the first onResume there is
     * no adapter and this does nothing.
     */
    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Any exception while reading or summing gives a total of 0.0. The user id falls back to ""
     * when it is not stored.
     */
    private Double getTotalPrice() {
        try {
            if (showOnly){
                return DayPriceInfo.getSumPrice(parseDayPrices(arguments.getString("key_show_dayprice")));
            }
            return DayPriceUtil.sumPrice(UserPrefs.getInstance(this).getString("userid", ""),arguments.getString("order_no"));
        }catch (Exception e){
            e.printStackTrace();
        }
        return 0.0;
    }

    /**
     * Days without a matching record are left out of the map. An exception returns whatever
     * entries were added before it, possibly none.
     */
    private Map<String, DayPriceInfo> buildPriceMap(List<String> dateList) {
        Map<String, DayPriceInfo> priceMap = new HashMap<String, DayPriceInfo>();
        try {
            List<DayPriceInfo> dayPriceList;
            if (showOnly){
                dayPriceList = parseDayPrices(arguments.getString("key_show_dayprice"));
            }else {
                dayPriceList = DayPriceUtil.findList(UserPrefs.getInstance(this).getString("userid", ""), arguments.getString("order_no"));
            }
            // A null or empty record list leaves the map empty.
            if (dayPriceList != null && dayPriceList.size() > 0) {
                for (String dateStr : dateList) {
                    DayPriceInfo dayprice = findDayPrice(dateStr, dayPriceList);
                    if (dayprice != null) {
                        priceMap.put(dateStr, dayprice);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return priceMap;
    }

    /**
     * Matches by prefix, so a record whose date is a full timestamp such as yyyy-MM-dd HH:mm:ss
     * matches its yyyy-MM-dd day. The first match wins, and later records for the same day are
     * ignored.
     */
    private DayPriceInfo findDayPrice(String date, List<DayPriceInfo> dayPriceList) {
        if (dayPriceList != null) {
            for (DayPriceInfo dayprice : dayPriceList) {
                if (dayprice.getDailyDate().startsWith(date)) {
                    // This changes the record inside the given list, cutting its date down to the
                    // plain day string.
                    dayprice.setDailyDate(date);
                    return dayprice;
                }
            }
        }
        return null;
    }

    /**
     * Builds an inclusive list of days. For a start day D and an end day D+2: D is added; D is
     * before D+2, so D+1 is added; D+1 is before D+2, so D+2 is added; D+2 is not before D+2, so
     * the loop stops with three days. An end on or before the start gives only the start day. A
     * parse failure returns the days added so far.
     */
    private List<String> buildDateList() {
        List<String> dateList = new ArrayList<String>();
        try {
            SimpleDateFormat formatDay = new SimpleDateFormat("yyyy-MM-dd");
            Date startDate = formatDay.parse(arguments.getString(startTimeKey));
            Date endDate = formatDay.parse(arguments.getString(endTimeKey));

            Calendar dd = Calendar.getInstance();// 定义日期实例
            dd.setTime(startDate);// 设置日期起始时间
            dateList.add(formatDay.format(startDate));
            // Both ends are parsed at midnight, so stepping whole days reaches the end day
            // exactly.
            while (dd.getTime().before(endDate)) {// 判断是否到结束日期
                dd.add(Calendar.DATE, 1);// 进行当前日期加1天
                Date date = dd.getTime();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                dateList.add(formatDay.format(calendar.getTime()));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateList;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.order_money_add2_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            case android.R.id.home:
                finish();
                break;
            case R.id.order_money_add2_menu_go:
                Intent intent = new Intent(this, DrpDetailActivity.class);
                intent.putExtra("key_title", OrderMoneyAddActivity.this.getString(R.string.money_add_rule_title_txt));
                // pageUrl comes from the base class.
                intent.putExtra("url", pageUrl);
                startActivity(intent);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    String getOrderType() {
        return arguments.getString("order_type");
    }

    /**
     * Passes the order number, the order type and the chosen date range on to
     * OrderMoneyAdd2Activity, and does nothing when this screen was started without extras.
     */
    public void openOrderDetail(String orderAmountDateRange) {
        if (arguments == null)
            return;
        Intent intent = new Intent(this, OrderMoneyAdd2Activity.class);
        intent.putExtra("order_no", arguments.getString("order_no"));
        intent.putExtra("order_type", arguments.getString("order_type"));
        intent.putExtra("order_date_str", orderAmountDateRange);
        startActivity(intent);
    }
}
