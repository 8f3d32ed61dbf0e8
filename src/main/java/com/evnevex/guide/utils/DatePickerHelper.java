/*
 * Shows date-choosing dialogs and passes the chosen date, as a string, to a DateSelectListener; it
 * also offers static checks on the span between two dates. The first two constructors wrap the
 * platform DatePickerDialog. They start it from a yyyy-MM-dd string, or from today, and report
 * yyyy-MM-dd when the positive button is pressed. The third constructor builds a custom year and
 * month dialog from two ListViews and reports yyyy-MM; its DateItem lists are shared by the
 * adapters, the row click listeners and the OK button. Creating an instance shows its dialog at
 * once. The static helpers turn millisecond differences into whole days by truncating division.
 */
package com.evnevex.guide.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DatePickerHelper {

    /**
     * Per-instance formatter used both to parse the starting date and to format the result; the
     * button listeners capture it. It is lenient by default, so an input such as 2023-13-01 rolls
     * over to January of the next year instead of failing.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Seeds the picker from data, or from the current day when data is null or empty. A
     * ParseException is caught and only printed, so no dialog appears and the listener is never
     * called.
     */
    public DatePickerHelper(Context context,String data,DateSelectListener delistener){
        Date date = null;
        try{
            //如果字符串为空，给默认日期
            if(TextUtils.isEmpty(data)){
                date = new Date();
            }else{
                date = dateFormat.parse(data);
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so the month
            // needs no adjustment; no date-set listener is passed because the result is read in
            // the positive button below.
            final DatePickerDialog dialog = new DatePickerDialog(context,null,calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));

            dialog.setButton(DialogInterface.BUTTON_POSITIVE,context.getString(R.string.alert_set),new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    //按下确定按钮后的回调
                    DatePicker datePicker = dialog.getDatePicker();
                    int year = datePicker.getYear();
                    int month = datePicker.getMonth();
                    int day = datePicker.getDayOfMonth();
                    // Only the date is formatted, so the time-of-day fields left from getInstance
                    // do not matter. Picking 5 March 2024 gives month 2, and set(2024, 2, 5)
                    // formats as "2024-03-05".
                    Calendar cl = Calendar.getInstance();
                    cl.set(year,month,day);
                    // A null listener is allowed here; the dialog then just closes.
                    if(delistener!=null){
                        delistener.onDateSelected(dateFormat.format(cl.getTime()));
                    }
                }
            });
            // The negative button adds no action beyond the dialog's own dismissal.
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE,context.getString(R.string.alert_cancel),new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {

                }
            });

            dialog.show();
        }catch(ParseException e){
            e.printStackTrace();
        }
    }

    /**
     *
     * @param data 上次选择的日期 yyyy-MM-dd
     * @param type "0"任意时间（全是可选项） 1"过去时间"只能选择当天及当天以前的时间 "2"未来时间 只能选择当天及当天以后的时间
     */
    public DatePickerHelper(Context context,String data,String type,DateSelectListener delistener){
        Date date = null;
        try{
            //如果字符串为空，给默认日期
            if(TextUtils.isEmpty(data)){
                date = new Date();
            }else{
                date = dateFormat.parse(data);
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            final DatePickerDialog dialog = new DatePickerDialog(context,null,calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
            // Any type other than "1" or "2", including "0" and null, leaves the whole range
            // selectable. The bound is the current instant, so today stays the last selectable day
            // for "1" and the first for "2".
            if("1".equals(type)){
                //只能选择当天之前的时间
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            }else if("2".equals(type)){
                //只能选择当天之后的时间
                dialog.getDatePicker().setMinDate(System.currentTimeMillis());
            }

            dialog.setButton(DialogInterface.BUTTON_POSITIVE,context.getString(R.string.alert_set),new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    //按下确定按钮后的回调
                    DatePicker datePicker = dialog.getDatePicker();
                    int year = datePicker.getYear();
                    int month = datePicker.getMonth();
                    int day = datePicker.getDayOfMonth();
                    Calendar cl = Calendar.getInstance();
                    cl.set(year,month,day);
                    if(delistener!=null){
                        delistener.onDateSelected(dateFormat.format(cl.getTime()));
                    }
                }
            });
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE,context.getString(R.string.alert_cancel),new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {

                }
            });

            dialog.show();
        }catch(ParseException e){
            e.printStackTrace();
        }
    }

    /**
     * Year-and-month chooser: date must be yyyy-MM or empty. Empty starts on the current month two
     * years back; a parse failure is caught and nothing is shown. The listener must be non-null,
     * because the OK button calls it unchecked.
     */
    public DatePickerHelper(final Context context, final DateSelectListener listener, String date){
        try {
            final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
            Calendar calendar = Calendar.getInstance();
            int currentYear;
            if (TextUtils.isEmpty(date)) {
                currentYear = calendar.get(Calendar.YEAR) - 2;
            } else {
                Date defaultDate = format.parse(date);
                calendar.setTime(defaultDate);
                currentYear = calendar.get(Calendar.YEAR);
            }
            // Turns the zero-based Calendar month into the 1 to 12 values held by DateItem; April
            // gives MONTH 3 and so currentMonth 4.
            int currentMonth = calendar.get(Calendar.MONTH) + 1;
            View view = LayoutInflater.from(context).inflate(R.layout.date_picker_dialog, null);
            final AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
            dialog.show();

            final ListView yearList = (ListView) view.findViewById(R.id.year_list);
            // Each list takes a quarter of the screen height and the screen width divided by 4.5;
            // a 1080x1920 screen gives 480 px high and 240 px wide.
            yearList.getLayoutParams().height = DeviceUtils.getScreenHeight(context) / 4;
            yearList.getLayoutParams().width = (int)(DeviceUtils.getScreenWidth(context) / 4.5);

            final ListView monthList = (ListView) view.findViewById(R.id.month_list);
            monthList.getLayoutParams().height = DeviceUtils.getScreenHeight(context) / 4;
            monthList.getLayoutParams().width = (int)(DeviceUtils.getScreenWidth(context) / 4.5);

            // Each list starts with exactly one selected item: the years run from currentYear-100
            // to currentYear+99 (200 rows) and the months from 1 to 12.
            final List<DateItem> years = createYearItems(currentYear);
            final List<DateItem> months = createMonthItems(currentMonth);
            yearList.setAdapter(new DateItemAdapter(years, context));
            monthList.setAdapter(new DateItemAdapter(months, context));

            // The selected index is scrolled to with one row above it, so it shows as the second
            // visible row. For years it is always index 100; for month 1 the index stays 0.
            int yearCount = 0;
            for (int i = 0; i < years.size(); i++) {
                if (years.get(i).selected) {
                    yearCount = i;
                    break;
                }
            }
            yearList.setSelection(yearCount==0?yearCount:yearCount-1);

            int monthCount = 0;
            for (int i = 0; i < months.size(); i++) {
                if (months.get(i).selected) {
                    monthCount = i;
                    break;
                }
            }
            monthList.setSelection(monthCount==0?monthCount:monthCount-1);

            // Keeps at most one year selected: the first selected item is cleared, then the tapped
            // row is marked, and the adapter redraws the colours.
            yearList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    for (DateItem item : years) {
                        if (item.selected) {
                            item.selected = false;
                            break;
                        }
                    }
                    years.get(position).selected = true;
                    ((DateItemAdapter) yearList.getAdapter()).notifyDataSetChanged();
                }
            });
            // Same single-selection rule for the month list.
            monthList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    for (DateItem item : months) {
                        if (item.selected) {
                            item.selected = false;
                            break;
                        }
                    }
                    months.get(position).selected = true;
                    ((DateItemAdapter) monthList.getAdapter()).notifyDataSetChanged();
                }
            });

            Button okButton = (Button) view.findViewById(R.id.date_dialog_ok);
            Button cancelButton = (Button) view.findViewById(R.id.date_dialog_cancel);
            // Reads the one selected year and month; the zero defaults would stay only if no item
            // were selected, which the click handling never leaves.
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int year = 0, month = 0;
                    for (DateItem item : years) {
                        if (item.selected) {
                            year = item.value;
                            break;
                        }
                    }
                    for (DateItem item : months) {
                        if (item.selected) {
                            month = item.value;
                            break;
                        }
                    }
                    // The month is padded to two digits but the year is not: 2021 and 3 give
                    // "2021-03", and 2021 and 11 give "2021-11".
                    String param = year + "-";
                    if (month < 10) {
                        param += "0";
                    }
                    param += month;
                    listener.onDateSelected(param);
                    dialog.dismiss();
                }
            });
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * One row of either list: value is a year or a month number from 1 to 12, and selected drives
     * both the row colour and what the OK button reports.
     */
    public static class DateItem {
        public int value;
        public boolean selected;
    }

    /**
     * Shows each DateItem as a centred TextView, coloured by its selected flag, and reads the
     * shared list directly, so changes made by the click listeners appear after
     * notifyDataSetChanged.
     */
    class DateItemAdapter extends BaseAdapter {

        public List<DateItem> items;
        public Context context;

        public DateItemAdapter(List<DateItem> items, Context context) {
            this.items = items;
            this.context = context;
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView;
            // Height is set only when a view is created: a third of the quarter-screen list
            // height, so about three rows fit (1920/4/3 = 160 px). It uses the application
            // instance instead of the adapter's context.
            if (convertView == null) {
                textView = new TextView(context);
                textView.setHeight(DeviceUtils.getScreenHeight(YDJApplication.instance) / 4 / 3);
            } else {
                textView = (TextView) convertView;
            }
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            textView.setGravity(Gravity.CENTER);
            DateItem item = items.get(position);
            textView.setText(String.valueOf(item.value));
            // Selected rows get the highlight colour and all others the dark colour; both are set
            // each time because recycled views keep their old colour.
            if (item.selected) {
                textView.setTextColor(0xffffce00);
            } else {
                textView.setTextColor(0xff111111);
            }
            return textView;
        }
    }

    /**
     * Upper bound is exclusive, so currentYear+99 is the last year; only currentYear is marked.
     */
    private static List<DateItem> createYearItems(int currentYear) {
        List<DateItem> items = new ArrayList<>();
        for (int i = currentYear - 100; i < currentYear + 100; i++) {
            DateItem item = new DateItem();
            item.value = i;
            if (i == currentYear) {
                item.selected = true;
            }
            items.add(item);
        }
        return items;
    }

    /**
     * Values 1 to 12, one-based to match the yyyy-MM output; only currentMonth is marked.
     */
    private static List<DateItem> createMonthItems(int currentMonth) {
        List<DateItem> items = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            DateItem item = new DateItem();
            item.value = i;
            if (i == currentMonth) {
                item.selected = true;
            }
            items.add(item);
        }
        return items;
    }

    /**
     * Receives "yyyy-MM-dd" from the first two constructors and "yyyy-MM" from the third.
     */
    public interface DateSelectListener{
        void onDateSelected(String data);
    }

    /**
     * 是否不超过一年
     */
    public static boolean isWithinYear(Date beginDate, Date endDate){
        // A begin date after the end date counts as within a year. Otherwise the whole days
        // between them must be under 365: 2023-01-01 to 2023-12-31 gives 364, true; 2023-01-01 to
        // 2024-01-01 gives 365, false.
        Calendar beginCal = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        beginCal.setTime(beginDate);
        end.setTime(endDate);
        if(beginCal.after(end))
            return true;
        long beginStamp = beginCal.getTimeInMillis();
        long endStamp = end.getTimeInMillis();
        // 1000*3600*24 = 86,400,000 fits in an int; the long division drops partial days, so 364.9
        // days counts as 364.
        long dayDiff = (endStamp - beginStamp)/(1000*3600*24);
        if(dayDiff < (365)){
            return true;
        }else {
            return false;
        }
    }

    /**
     * 是否正好一年
     */
    public static boolean isFullYearSpan(Date beginDate,Date endDate){
        boolean isFullYear = false;

        Calendar beginCal = Calendar.getInstance();
        Calendar cal = Calendar.getInstance();

        beginCal.setTime(beginDate);
        cal.setTime(endDate);

        if(beginCal.after(cal))
            return false;

        long beginStamp = beginCal.getTimeInMillis();
        long endStamp = cal.getTimeInMillis();
        long dayDiff = (endStamp - beginStamp)/(1000*3600*24);
        if(dayDiff == 365 ||dayDiff == 366){
            // A start in January or February crosses the February of its own year; a later start
            // crosses the end year's February. 2023-03-01 to 2024-03-01 is 366 days, and February
            // 2024 has 29 days, so true.
            if (beginCal.get(Calendar.MONTH) <= Calendar.FEBRUARY) {
                //开始日期小于等于二月份
                beginCal.set(Calendar.DAY_OF_MONTH, 1);
                beginCal.set(Calendar.MONTH, Calendar.FEBRUARY);
                int daysOfFeb = beginCal.getActualMaximum(Calendar.DAY_OF_MONTH);
                if ((daysOfFeb == 28 && dayDiff == 365) ||
                        (daysOfFeb == 29 && dayDiff == 366)) {
                    //开始结束日期中间包含二月份
                    isFullYear = true;
                }
            } else {
                //开始日期大于二月份
                cal.set(Calendar.DAY_OF_MONTH, 1);
                // Same day-first order for the end date; this changes only the local Calendar, not
                // the Date passed in.
                cal.set(Calendar.MONTH, Calendar.FEBRUARY);
                int daysOfFeb = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
                if ((daysOfFeb == 28 && dayDiff == 365) ||
                        (daysOfFeb == 29 && dayDiff == 366)) {
                    //开始结束日期中间包含二月份
                    isFullYear = true;
                }
            }
        }else {
            isFullYear = false;
        }
        return isFullYear;
    }

    /**
     * 判断两个时间间隔是否小于30天
     */
    public static boolean isWithinThirtyDays(Date beginDate,Date endDate){
        // Null input gives false. The dates are not ordered, so an end before the begin gives a
        // negative difference and so true; 29.9 days truncates to 29, which is also true.
        if (null == beginDate || null == endDate) {
            return false;
        }
        long beginStamp = beginDate.getTime();
        long endStamp = endDate.getTime();
        long dayDiff = (endStamp - beginStamp)/(1000*3600*24);
        if (dayDiff < (30)) {
            return true;
        } else {
            return false;
        }
    }
}
