/*
 * Shows a month calendar above a list of the selected day's orders, events and service status, and
 * lets the guide mark a day not serviceable or start a self-run order. A date taken from the
 * intent or from a calendar click is stored in the inherited year, month and day fields.
 * applyStockList then finds that date's GuideStockEntity in the month's stock and shows either a
 * status header alone or the day's orders fetched by loadOrders. updateServiceStatus changes an
 * entity's status code and the shared unavailableDates and taskDates hint lists once the server
 * answers. A local broadcast either marks given dates 302 in place or clears the cached stock and
 * requests the whole loaded range again.
 */
package com.evnevex.guide.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.adapter.CalendarAdapter;
import com.evnevex.guide.data.bean.CalendarHeaderBean;
import com.evnevex.guide.data.bean.ChooseDateBean;
import com.evnevex.guide.data.bean.EventBean;
import com.evnevex.guide.data.bean.SelfOrder;
import com.evnevex.guide.data.bean.SimpleOrder;
import com.evnevex.guide.data.entity.CalendarOrderListEntity;
import com.evnevex.guide.data.entity.GuideStockEntity;
import com.evnevex.guide.utils.DateUtils;
import com.evnevex.guide.utils.DeviceUtils;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;
import com.evnevex.guide.widget.AddEventPanel;
import com.evnevex.guide.widget.calendar.CalendarUtils;
import com.evnevex.guide.widget.calendar.OnCalendarClickListener;
import com.evnevex.guide.widget.calendar.month.MonthView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.config.UserPrefs;

import api.request.CalendarOrderList;
import api.request.ModifyCalendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Acts as the CalendarAdapter's action listener, where an empty-day action opens the service
 * dialog and scroll end opens the add-order chooser. It is also registered as the month calendar's
 * OnCalendarClickListener in initOrderList.
 */
