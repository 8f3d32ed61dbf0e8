/*
 * Supplies a pager with one MonthView per page, mapping each page position to a month counted from
 * the current month. instantiateItem builds a month view once and caches it by position. It wires
 * the view's taps to the owning MonthCalendarView and adds the view to the pager container.
 * destroyItem only detaches the view, so revisiting a page reuses the cached view with its
 * selection and hint sets.
 */
package com.evnevex.guide.widget.calendar.month;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import org.joda.time.DateTime;

public class MonthPagerAdapter extends PagerAdapter {

    private SparseArray<MonthView> views;

    private TypedArray typedArray;
    private int        pageCount;
    private Context    context;
    private MonthCalendarView calendarView;

    private boolean    isLoaded;

    public MonthPagerAdapter(Context context, TypedArray typedArray, MonthCalendarView monthCalendarView)  {

        super();

        this.isLoaded           = false;
        this.context            = context;
        this.typedArray         = typedArray;
        this.calendarView       = monthCalendarView;
        this.views              = new SparseArray<MonthView>();
        // The page count comes from index 0 of the styled attributes and defaults to 960 pages (80
        // years of months), with the current month at the middle page.
        this.pageCount          = typedArray.getInteger(0, 12 * 80);
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view detached by destroyItem stays in the cache, so a view is built only on the first
        // visit to a position.
        if (views.get(position) == null) {
            int[] yearMonth = getYearMonth(position);
            MonthView view = new MonthView(context, typedArray, yearMonth[0], yearMonth[1]);
            // The view id equals the page position, which lets callers match a view to its page.
            view.setId(position);

            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view.invalidate();

            view.setOnDateClickListener(calendarView);

            views.put(position, view);
        }

        container.addView(views.get(position));
        return views.get(position);
    }

    /**
     * Get the year and month shown at the given page position.
     * @param position
     * @return year and zero-based month
     */
    private int[] getYearMonth(int position) {
        int[] yearMonth = new int[2];
        // Months are offset from the date at call time: with 960 pages, position 480 is the
        // current month, 479 the month before and 481 the month after.
        DateTime time = new DateTime().plusMonths(position - getPageCount()/2);
        yearMonth[0] = time.getYear();
        // Joda months run 1 to 12, while MonthView expects Calendar-style months 0 to 11.
        yearMonth[1] = time.getMonthOfYear()-1;
        return yearMonth;
    }
    
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself, so the page key and the page view are the same
        // object.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view leaves the pager only and stays in the cache for reuse.
        container.removeView((View) object);
    }

    public SparseArray<MonthView> getViews(){
        return views;
    }

    public int getPageCount() {
        return pageCount;
    }
}
