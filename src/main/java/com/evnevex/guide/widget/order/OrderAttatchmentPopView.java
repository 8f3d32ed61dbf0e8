/*
 * Shows a closable panel with an ExpandableListView in which each job is a date heading followed
 * by one child row of that job's attachments. setJobs copies the list into jobs, notifies
 * JobsAdapter, then expands every group. The adapter reads jobs by position for both the heading
 * and the child. Group clicks are swallowed, so the groups that setJobs opened stay open. dismiss
 * only hides the view; making it visible again is the caller's job.
 */
package com.evnevex.guide.widget.order;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.data.entity.JourneyJob;
import com.evnevex.guide.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Pop-up over the order detail listing the order's jobs (by date) with their fee attachments.
 * OrderInfoActivity fills it with setJobs and closes it with dismiss.
 */
public class OrderAttatchmentPopView extends FrameLayout {

    /**
     * Filled by ButterKnife.bind in the constructor; it is null until then.
     */
    @BindView(R.id.order_attatchment_listview)
    ExpandableListView expandableListView;

    /**
     * The view's own copy of the data. Caller lists are copied in, so later changes to them do not
     * reach the adapter unless setJobs is called again.
     */
    private final List<JourneyJob> jobs = new ArrayList<>();
    private JobsAdapter adapter;

    public OrderAttatchmentPopView(Context context) {
        this(context, null);
    }

    public OrderAttatchmentPopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated into this view before bind, or the required id cannot be
        // found.
        inflate(context, R.layout.order_attatchment_pop_layout, this);
        ButterKnife.bind(this);
        adapter = new JobsAdapter();
        expandableListView.setAdapter(adapter);
        // Groups stay open: a date row is a heading, not a toggle.
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
    }

    /**
     * Passing null empties the list. The notify comes before the expand loop so the list knows the
     * new group count before groups are opened. For example, 3 jobs expand groups 0, 1 and 2.
     */
    public void setJobs(List<JourneyJob> jobList) {
        jobs.clear();
        if (jobList != null) {
            jobs.addAll(jobList);
        }
        adapter.notifyDataSetChanged();
        for (int i = 0; i < jobs.size(); i++) {
            expandableListView.expandGroup(i);
        }
    }

    /**
     * Only hides the panel: the jobs and views stay in place, so setting it visible again shows
     * the same content.
     */
    public void dismiss() {
        setVisibility(View.GONE);
    }

    /**
     * Bound to the close id by ButterKnife.bind; the view argument is not used.
     */
    @OnClick(R.id.order_attatchment_pop_close)
    public void onClick(View view) {
        dismiss();
    }

    /**
     * One group per job (its date); its single child shows the job's attachments.
     */
    class JobsAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            return jobs.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Exactly one child per group, holding all of that job's attachments.
            return 1;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return jobs.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // Returns the same job as getGroup, because the child row shows the whole job.
            return jobs.get(groupPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions and hasStableIds is false, so they carry no meaning once the
            // list changes.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            TextView titleView;
            // Reuses a recycled row only if it is a TextView; otherwise a new heading is styled
            // once here and then restyled only by reuse.
            if (convertView instanceof TextView) {
                titleView = (TextView) convertView;
            } else {
                titleView = new TextView(getContext());
                // AbsListView.LayoutParams is used because the row's parent is an
                // ExpandableListView.
                titleView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                titleView.setTextColor(Color.parseColor("#151515"));
                int padding = DeviceUtils.dpToPx(10);
                // The bottom padding is half the rest: if dpToPx(10) returns 30 px, the heading
                // gets 30 on three sides and 15 below.
                titleView.setPadding(padding, padding, padding, padding / 2);
            }
            String date = jobs.get(groupPosition).dateStr;
            // A null or empty date still produces a heading row, just with blank text.
            titleView.setText(TextUtils.isEmpty(date) ? "" : date);
            return titleView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            OrderStrokeJourneryJobsView jobsView;
            if (convertView instanceof OrderStrokeJourneryJobsView) {
                jobsView = (OrderStrokeJourneryJobsView) convertView;
            } else {
                jobsView = new OrderStrokeJourneryJobsView(getContext());
                jobsView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // The whole job is passed, and the row decides for itself what to show or hide.
            jobsView.setJobs(jobs.get(groupPosition));
            return jobsView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }
    }
}
