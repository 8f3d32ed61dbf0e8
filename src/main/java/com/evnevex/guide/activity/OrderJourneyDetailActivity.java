/*
 * Shows one journey day from two intent extras: the date text and a serialized journey detail. The
 * date and back button are always set up. Only when a detail is present does the screen build a
 * title and add a detail view built in code.
 */
package com.evnevex.guide.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnevex.guide.R;
import com.evnevex.guide.data.entity.JourneyDetailPOAImpl;
import com.evnevex.guide.utils.DeviceUtils;
import com.evnevex.guide.widget.order.OrderStrokeJourneyDetailView;

/**
 * One day of an order's journey in full. Extras: key_order_date_str (the day) and
 * key_order_detail_entity (a JourneyDetailPOAImpl).
 */
public class OrderJourneyDetailActivity extends BasicActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_journey_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String dateStr = getIntent().getStringExtra("key_order_date_str");
        // A missing extra gives null, which is handled below.
        JourneyDetailPOAImpl detail = (JourneyDetailPOAImpl) getIntent().getSerializableExtra("key_order_detail_entity");

        TextView dateView = (TextView) findViewById(R.id.order_journey_detail_date);
        dateView.setText(TextUtils.isEmpty(dateStr) ? "" : dateStr);
        findViewById(R.id.order_journey_detail_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Without a detail only the date and back button remain.
        if (detail == null) {
            return;
        }
        TextView titleView = (TextView) findViewById(R.id.order_journey_detail_title);
        String title = detail.description == null ? "" : detail.description;
        // The city follows a comma. For example, description "City tour" and stayCityInfo "Rome"
        // give "City tour,Rome"; an empty city leaves the description alone.
        if (!TextUtils.isEmpty(detail.stayCityInfo)) {
            title = title + "," + detail.stayCityInfo;
        }
        titleView.setText(title);
        LinearLayout container = (LinearLayout) findViewById(R.id.order_journey_detail_container);
        OrderStrokeJourneyDetailView detailView = new OrderStrokeJourneyDetailView(this);
        // The view gets the detail with 0 and 10dp converted to pixels, and is then appended to
        // the container.
        detailView.setJourneyDetail(detail, 0, DeviceUtils.dpToPx(10));
        container.addView(detailView);
    }
}