public class CalendarContainerActivivity extends BaseTravelAssistantActivity implements CalendarAdapter.CalendarActionListener, OnCalendarClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rvScheduleList)
    RecyclerView mOrderListView;

    @BindView(R.id.event_panel_view)
    AddEventPanel addEventPanel;

    /**
     * Holds the entries of the month containing the selected date. Only applyStockList sets it,
     * and only with a non-null list, so showServiceConfirmDialog does nothing until a month's
     * stock has been applied.
     */
    List<GuideStockEntity> stockList;

    /**
     * Item list handed to orderAdapter. The click handler indexes it by adapter position, so every
     * change here is followed by a notify call on the adapter.
     */
    List<Object> orderItems = new ArrayList<>();
    CalendarAdapter orderAdapter;

    /**
     * Status icons loaded and given their intrinsic bounds in loadStatusIcons.
     */
    private Drawable serviceNoDrawable;
    private Drawable noServiceDrawable;

    public static final String HBC_EVENTS_KEY = "HBCEvents";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_calendar_conatiner;
    }

    /**
     * Runs in this order: set the date (requested or today), wire the list and calendar listener,
     * fill month data, load icons, then listen for change broadcasts. onDestroy removes that
     * receiver again.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initDate();
        initOrderList();
        initMonthData();
        loadStatusIcons();
        registerChangeReceiver();
    }

    /**
     * The key_year, key_month and key_day extras pick the start date. month is 0-based because it
     * is compared with Calendar.MONTH. A year of 0, which is also the default when the extra is
     * missing, falls back to today.
     */
    private void initDate() {
        Intent intent = getIntent();
        Calendar calendar = Calendar.getInstance();
        if (intent != null) {
            int year = intent.getIntExtra("key_year", 0);
            int month = intent.getIntExtra("key_month", 0);
            int day = intent.getIntExtra("key_day", 0);
            if (year != 0) {
                // getMonthOffset takes today's year and month first and the requested ones second.
                // Its result is added to the pager's current page to reach the requested month.
                int offset = CalendarUtils.getMonthOffset(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), year, month);
                int position = orderScheduleLayout.getMonthCalendar().getCurrentItem() + offset;
                orderScheduleLayout.getMonthCalendar().setCurrentItem(position);
                // The target month's view may not exist right after setCurrentItem, so
                // highlighting the day is deferred. setCurrentDate still records the date at once.
                selectDateWhenReady(year, month, day, position);
                setCurrentDate(year, month, day);
            } else {
                setCurrentDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
            }
        }else{
            setCurrentDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        }
        setMaxDate();
        updateListTopMargin(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH));
    }

    // Retries until the month view at the given position has been created
    private void selectDateWhenReady(final int year, final int month, final int day, final int position) {
        // There is no retry limit: it reposts every 50 ms until getMonthViews returns a view at
        // this position, then marks the day selected in that MonthView.
        if (orderScheduleLayout.getMonthCalendar().getMonthViews().get(position) == null){
            orderScheduleLayout.getMonthCalendar().postDelayed(new Runnable() {
                @Override
                public void run() {
                    selectDateWhenReady(year, month, day, position);
                }
            }, 50L);
        } else {
            ((MonthView) orderScheduleLayout.getMonthCalendar().getMonthViews().get(position)).notifyDateSelected(true, year, month, day);
        }
    }

    /**
     * Besides building the list, registers this activity as the month calendar's click listener,
     * so a tapped day reaches onCalendarSelected.
     */
    private void initOrderList() {
        orderScheduleLayout.getMonthCalendar().setOnCalendarClickListener(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(YDJApplication.instance);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mOrderListView.setLayoutManager(mLayoutManager);
        // setHasFixedSize tells RecyclerView that item changes never resize the view itself, so
        // adapter updates need no relayout of its parent.
        mOrderListView.setHasFixedSize(true);
        orderAdapter = new CalendarAdapter(orderItems, this);
        orderAdapter.setActionListener(this);
        mOrderListView.setAdapter(orderAdapter);
        // Dispatches on the item's type: SimpleOrder, SelfOrder and EventBean each open their own
        // detail screen, while header items and any other type do nothing. The expiry flag comes
        // from the currently selected year, month and day, not from the item.
        orderAdapter.setItemClickListener(new CalendarAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Object item = orderItems.get(position);
                if (item instanceof SimpleOrder) {
                    SimpleOrder order = (SimpleOrder) item;
                    Intent intent = new Intent(CalendarContainerActivivity.this,WorkCharterOrderDetailActivity.class);
                    intent.putExtra("order_no", order.orderNo);
                    // order_type is sent as a String built by concatenation, so the receiving
                    // screen must read it with getStringExtra.
                    intent.putExtra("order_type", order.orderType +"");
                    startActivity(intent);
                }
                else if (item instanceof SelfOrder) {
                    SelfOrder order = (SelfOrder) item;
                    Intent intent = new Intent(CalendarContainerActivivity.this,OwnOrderDetailActivity.class);
                    intent.putExtra("self_order_num", order.orderNo);
                    intent.putExtra("is_expire_time", CalendarUtils.isExpired(year, month, day));
                    startActivity(intent);
                }
                else if (item instanceof EventBean) {
                    EventBean event = (EventBean) item;
                    Intent intent = new Intent(CalendarContainerActivivity.this,EventDetailActivity.class);
                    intent.putExtra("key_event_no", event.eventNo);
                    intent.putExtra("key_is_expire_time", CalendarUtils.isExpired(year, month, day));
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Stores the date that showSelectedDay, reportUserStatus and the settings intent read, then
     * refreshes selectedMonthKey for the month-stock lookup. The title adds 1 to the 0-based
     * month, so year 2024 with month 4 shows 2024年5月.
     */
    private void setCurrentDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        updateSelectedMonthKey();
        setTitle(year + "年" + (month + 1) + "月");
        addEventPanel.setDate(year, month, day);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, and every item still falls through to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks for dark status-bar icons over a white bar with the layout drawn beneath it. Any
     * exception is ignored, which leaves the default bar in place.
     */
    @Override
    public void setLightStatusBar() {
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                if (Build.VERSION.SDK_INT >= 21) {
                    View decorView = getWindow().getDecorView();
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    getWindow().setStatusBarColor(Color.WHITE);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * setCurrentDate must run before the lookup so that selectedMonthKey and the day match the
     * click. The onMonthChanged called here is the inherited two-argument form, not the
     * three-argument override below.
     */
    @Override
    public void onCalendarSelected(boolean isClick, int year, int month, int day) {
        onMonthChanged(year, month);
        setCurrentDate(year, month, day);
        // A null month list is ignored by applyStockList. onStockLoaded repeats the same lookup
        // once stock is in monthGroups.
        applyStockList(GuideStockEntity.getCurrentMonthList(monthGroups, selectedMonthKey));
    }

    @Override
    public void onMonthChanged(int year, int month, int currentPosition) {
        refreshSchedule(false);
        updateListTopMargin(year, month);
    }

    /**
     * A month spanning 6 week rows keeps a zero top margin. Any other row count pulls the list up
     * by 48 dp through a negative margin. The cast requires the list's parent to be a
     * RelativeLayout; otherwise it throws ClassCastException.
     */
    private void updateListTopMargin(int year, int month){
        int rows = CalendarUtils.getRowCount(year, month);
        if (mOrderListView != null) {
            RelativeLayout.LayoutParams orderLayoutParams = (RelativeLayout.LayoutParams) mOrderListView.getLayoutParams();
            if (rows == 6) {
                orderLayoutParams.topMargin = 0;
            } else {
                orderLayoutParams.topMargin = -DeviceUtils.dpToPx(YDJApplication.instance, 48);
            }
            mOrderListView.setLayoutParams(orderLayoutParams);
        }
    }

    @Override
    public void onStockLoaded() {
        if (monthGroups == null) {
            return;
        }
        applyStockList(GuideStockEntity.getCurrentMonthList(monthGroups, selectedMonthKey));
        refreshSchedule(false);
    }

    /**
     * Only a non-null list replaces stockList, so a failed lookup keeps the entries from before.
     */
    private void applyStockList(List<GuideStockEntity> currentMothList) {
        if (currentMothList == null) {
            return;
        }
        this.stockList = currentMothList;
        showSelectedDay(currentMothList);
    }

    /**
     * Finds the entity whose service date equals the selected day; a day not in the list leaves
     * the current items untouched. Otherwise the list is emptied. A status other than 201 or 102
     * with no event guides gets only a header item, and anything else fetches the day's orders.
     * For example, status 101 with eventGuideCount 0 shows the header alone, while status 201 goes
     * to loadOrders.
     */
    private void showSelectedDay(List<GuideStockEntity> currentMothList) {
        if (currentMothList != null) {
        } else {
            return;
        }
        GuideStockEntity selectedPosition = null;
        // month is 0-based, so the +1 turns 4 into 5 before formatting. This must match the format
        // of getServiceDate for any entity to be found.
        String currentDate = CalendarUtils.formatDate(year, month + 1, day);
        for (GuideStockEntity entity : currentMothList) {
            if (currentDate.equals(entity.getServiceDate())) {
                selectedPosition = entity;
                break;
            }
        }

        if (selectedPosition == null) {
            return;
        }
        orderItems.clear();
        if (orderAdapter != null) {
            orderAdapter.notifyDataSetChanged();
        }
        mOrderListView.removeAllViews();
        if (selectedPosition.getStockStatus() != 201
                && selectedPosition.getStockStatus() != 102
                && selectedPosition.eventGuideCount <= 0) {
            addHeaderItem(selectedPosition, true);
        } else {
            // The event-only flag is true when there are event guides but no hbc or other orders.
            // For example, eventGuideCount 2 with both order counts 0 gives true, while
            // hbcOrderCount 1 gives false.
            loadOrders(selectedPosition, selectedPosition.eventGuideCount > 0 && selectedPosition.hbcOrderCount + selectedPosition.otherOrderCount == 0);
        }
    }

    /**
     * With key_order_data_update_with_local true and a set in key_order_data, the listed dates are
     * marked 302 locally. Otherwise every cached month list is cleared and stock is requested
     * again for the whole loaded range. Any exception is swallowed, including a ClassCastException
     * when key_order_data is not a HashSet.
     */
    BroadcastReceiver changeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                boolean dateNoService = intent.getBooleanExtra("key_order_data_update_with_local", false);
                HashSet<String> noServiceDate = (HashSet<String>) intent.getSerializableExtra("key_order_data");
                if (dateNoService && noServiceDate != null) {
                    markDatesUnavailable(noServiceDate);
                } else if (monthGroups != null && monthGroups.size() > 0) {
                    // Each loop reads only the first key in its map's iteration order and then
                    // breaks. startDate comes from the first group and endDate from the last
                    // group. With no keys, the dates stay empty strings.
                    String startDate = "";
                    Set<String> keySet = monthGroups.get(0).keySet();
                    for (String key : keySet) {
                        startDate = firstDayOf(key);
                        break;
                    }
                    String endDate = "";
                    Set<String> endKeySet = monthGroups.get(monthGroups.size() - 1).keySet();
                    for (String key : endKeySet) {
                        endDate = lastDayOf(key);
                        break;
                    }
                    // Keys are kept but their lists become null, so lookups find no data until
                    // requestStockData(true, ...) fills them again.
                    clearStockCache();
                    requestStockData(true, startDate, endDate);
                }
            } catch (Exception e) {
            }
        }
    };

    /**
     * put on a key already in the map changes no structure, so it is allowed while iterating
     * keySet without a ConcurrentModificationException. Callers must ensure monthGroups is
     * non-null; the receiver checks this first.
     */
    private void clearStockCache() {
        for (HashMap<String, List<GuideStockEntity>> map : monthGroups) {
            for (String key : map.keySet()) {
                map.put(key, null);
            }
        }
    }

    /**
     * Sets status 302 on the matching entities for each given date, skipping null or empty month
     * lists. Within one group the search stops at the first match. An empty set or missing
     * monthGroups returns before onStockLoaded runs.
     */
    private void markDatesUnavailable(HashSet<String> validNoServiceDate) {
        if (validNoServiceDate != null && validNoServiceDate.size() > 0) {
        } else {
            return;
        }
        if (monthGroups != null && monthGroups.size() > 0) {
        } else {
            return;
        }
        for (String markDate : validNoServiceDate) {
            for (HashMap<String, List<GuideStockEntity>> groupMap : monthGroups) {
                // findOut is reset for each group, so a date present in two groups is marked in
                // both.
                boolean findOut = false;
                for (Map.Entry<String, List<GuideStockEntity>> entry : groupMap.entrySet()) {
                    List<GuideStockEntity> listEntity = entry.getValue();
                    if (listEntity == null || listEntity.size() <= 0) {
                        continue;
                    }
                    for (GuideStockEntity stockEntity : listEntity) {
                        if (markDate.equals(stockEntity.getServiceDate())) {
                            stockEntity.stockStatus = 302;
                            findOut = true;
                            break;
                        }
                    }
                    if (findOut) {
                        break;
                    }
                }
            }
        }
        onStockLoaded();
    }

    /**
     * Updates only the month view currently on screen. Other month views pick up the lists only
     * when something else pushes them.
     */
    private void refreshHintLists() {
        if (orderScheduleLayout != null) {
            orderScheduleLayout.getMonthCalendar().getCurrentMonthView().setNotServiceHintList(unavailableDates);
            orderScheduleLayout.getMonthCalendar().getCurrentMonthView().setTaskHintList(taskDates);
        }
    }

    /**
     * Opens the settings screen with the shown year and 0-based month, in the same key_year and
     * key_month extras that initDate reads.
     */
    @OnClick({R.id.calendar_setting})
    public void onClick(View v) {
        if (v.getId() == R.id.calendar_setting) {
            Intent intent = new Intent(this, CalendarSettingActivity.class);
            intent.putExtra("key_year", year);
            intent.putExtra("key_month", month);
            startActivity(intent);
        }
    }

    /**
     * Toggles the selected day's service state, and only the first entity matching the selected
     * date is handled. A day already at 302 is switched back right away. Any other day needs
     * confirmation first. Cancelling clears rest on a leading CalendarHeaderBean and redraws item
     * 0, so the header shows the day as available again.
     */
    private void showServiceConfirmDialog() {
        if (stockList == null || TextUtils.isEmpty(selectedMonthKey)) {
            return;
        }
        final String selectedDate = getSelectedDate();
        for (final GuideStockEntity stock : stockList) {
            if (!selectedDate.equals(stock.getServiceDate())) {
                continue;
            }
            // 302 marks a date as not serviceable
            final int status = stock.getStockStatus() == 302 ? 2 : 1;
            // For example, a day with status 101 sends status 1 after confirmation, while a day
            // with status 302 sends status 2 with no dialog.
            if (stock.getStockStatus() != 302) {
                new AlertDialog.Builder(this)
                        .setTitle("提醒")
                        .setMessage("确认此日期不可服务吗？")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                updateServiceStatus(stock, selectedDate, status);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (orderItems.size() > 0) {
                                    Object object = orderItems.get(0);
                                    if (object instanceof CalendarHeaderBean) {
                                        ((CalendarHeaderBean) object).rest = false;
                                        if (orderAdapter != null) {
                                            orderAdapter.notifyItemChanged(0);
                                        }
                                    }
                                }
                            }
                        })
                        .setCancelable(false)
                        .show();
            } else {
                updateServiceStatus(stock, selectedDate, status);
            }
            break;
        }
    }

    /**
     * Sends ModifyCalendar and changes local state only in onResponse. Status 1 adds the date to
     * unavailableDates, drops it from taskDates and sets 302. Status 2 removes the date from
     * unavailableDates, then sets 401 and adds it to taskDates when the day has event guides, or
     * sets 101 when it has none.
     */
    private void updateServiceStatus(final GuideStockEntity stock, final String date, final int status) {
        ModifyCalendar request = new ModifyCalendar(date, status);
        new ApiRequest(this, request, new ErrorHandlingCallback(this) {

            @Override
            public void onResponse(Object data) {
                if (status == 1) {
                    if (!unavailableDates.contains(date)) {
                        unavailableDates.add(date);
                    }
                    if (taskDates.contains(date)) {
                        taskDates.remove(date);
                    }
                    stock.stockStatus = 302;
                } else {
                    if (unavailableDates.contains(date)) {
                        unavailableDates.remove(date);
                    }
                    if (stock.eventGuideCount > 0) {
                        stock.stockStatus = 401;
                        if (!taskDates.contains(date)) {
                            taskDates.add(date);
                        }
                    } else {
                        stock.stockStatus = 101;
                    }
                }
                refreshHintLists();
                boolean eventOnly = stock.eventGuideCount > 0 && stock.hbcOrderCount + stock.otherOrderCount == 0;
                // Zero hbc, other and event counts rebuild only the header. For example,
                // eventGuideCount 1 with no orders reloads orders with eventOnly true instead.
                if (stock.hbcOrderCount + stock.otherOrderCount + stock.eventGuideCount == 0) {
                    if (orderItems != null) {
                        orderItems.clear();
                    }
                    addHeaderItem(stock, true);
                } else {
                    loadOrders(stock, eventOnly);
                }
            }
        }).execute();
    }

    /**
     * setBounds gives each icon its intrinsic width and height, which a Drawable needs before it
     * can be drawn at that size.
     */
    private void loadStatusIcons() {
        noServiceDrawable = ContextCompat.getDrawable(YDJApplication.instance, R.mipmap.calendar_no_service);
        serviceNoDrawable = ContextCompat.getDrawable(YDJApplication.instance, R.mipmap.calendar_service_no);
        noServiceDrawable.setBounds(0, 0, noServiceDrawable.getIntrinsicWidth(), noServiceDrawable.getIntrinsicHeight());
        serviceNoDrawable.setBounds(0, 0, serviceNoDrawable.getIntrinsicWidth(), serviceNoDrawable.getIntrinsicHeight());
    }

    /**
     * The row index chooses both editor and order type: 0 opens SelfPickupOrderEditorActivity with
     * type 1, 1 opens SelfTransferOrderEditorActivity with 2, 2 opens
     * SelfSingleOrderEditorActivity with 4, and 3 opens SelfDailyOrderEditorActivity with 3. The
     * order of R.array.self_order_labels must match, and any other index does nothing.
     */
    private void showAddOrderDialog() {
        String[] labels = getResources().getStringArray(R.array.self_order_labels);
        new AlertDialog.Builder(this)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0: {
                                Intent intent = new Intent(CalendarContainerActivivity.this, SelfPickupOrderEditorActivity.class);
                                intent.putExtra("chooseDateBean", reportUserStatus(1));
                                startActivity(intent);
                            }
                            break;
                            case 1: {
                                Intent intent = new Intent(CalendarContainerActivivity.this, SelfTransferOrderEditorActivity.class);
                                intent.putExtra("chooseDateBean", reportUserStatus(2));
                                startActivity(intent);
                            }
                            break;
                            case 2: {
                                Intent intent = new Intent(CalendarContainerActivivity.this, SelfSingleOrderEditorActivity.class);
                                intent.putExtra("chooseDateBean", reportUserStatus(4));
                                startActivity(intent);
                            }
                            break;
                            case 3: {
                                Intent intent = new Intent(CalendarContainerActivivity.this, SelfDailyOrderEditorActivity.class);
                                intent.putExtra("chooseDateBean", reportUserStatus(3));
                                startActivity(intent);
                            }
                            break;
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Builds the date bean an editor receives from the selected day. Type 3 gets the same day as
     * start and end, M月d日 labels and dayNums from daysBetween of two equal dates. Other types get
     * one serviceDate with a yyyy年M月d日 label. calendar.set overwrites only year, month and day, so
     * the current time of day is kept.
     */
    private ChooseDateBean reportUserStatus(int orderType) {
        ChooseDateBean chooseDateBean = new ChooseDateBean();
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        if (orderType == 3) {
            chooseDateBean.startDate = calendar.getTime();
            chooseDateBean.showStartDateStr = DateUtils.formatDate("M月d日", chooseDateBean.startDate.getTime());
            chooseDateBean.endDate = calendar.getTime();
            chooseDateBean.showEndDateStr = DateUtils.formatDate("M月d日", chooseDateBean.endDate.getTime());
            chooseDateBean.dayNums = (int) DateUtils.daysBetween(chooseDateBean.startDate, chooseDateBean.endDate);
        } else {
            chooseDateBean.serviceDate = calendar.getTime();
            chooseDateBean.serviceDateStr = DateUtils.formatDate("yyyy年M月d日", chooseDateBean.serviceDate.getTime());
        }
        chooseDateBean.orderType = orderType;
        return chooseDateBean;
    }

    /**
     * Requests orders for getSelectedDate rather than for the stock entity's own date, so callers
     * pass the entity of the selected day. The list is emptied only when the response arrives.
     */
    private void loadOrders(final GuideStockEntity stock, final boolean isEventGuide) {
        final String selectedDate = getSelectedDate();
        CalendarOrderList request = new CalendarOrderList(selectedDate);
        new ApiRequest(this, request, new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object data) {
                orderItems.clear();
                if (data instanceof CalendarOrderListEntity) {
                    addOrdersToList(stock, (CalendarOrderListEntity) data, isEventGuide);
                }
            }
        }).execute();
    }

    /**
     * 只有状态
     */
    private void addHeaderItem(GuideStockEntity stock, boolean isShowAdapter) {
        // rest is set for status 302, and hasOrder for 201 or 102. past is set when the service
        // date parses to a past day; a parse failure leaves past at its default. A header with
        // hasOrder true is never added, and isShowAdapter false skips the redraw.
        CalendarHeaderBean itemBean = new CalendarHeaderBean();
        itemBean.rest = stock.stockStatus == 302;
        try {
            itemBean.past = CalendarUtils.isPastDate(DateUtils.parseDate(stock.getServiceDate()));
        } catch (Exception e) {
        }
        itemBean.hasOrder = stock.stockStatus == 201 || stock.stockStatus == 102;
        itemBean.guideName = UserPrefs.getInstance(this).getString("username", "");
        if (itemBean.hasOrder == false) {
            orderItems.add(itemBean);
            if (isShowAdapter) {
                if (orderAdapter != null) {
                    orderAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * For an event-only day that is not past, a header marked hasOrder goes first, followed by the
     * server's sortedOrders. A date that fails to parse skips the header but still adds the
     * orders. The adapter is notified even when data is null.
     */
    private void addOrdersToList(GuideStockEntity stock, CalendarOrderListEntity data, boolean isShowEvent) {
        if (data != null) {
            try {
                if (!CalendarUtils.isPastDate(DateUtils.parseDate(stock.getServiceDate()))) {
                    if (isShowEvent) {
                        CalendarHeaderBean itemBean = new CalendarHeaderBean();
                        itemBean.rest = stock.stockStatus == 302;
                        itemBean.past = false;
                        itemBean.hasOrder = true;
                        orderItems.add(itemBean);
                    }
                }
            } catch (Exception e) {
            }
            if (data.sortedOrders != null) {
                orderItems.addAll(data.sortedOrders);
            }
        }
        if (orderAdapter != null) {
            orderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onEmptyAction() {
        showServiceConfirmDialog();
    }

    @Override
    public void onScrollEnd() {
        showAddOrderDialog();
    }

    /**
     * LocalBroadcastManager delivers only in-process broadcasts with this action. onDestroy
     * unregisters the same receiver instance.
     */
    private void registerChangeReceiver() {
        IntentFilter filter = new IntentFilter("com.evnevex.guide.order.calendar.changed_action");
        LocalBroadcastManager.getInstance(YDJApplication.instance).registerReceiver(changeReceiver, filter);
    }

    private void unregisterChangeReceiver() {
        LocalBroadcastManager.getInstance(YDJApplication.instance).unregisterReceiver(changeReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterChangeReceiver();
    }

    /**
     * Type 1 maps category strings to plain labels, type 2 maps them to the 自营 versions, and any
     * other type keeps 事件. Within types 1 and 2 an unmatched category gets the 包车 label. For
     * example, type 2 with category "4" gives 自营单次接送. A null category throws NullPointerException
     * in the string switch.
     */
    private String getOrderTypeLabel(int type, String category) {
        String label = "事件";
        switch (type) {
            case 1:
                switch (category) {
                    case "1":
                        label = "接机";
                        break;
                    case "2":
                        label = "送机";
                        break;
                    case "4":
                        label = "单次接送";
                        break;
                    default:
                        label = "包车";
                }
                break;
            case 2:
                switch (category) {
                    case "1":
                        label = "自营接机";
                        break;
                    case "2":
                        label = "自营送机";
                        break;
                    case "4":
                        label = "自营单次接送";
                        break;
                    default:
                        label = "自营包车";
                }
                break;
        }
        return label;
    }

}
