/*
 * Base for fragments that show a month calendar with service-day marks. It keeps a window of up to
 * three month buckets in orderMaps, each a one-key map from a yyyy-MM key to that month's stock
 * entries, filled by a GuideStockRequest over a date range. request builds the current key and
 * fetches the previous, current and next month at once; selectDate moves the selection and fetches
 * a single month, shifting the window. After each response it calls the subclass's
 * updateOrderMaps, and setCurrentEventData turns the current month's entries into service and
 * non-service day sets on the calendar.
 */
package com.evnevex.guide.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.widget.TextView;

import api.request.GuideStockRequest;

import com.evnevex.guide.utils.DateUtils;

import com.evnevex.guide.R;
import com.evnevex.guide.data.entity.GuideStockEntity;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;
import com.evnevex.guide.widget.calendar.CalendarUtils;
import com.evnevex.guide.widget.calendar.month.MonthCalendarView;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.xutils.view.annotation.ViewInject;

@Deprecated
@NBSInstrumented
public abstract class BaseCalendarContainerFragment extends Fragment{

    @ViewInject(R.id.order_year_and_month)
    TextView titleDate;
    @ViewInject(R.id.mcvCalendar)
    MonthCalendarView monthCalendarView;

    String currentMonthKey = "";  //当前月的key，通过年和月计算

    /**
     * Date strings taken from the entries' serviceDate, rebuilt on each setCurrentEventData call.
     */
    HashSet<String> serviceDays = new HashSet<>();
    HashSet<String> unableServiceDays = new HashSet<>();
    /**
     * Buckets run from earlier to later months; the request methods trim the list so it holds at
     * most three.
     */
    List<HashMap<String, List<GuideStockEntity>>> orderMaps = Collections.synchronizedList(new ArrayList<HashMap<String, List<GuideStockEntity>>>());

    /**
     * mCurrentSelectMonth is zero-based like Calendar.MONTH, so the key builders add 1 to get the
     * month number.
     */
    int mCurrentSelectYear;
    int mCurrentSelectMonth;
    int mCurrentSelectDay;

    /**
     * setCurrentMonthKey must run first, because initRequest reads currentMonthKey.
     */
    protected void request() {
        setCurrentMonthKey();
        initRequest();
    }

    /**
     * month is zero-based, so 0 is shown as 1月.
     */
    protected void resetTitleDate(int year ,int month){
        titleDate.setText(year + "年" + (month +1) + "月");
    }
    /**
     * 设置当前月的key,年和月
     */
    protected void setCurrentMonthKey() {
        // Example: year Y with zero-based month 8 gives Y-09, and month 10 gives Y-11.
        currentMonthKey = mCurrentSelectYear + "-";

        if ((mCurrentSelectMonth + 1) > 9) {
            currentMonthKey += (mCurrentSelectMonth + 1);
        } else {
            currentMonthKey += ("0" + (mCurrentSelectMonth + 1));
        }
    }

    /**
     * Compares the new year and month with the stored selection before overwriting it: an earlier
     * month fetches the new previous neighbour, a later one the new next neighbour, and the same
     * month does nothing. The day and currentMonthKey are not changed here.
     */
    protected void selectDate(int year, int month){
        if(mCurrentSelectYear > year){//上一年
            mCurrentSelectYear = year;
            mCurrentSelectMonth = month;
            requestPreMonth();
        } else if(mCurrentSelectYear < year){ //下一年
            mCurrentSelectYear = year;
            mCurrentSelectMonth = month;
            requestNextMonth();
        } else if(month > mCurrentSelectMonth){ //下个月
            mCurrentSelectYear = year;
            mCurrentSelectMonth = month;
            requestNextMonth();
        } else if(month < mCurrentSelectMonth){ //上个月
            mCurrentSelectYear = year;
            mCurrentSelectMonth = month;
            requestPreMonth();
        }
    }



