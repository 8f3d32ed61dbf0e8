/*
 * A panel whose add button toggles a set of choices for creating orders or a calendar event on a
 * chosen date. setDate stores that date and falls back to today when it is invalid. Each choice
 * logs a statistics event and builds a ChooseDateBean from the date. It then starts the matching
 * editor Activity with the bean as the chooseDateBean extra and hides the choices. An optional tip
 * bubble shows a random line from a string array, and touching the panel while the choices are
 * showing closes them.
 */
package com.evnevex.guide.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.activity.EventEditorActivity;
import com.evnevex.guide.activity.SelfDailyOrderEditorActivity;
import com.evnevex.guide.activity.SelfPickupOrderEditorActivity;
import com.evnevex.guide.activity.SelfSingleOrderEditorActivity;
import com.evnevex.guide.activity.SelfTransferOrderEditorActivity;
import com.evnevex.guide.data.bean.ChooseDateBean;
import com.evnevex.guide.utils.DateUtils;
import com.evnevex.guide.utils.PreferenceStore;
import com.evnevex.guide.utils.StatisticsTracker;
import com.evnevex.guide.widget.calendar.CalendarUtils;

import java.util.Calendar;

public class AddEventPanel extends RelativeLayout {
    private static final String EVENT_TAG = "HBCEvents";

    @BindView(R.id.pop_event_tip)
    TextView tipView;
    @BindView(R.id.pop_event_layout)
    View eventPopParent;

    /**
     * Calendar-style fields: month is zero-based, matching Calendar.MONTH in setDate's fallback
     * and Calendar.set in the bean builders; all three stay 0 until setDate is called.
     */
    private int day;
    private int month;
    private int year;

    private boolean showTipByDefault;

    Context context;

    public AddEventPanel(Context context) {
        this(context, null);
    }

    public AddEventPanel(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = View.inflate(context, R.layout.add_event_pop_layout, this);
        ButterKnife.bind(this, view);

        // Consumes the touch and hides the choices when they are shown; otherwise it returns false
        // so the touch is handled normally. isShown also requires every ancestor to be visible.
        setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (eventPopParent != null && eventPopParent.isShown()) {
                    eventPopParent.setVisibility(View.GONE);
                    return true;
                }
                return false;
            }
        });

    }

    public void setDefalut_show_tip(boolean defalut_show_tip) {
        showTipByDefault = defalut_show_tip;

        // The tip appears only when both the argument and the stored key_add_event_tip preference
        // (default true) allow it; passing false never hides a tip already shown.
        if (showTipByDefault && PreferenceStore.getInstance(YDJApplication.instance).getBoolean("key_add_event_tip", true)) {
            tipView.setVisibility(View.VISIBLE);
            String[] strArr = getResources().getStringArray(R.array.event_tip_array);
            // Math.random() is in [0,1), so the index runs from 0 to 6 and the array needs at
            // least seven entries.
            int random = (int) (Math.random() * 7.0D);
            tipView.setText(strArr[random]);
        }
    }

    public void setDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;

        // A date that CalendarUtils rejects is replaced by today's date, so the builders work from
        // today instead.
        if (CalendarUtils.isDateInvalid(this.year, this.month, this.day)) {
            // 非法日期时取当前时间
            Calendar calendar = Calendar.getInstance();
            this.year = calendar.get(Calendar.YEAR);
            this.month = calendar.get(Calendar.MONTH);
            this.day = calendar.get(Calendar.DAY_OF_MONTH);
        }
    }

    /**
     * orderType comes from onClick as 1, 2, 3 or 4; only 3 fills a start and end range, and the
     * others fill the single serviceDate.
     */
    private ChooseDateBean buildOrderDate(int orderType) {

        ChooseDateBean dateBean = new ChooseDateBean();
        Calendar calendar = Calendar.getInstance();
        // set changes only year, month and day, so the hour, minute and second stay those of the
        // moment the bean is built.
        calendar.set(year, month, day);

        // Type 3 starts as a one-day range: start and end are the same instant, and dayNums is
        // daysBetween of that pair.
        if (orderType == 3) {// 包车
            dateBean.startDate = calendar.getTime();
            dateBean.showStartDateStr = DateUtils.formatDate("M月d日", dateBean.startDate.getTime());

            dateBean.endDate = calendar.getTime();
            dateBean.showEndDateStr = DateUtils.formatDate("M月d日", dateBean.endDate.getTime());// 初始相同
            dateBean.dayNums = (int) DateUtils.daysBetween(dateBean.startDate, dateBean.endDate);
        } else {// 接送
            dateBean.serviceDate = calendar.getTime();
            dateBean.serviceDateStr = DateUtils.formatDate("yyyy年M月d日", dateBean.serviceDate.getTime());
        }
        dateBean.orderType = orderType;

        return dateBean;
    }

    // 新建
