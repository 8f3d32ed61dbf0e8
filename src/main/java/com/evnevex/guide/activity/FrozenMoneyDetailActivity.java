/*
 * Shows the frozen money of one order. onCreate reads the order number from the intent and sends a
 * CashDisableDetailRequest, and the callback fills the bill-detail views from the
 * FrozenTradeDetail it returns. Errors go through ErrorHandlingCallback, and any other response
 * type leaves the views as the layout has them.
 */
package com.evnevex.guide.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.evnevex.guide.R;
import com.evnevex.guide.data.entity.FrozenTradeDetail;
import com.evnevex.guide.utils.NumberFormatter;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;

import api.request.CashDisableDetailRequest;

/**
 * The frozen money of one order ("key_orderno"), fetched by CashDisableDetailRequest, in the
 * money detail layout.
 */
public class FrozenMoneyDetailActivity extends BaseMessageHandlerActivity {

    @Override
    public int getLayoutId() {
        return R.layout.active_detail_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A missing extra yields null here, and that null is passed on to the request as is.
        CashDisableDetailRequest request = new CashDisableDetailRequest(getIntent().getStringExtra("key_orderno"));
        new ApiRequest(this, request, new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object data) {
                // Other result types are ignored, so the screen stays unfilled rather than failing
                // on a cast.
                if (data instanceof FrozenTradeDetail) {
                    showDetail((FrozenTradeDetail) data);
                }
            }
        }).execute();
    }

    /**
     * Runs from the response callback and assumes the layout already holds every id it looks up.
     */
    private void showDetail(FrozenTradeDetail data) {
        ((TextView) findViewById(R.id.my_bill_info_price)).setText(NumberFormatter.formatInteger(data.getPrice()));
        ((TextView) findViewById(R.id.my_bill_info_content)).setText(data.getOrderTypeName());
        // The order row is made visible because this screen always puts an order number in it.
        findViewById(R.id.my_bill_detail_order_layout).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.my_bill_detail_infov_ordersn)).setText(data.getOrderNo());
        ((TextView) findViewById(R.id.my_bill_info_date)).setText("服务时间：" + data.getServiceTime());
        ((TextView) findViewById(R.id.my_bill_info_remark)).setText("可提现时间：" + data.getCanCashTime());
        // When the tips are null or empty, the tips view stays as the layout sets it; only
        // non-empty tips make it visible.
        if (!TextUtils.isEmpty(data.getTips())) {
            TextView tips = findViewById(R.id.account_tips);
            tips.setVisibility(View.VISIBLE);
            tips.setText(data.getTips());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, and the call still passes on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
