/*
 * Draws one journey job as a vertical stack: a date line above a RecyclerView of the job's
 * attachments. Both children are built in code, and setJobs shows or hides each one from the job's
 * fields.
 */
package com.evnevex.guide.widget.order;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevex.guide.adapter.JourneyAttachmentAdapter;
import com.evnevex.guide.data.entity.JourneyJob;

/**
 * A job row of the journey: its date, then its fee attachments with their receipts.
 */
public class OrderStrokeJourneryJobsView extends LinearLayout {

    TextView dateText;
    RecyclerView attachmentList;

    public OrderStrokeJourneryJobsView(Context context) {
        this(context, null);
    }

    public OrderStrokeJourneryJobsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        dateText = new TextView(context);
        dateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        dateText.setTextColor(Color.parseColor("#333333"));
        addView(dateText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        attachmentList = new RecyclerView(context);
        attachmentList.setLayoutManager(new LinearLayoutManager(context));
        // With nested scrolling off, scroll gestures go to the enclosing list rather than to this
        // wrap-content list.
        attachmentList.setNestedScrollingEnabled(false);
        addView(attachmentList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * A null job returns without changes, so a reused row keeps whatever it showed before.
     */
    public void setJobs(JourneyJob job) {
        if (job == null) {
            return;
        }
        // An empty or null date hides the line rather than leaving a blank gap.
        if (TextUtils.isEmpty(job.dateStr)) {
            dateText.setVisibility(View.GONE);
        } else {
            dateText.setVisibility(View.VISIBLE);
            dateText.setText(job.dateStr);
        }
        // Null or empty attachments hide the list. Otherwise a new JourneyAttachmentAdapter is
        // created on every call, and the row's previous adapter is replaced.
        if (job.attachments == null || job.attachments.isEmpty()) {
            attachmentList.setVisibility(View.GONE);
        } else {
            attachmentList.setVisibility(View.VISIBLE);
            attachmentList.setAdapter(new JourneyAttachmentAdapter(job.attachments));
        }
    }
}