// 指定日期的事件，默认时间为00:00
    private ChooseDateBean getEventSelectDate(){
        // Unlike buildOrderDate, this sets no orderType or display string, and serviceDate still
        // carries the current time of day while serverTime is fixed separately.
        ChooseDateBean dateBean = new ChooseDateBean();
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        dateBean.serviceDate = calendar.getTime();
        dateBean.serverTime = "00:00";

        return dateBean;
    }

    /**
     * Each order or event option follows the same steps: track the channel label, start its editor
     * with chooseDateBean, then hide the choices.
     */
    @OnClick({R.id.pop_event_tip, R.id.add_event_btn, R.id.pop_event_pickup, R.id.pop_event_send,
            R.id.pop_event_daily, R.id.pop_event_event, R.id.pop_event_single})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.pop_event_tip:
                tipView.setVisibility(View.GONE);
                break;
            case R.id.add_event_btn:
                toggleEventPanel();
                break;
            case R.id.pop_event_pickup:
                // 统计新增订单渠道
                StatisticsTracker.getInstance().trackEventWithParam("proprietary_orders_ygapp",
                        "orders_details_ygapp",
                        "接机");

                Intent intent = new Intent(context, SelfPickupOrderEditorActivity.class);
                // Order type 1; send uses 2, daily 3 and single 4.
                intent.putExtra("chooseDateBean", buildOrderDate(1));
                context.startActivity(intent);
                eventPopParent.setVisibility(View.GONE);
                break;
            case R.id.pop_event_send:
                // 统计新增订单渠道
                StatisticsTracker.getInstance().trackEventWithParam("proprietary_orders_ygapp",
                        "orders_details_ygapp",
                        "送机");

                intent = new Intent(context, SelfTransferOrderEditorActivity.class);
                intent.putExtra("chooseDateBean", buildOrderDate(2));
                context.startActivity(intent);
                eventPopParent.setVisibility(View.GONE);
                break;
            case R.id.pop_event_daily:
                // 统计新增订单渠道
                StatisticsTracker.getInstance().trackEventWithParam("proprietary_orders_ygapp",
                        "orders_details_ygapp",
                        "按天包车");

                intent = new Intent(context, SelfDailyOrderEditorActivity.class);
                intent.putExtra("chooseDateBean", buildOrderDate(3));
                context.startActivity(intent);
                eventPopParent.setVisibility(View.GONE);
                break;
            case R.id.pop_event_event:
                // 统计新增订单渠道
                StatisticsTracker.getInstance().trackEventWithParam("proprietary_orders_ygapp",
                        "orders_details_ygapp",
                        "添加事件");

                intent = new Intent(context, EventEditorActivity.class);
                intent.putExtra("chooseDateBean", getEventSelectDate());
                context.startActivity(intent);
                eventPopParent.setVisibility(View.GONE);
                break;
            case R.id.pop_event_single:
                // 统计新增订单渠道
                StatisticsTracker.getInstance().trackEventWithParam("proprietary_orders_ygapp",
                        "orders_details_ygapp",
                        "单次接送");

                intent = new Intent(context, SelfSingleOrderEditorActivity.class);
                intent.putExtra("chooseDateBean", buildOrderDate(4));
                context.startActivity(intent);
                eventPopParent.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Any visible tip is hidden on every toggle, including when the choices open; the choices then
     * flip between shown and gone.
     */
    private void toggleEventPanel(){
        if(tipView.isShown()){
            tipView.setVisibility(GONE);
        }
        if(!eventPopParent.isShown()){
            eventPopParent.setVisibility(VISIBLE);
        }else{
            eventPopParent.setVisibility(View.GONE);
        }
    }
}
