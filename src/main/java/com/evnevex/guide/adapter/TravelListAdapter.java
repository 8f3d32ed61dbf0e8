/*
 * Renders a timeline of the guide's orders and events in one row layout. Each item's journeyType
 * selects which of three content panels is visible: a full order panel filled by the holder
 * itself, a self-entered order panel, or an event panel. BaseQuickAdapter calls convert for each
 * row, which casts to the ServiceTimeLineViewHolder and TimeLineListOrderBean types that bindItem
 * and its helpers need. The date header is labelled relative to the string given to setToday, and
 * the status line summarises order state. Date parsing and formatting failures are caught and
 * printed, leaving the affected text as the row last showed it.
 */
package com.evnevex.guide.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnevex.guide.R;
import com.evnevex.guide.adapter.viewholder.ServiceTimeLineViewHolder;
import com.evnevex.guide.data.bean.SimpleListOrderBean;
import com.evnevex.guide.data.bean.TimeLineListOrderBean;
import com.evnevex.guide.utils.DateUtils;

import java.util.Date;

public class TravelListAdapter extends BaseQuickAdapter {

    /**
     * Patterns for DateUtils: DATE_FORMAT_DATE is the form of currentOrderDate and
     * DATE_TIME_FORMAT that of service times; these are reformatted into a month-day-weekday
     * header or a 12-hour clock with an AM/PM marker.
     */
    private static final String DATE_FORMAT_MONTH_DAY_WEEK = "M月d日 EEE";
    private static final String DATE_FORMAT_DATE = "yyyy-MM-dd";
    private static final String TIME_FORMAT = "hh:mm a";
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Date string parsed like currentOrderDate; when empty, headers show only the formatted date
     * without a relative label.
     */
    private String today;
    private Context context;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // The casts require every item to be a TimeLineListOrderBean and the holder made for this
        // layout to be a ServiceTimeLineViewHolder.
        bindItem((ServiceTimeLineViewHolder)baseViewHolder,(TimeLineListOrderBean)o);
    }

    public TravelListAdapter(Context context) {
        // Starts with no items; the single row layout serves every journey type.
        super(R.layout.service_time_line_item ,null);
        this.context = context;
    }

    public void setToday(String today){
        this.today = today;
    }


    protected void bindItem(ServiceTimeLineViewHolder holder, TimeLineListOrderBean data) {

        // Both branches set visibility because holders are recycled; only rows flagged isFirst
        // show the section header.
        if (data.isFirst){
            holder.sectionLayout.setVisibility(View.VISIBLE);
        }else{
            holder.sectionLayout.setVisibility(View.GONE);
        }

        // INVISIBLE rather than GONE hides the last row's connector line while keeping the space
        // it takes.
        if (data.isLast) {
            holder.footerLine.setVisibility(View.INVISIBLE);
        } else {
            holder.footerLine.setVisibility(View.VISIBLE);
        }

        bindTimeText(holder, data);
        // Each case shows one panel and hides the other two; a journeyType outside 1 to 3 changes
        // none of them and binds no panel content.
        switch (data.journeyType) {

            case 1: {
                holder.hbcContentLayout.setVisibility(View.VISIBLE);
                holder.selfContentLayout.setVisibility(View.GONE);
                holder.eventContentLayout.setVisibility(View.GONE);
                holder.bindItem(context, data);
                // Type 1 items must be SimpleListOrderBean instances for this cast to succeed.
                bindTrackStatus(holder, (SimpleListOrderBean) data);
                break;
            }
            case 2: {
                holder.hbcContentLayout.setVisibility(View.GONE);
                holder.selfContentLayout.setVisibility(View.VISIBLE);
                holder.eventContentLayout.setVisibility(View.GONE);
                bindSelfOrder(holder, data);
                break;
            }
            case 3: {
                holder.hbcContentLayout.setVisibility(View.GONE);
                holder.selfContentLayout.setVisibility(View.GONE);
                holder.eventContentLayout.setVisibility(View.VISIBLE);
                bindEvent(holder, data);
                break;
            }
        }

        // Status is bound for every type; bindOrderStatus itself hides the text for types other
        // than 1.
        bindOrderStatus(holder,data);
    }

    private void bindTimeText(ServiceTimeLineViewHolder holder,TimeLineListOrderBean data){
        try {
            if (!TextUtils.isEmpty(today)){
                Date todayDate = DateUtils.parseDate(today);
                Date current = DateUtils.parseDate(data.currentOrderDate);
                // Labels depend on the exact millisecond gap between the two parsed dates: 0 gives
                // today, 86,400,000 gives tomorrow plus the date, 172,800,000 gives the day after
                // tomorrow plus the date, and any other gap, including past days, gives only the
                // date.
                long time  = current.getTime() - todayDate.getTime();
                if (time == 0){
                    holder.setionText.setText("今天");
                }else if (time == 1000 * 60 * 60 * 24){
                    String date = DateUtils.convertDateFormat(DATE_FORMAT_DATE,DATE_FORMAT_MONTH_DAY_WEEK,data.currentOrderDate);
                    holder.setionText.setText("明天 " + date);
                }else if (time == 1000 * 60 * 60 * 24 * 2){
                    String date = DateUtils.convertDateFormat(DATE_FORMAT_DATE,DATE_FORMAT_MONTH_DAY_WEEK,data.currentOrderDate);
                    holder.setionText.setText("后天 " + date);
                }else{
                    String date = DateUtils.convertDateFormat(DATE_FORMAT_DATE,DATE_FORMAT_MONTH_DAY_WEEK,data.currentOrderDate);
                    holder.setionText.setText(date);
                }
            }else{
                String date = DateUtils.convertDateFormat(DATE_FORMAT_DATE,DATE_FORMAT_MONTH_DAY_WEEK,data.currentOrderDate);
                holder.setionText.setText(date);
            }

            // For type 1, non-gener orders with halfDaily 0 show all day, and halfDaily 1 shows
            // half day. Otherwise the service time is shown in 12-hour form, e.g. a time part of
            // 14:30:00 becomes 02:30 PM (marker text depends on locale), falling back to 00:00
            // when no time is set.
            switch (data.journeyType) {
                case 1: {
                    if (!data.isGenerOrder() && data.getHalfDaily() == 0) {
                        holder.timeLineText.setText("全天");
                    } else if (data.getHalfDaily() == 1) {
                        holder.timeLineText.setText("半天");
                    } else {
                        String serviceTime = data.getServiceTime();
                        if (!TextUtils.isEmpty(serviceTime)) {
                            serviceTime = DateUtils.convertDateFormat(DATE_TIME_FORMAT, TIME_FORMAT, serviceTime);
                            holder.timeLineText.setText(serviceTime);
                        } else {
                            holder.timeLineText.setText("00:00");
                        }
                    }
                    break;
                }
                case 2: {
                    // Type 2 shows the service time only when isGenerOrder is true; otherwise the
                    // order is shown as all day.
                    if (data.isGenerOrder()) {
                        String serviceTime = DateUtils.convertDateFormat(DATE_TIME_FORMAT, TIME_FORMAT, data.getServiceTime());
                        holder.timeLineText.setText(serviceTime);
                    } else {
                        holder.timeLineText.setText("全天");
                    }
                    break;
                }
                case 3: {
                    // Events with eventAllDay 1 show all day; others show start and end times
                    // joined as start - end.
                    if (data.eventAllDay == 1) {
                        holder.timeLineText.setText("全天");
                    } else {
                        String serviceTimeStart = DateUtils.convertDateFormat(DATE_TIME_FORMAT,TIME_FORMAT, data.getServiceTime());
                        String serviceTimeEnd = DateUtils.convertDateFormat(DATE_TIME_FORMAT,TIME_FORMAT, data.getServiceEndTime());
                        holder.timeLineText.setText(serviceTimeStart + " - " + serviceTimeEnd);
                    }
                    break;
                }
                default:
                    holder.timeLineText.setText("00:00");
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void bindSelfOrder(ServiceTimeLineViewHolder holder, TimeLineListOrderBean data) {
        try {
            // With no order type, or a code other than 1 to 4, nothing in the self-order panel is
            // updated.
            if (data.getOrderType() != null){
                switch (data.getOrderType().getCode()) {
                    // Codes 1, 2 and 4 share the address layout with start and destination and a
                    // single service time; they differ only in the type label.
                    case "1":
                        showAddressLayout(holder);
                        holder.selfOrderType.setText(R.string.pickup);
                        holder.selfOrderDays.setVisibility(View.GONE);
                        holder.selfOrderStartAddress.setText(data.getStartAddress());
                        holder.selfOrderEndAddress.setText(data.getDestAddress());

                        holder.selfOrderTime.setText(DateUtils.formatServiceTime(data.getServiceTime()));
                        break;
                    case "2":
                        showAddressLayout(holder);
                        holder.selfOrderType.setText(R.string.transfer_send);
                        holder.selfOrderDays.setVisibility(View.GONE);
                        holder.selfOrderStartAddress.setText(data.getStartAddress());
                        holder.selfOrderEndAddress.setText(data.getDestAddress());

                        holder.selfOrderTime.setText(DateUtils.formatServiceTime(data.getServiceTime()));
                        break;
                    case "3":
                        // Code 3, the daily order, swaps to the city line and shows a day count
                        // and a date range instead of addresses.
                        showDailyCitysLayout(holder);
                        holder.selfOrderType.setText(R.string.daily);
                        holder.selfOrderDays.setText(data.getTotalDays() + "天");
                        holder.selfOrderDays.setVisibility(View.VISIBLE);
                        holder.selfOrderDailyCitys.setText(data.getServiceCityName());
                        // Date parts of start and end joined with a colon, the start:end form that
                        // formatDateRange receives.
                        String s = (DateUtils.getDatePart(data.getServiceTime())) + ":" + DateUtils.getDatePart(data.getServiceEndTime());
                        holder.selfOrderTime.setText(DateUtils.formatDateRange(s));
                        break;
                    case "4":
                        showAddressLayout(holder);
                        holder.selfOrderType.setText(R.string.rent);
                        holder.selfOrderDays.setVisibility(View.GONE);
                        holder.selfOrderStartAddress.setText(data.getStartAddress());
                        holder.selfOrderEndAddress.setText(data.getDestAddress());

                        holder.selfOrderTime.setText(DateUtils.formatServiceTime(data.getServiceTime()));
                        break;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * The address block and the city line are mutually exclusive; each helper shows one and hides
     * the other.
     */
    private void showAddressLayout(ServiceTimeLineViewHolder holder){
        holder.selfOrderAddressLayout.setVisibility(View.VISIBLE);
        holder.selfOrderDailyCitys.setVisibility(View.GONE);
    }

    private void showDailyCitysLayout(ServiceTimeLineViewHolder holder){
        holder.selfOrderAddressLayout.setVisibility(View.GONE);
        holder.selfOrderDailyCitys.setVisibility(View.VISIBLE);
    }

    private void bindEvent(ServiceTimeLineViewHolder holder, final TimeLineListOrderBean data) {
        holder.eventTitle.setText(data.eventTitle);
        // The destination line appears only when a start address is present, prefixed with a
        // destination tag.
        if (!TextUtils.isEmpty(data.getStartAddress())) {
            holder.eventLocation.setText("[目的地]" + data.getStartAddress());
            holder.eventLocation.setVisibility(View.VISIBLE);
        }else{
            holder.eventLocation.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定订单状态信息
     * @param holder
     * @param data
     */
    private void bindOrderStatus(ServiceTimeLineViewHolder holder,TimeLineListOrderBean data){
        // The status line is visible only for journeyType 1, yet its text and color below are
        // still set for other types.
        if (data.journeyType != 1){
            holder.orderStatusText.setVisibility(View.GONE);
        }else{
            holder.orderStatusText.setVisibility(View.VISIBLE);
        }
        if (data != null && data.getOrderStatus() != null){
            switch (data.getOrderStatus()){
                // Each status sets its own text color as an opaque ARGB value, since a recycled
                // row may carry another status's color.
                case STROKE_END://行程结束提示
                    holder.orderStatusText.setTextColor(0xFF333333);
                    holder.orderStatusText.setText("服务完成，待确认费用");
                    break;
                case COMPLETE: //订单已完成
                    holder.orderStatusText.setTextColor(0xFF888888);
                    // When getGuideCommentReplay is 1 the guide-reply label is shown; otherwise
                    // the user's comment time is prefixed to the assessment label.
                    if(data.getGuideCommentReplay() == 1){
                        holder.orderStatusText.setText(context.getResources().getString(R.string.order_list_state_guidereply));
                    }else{
                        try {
                            String commentTime = data.getUserCommentTime();
                            commentTime = DateUtils.formatStatusTime(commentTime);
                            holder.orderStatusText.setText(commentTime + context.getResources().getString(R.string.order_list_state_assessment));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    break;
                case NOT_EVALUATED: //服务完成
                    holder.orderStatusText.setTextColor(0xFF888888);
                    try {
                        String completeTime = data.getCompleteTime();
                        completeTime = DateUtils.formatStatusTime(completeTime);
                        holder.orderStatusText.setText(completeTime + context.getResources().getString(R.string.order_list_state_complete));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                case COMPLAINT: //服务投诉
                    holder.orderStatusText.setTextColor(0xFF888888);
                    holder.orderStatusText.setText(context.getResources().getString(R.string.order_list_state_custom));
                    break;
                // Arrived and picked-up statuses both show the in-service text.
                case ARRIVED: //正在服务此单
                case PICKED_UP: //正在服务此单
                    holder.orderStatusText.setTextColor(0xFFD09C61);
                    holder.orderStatusText.setText("正在服务此单");
                    break;
                case CANCELLED:
                    holder.orderStatusText.setTextColor(androidx.core.content.ContextCompat.getColor(context,R.color.basic_order_label));
                    try {
                        String cancelTime = data.getCancelTime();
                        cancelTime = DateUtils.formatStatusTime(cancelTime);
                        holder.orderStatusText.setText(cancelTime + context.getResources().getString(R.string.order_list_state_cancal));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                default: //其他订单状态
                    // For any other status, a formatted countdown of exactly "0" shows a time's-up
                    // prompt in its own color; any other value fills the services_starting format.
                    String serviceTimeDown = DateUtils.formatCountdown(String.valueOf(data.getServiceTimeDown()));
                    try {
                        if (!serviceTimeDown.equals("0")) {
                            holder.orderStatusText.setTextColor(0xFF888888);
                            holder.orderStatusText.setText(String.format(context.getString(R.string.services_starting), serviceTimeDown));
                        } else {
                            holder.orderStatusText.setTextColor(0xFFED4E46);
                            holder.orderStatusText.setText("时间已到，请尽快服务");
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * Tracking news outranks contact state: a new track shows the new-track label and hides the
     * no-contact icon. Otherwise contractStatus 1 hides both, and any other value shows the
     * not-contacted label with its icon.
     */
    private void bindTrackStatus(ServiceTimeLineViewHolder holder, SimpleListOrderBean orderBean) {
        if (orderBean.isHasNewTrack()) {
            holder.mStatus.setVisibility(View.VISIBLE);
            holder.mStatus.setText(R.string.order_list_status_new_track);
            holder.mStatus.setTextColor(0xFFED4E46);
            holder.noContactIcon.setVisibility(View.GONE);
        } else {
            if (orderBean.getContractStatus() == 1) {
                holder.mStatus.setVisibility(View.GONE);
                holder.noContactIcon.setVisibility(View.GONE);
            } else {
                holder.mStatus.setVisibility(View.VISIBLE);
                holder.mStatus.setTextColor(0xFFADADAD);
                holder.noContactIcon.setVisibility(View.VISIBLE);
                holder.mStatus.setText("未联系");
            }
        }
    }

}
