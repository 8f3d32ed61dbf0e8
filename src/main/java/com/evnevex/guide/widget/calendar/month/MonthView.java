/*
 * Draws one month as a grid of 6 rows by 7 columns of day numbers and turns taps on that grid into
 * date selections. Each onDraw measures the cells from the view size, clears dayGrid and redraws
 * every day, recording which cell holds which day. onDayTapped then reads those cell sizes and
 * dayGrid, so taps rely on an earlier draw. Days are keyed as strings from
 * CalendarUtils.formatDate, and the task, rest-day and local-event sets are looked up by those
 * keys to add dots, "休" labels or rings. Month mode fills a circle behind the selected day, while
 * week mode grays busy days and rings local events instead.
 */
package com.evnevex.guide.widget.calendar.month;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.evnevex.guide.widget.calendar.CalendarUtils;

import java.util.Calendar;
import java.util.HashSet;

public class MonthView extends View{

    private static final int DAYS_PER_WEEK     = 7;
    private static final int WEEK_ROWS         = 6;

    /**
     * selectMonth and currentMonth are zero-based, as in Calendar.MONTH, while selectDay is
     * 1-based.
     */
    private int        selectYear;      // Currently selected date
    private int        selectMonth;
    private int        selectDay;
    private int        currentYear;     // Today's date
    private int        currentMonth;
    private int        currentDay;
    private int        cellWidth;       // Dimension
    private int        cellHeight;
    /**
     * Rebuilt on every draw: each entry holds the day number drawn in that cell, and 0 marks a
     * cell outside this month.
     */
    private int[][]    dayGrid;         // All the days

    /**
     * For touches
     */
    private GestureDetector gestureDetector;

    /**
     * Paints
     */
    private Paint textPaint;
    private Paint fillPaint;
    private Paint holidayPaint;

    /**
     * May stay null, in which case taps only change the selection.
     */
    private OnDateClickListener dateClickListener;
    private int    colorGray;
    private int    colorBlack;


    private int    colorYellow;
    private int    colorRed;
    private int    circleRadius;
    private int    textSize;

    private DisplayMetrics displayMetrics;
    /**
     * Replaced in initPaints by 2 scaled pixels.
     */
    private int            dotRadius = 6;
    private boolean        weekMode  = false;

    /**
     * 1-based, so the first grid row gives 1.
     */
    private int       selectedWeekRow; // The row that shows the currently selected date.
    /**
     * All three sets hold keys made by CalendarUtils.formatDate with a 1-based month.
     */
    private HashSet<String>   taskHintList;    // List for daily task hint.
    private HashSet<String>      notServiceHintList;
    private HashSet<String>      localEventList;    // List for event within local schedule.

    /**
     * festivalMonth and markMonth are 1-based and compared with selectMonth + 1. The festival test
     * ignores the year, so with these defaults January 1 of every year is marked when it is not
     * past.
     */
    int festivalMonth = 1;
    int festivalDay = 1;
    int markYear = 1;
    int markMonth = 1;
    int markDay = 1;

    /**
     * Instantiate without styled attributes.
     */
    public MonthView(Context context, int selectYear, int selectMonth) {
        this(context, null, selectYear, selectMonth);
    }

    /**
     * Instantiate with styled attributes only.
     */
    public MonthView(Context context, TypedArray array, int selectYear, int selectMonth) {
        this(context, array, null, selectYear, selectMonth);
    }

    /**
     * Instantiate with styled attributes and an attribute set, using the default style.
     */
    public MonthView(Context context, TypedArray array, AttributeSet attrs, int selectYear, int selectMonth) {
        this(context, array, attrs, 0, selectYear, selectMonth);
    }

    /**
     * Instantiate with styled attributes, an attribute set and a style.
     *
     * @param defStyle
     */
    public MonthView(Context context, TypedArray array, AttributeSet attrs, int defStyle, int selectYear, int selectMonth) {
        // Attributes are read first because initSelectDate uses the selected year and month they
        // store.
        super(context, attrs, defStyle);

        initAttributes(array, selectYear, selectMonth);
        initPaints();
        initSelectDate();
        initGestureDetector();
    }

