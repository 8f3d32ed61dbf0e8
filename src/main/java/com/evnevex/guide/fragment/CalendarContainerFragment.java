/*
 * Shows a month calendar above a list for the selected day, lets the guide mark or unmark that day
 * as not serviceable, and opens a self-order editor for it. Calendar clicks and month paging lead
 * to updateCurrentView, which finds the selected day's GuideStockEntity in the current month and
 * either fetches that day's orders or builds a header only. The list content is held in
 * dateOrderList, which is cleared and refilled before orderAdapter is notified. Rest-day changes
 * are sent with ModifyCalendar and then copied into unableServiceDays and the entity's
 * stockStatus. A local broadcast on ORDER_CHANGED_ACTION either patches stock statuses in place or
 * clears the loaded months and requests them again.
 */
package com.evnevex.guide.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import api.request.CalendarOrderList;
import api.request.ModifyCalendar;

import com.evnevex.statistic.SensorsAgent;
import com.evnevex.guide.utils.DateUtils;
import com.evnevex.guide.utils.DeviceUtils;

import app.config.UserPrefs;

import org.xutils.x;

import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.R;
import com.evnevex.guide.activity.SelfDailyOrderEditorActivity;
import com.evnevex.guide.activity.SelfPickupOrderEditorActivity;
import com.evnevex.guide.activity.SelfSingleOrderEditorActivity;
import com.evnevex.guide.activity.SelfTransferOrderEditorActivity;
import com.evnevex.guide.activity.CalendarSettingActivity;
import com.evnevex.guide.adapter.CalendarAdapter;
import com.evnevex.guide.data.bean.CalendarHeaderBean;
import com.evnevex.guide.data.bean.ChooseDateBean;
import com.evnevex.guide.data.entity.CalendarOrderListEntity;
import com.evnevex.guide.data.entity.GuideStockEntity;
import com.evnevex.guide.data.entity.Order;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;
import com.evnevex.guide.widget.ListDividerDecoration;
import com.evnevex.guide.widget.calendar.CalendarUtils;
import com.evnevex.guide.widget.calendar.OnCalendarClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 废弃版本日历
 */
@Deprecated
public class CalendarContainerFragment extends BaseCalendarContainerFragment implements CalendarAdapter.CalendarActionListener, OnCalendarClickListener {
    /**
     * Action of the local broadcast that orderChangedReceiver listens for; it is registered only
     * while the view exists.
     */
    public static final String ORDER_CHANGED_ACTION = "com.evnevex.guide.order.calendar.changed_action";
    /**
     * Boolean extra: when true and KEY_ORDER_DATA is present, the receiver updates statuses
     * locally instead of reloading every loaded month.
     */
    public static final String KEY_ORDER_DATA_UPDATE_WITH_LOCAL = "key_order_data_update_with_local";
    /**
     * Serializable extra that the receiver casts to HashSet<String>; it holds the service dates to
     * mark as rest.
     */
    public static final String KEY_ORDER_DATA = "key_order_data";

    @ViewInject(R.id.rvScheduleList)
    RecyclerView mOrderListView;

    /**
     * Stock entries of the month last passed to updateCurrentView; calendarSettingRequest searches
     * it for the selected date and does nothing while it is null.
     */
    List<GuideStockEntity> currentOrderMap;

    /**
     * Mixed rows for the adapter: a CalendarHeaderBean, which the negative dialog button expects
     * at index 0, and/or the fetched orders.
     */
    List<Object> dateOrderList = new ArrayList<>();
    CalendarAdapter orderAdapter;

