/*
 * Shows a banner with the latest arrival time and the latest time to contact, both derived from
 * the order's service time. Views are bound in onFinishInflate, so the holder exists only once the
 * view has been inflated from XML. Tapping close hides the banner and calls activity.showError, so
 * setActivity must be called first.
 */
package com.evnevex.guide.widget.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.activity.WorkCharterOrderDetailActivity;
import com.evnevex.guide.data.entity.Order;
import com.evnevex.guide.utils.DateUtils;

public class OrderReminderView extends RelativeLayout {

    Context context;
    ViewHolder holder;
    WorkCharterOrderDetailActivity activity;

    public OrderReminderView(Context context) {
        super(context, null);
    }

    public OrderReminderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        holder = new ViewHolder();
        ButterKnife.bind(holder, this);
        // The empty listener makes the banner clickable, so taps on it are taken here and do not
        // reach the views behind it.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    public void setDate(Order order){
        // A non-null order never sets the view back to visible, so once hidden it stays hidden.
        if(order == null){
            this.setVisibility(View.GONE);
            return;
        }
        // The service time is read with the pattern "yyyy-MM-dd HH:mm:ss". The title shows month,
        // day and time, the subtitle shows only the time, and each passes its own last argument to
        // DateUtils.
        holder.title.setText("请您最晚在"+DateUtils.convertDateFormat("yyyy-MM-dd HH:mm:ss","MM月dd日 HH:mm",order.getServiceTime(),10)+"到达上车地点");
        holder.subtitle.setText("如有特殊情况可能会迟到，请最晚在"+DateUtils.convertDateFormat("yyyy-MM-dd HH:mm:ss","HH:mm",order.getServiceTime(),30)+"前主动通过电话/微信联系商户或乘车人哦~");
    }

    public void setActivity(WorkCharterOrderDetailActivity activity) {
        this.activity = activity;
    }

    class ViewHolder {
        @BindView(R.id.order_work_reminder_view_title)
        TextView title;
        @BindView(R.id.order_work_reminder_view_subtitle)
        TextView subtitle;

        @OnClick(R.id.order_work_reminder_view_close)
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.order_work_reminder_view_close:
                    OrderReminderView.this.setVisibility(View.GONE);
                    // activity is null unless setActivity was called, in which case this call
                    // throws.
                    activity.showError();
                    break;
            }
        }
    }
}