    private void initGestureDetector() {
        gestureDetector = new GestureDetector(getContext(),
        new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDown(MotionEvent event) {
                // Returning true makes onTouchEvent return true for the down event, so the view
                // keeps receiving the touch and the tap can be detected.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                onDayTapped((int) event.getX(), (int) event.getY());
                return true;
            }

        });
    }

    /**
     * Initialize the attributes of this monthview.
     *
     * @param array
     */
    private void initAttributes(TypedArray array, int selectYear, int selectMonth) {
        // Index 7 of the styled attributes holds the week mode flag.
        weekMode = array != null && array.getBoolean(7, false);
        // Colours and text size are fixed here rather than read from the styled attributes.
        colorGray = Color.parseColor("#CECECE");
        colorBlack = Color.parseColor("#000000");
        colorYellow = Color.parseColor("#FFD009");
        colorRed = Color.parseColor("#FF2525");
        textSize = 13;
        this.selectYear = selectYear;
        this.selectMonth = selectMonth;
    }

    /**
     * Initialize the paints for this MonthView.
     */
    private void initPaints() {
        displayMetrics = getResources().getDisplayMetrics();
        // scaledDensity converts these sizes to pixels, so text and dots follow the user's font
        // scale.
        dotRadius = (int) (2 * displayMetrics.scaledDensity);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStrokeWidth(1.5f * displayMetrics.scaledDensity);
        textPaint.setTextSize(textSize * displayMetrics.scaledDensity);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(colorYellow);

        holidayPaint = new Paint();
        holidayPaint.setAntiAlias(true);
        holidayPaint.setStrokeWidth(1.8f * displayMetrics.scaledDensity);
        holidayPaint.setTextSize(8 * displayMetrics.scaledDensity);
    }

    /**
     * Initialize somethings about selected date.
     */
    private void initSelectDate() {
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        currentDay = calendar.get(Calendar.DATE);
        // The current day is preselected only when this view shows the current month; any other
        // month starts on day 1.
        if (selectYear == currentYear && selectMonth == currentMonth) {
            setSelectDate(selectYear, selectMonth, currentDay);
        } else {
            setSelectDate(selectYear, selectMonth, 1);
        }
    }

    /**
     * Draw the month view.
     *
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {

        // Cell sizes and the grid are recomputed on each draw, so a resize takes effect at the
        // next redraw.
        measureCells();
        initDayGrid();
        drawDays(canvas);
    }

    /**
     * Draw all the days into the canvas(within one month).
     *
     * @param canvas
     */
    private void drawDays(Canvas canvas) {
        String day;
        int dayNumber = CalendarUtils.getDaysOfMonth(selectYear, selectMonth);
        int initialOffset = CalendarUtils.getFirstDayOfWeek(selectYear, selectMonth);
        int x, y, col, row;
        for (int i = 0; i < dayNumber; i++) {
            day = String.valueOf(i + 1);
            // The offset is taken as the 1-based column of day 1. With offset 3, day 1 has pos 2
            // (row 0, column 2) and day 6 has pos 7 (row 1, column 0).
            int pos = i + initialOffset - 1;
            col = pos % DAYS_PER_WEEK;
            row = pos / DAYS_PER_WEEK;
            dayGrid[row][col] = i+1;

            // Centres the text horizontally. The y below puts the text's middle at the cell
            // middle: ascent is negative, so (ascent + descent) / 2 is the shift from baseline to
            // text middle.
            x = (int) (cellWidth * col + (cellWidth - textPaint.measureText(day)) / 2);
            y = (int) (cellHeight * row + (cellHeight / 2) - (textPaint.ascent() + textPaint.descent()) / 2);

            // The selected day is compared as text, and its grid row is recorded for getWeekRow.
            if (day.equals(String.valueOf(selectDay))) {
                selectedWeekRow = row + 1;
            }
            // Key for the hint and event sets, built with a 1-based month.
            String caldaytmp = CalendarUtils.formatDate(selectYear,selectMonth+1,i+1);

            if (weekMode) {
                drawDayText(canvas, day, caldaytmp, x, y);
                drawLocalEventRing(row,col, canvas,caldaytmp);
            } else {
                drawDayCell(canvas, day, x, y,col, row);
            }

            // Task dots and rest labels are drawn in both modes; each method decides for itself
            // whether the day qualifies.
            drawTaskHint(row,col, i+1,canvas,caldaytmp);
            drawNotServiceHint(row,col, i+1,canvas,caldaytmp);

        }
    }
    /**
     * Draw a day cell in month mode.
     *
     * @param canvas
     * @param day
     * @param x
     * @param y
     * @param col
     * @param row
     */
    private void drawDayCell(Canvas canvas, String day, float x, float y, int col, int row) {
        int left   = cellWidth * col;
        int top    = cellHeight * row;
        int right  = left + cellWidth;
        int bottom = top + cellHeight;

        // drawLocalEventRing switches fillPaint to stroke, so the fill style is restored before
        // any circle here.
        fillPaint.setStyle(Paint.Style.FILL);

        // Past days get gray numbers unless selected. The selected day always gets a filled
        // circle, red when it matches the marked date (or, for days not past, the festival day)
        // and yellow otherwise.
        if(CalendarUtils.isPastDay(selectYear,selectMonth,Integer.valueOf(day))) {
            if(day.equals(String.valueOf(selectDay))) {
                if(selectYear == markYear && selectMonth+1 == markMonth && Integer.parseInt(day) == markDay) {
                    fillPaint.setColor(colorRed);
                    // textPaint is shared by all cells, so every branch sets its colour before the
                    // final drawText.
                    textPaint.setColor(Color.WHITE);
                }else {
                    fillPaint.setColor(colorYellow);
                    textPaint.setColor(colorBlack);
                }
                canvas.drawCircle((left + right) / 2, (top + bottom) / 2, circleRadius, fillPaint);
            } else {
                textPaint.setColor(colorGray);
                if(selectYear == markYear && selectMonth+1 == markMonth && Integer.parseInt(day) == markDay ) {
                    Paint festivalPaint = new Paint();
                    festivalPaint.setColor(colorRed);
                    float festivalTextSize = 10 * displayMetrics.scaledDensity;
                    festivalPaint.setTextSize(festivalTextSize);
                    // Places the star near the top-right corner: two star sizes in from the right
                    // edge, with its baseline two star sizes below the top.
                    float offset = festivalTextSize * 2;
                    canvas.drawText("★",right - offset,top + offset,festivalPaint);
                }
            }
        } else {
            if(day.equals(String.valueOf(selectDay))) {
                textPaint.setFakeBoldText(true);
                // In this branch selectDay equals this day, so the festival test matches the one
                // used for unselected days.
                if((selectMonth+1 == festivalMonth && selectDay == festivalDay) || (selectYear == markYear && selectMonth+1 == markMonth && Integer.parseInt(day) == markDay)) {
                    fillPaint.setColor(colorRed);
                    textPaint.setColor(Color.WHITE);
                }else {
                    fillPaint.setColor(colorYellow);
                    textPaint.setColor(colorBlack);
                }
                canvas.drawCircle((left + right) / 2, (top + bottom) / 2, circleRadius, fillPaint);
            } else {
                textPaint.setFakeBoldText(false);
                textPaint.setColor(colorBlack);
                if((selectMonth+1 == festivalMonth && Integer.parseInt(day) == festivalDay) || (selectYear == markYear && selectMonth+1 == markMonth && Integer.parseInt(day) == markDay)) {
                    Paint festivalPaint = new Paint();
                    festivalPaint.setColor(colorRed);
                    float festivalTextSize = 10 * displayMetrics.scaledDensity;
                    festivalPaint.setTextSize(festivalTextSize);
                    float offset = festivalTextSize * 2;
                    canvas.drawText("★",right - offset,top + offset,festivalPaint);
                }
            }
        }
        // The number is drawn last so it sits over the circle.
        canvas.drawText(day, x, y, textPaint);
    }
    /**
     * Returns the same value as getWeekRow.
     */
    public int getmWeekRow() {
        return selectedWeekRow;
    }
    /**
     * Draw text (date)
     *
     */
    private void drawDayText(Canvas canvas, String day,String caldaytmp ,float x, float y) {

        // Week mode fills no background; past days and days in either hint set are grayed instead.
        if(CalendarUtils.isPastDay(selectYear,selectMonth,Integer.valueOf(day))){
            textPaint.setColor(colorGray);
        } else if((taskHintList != null && taskHintList.contains(caldaytmp))||(notServiceHintList != null && notServiceHintList.contains(caldaytmp))){
            textPaint.setColor(colorGray);
        }else{
            textPaint.setColor(colorBlack);
        }

        canvas.drawText(day, x, y, textPaint);
    }

    /**
     * Draw task hint.
     *
     * @param canvas
     */
    private void drawTaskHint(int row, int col, int day,Canvas canvas,String caldaytmp) {
        // Nothing is drawn unless this day's key is in the task set.
        if(taskHintList == null || taskHintList.size() <= 0 || !taskHintList.contains(caldaytmp)) {
            return;
        }

        if (weekMode) {
            drawTaskDotWeek(row,col,day,canvas);
        } else {
            drawTaskDot(row,col,day,canvas);
        }
    }

    /**
     * Draw a dot under a day that has a task.
     *
     * @param canvas
     */
    private void drawTaskDot(int row, int col, int day,Canvas canvas) {

        // The selected day already has a filled circle, so its dot is skipped.
        if(day == selectDay)
            return;

        // textPaint is borrowed for the dot colour; the next day's number sets its own colour
        // first.
        if(CalendarUtils.isPastDay(selectYear,selectMonth,day))
            textPaint.setColor(colorGray);
        else
            textPaint.setColor(colorYellow);

        // The dot sits in the horizontal middle at three quarters of the cell height. With
        // cellWidth 100 and cellHeight 80, column 2 and row 1 give (250, 140).
        float cx = (float) (cellWidth * col + 0.5 * cellWidth);
        float cy = (float) (cellHeight * row + 0.75 * cellHeight);

        canvas.drawCircle(cx, cy, dotRadius, textPaint);
    }
    private void drawTaskDotWeek(int row, int col, int day,Canvas canvas) {

        // In week mode every task dot is gray, including on the selected day.
        textPaint.setColor(colorGray);
        float cx = (float) (cellWidth * col + 0.5 * cellWidth);
        float cy = (float) (cellHeight * row + 0.75 * cellHeight);

        canvas.drawCircle(cx, cy, dotRadius, textPaint);
    }


    /**
     * Draw not service Hint
     * @param canvas
     */
    private void drawNotServiceHint(int row, int col, int day,Canvas canvas,String calDayTmp) {
        // A day with a task shows its dot instead, so the rest label is skipped.
        if((taskHintList != null && taskHintList.contains(calDayTmp))){
            return;
        }
        if(notServiceHintList == null || notServiceHintList.size() <= 0 || !notServiceHintList.contains(calDayTmp)) {
            return;
        }

        String restDayText = "休";
        int x = (int) (cellWidth * col + (cellWidth - holidayPaint.measureText(restDayText)) / 2);
        Rect rect = new Rect();
        textPaint.getTextBounds(calDayTmp, 0, calDayTmp.length(), rect);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Places the label below the day number: the cell middle, plus half the font's line
        // height, plus 4 scaled pixels.
        int y = cellHeight * row + (cellHeight / 2) + (int)((fontMetrics.bottom - fontMetrics.top + fontMetrics.leading)/2f + 4 * displayMetrics.scaledDensity);

        // Past days get no label.
        if(CalendarUtils.isPastDay(selectYear,selectMonth,day)) {
            return;
        }

        drawRestLabel(canvas,x,y,day);
    }

    /**
     * Draw the gray "休" hintLabel under date
     * @param canvas
     * @param x
     * @param y
     * @param day
     */
    private void drawRestLabel(Canvas canvas,float x,float y,int day) {
        // In month mode the selected day, which is drawn over a circle, gets no label. Week mode
        // labels every matching day in a lighter gray.
        if(day != selectDay || weekMode) {
            if(weekMode) {
                holidayPaint.setColor(0xffcecece);
            } else {
                holidayPaint.setColor(0xff929292);
            }
            canvas.drawText("休", x, y, holidayPaint);
        }
    }

    /**
     * Draw a ring around a day that has a local event.
     *
     * @param canvas
     */
    private void drawLocalEventRing(int row, int col, Canvas canvas,String calDayTmp) {
        if(localEventList == null || localEventList.size() <= 0 || !localEventList.contains(calDayTmp)) {
            return;
        }

        int left   = cellWidth * col;
        int top    = cellHeight * row;
        int right  = left + cellWidth;
        int bottom = top + cellHeight;


        // Stroke style turns the circle into a ring 2 scaled pixels wide. In week mode fillPaint
        // keeps its yellow from initPaints, since drawDayCell, the only other place that sets its
        // colour, runs only in month mode.
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStrokeWidth(2 * displayMetrics.scaledDensity);
        canvas.drawCircle((left + right)/2, (top + bottom)/2, circleRadius, fillPaint);

    }

    /**
     * Calculate the length and width of every cell.
     */
    private void measureCells() {
        // Integer division leaves any leftover pixels unused at the right and bottom edges.
        cellWidth = getWidth() / DAYS_PER_WEEK;
        cellHeight = getHeight() / WEEK_ROWS;

        circleRadius = (int) (cellWidth  / 3.2);
        // Shrinks the circle until it fits the cell height. A width of 700 and a height of 300
        // give cellWidth 100, cellHeight 50 and radius 31; since 31 exceeds 25, the radius becomes
        // 23.
        while (circleRadius > cellHeight / 2)
            circleRadius = (int) (circleRadius / 1.3);
    }

    /**
     * The gird will contain all the days: row * col = 6 * 7.
     */
    private void initDayGrid() {
        // A new zeroed grid on each draw, so cells that drawDays does not fill stay 0.
        dayGrid = new int[6][7];
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Taps reach onDayTapped only through the detector's onSingleTapUp.
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Set selected day.
     * @param selectDate
     */
    public void setSelectDate(int selectYear, int selectMonth, int selectDate) {
        this.selectYear  = selectYear;
        this.selectMonth = selectMonth;
        this.selectDay   = selectDate;
        invalidate();       // Redraw the canvas after set select date.
    }

    /**
     * Finds the date associated with whatever cell has been touched. If the touched cell belongs to the
     * previous or next month, the listener is told about that month instead.
     *
     * @param x
     * @param y
     */
    private void onDayTapped(int x, int y) {

        int touchY = y;

        // Touches below the view are ignored.
        if (touchY > getHeight()) {
            return;
        }

        int row = touchY / cellHeight;
        int col = x / cellWidth;
        // A touch exactly on the right or bottom edge would give index 7 or 6, so both are clamped
        // to the last column and row.
        col = Math.min(col, DAYS_PER_WEEK - 1 );
        row = Math.min(row, WEEK_ROWS - 1);

        int year = selectYear;
        int month = selectMonth;

        // In the first row, an empty cell is a previous-month day; January wraps to December of
        // the year before.
        if (row == 0) {
            if (dayGrid[row][col] == 0){
                int monthTemp = month - 1;
                int yearTemp = year;
                if (month == 0) {
                    monthTemp = 11;
                    yearTemp = year - 1;
                }
                if (dateClickListener != null) {
                    // Counts back from the previous month's end. With first weekday 3 and a 31-day
                    // previous month, column 0 gives 31 - 2 + 0 + 1 = 30 and column 1 gives 31.
                    dateClickListener.onPrevMonthDateClicked(false, yearTemp, monthTemp, CalendarUtils.getDaysOfMonth(yearTemp, monthTemp)
                            - (CalendarUtils.getFirstDayOfWeek(selectYear, selectMonth) - 1) + col + 1);
                }
                // The selection is left unchanged; the listener handles the month change.
                return;
            }
            // A filled first-row cell is a day of this month.
            notifyDateSelected(false, year, month, dayGrid[row][col]);
        } else {
            int lastDay = CalendarUtils.getDaysOfMonth(selectYear, selectMonth);
            int firstWeekDayCount = CalendarUtils.getFirstDayOfWeek(selectYear, selectMonth);
            // Example: first weekday 3 and 31 days give monthCount 39 and lastMonthCount 9, so a
            // cell in row 4 or 5 holding 9 or less goes to the next month: the empty trailing cells,
            // which hold 0, counted on from the last day. December wraps to January of the next year.
            int monthCount = DAYS_PER_WEEK * WEEK_ROWS - firstWeekDayCount;
            int lastMonthCount = monthCount - lastDay + 1;
            // The row >= 4 test keeps small day numbers in earlier rows from counting as next
            // month.
            if (dayGrid[row][col] <= lastMonthCount && row >= 4){
                int monthTemp = month + 1;
                int yearTemp = year;
                if (month == 11) {
                    monthTemp = 0;
                    yearTemp = year + 1;
                }
                if (dateClickListener != null) {
                    // With first weekday 3 and 31 days, day 31 sits in row 4, column 4. Row 4,
                    // column 5 then gives 28 + 5 - 2 - 31 + 1 = 1, the next month's first day.
                    dateClickListener.onNextMonthDateClicked(false, yearTemp, monthTemp, row * DAYS_PER_WEEK + col - (firstWeekDayCount - 1) - lastDay + 1);
                }
                return;
            }
            // Every other cell is a day of this month and becomes the new selection.
            notifyDateSelected(false, year, month, dayGrid[row][col]);
        }

    }

    /**
     * The listener is called before the selection changes, so it still reads the old date from the
     * getters. setSelectDate then stores the new date and redraws.
     */
    public void notifyDateSelected(boolean isPrev, int year, int month, int day){
        if(dateClickListener !=null){
            dateClickListener.onDateSelected(isPrev, year, month, day);
        }
        setSelectDate(year, month, day); //重新选择的日期
        invalidate();
    }

    public int getSelectYear() {
        return selectYear;
    }

    public int getSelectMonth() {
        return selectMonth;
    }

    public int getSelectDay() {
        return selectDay;
    }

    /**
     * Returns the cell height from the last draw, or 0 before the first one.
     */
    public int getRowSize(){
        return cellHeight;
    }

    public int getWeekRow() {
        return selectedWeekRow;
    }

    /**
     * Set the task hint list for this month.
     *
     * @param taskHintList
     */
    public void setTaskHintList(HashSet<String> taskHintList) {
        // The given set itself is kept, so later changes to it show at the next redraw; null hides
        // all task dots.
        this.taskHintList = taskHintList;
        invalidate();
    }

    /**
     * Set the not service hint list for this month.
     * @param notServiceHintList
     */
    public void setNotServiceHintList(HashSet<String> notServiceHintList){
        // Null or empty hides all rest labels.
        this.notServiceHintList = notServiceHintList;
        invalidate();
    }
    /**
     * Local event rings appear only in week mode.
     */
    public void setmLocalEventList(HashSet<String> localEventList) {
        this.localEventList = localEventList;
        invalidate();
    }

    /**
     * Add a day to present the daily task.
     *
     * @param caldaytmp
     */
    public void addTaskHint(String caldaytmp) {
        // Does nothing until a task set has been given, and a key already present causes no
        // redraw.
        if (taskHintList != null && !taskHintList.contains(caldaytmp)) {
            taskHintList.add(caldaytmp);
            invalidate();
        }
    }

    /**
     * Remove a day to present the daily task.
     *
     * @param day
     */
    public void removeTaskHint(String day) {
        // Redraws only when the key was present.
        if (taskHintList != null && taskHintList.remove(day)) {
            invalidate();
        }
    }


    public void setOnDateClickListener (OnDateClickListener onDateClickListener){

        // Null is allowed: taps on this month's days still change the selection, while taps on
        // other months' days do nothing.
        this.dateClickListener = onDateClickListener;
    }
}
