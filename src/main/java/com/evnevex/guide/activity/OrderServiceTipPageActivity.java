/*
 * Shows an order's route after pickup, using ServiceTipParams passed as a serialized extra. Each
 * address line shows when it has text and is hidden otherwise. The navigation button passes the
 * start and destination POI strings to MapUtils, and the close button finishes. With no params the
 * screen finishes at once.
 */
package com.evnevex.guide.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evnevex.guide.R;
import com.evnevex.guide.utils.MapUtils;

import java.io.Serializable;

/**
 * 服务提示页: shown once the guests are picked up, with the order's route. The navigation button
 * offers the map apps for the way from the start to the destination. Extra: key_service_info
 * (ServiceTipParams).
 */
public class OrderServiceTipPageActivity extends BasicActivity {

    /**
     * Serializable so it can travel as an intent extra; every field may be null.
     */
    public static class ServiceTipParams implements Serializable {
        public String orderNo;
        public String startAddress;
        public String startAddressDetail;
        public String destAddress;
        public String destAddressDetail;
        /**
         * The POI strings are never shown; they only go to MapUtils for navigation.
         */
        public String startAddressPoi;
        public String destAddressPoi;
    }

    ServiceTipParams params;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_service_tip_page;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        params = (ServiceTipParams) getIntent().getSerializableExtra("key_service_info");
        // With nothing to show, the screen closes before any view is touched.
        if (params == null) {
            finish();
            return;
        }
        setText(R.id.order_service_tip_start_address, params.startAddress);
        setText(R.id.order_service_tip_start_address_detail, params.startAddressDetail);
        setText(R.id.order_service_tip_dest_address, params.destAddress);
        setText(R.id.order_service_tip_dest_address_detail, params.destAddressDetail);
        findViewById(R.id.order_service_tip_navigation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Besides the two POIs, MapUtils gets the tapped view, 0 and an empty string.
                MapUtils.getInstance().show(OrderServiceTipPageActivity.this, v, params.startAddressPoi, params.destAddressPoi, 0, "");
            }
        });
        findViewById(R.id.order_service_tip_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setText(int viewId, String text) {
        TextView textView = (TextView) findViewById(viewId);
        // Empty or null text hides the row, so the layout closes the gap; nothing sets it visible
        // again, since each view is set once.
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
        }
    }
}
