/*
 * Binds MyLevelActivity's view fields and click handlers from an inflated view tree, and clears
 * them again. The constructor looks up every field by resource id and fails fast if a required
 * view is absent or of the wrong type. It hooks three clickable views to the activity's single
 * onClick(View), so that method must tell them apart by view id. The three clickable views are
 * kept here so unbind() can detach their listeners; unbind() may run only once, after which all
 * the activity's bound fields are null.
 */
package com.evnevex.guide.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevex.guide.R;

public class MyLevelActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; null once unbind() has run, which is how a second unbind() is detected.
     */
    private MyLevelActivity target;
    /**
     * Kept only so unbind() can remove the click listener installed on it; the same view also
     * backs the filterInfoClick field.
     */
    private View viewFilterInfo;
    /**
     * Click targets with no field on the activity; held here because nothing else keeps a
     * reference that unbind() could use.
     */
    private View viewAcceptMore;
    private View viewGoCollege;

    @UiThread
    public MyLevelActivity_ViewBinding(MyLevelActivity myLevelActivity) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set before this runs, or the required-view lookups fail.
        this(myLevelActivity, myLevelActivity.getWindow().getDecorView());
    }

    @UiThread
    public MyLevelActivity_ViewBinding(final MyLevelActivity myLevelActivity, View view) {
        this.target = myLevelActivity;
        // Each lookup throws IllegalStateException naming the quoted field when the id is not
        // found under the root view, and the class argument makes a wrong view type fail here
        // rather than later.
        myLevelActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        myLevelActivity.swipeRefresh = Utils.findRequiredViewAsType(view, R.id.my_level_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        myLevelActivity.scrollView = Utils.findRequiredViewAsType(view, R.id.my_level_scroll, "field 'scrollView'", NestedScrollView.class);
        myLevelActivity.stepGuideTextView = Utils.findRequiredViewAsType(view, R.id.my_level_step, "field 'stepGuideTextView'", TextView.class);
        myLevelActivity.guideName = Utils.findRequiredViewAsType(view, R.id.my_level_guide, "field 'guideName'", TextView.class);
        myLevelActivity.ivGuideHead = Utils.findRequiredViewAsType(view, R.id.my_level_head, "field 'ivGuideHead'", ImageView.class);
        myLevelActivity.ivMyLevel = Utils.findRequiredViewAsType(view, R.id.my_level_image, "field 'ivMyLevel'", ImageView.class);
        myLevelActivity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.my_level_accept_listview, "field 'mRecyclerView'", RecyclerView.class);
        myLevelActivity.emptyLayout = Utils.findRequiredViewAsType(view, R.id.my_level_empty_layout, "field 'emptyLayout'", RelativeLayout.class);
        myLevelActivity.filterLayout = Utils.findRequiredViewAsType(view, R.id.my_level_filter_layout, "field 'filterLayout'", LinearLayout.class);
        myLevelActivity.filterTitleLabel = Utils.findRequiredViewAsType(view, R.id.my_level_filter_title_label, "field 'filterTitleLabel'", TextView.class);
        // Looked up untyped first because the same view serves as both a field and a click target;
        // castView then checks that it is a TextView.
        View findRequiredView = Utils.findRequiredView(view, R.id.my_level_filter_title_info, "field 'filterInfoClick' and method 'onClick'");
        myLevelActivity.filterInfoClick = Utils.castView(findRequiredView, R.id.my_level_filter_title_info, "field 'filterInfoClick'", TextView.class);
        this.viewFilterInfo = findRequiredView;
        // The debouncing listener drops further clicks until the main thread has processed the
        // first, so a rapid double tap reaches onClick once; all three listeners forward the
        // clicked view so the activity can branch on its id.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                myLevelActivity.onClick(view2);
            }
        });
        myLevelActivity.filterItem1Layout = Utils.findRequiredViewAsType(view, R.id.my_level_filter_item1_layout, "field 'filterItem1Layout'", LinearLayout.class);
        myLevelActivity.filterItem1ProgressBar = Utils.findRequiredViewAsType(view, R.id.my_level_filter_item1_progress, "field 'filterItem1ProgressBar'", ProgressBar.class);
        myLevelActivity.tvFilterItem1Val = Utils.findRequiredViewAsType(view, R.id.my_level_filter_item1_value, "field 'tvFilterItem1Val'", TextView.class);
        myLevelActivity.filterItem2Layout = Utils.findRequiredViewAsType(view, R.id.my_level_filter_item2_layout, "field 'filterItem2Layout'", LinearLayout.class);
        myLevelActivity.filterItem2ProgressBar = Utils.findRequiredViewAsType(view, R.id.my_level_filter_item2_progress, "field 'filterItem2ProgressBar'", ProgressBar.class);
        myLevelActivity.tvFilterItem2Val = Utils.findRequiredViewAsType(view, R.id.my_level_filter_item2_value, "field 'tvFilterItem2Val'", TextView.class);
        myLevelActivity.filterItem3Layout = Utils.findRequiredViewAsType(view, R.id.my_level_filter_item3_layout, "field 'filterItem3Layout'", LinearLayout.class);
        myLevelActivity.filterItem3ProgressBar = Utils.findRequiredViewAsType(view, R.id.my_level_filter_item3_progress, "field 'filterItem3ProgressBar'", ProgressBar.class);
        myLevelActivity.tvFilterItem3Va1 = Utils.findRequiredViewAsType(view, R.id.my_level_filter_item3_value, "field 'tvFilterItem3Va1'", TextView.class);
        myLevelActivity.filterItem4Layout = Utils.findRequiredViewAsType(view, R.id.my_level_filter_item4_layout, "field 'filterItem4Layout'", LinearLayout.class);
        myLevelActivity.filterItem4ProgressBar = Utils.findRequiredViewAsType(view, R.id.my_level_filter_item4_progress, "field 'filterItem4ProgressBar'", ProgressBar.class);
        myLevelActivity.tvFilterItem4Va1 = Utils.findRequiredViewAsType(view, R.id.my_level_filter_item4_value, "field 'tvFilterItem4Va1'", TextView.class);
        myLevelActivity.filterItem4Label = Utils.findRequiredViewAsType(view, R.id.my_level_filter_item4_label, "field 'filterItem4Label'", TextView.class);
        // Only a click target: no activity field is assigned, so the description string mentions
        // just the method.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.my_level_accept_more, "method 'onClick'");
        this.viewAcceptMore = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                myLevelActivity.onClick(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.my_level_go_college, "method 'onClick'");
        this.viewGoCollege = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                myLevelActivity.onClick(view2);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyLevelActivity myLevelActivity = this.target;
        // A second unbind() fails loudly instead of touching views that were already cleared.
        if (myLevelActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the activity reference and every field lets the activity and its views be
        // collected once this binding is released.
        this.target = null;
        myLevelActivity.toolbar = null;
        myLevelActivity.swipeRefresh = null;
        myLevelActivity.scrollView = null;
        myLevelActivity.stepGuideTextView = null;
        myLevelActivity.guideName = null;
        myLevelActivity.ivGuideHead = null;
        myLevelActivity.ivMyLevel = null;
        myLevelActivity.mRecyclerView = null;
        myLevelActivity.emptyLayout = null;
        myLevelActivity.filterLayout = null;
        myLevelActivity.filterTitleLabel = null;
        myLevelActivity.filterInfoClick = null;
        myLevelActivity.filterItem1Layout = null;
        myLevelActivity.filterItem1ProgressBar = null;
        myLevelActivity.tvFilterItem1Val = null;
        myLevelActivity.filterItem2Layout = null;
        myLevelActivity.filterItem2ProgressBar = null;
        myLevelActivity.tvFilterItem2Val = null;
        myLevelActivity.filterItem3Layout = null;
        myLevelActivity.filterItem3ProgressBar = null;
        myLevelActivity.tvFilterItem3Va1 = null;
        myLevelActivity.filterItem4Layout = null;
        myLevelActivity.filterItem4ProgressBar = null;
        myLevelActivity.tvFilterItem4Va1 = null;
        myLevelActivity.filterItem4Label = null;
        // Removing the listeners matters because each anonymous listener captures the activity;
        // left in place, they would keep the activity reachable from its views.
        this.viewFilterInfo.setOnClickListener(null);
        this.viewFilterInfo = null;
        this.viewAcceptMore.setOnClickListener(null);
        this.viewAcceptMore = null;
        this.viewGoCollege.setOnClickListener(null);
        this.viewGoCollege = null;
    }
}
