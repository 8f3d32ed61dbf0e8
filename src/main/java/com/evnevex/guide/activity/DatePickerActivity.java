/*
 * Bottom-anchored picker, 70% of the screen tall, offering a calendar from today to six months
 * ahead, a time picker, or both, chosen by EXTRA_TYPE. A ChooseDateBean from the intent seeds the
 * title, the calendar's selected date(s) and the time. Calendar taps build a new ChooseDateBean:
 * single-date types return it at once, confirm mode keeps it in pendingBean and opens the time
 * page, and range mode waits for a second tap. Time-only mode opens straight on the time page.
 * Every result goes through returnResult, which sets RESULT_OK with the bean and finishes after a
 * short delay.
 */
package com.evnevex.guide.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.TimePickerView;

import com.evnevex.guide.R;
import com.evnevex.guide.data.bean.ChooseDateBean;
import com.evnevex.guide.utils.DateUtils;
import com.evnevex.guide.utils.DeviceUtils;
import com.squareup.timessquare.CalendarPickerView;
import com.squareup.timessquare.MonthCellDescriptor;

import widget.calendar.CalendarDayViewAdapter;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DatePickerActivity extends Activity {

    /**
     * DAY, SINGLE_DATE and CONFIRM share single-date calendar handling; RANGE takes two taps;
     * TIME_ONLY shows only the time picker.
     */
    public static final int TYPE_DAY = 1;
    public static final int TYPE_RANGE= 2;
    public static final int TYPE_SINGLE_DATE = 3;
    public static final int TYPE_CONFIRM = 4;
    public static final int TYPE_TIME_ONLY = 5;

    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_CHOOSE_DATE_BEAN = "chooseDateBean";
    public static final String EXTRA_TITLE = "title";

    /**
     * Falls back to TYPE_DAY when the intent carries no type.
     */
    int type = TYPE_DAY;


    @BindView(R.id.date_picker_title_tv)
    TextView headerTitle;
    @BindView(R.id.date_picker_title_back)
    View backImage;
    @BindView(R.id.week_layout)
    LinearLayout weekLayout;
    @BindView(R.id.date_picker_root_layout)
    LinearLayout rootLayout;
    @BindView(R.id.date_picker_guide_confirm_tv)
    TextView guideConfirmTV;
    @BindView(R.id.timepicker_view)
    TimePickerView timepickerView;
    @BindView(R.id.calendar_view)
    CalendarPickerView calendar;
    @BindView(R.id.show_tips)
    TextView showTips;

    /**
     * Start date of a range after the first tap; a later tap before it replaces it.
     */
    Date firstDate;
    CalendarPickerView.SelectionMode selectionMode = CalendarPickerView.SelectionMode.SINGLE;
    CalendarDayViewAdapter dayView;
    /**
     * 0 while waiting for the range start, 1 while waiting for the end.
     */
    int rangeStep = 0;
    /**
     * maxDate and minDate bound the calendar from now to six months ahead; they stay null in
     * time-only mode, where the calendar is not initialized.
     */
    Calendar maxDate;
    Calendar minDate;
    String startDate = "";
    ChooseDateBean chooseDateBean;
    /**
     * Set only by a date tap in TYPE_CONFIRM; the confirm button adds the time to it before
     * returning it.
     */
    private ChooseDateBean pendingBean;// confirm pending time

    /**
     * True until the time picker is first seeded, so going back to the calendar and returning
     * keeps the time the user last picked.
     */
    private boolean timeInitialized = true;
    String pageTitle = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.date_picker_layout);
        ButterKnife.bind(this);
        // re-layout
        int windowH = (int) ( DeviceUtils.getScreenHeight(this) * 0.7f);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, windowH);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rootLayout.setLayoutParams(params);
        // get parmas
        type = getIntent().getIntExtra(EXTRA_TYPE, TYPE_DAY);
        startDate = getIntent().getStringExtra("startDate");
        pageTitle = getIntent().getStringExtra(EXTRA_TITLE);

        // Needs type to be set first, since it decides whether the range tip is shown.
        initTitle();
        chooseDateBean = (ChooseDateBean) getIntent().getSerializableExtra(EXTRA_CHOOSE_DATE_BEAN);
        // Time-only mode skips calendar setup entirely, leaving minDate, maxDate and dayView
        // unset.
        if (type == TYPE_TIME_ONLY) {
            showPageForType(2, chooseDateBean);
        } else {
            initWeekHeader();
            maxDate = Calendar.getInstance();
            maxDate.add(Calendar.MONTH, 6);
            minDate = Calendar.getInstance();
            dayView = new CalendarDayViewAdapter();
            // The custom day view is attached before configureCalendar calls init.
            calendar.setCustomDayView(dayView);
            configureCalendar();
        }

        calendar.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateUnselected(Date date) {

            }

            @Override
            public void onDateSelected(MonthCellDescriptor projected, Date day) {
                ChooseDateBean bean = new ChooseDateBean();
                switch (type) {
                    case TYPE_DAY:
                    case TYPE_SINGLE_DATE:
                    case TYPE_CONFIRM:
                        bean.type = type;
                        // A single pick always counts as one day.
                        bean.dayNums = 1;
                        bean.isToday = DateUtils.isToday(day);
                        bean.serviceDateStr = DateUtils.formatDate("yyyy年M月d日", day.getTime());
                        bean.serviceDate = day;
                        if (type == TYPE_RANGE) {
                            returnResult(bean);
                        } else if (type == TYPE_CONFIRM) {
                            pendingBean = bean; // 暂存
                            // The time page is titled with the chosen date; nothing is returned
                            // until confirm is tapped.
                            showPageForType(2, bean);
                        } else {
                            returnResult(bean);
                        }
                        break;
                    case TYPE_RANGE:
                        // First tap: store the start, keep only that day selected and prompt for
                        // the end date.
                        if (rangeStep == 0) {
                            rangeStep++;
                            firstDate = calendar.getSelectedDate();
                            calendar.setSelectedDate(firstDate);
                            showTips.setText("请选择结束日期");
                        } else {
                            // check end date after first date
                            if (calendar.getSelectedDate().before(firstDate)) {
                                // A tap before the start becomes the new start, and the step stays
                                // at 1 so the next tap is still read as the end.
                                firstDate = calendar.getSelectedDate();
                                rangeStep= 1;
                                return;
                            }
                            // In range mode the selected dates run from start to end, so the first
                            // and last entries are the range ends.
                            List<Date> result = calendar.getSelectedDates();
                            bean.type = type;
                            bean.showStartDateStr = DateUtils.formatDate("M月d日",result.get(0).getTime());
                            bean.showEndDateStr = DateUtils.formatDate("M月d日",result.get(result.size()-1).getTime());
                            bean.dayNums = (int) DateUtils.daysBetween(result.get(0), result.get(result.size()-1)) ;// 相隔天数,并不是条数
                            bean.isToday = DateUtils.isToday(result.get(0));// 开始是否是今天
                            bean.startDate = result.get(0);
                            bean.endDate = result.get(result.size()-1);
                            returnResult(bean);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * finalShowType 1 shows the calendar page; any other value shows the time page, titled with
     * the bean's date text when present and otherwise with pageTitle.
     */
    public void showPageForType(int finalShowType, ChooseDateBean bean) {
        if (finalShowType == 1) {
            guideConfirmTV.setVisibility(View.GONE);
            backImage.setVisibility(View.GONE);
            calendar.setVisibility(View.VISIBLE);
            weekLayout.setVisibility(View.VISIBLE);
            timepickerView.setVisibility(View.GONE);
            headerTitle.setText(pageTitle);
        } else {
            if (type == TYPE_TIME_ONLY) {
                backImage.setVisibility(View.GONE);// no calendar page to go back to
            } else {
                backImage.setVisibility(View.VISIBLE);
            }
            guideConfirmTV.setVisibility(View.VISIBLE);
            calendar.setVisibility(View.GONE);
            weekLayout.setVisibility(View.GONE);
            timepickerView.setVisibility(View.VISIBLE);
            if (bean != null && !TextUtils.isEmpty(bean.serviceDateStr)) {
                headerTitle.setText(bean.serviceDateStr);
            } else {
                headerTitle.setText(pageTitle);
            }
            // Seeds the picker once: from chooseDateBean.serverTime parsed with
            // DateUtils.TIME_FORMAT, from the current time when there is no saved time, or 9:00
            // when parsing fails.
            if (timeInitialized) {
                Calendar hourMinute = Calendar.getInstance();
                if (chooseDateBean != null && !TextUtils.isEmpty(chooseDateBean.serverTime)) {
                    try {
                        hourMinute.setTime(DateUtils.TIME_FORMAT.parse(chooseDateBean.serverTime));
                    } catch (ParseException e) {
                        hourMinute.set(Calendar.HOUR_OF_DAY, 9);
                        hourMinute.set(Calendar.MINUTE, 0);
                    }
                }
                timepickerView.setSelectedItem(hourMinute.get(Calendar.HOUR_OF_DAY), hourMinute.get(Calendar.MINUTE));
                timeInitialized = false;
            }
        }
    }

    /**
     * Outside tap closes without a result, back returns to the calendar with its title, and
     * confirm returns the picked time.
     */
    @OnClick({R.id.date_picker_out_side_view, R.id.date_picker_guide_confirm_tv, R.id.date_picker_title_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.date_picker_out_side_view :
                finish();
                break;
            case R.id.date_picker_title_back :
                showPageForType(1, null);
                break;
            case R.id.date_picker_guide_confirm_tv :
                if (type == TYPE_TIME_ONLY) {// need get time only
                    ChooseDateBean backBean = new ChooseDateBean();
                    // The picker hands two-digit parts, e.g. 9 and 5 give "09:05".
                    backBean.serverTime = timepickerView.getSelectedHour() + ":" + timepickerView.getSelectedMinute();
                    returnResult(backBean);
                } else {
                    // Outside time-only mode, the time page is opened only by a CONFIRM-mode date
                    // tap, which sets pendingBean before the button can be pressed.
                    pendingBean.serverTime = timepickerView.getSelectedHour() + ":" + timepickerView.getSelectedMinute();
                    returnResult(pendingBean);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Initializes the calendar between minDate and maxDate in the mode for the type and preselects
     * the saved date or range from chooseDateBean when there is one; types not listed leave the
     * calendar uninitialized.
     */
    public  void configureCalendar() {
        if (chooseDateBean != null) {
            switch (type) {
                case TYPE_CONFIRM:
                case TYPE_SINGLE_DATE:
                case TYPE_DAY:
                    selectionMode = CalendarPickerView.SelectionMode.SINGLE_NO_TEXT;
                    // With no saved date the calendar opens with nothing selected for single-date types.
                    if (chooseDateBean.serviceDate == null) {
                        calendar.init(minDate.getTime(), maxDate.getTime())
                                .inMode(selectionMode);
                        return;
                    }
                    calendar.init(minDate.getTime(), maxDate.getTime())
                            .inMode(selectionMode)
                            .withSelectedDate(chooseDateBean.serviceDate);
                    break;
                case TYPE_RANGE:
                    selectionMode = CalendarPickerView.SelectionMode.RANGE;
                    // Without both saved range ends the calendar opens with nothing selected.
                    if (chooseDateBean.startDate != null && chooseDateBean.endDate != null) {
                        // Two dates are passed, start and end, and in range mode the calendar
                        // selects the span between them.
                        List<Date> dates = new ArrayList<Date>();
                        dates.add(chooseDateBean.startDate);
                        dates.add(chooseDateBean.endDate);
                        calendar.init(minDate.getTime(), maxDate.getTime())
                                .inMode(selectionMode)
                                .withSelectedDates(dates);
                    } else {
                        calendar.init(minDate.getTime(), maxDate.getTime())
                                .inMode(selectionMode);
                    }
                    break;
                default:
                    break;
            }
        } else {
            // Without a saved bean the calendar opens with nothing selected.
            switch (type) {
                case TYPE_DAY:
                case TYPE_SINGLE_DATE:
                case TYPE_CONFIRM:
                    selectionMode = CalendarPickerView.SelectionMode.SINGLE_NO_TEXT;
                    calendar.init( minDate.getTime(),maxDate.getTime())
                            .inMode(selectionMode);
                    break;
                case TYPE_RANGE:
                    selectionMode = CalendarPickerView.SelectionMode.RANGE;
                    calendar.init( minDate.getTime(),maxDate.getTime())
                            .inMode(selectionMode);
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * return date select. and finish page by self
     */
    public void returnResult(final ChooseDateBean bean) {
        // The Handler is created on the calling thread, the main thread for these UI callbacks, so
        // setResult and finish run there 100 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent mIntent = new Intent();
                mIntent.putExtra(EXTRA_CHOOSE_DATE_BEAN, bean);
                // -1 is Activity.RESULT_OK.
                setResult(-1, mIntent);
                finish();
            }
        }, 100);
    }

    private void initWeekHeader() {
        // Sunday-first labels fill the first seven children of weekLayout, each of which must be a
        // TextView.
        String[] weeks = new String[]{"日", "一", "二", "三", "四", "五", "六"};
        for (int i = 0; i < 7; i++) {
            ((TextView) (weekLayout.getChildAt(i))).setText(weeks[i]);
        }
    }

    private void initTitle() {
        // Rereads the extra on its own, so the title does not depend on the earlier assignment in
        // onCreate.
        pageTitle = getIntent().getStringExtra(EXTRA_TITLE);
        if (pageTitle == null) {
            // When no title is passed, a default heading is shown and pageTitle stays null.
            headerTitle.setText("上车时间");
        } else {
            headerTitle.setText(pageTitle);
        }
        // The range tip is shown only in range mode, and its text changes after the first tap.
        if (type == TYPE_RANGE) {
            showTips.setVisibility(View.VISIBLE);
        } else {
            showTips.setVisibility(View.GONE);
        }
    }
}