    /**
     * 服务日初始化数据
     */
    protected void initRequest() {
        // Each bucket starts with a null list as a placeholder, and one request spans from day 1
        // of the previous month to the last day of the next. Example: zero-based month 0 in year Y
        // gives keys (Y-1)-12, Y-01 and Y-02 and a range starting at (Y-1)-12-01.
        HashMap<String, List<GuideStockEntity>> preMap = new HashMap<>();
        preMap.put(getPreMonthKey(), null);
        orderMaps.add(preMap);//上一个月

        HashMap<String, List<GuideStockEntity>> currentMap = new HashMap<>();
        currentMap.put(currentMonthKey, null);
        orderMaps.add(currentMap);//当前月

        HashMap<String, List<GuideStockEntity>> nextMap = new HashMap<>();
        nextMap.put(getNextMonthKey(), null);
        orderMaps.add(nextMap);//下个月

        requestData(true, getMonthStartDayKey(getPreMonthKey()), getMonthEndDayKey(getNextMonthKey()));
    }


    /**
     * 请求上个月数据
     */
    protected void requestPreMonth() {
        // Runs after the selection has already moved back, so the previous key comes from the new
        // selection. When the window is full, the last bucket is dropped and the new one goes in
        // front. Only that month is requested, and no dialog is shown.
        String preKey = getPreMonthKey();
        if (orderMaps != null) {
            if (orderMaps.size() == 3) {
                orderMaps.remove(2);
            }
            HashMap<String, List<GuideStockEntity>> preMap = new HashMap<>();
            preMap.put(preKey, null);
            orderMaps.add(0, preMap);
        }

        requestData(false, getMonthStartDayKey(preKey), getMonthEndDayKey(preKey));
    }

    /**
     * 设置日历的最大日期
     */
    protected void setMaxDate() {
        // The latest selectable month is seven months from now; Calendar.add rolls the year over
        // when needed.
        Calendar calendarMax = Calendar.getInstance();
        calendarMax.add(Calendar.MONTH, 7);

        monthCalendarView.setMaxDateYear(calendarMax.get(Calendar.YEAR));
        monthCalendarView.setMaxDateMonth(calendarMax.get(Calendar.MONTH));
    }

    /**
     * 请求下个月数据
     */
    protected void requestNextMonth() {
        // Mirror of requestPreMonth: when the window is full, the earliest bucket is dropped and
        // the new next month is appended at the end.
        String nextKey = getNextMonthKey();
        if (orderMaps != null) {
            if (orderMaps.size() == 3) {
                orderMaps.remove(0);
            }
            HashMap<String, List<GuideStockEntity>> nextMap = new HashMap<>();
            nextMap.put(nextKey, null);
            orderMaps.add(nextMap);
        }
        requestData(false, getMonthStartDayKey(nextKey), getMonthEndDayKey(nextKey));
    }

    /**
     * Appends the day, padded to two digits, to the month key to give yyyy-MM-dd; currentMonthKey
     * must already be set.
     */
    protected String getCurrentDateKey(){
        String keyDate = currentMonthKey;
        if(mCurrentSelectDay < 10){
            keyDate += "-0" + mCurrentSelectDay;
        }else{
            keyDate += "-" + mCurrentSelectDay;
        }
        return keyDate;
    }
    /**
     * The previous month's number equals the zero-based current month, so it is used directly, and
     * only January wraps to December of the prior year. Example: zero-based 9 gives Y-09, and 10
     * gives Y-10.
     */
    private String getPreMonthKey() {
        if (mCurrentSelectMonth + 1- 1 == 0) {//1月
            return (mCurrentSelectYear - 1) + "-" + 12;
        } else if ((mCurrentSelectMonth) > 9) {
            return mCurrentSelectYear + "-" + mCurrentSelectMonth;
        } else {
            return mCurrentSelectYear + "-0" + mCurrentSelectMonth;
        }
    }

    /**
     * The next month's number is the zero-based month plus 2, and December wraps to January of the
     * next year. Example: zero-based 7 gives Y-09, 8 gives Y-10, and 11 gives (Y+1)-01.
     */
    private String getNextMonthKey() {
        if ((mCurrentSelectMonth + 1) > 11) {//12月
            return (mCurrentSelectYear + 1) + "-" + "01";
        } else if ((mCurrentSelectMonth + 1) > 8) {
            return mCurrentSelectYear + "-" + (mCurrentSelectMonth + 2);
        } else {
            return mCurrentSelectYear + "-0" + (mCurrentSelectMonth + 2);
        }
    }

