/*
 * Shows the header for an order's to-do jobs along with a total count. bindOrder hides the whole
 * view when any of these hold: there is no order, the job list is missing or empty, the order is
 * cancelled, there are no tags, or the tags mark it as missed. Otherwise the view is made visible
 * and the title shows the number of attachments summed across all jobs. The "show all" click asks
 * the hosting OrderInfoActivity to present the attachment jobs.
 */
package com.evnevex.guide.widget.order;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.activity.OrderInfoActivity;
import com.evnevex.guide.data.entity.JourneyJob;
import com.evnevex.guide.data.entity.Order;
import com.evnevex.guide.data.entity.OrderState;

import java.util.List;

/**
 * 代办任务
 */
public class OrderThingsView extends BaseOrderView{

    @BindView(R.id.order_things_title_count)
    TextView tvThingsCount;

    public OrderThingsView(Context context) {
        this(context, null);
    }

    public OrderThingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View contentView = View.inflate(context, R.layout.order_things_layout, this);
        ButterKnife.bind(this, contentView);
    }

    @Override
    public void bindOrder(Activity activity, Order data) {
        super.bindOrder(activity, data);
        // The checks run on the inherited order after super.bindOrder. The null-tags test comes
        // before isMissed, so isMissed is called only when tags exist.
        if (order == null || order.getJobList() == null|| order.getJobList().size() <= 0
                || order.getOrderStatus() == OrderState.CANCELLED || order.getTags() == null || order.getTags().isMissed()) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        // Jobs with 2 and 3 attachments, for example, give a total of 5 in the title.
        int countThingds = countAttachments(order.getJobList());
        tvThingsCount.setText("代办任务 · 共" + countThingds + "项");
    }

    @OnClick(R.id.order_things_show_all)
    public void onClick(View view) {
        // The click has an effect only when the view's context is an OrderInfoActivity; in any
        // other host it does nothing.
        if (view.getId() == R.id.order_things_show_all && getContext() instanceof OrderInfoActivity) {
            ((OrderInfoActivity)getContext()).setAttachmentJobs();
        }
    }

    /**
     * Every job must have a non-null attachments list. An empty job list returns 0.
     */
    public int countAttachments(List<JourneyJob> data) {
        int counts = 0;
        for (JourneyJob journeyJob : data) {
            counts += journeyJob.attachments.size();
        }
        return counts;
    }
}