    public static CalendarContainerFragment newInstance() {
        return new CalendarContainerFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calendar_conatiner, null);
        // Injection must run before initView and fixOrderListUI, because both use the injected
        // mOrderListView.
        x.view().inject(this, view);
        initDate();
        initView();
        request();
        initIconAttrSrc();
        // Paired with the unregister in onDestroyView, so the receiver is live only while the view
        // exists.
        registerBrocastReceiver();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unRegisterBrocastReceiver();
    }

    /**
     * 初始化数据
     */
    private void initDate() {
        Calendar calendar = Calendar.getInstance();
        // Calendar months are 0-based, so mCurrentSelectMonth stays 0-based; updateSelectStatus
        // adds 1 when it builds the date key.
        setCurrentSelectDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        setMaxDate();
        // Lays out the list for today's month before any month change is reported.
        fixOrderListUI(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH));
    }

    private void initView() {
        monthCalendarView.setOnCalendarClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(YDJApplication.instance);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mOrderListView.setLayoutManager(layoutManager);

        ListDividerDecoration mDividerItemDecoration = new ListDividerDecoration(getActivity(), 1);
        mDividerItemDecoration.setDivider(R.drawable.recycler_divider_bg, DeviceUtils.dpToPx(getActivity(), 10));
        mOrderListView.addItemDecoration(mDividerItemDecoration);
        mOrderListView.setHasFixedSize(true);

        // The adapter gets dateOrderList, and every later refresh mutates this same list and then
        // notifies the adapter.
        orderAdapter = new CalendarAdapter(dateOrderList, getActivity());
        orderAdapter.setActionListener(this);
        mOrderListView.setAdapter(orderAdapter);
        orderAdapter.setItemClickListener(new CalendarAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes dateOrderList directly, so the list must not change between
                // the bind and the click.
                Object object = dateOrderList.get(position);
                if (object instanceof Order) {
                    Order order = (Order) object;
                }
            }
        });
    }

    private void setCurrentSelectDate(int year, int month, int day) {
        mCurrentSelectYear = year;
        mCurrentSelectMonth = month;
        mCurrentSelectDay = day;
        // Sets the month key from the new year and month; onCalendarSelected relies on this before
        // it looks up the month list.
        setCurrentMonthKey();
        resetTitleDate(mCurrentSelectYear, mCurrentSelectMonth);
    }

    @Override
    public void onCalendarSelected(boolean isClick, int year, int month, int day) {
        // Called before setCurrentSelectDate, so updateCurrentView runs only after currentMonthKey
        // points at the clicked month.
        selectDate(year, month);
        setCurrentSelectDate(year, month, day);
        updateCurrentView(GuideStockEntity.getCurrentMonthList(orderMaps, currentMonthKey));
    }

    @Override
    public void onMonthChanged(int year, int month, int currentPosition) {
        // Refreshes the month view's markers first, then adjusts the list offset for the new
        // month's row count.
        setCurrentEventData();
        fixOrderListUI(year, month);
    }

    private void fixOrderListUI(int year, int month) {
        int rowCount = CalendarUtils.getRowCount(year, month);
        if (mOrderListView != null) {
            RelativeLayout.LayoutParams paramsLinear = (RelativeLayout.LayoutParams) mOrderListView.getLayoutParams();
            // A six-row month keeps a zero top margin; any other row count pulls the list up by
            // 48dp. For example, a month that fits in five rows gets topMargin -48dp.
            if (rowCount == 6) {
                paramsLinear.topMargin = 0;
            } else {
                paramsLinear.topMargin = -DeviceUtils.dpToPx(YDJApplication.instance, 48);
            }
            mOrderListView.setLayoutParams(paramsLinear);
        }
    }

    @Override
    public void updateOrderMaps() {
        // Runs only once orderMaps exists: it refreshes the selected day's list, then the month's
        // event markers.
        if (orderMaps != null) {
            updateCurrentView(GuideStockEntity.getCurrentMonthList(orderMaps, currentMonthKey));
            setCurrentEventData();
        }
    }

    private void updateCurrentView(List<GuideStockEntity> orderList) {
        if (orderList != null) {
            // A null month list keeps the previous currentOrderMap and list unchanged.
            currentOrderMap = orderList;
            updateSelectStatus(currentOrderMap);
        }
    }

    private void updateSelectStatus(List<GuideStockEntity> currentMonthList) {
        if (currentMonthList == null) {
            return;
        }
        boolean hasTask = false;
        GuideStockEntity currentGuideScheduleBean = null;
        // Example: the selected day of 5 March with mCurrentSelectMonth 2 is formatted with month
        // 3, and that key is compared with each entry's getServiceDate.
        String dateKey = CalendarUtils.formatDateKey(mCurrentSelectYear, mCurrentSelectMonth + 1, mCurrentSelectDay);
        for (GuideStockEntity guideScheduleBean : currentMonthList) {
            if (dateKey.equals(guideScheduleBean.getServiceDate())) {
                hasTask = true;
                currentGuideScheduleBean = guideScheduleBean;
                break;
            }
        }
        // If the selected day has no stock entry in this month, the current list is left as it
        // was.
        if (!hasTask) {
            return;
        }
        if (currentGuideScheduleBean == null) {
            return;
        }

        // Clears the rows and notifies the adapter before any new content is added, so stale rows
        // are not shown while orders load.
        dateOrderList.clear();
        if (orderAdapter != null) {
            orderAdapter.notifyDataSetChanged();
        }
        mOrderListView.removeAllViews();
        // Statuses 201 and 102 mean the day has orders, which are fetched asynchronously; any
        // other status shows the header only, refreshed at once.
        if (currentGuideScheduleBean.getStockStatus() == 201 || currentGuideScheduleBean.getStockStatus() == 102) {
            requestDateOrders(currentGuideScheduleBean);
        } else {
            setOrderListHeader(currentGuideScheduleBean, true);
        }
    }

    /**
     * 刷新当前月视图的不可服务与任务标记
     */
    private void setCurrentViewEvent() {
        if (monthCalendarView != null) {
            // Pushes both lists into the month view currently shown; other months get them when
            // they become current.
            monthCalendarView.getCurrentMonthView().setNotServiceHintList(unableServiceDays);
            monthCalendarView.getCurrentMonthView().setTaskHintList(serviceDays);
        }
    }

    @Event(R.id.calendar_setting)
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.calendar_setting:
                // The annotation binds only calendar_setting, so only that case is reachable.
                startActivity(new Intent(getActivity(), CalendarSettingActivity.class));
                break;
            default:
                break;
        }
    }

    private void calendarSettingRequest() {
        // Needs both the month list and a month key; otherwise there is nothing to match the
        // selected date against.
        if (currentOrderMap == null || TextUtils.isEmpty(currentMonthKey)) {
            return;
        }
        final String dateKey = getCurrentDateKey();
        for (final GuideStockEntity entity : currentOrderMap) {
            if (dateKey.equals(entity.getServiceDate())) {
                // Status 302 is the rest state (see setOrderListHeader), so type 2 is sent to
                // clear rest and type 1 to set it.
                final int type = entity.getStockStatus() == 302 ? 2 : 1;
                if (entity.getStockStatus() == 302) {
                    requestSetting(entity, dateKey, type);
                } else {
                    // Setting rest needs confirmation, while clearing it (status 302) is sent
                    // right away.
                    new AlertDialog.Builder(getActivity()).setTitle("提醒").setMessage("确认此日期不可服务吗？").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestSetting(entity, dateKey, type);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // On cancel the header at index 0 gets rest set back to false and only
                            // that row is redrawn, undoing the change shown in the header before
                            // the dialog opened.
                            if (dateOrderList.size() > 0) {
                                Object object = dateOrderList.get(0);
                                if (object instanceof CalendarHeaderBean) {
                                    CalendarHeaderBean orderListBean = (CalendarHeaderBean) object;
                                    orderListBean.rest = false;
                                    if (orderAdapter != null) {
                                        orderAdapter.notifyItemChanged(0);
                                    }
                                }
                            }
                        }
                    }).setCancelable(false).show();
                }
                // Stops at the first entry for the date, so at most one request or dialog is
                // issued.
                break;
            }
        }
    }

    private void requestSetting(final GuideStockEntity entity, final String dateKey, final int type) {
        // Built from the selected day's key and type; the local state changes below happen only in
        // onResponse.
        ModifyCalendar request = new ModifyCalendar(dateKey, type);
        new ApiRequest(getActivity(), request, new ErrorHandlingCallback(getActivity()) {
            @Override
            public void onResponse(Object object) {
                // Type 1 adds the date to unableServiceDays once and sets status 302; type 2
                // removes it and sets status 101. Both then rebuild the list as a single header.
                if (type == 1) {
                    if (!unableServiceDays.contains(dateKey)) {
                        unableServiceDays.add(dateKey);
                    }
                    entity.stockStatus = 302;
                    dateOrderList.clear();
                    setOrderListHeader(entity, true);
                    trackRestDate("单次添加");
                } else {
                    if (unableServiceDays.contains(dateKey)) {
                        unableServiceDays.remove(dateKey);
                    }
                    entity.stockStatus = 101;
                    dateOrderList.clear();
                    setOrderListHeader(entity, true);
                    trackRestDate("单次取消");
                }
                // Redraws the month view's markers from the updated unableServiceDays.
                setCurrentViewEvent();
            }
        }).execute();
    }

    private void trackRestDate(String editType) {
        JSONObject properties = new JSONObject();
        // If put fails, the event is still tracked with an empty property set.
        try {
            properties.put("date_edit_type", editType);
        } catch (JSONException e) {
        }
        SensorsAgent.track(getActivity(), "set_rest_date", properties);
    }

    private Drawable noServiceDrawable;
    private Drawable serviceNoDrawable;

    private void initIconAttrSrc() {
        noServiceDrawable = ContextCompat.getDrawable(YDJApplication.instance, R.mipmap.calendar_no_service);
        serviceNoDrawable = ContextCompat.getDrawable(YDJApplication.instance, R.mipmap.calendar_service_no);
        // Bounds are set to each drawable's intrinsic size.
        noServiceDrawable.setBounds(0, 0, noServiceDrawable.getIntrinsicWidth(), noServiceDrawable.getIntrinsicHeight());
        serviceNoDrawable.setBounds(0, 0, serviceNoDrawable.getIntrinsicWidth(), serviceNoDrawable.getIntrinsicHeight());
    }

    private void showAddOrderViews() {
        final String[] dialogItems = getResources().getStringArray(R.array.self_order_labels);
        new AlertDialog.Builder(getActivity()).setItems(dialogItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = null;
                // The dialog index maps to an order type: 0 pickup → 1, 1 transfer → 2, 2 single →
                // 4, 3 daily → 3. Any other index starts nothing.
                switch (which) {
                    case 0:
                        intent = new Intent(getActivity(), SelfPickupOrderEditorActivity.class);
                        intent.putExtra("chooseDateBean",getSelectDate(1));
                        startActivity(intent);
                        break;
                    case 1:
                        intent = new Intent(getActivity(), SelfTransferOrderEditorActivity.class);
                        intent.putExtra("chooseDateBean",getSelectDate(2));
                        startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(getActivity(), SelfSingleOrderEditorActivity.class);
                        intent.putExtra("chooseDateBean",getSelectDate(4));
                        startActivity(intent);
                        break;
                    case 3:
                        intent = new Intent(getActivity(), SelfDailyOrderEditorActivity.class);
                        intent.putExtra("chooseDateBean",getSelectDate(3));
                        startActivity(intent);
                        break;
                }
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * 获取当前选中的日期
     */
    private ChooseDateBean getSelectDate(int selfOrderType) {
        ChooseDateBean chooseDateBean = new ChooseDateBean();
        Calendar calendar = Calendar.getInstance();
        // Only the date fields are set; the time of day stays the current time from getInstance.
        calendar.set(mCurrentSelectYear, mCurrentSelectMonth, mCurrentSelectDay);
        // Type 3 gets a range whose start and end are both the selected day, so dayNums is
        // daysBetween of two equal dates. Other types get a single service date.
        if (3 == selfOrderType) {
            chooseDateBean.startDate = calendar.getTime();
            chooseDateBean.showStartDateStr = DateUtils.formatDate("M月d日", chooseDateBean.startDate.getTime());
            chooseDateBean.endDate = calendar.getTime();
            chooseDateBean.showEndDateStr = DateUtils.formatDate("M月d日", chooseDateBean.endDate.getTime());
            chooseDateBean.dayNums = (int) DateUtils.daysBetween(chooseDateBean.startDate, chooseDateBean.endDate);
        } else {
            chooseDateBean.serviceDate = calendar.getTime();
            chooseDateBean.serviceDateStr = DateUtils.formatDate("yyyy年M月d日", chooseDateBean.serviceDate.getTime());
        }
        chooseDateBean.orderType = selfOrderType;
        return chooseDateBean;
    }

    private void requestDateOrders(final GuideStockEntity guideScheduleBean) {
        // The key is read when the request starts, so the response is tied to the day selected at
        // that moment.
        final String dateKey = getCurrentDateKey();
        CalendarOrderList request = new CalendarOrderList(dateKey);
        new ApiRequest(getActivity(), request, new ErrorHandlingCallback(getActivity()) {
            @Override
            public void onResponse(Object object) {
                // Cleared again in the response because the list may have changed while the
                // request was pending.
                dateOrderList.clear();
                setOrderListHeader(guideScheduleBean, false);
                // Any response that is not a CalendarOrderListEntity leaves the list empty and
                // unnotified.
                if (object instanceof CalendarOrderListEntity) {
                    CalendarOrderListEntity entity = (CalendarOrderListEntity) object;
                    setOrderListContent(entity);
                }
            }
        }).execute();
    }

    /**
     * @param guideScheduleBean 当前选中日期的库存数据
     * @param delayedRefresh    是否立即刷新列表
     */
    private void setOrderListHeader(GuideStockEntity guideScheduleBean, boolean delayedRefresh) {
        CalendarHeaderBean orderListBean = new CalendarHeaderBean();
        orderListBean.dateStr = guideScheduleBean.getServiceDate();
        // Rest is true only for status 302.
        orderListBean.rest = guideScheduleBean.stockStatus == 302;
        orderListBean.birthday = UserPrefs.getInstance(getActivity()).getString("user_birthday", "");
        orderListBean.registerDay = UserPrefs.getInstance(getActivity()).getString("pass_apply_date", "");
        // If the service date cannot be parsed, past keeps the bean's default value.
        try {
            orderListBean.past = CalendarUtils.isPast(DateUtils.parseDate(guideScheduleBean.getServiceDate()));
        } catch (Exception e) {
        }
        // The same 201/102 test that updateSelectStatus uses to decide whether to fetch orders.
        orderListBean.hasOrder = guideScheduleBean.stockStatus == 201 || guideScheduleBean.stockStatus == 102;
        orderListBean.guideName = UserPrefs.getInstance(getActivity()).getString("username", "");
        // For days with orders the header is built but not added, so requestDateOrders ends up
        // listing only the fetched orders.
        if (orderListBean.hasOrder) {
            return;
        }
        dateOrderList.add(orderListBean);
        // With false, the caller must notify the adapter itself; setOrderListContent does so after
        // appending the orders.
        if (delayedRefresh) {
            if (orderAdapter != null) {
                orderAdapter.notifyDataSetChanged();
            }
        }
    }

    private void setOrderListContent(CalendarOrderListEntity calendarOrderListEntity) {
        // Orders are appended after any header already in the list; the adapter is notified even
        // when nothing was added.
        if (calendarOrderListEntity != null && calendarOrderListEntity.sortedOrders != null) {
            dateOrderList.addAll(calendarOrderListEntity.sortedOrders);
        }
        if (orderAdapter != null) {
            orderAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onEmptyAction() {
        // Adapter callback that starts the rest-day toggle for the selected date.
        calendarSettingRequest();
    }

    @Override
    public void onScrollEnd() {
        // Adapter callback that opens the self-order type chooser.
        showAddOrderViews();
    }

    private void registerBrocastReceiver() {
        IntentFilter intentFilter = new IntentFilter(ORDER_CHANGED_ACTION);
        // Uses the application context, so registering and unregistering use the same
        // LocalBroadcastManager instance.
        LocalBroadcastManager.getInstance(YDJApplication.instance).registerReceiver(orderChangedReceiver, intentFilter);
    }

    private void unRegisterBrocastReceiver() {
        LocalBroadcastManager.getInstance(YDJApplication.instance).unregisterReceiver(orderChangedReceiver);
    }

    BroadcastReceiver orderChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Any exception while reading extras or reloading is caught, and the broadcast
                // then has no effect.
                boolean update = intent.getBooleanExtra(KEY_ORDER_DATA_UPDATE_WITH_LOCAL, false);

                //获取需要标记为休息的日期集合
                HashSet<String> offDates = (HashSet<String>) intent.getSerializableExtra(KEY_ORDER_DATA);
                // Local patch path; a missing set falls through to a full reload.
                if (update && offDates != null) {
                    syncUpdateMonthData(offDates);
                } else {
                    // Takes the first key of the first and of the last loaded month map as the
                    // bounds of the reload range.
                    if (orderMaps != null && orderMaps.size() > 0) {
                        String firstEnd = "";
                        for (String key : orderMaps.get(0).keySet()) {
                            firstEnd = getMonthStartDayKey(key);
                            break;
                        }
                        String lastEnd = "";
                        for (String key : orderMaps.get(orderMaps.size() - 1).keySet()) {
                            lastEnd = getMonthEndDayKey(key);
                            break;
                        }
                        // Sets every month's list to null before requesting, so the old entries
                        // are replaced by the response.
                        clearMapMonthData();
                        requestData(true, firstEnd, lastEnd);
                    }
                }
            } catch (Exception e) {
            }
        }
    };

    /**
     * 清除当前数据中的月份数据
     */
    private void clearMapMonthData() {
        for (HashMap<String, List<GuideStockEntity>> monthMap : orderMaps) {
            for (String key : monthMap.keySet()) {
                // Puts new values for keys that already exist, so the map's key set stays the same
                // while it is iterated.
                monthMap.put(key, null);
            }
        }
    }


    /**
     * 使用本地的最新数据更新现有的月数据
     */
    private void syncUpdateMonthData(HashSet<String> offDates) {
        // Nothing to patch when either the date set or the loaded months are empty.
        if (offDates == null || offDates.size() <= 0
                || orderMaps == null || orderMaps.size() <= 0) {
            return;
        }
        List<GuideStockEntity> guideStockList = null;
        // Each date is checked against every loaded month map; within one month map the search
        // stops at the first list containing it.
        for (String dateStr : offDates) {
            for (HashMap<String, List<GuideStockEntity>> monthMap : orderMaps) {
                boolean needUpdate = false;
                for (Map.Entry<String, List<GuideStockEntity>> entry : monthMap.entrySet()) {
                    guideStockList = entry.getValue();
                    if (guideStockList != null && guideStockList.size() > 0) {
                        for (GuideStockEntity guideStockEntity : guideStockList) {
                            // Only existing entries are changed; a date absent from the loaded
                            // data is ignored.
                            if (dateStr.equals(guideStockEntity.getServiceDate())) {
                                //标记为休息
                                guideStockEntity.stockStatus = 302;
                                needUpdate = true;
                                break;
                            }
                        }
                    }
                    if (needUpdate) {
                        break;
                    }
                }
            }
        }
        // Runs once after all dates are patched, refreshing the selected day's list and the
        // markers.
        updateOrderMaps();
    }
}