    /**
     * 请求数据
     * @param isInitial 是否首次加载数据
     * @param resultStartDate1 开始日期
     * @param resultEndDate 结束日期
     */
    protected void requestData(final boolean isInitial, String resultStartDate1, String resultEndDate) {
        // The callback reads orderMaps when the response arrives, not as it was at call time, and
        // a null result changes nothing. The first load groups all entries with
        // groupGuideStockByMonth, while single-month loads use putMonthDataToMonthGroup; both then
        // call updateOrderMaps.
        GuideStockRequest guideStockRequest = new GuideStockRequest(resultStartDate1, resultEndDate);
        ApiRequest httpRequestTask = new ApiRequest(getActivity(), guideStockRequest, new ErrorHandlingCallback(getActivity()) {
            @Override
            public void onResponse(Object obj) {
                if (null != obj) {
                    // The cast requires the response object to be an ArrayList of
                    // GuideStockEntity.
                    ArrayList<GuideStockEntity> guideStockEntityList = (ArrayList<GuideStockEntity>) obj;
                    if (isInitial) {
                        GuideStockEntity.groupGuideStockByMonth(orderMaps, guideStockEntityList);
                    } else {
                        GuideStockEntity.putMonthDataToMonthGroup(orderMaps, guideStockEntityList);
                    }
                    updateOrderMaps();
                }
            }
        });
        httpRequestTask.setShowDialog(isInitial);
        httpRequestTask.execute();
    }

    /**
     * 处理当前月分服务日
     */
    protected void setCurrentEventData() {

        // There is nothing to mark until setCurrentMonthKey has run.
        if (TextUtils.isEmpty(currentMonthKey)) {
            return;
        }
        
        try {
        	if (null != monthCalendarView) {
        		// Both sets are cleared first so that marks from a previously shown month do not
        		// linger.
        		serviceDays.clear();
        		unableServiceDays.clear();

        		for (HashMap<String, List<GuideStockEntity>> hashMap : orderMaps) {
        			Set<String> setString = hashMap.keySet();
        			// Only the bucket whose keys include the current month is used, and buckets
        			// still holding a null list are skipped.
        			if (null != setString && setString.contains(currentMonthKey)) {
        				for (String resultMonthKey : setString) {
        					List<GuideStockEntity> value = hashMap.get(resultMonthKey);
        					if (!TextUtils.isEmpty(resultMonthKey) && null != value) {
        						setCurrentMonthEventData(value);
        					}
        				}
        			}
        		}
        	}
		} catch (Exception e) {
		}
    }

    /**
     * 把月份对应的日期添加到服务日表中
     * @param resultEntityList
     */
    protected void setCurrentMonthEventData(List<GuideStockEntity> resultEntityList) {  //设置日历标志
        // Status 201 or 102 adds a service day, 302 adds a non-service day, and other statuses add
        // no mark; both sets are then pushed to the current month view.
        for (GuideStockEntity entityResult : resultEntityList) {
            String date = entityResult.getServiceDate();
            int stockStatus = entityResult.getStockStatus();
            if (stockStatus == 201 || stockStatus == 102) {
                serviceDays.add(date);
            }
            if(stockStatus == 302){
                unableServiceDays.add(date);
            }
        }
        monthCalendarView.getCurrentMonthView().setTaskHintList(serviceDays);
        monthCalendarView.getCurrentMonthView().setNotServiceHintList(unableServiceDays);
    }

    /**
     * 更新数据
     */
    protected abstract void updateOrderMaps();

    private String getMonthKey(String serviceDate){
        return DateUtils.convertDateFormat("yyyy-MM-dd", "yyyy-MM", serviceDate);
    }
    /**
     * Example: Y-02 gives Y-02-01.
     */
    protected String getMonthStartDayKey(String monthKey){
        return monthKey + "-01";
    }
    /**
     * The end day comes from CalendarUtils.getLastDay for that month key and is appended without
     * padding.
     */
    protected String getMonthEndDayKey(String monthKey){
        return monthKey + "-" + CalendarUtils.getLastDay(monthKey);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the NBS trace for this fragment class; onStart and onPause report session start
        // and stop to NBSFragmentSession, with onPause reporting before calling super.
        NBSTraceEngine.startTracing(this.getClass().getName());
    }
    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionStopped(this.getClass().getName() ,isVisible());
        super.onPause();
    }
    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName());
        super.onStart();
    }
}
