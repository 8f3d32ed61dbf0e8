/*
 * Shows one dynamic-income entry in detail. onCreate reads a trade number and an fx order from the
 * launching intent and sends them in a WithdrawDetailRequest. The callback passes a TradeDetail to
 * showTradeDetail, which fills the bound views with the amount, tips, business type, order number,
 * time and remark. The @BindView fields must be filled before that callback runs. The request is
 * sent once for each onCreate.
 */
package com.evnevex.guide.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.evnevex.guide.R;
import com.evnevex.guide.data.entity.TradeDetail;
import com.evnevex.guide.utils.NumberFormatter;
import com.evnevex.guide.utils.StringUtils;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;

import api.request.WithdrawDetailRequest;

//动态收入详情
public class ActiveMoneyDetailActivity extends BaseMessageHandlerActivity {
    @BindView(R.id.my_bill_info_price)
    TextView priceTextView;
    @BindView(R.id.my_bill_info_date)
    TextView dateTextView;
    @BindView(R.id.my_bill_info_content)
    TextView contentTextView;
    @BindView(R.id.my_bill_detail_order_layout)
    LinearLayout vOrderSnLayout;
    @BindView(R.id.my_bill_detail_infov_ordersn)
    TextView vOrderSnTextView;
    @BindView(R.id.my_bill_info_remark)
    TextView remarkTextView;
    @BindView(R.id.account_tips)
    TextView tips;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Intent extra keys the launcher sets. Both are read once in onCreate and sent with the detail
     * request.
     */
    public static final String EXTRA_TRADE_NUMBER = "key_trade_number";
    public static final String EXTRA_FX_ORDER = "key_fx_order";
    private String tradeNumber;
    private int fxOrder;

    @Override
    public int getLayoutId() {
        return R.layout.active_detail_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getTitle());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Bundle extras = this.getIntent().getExtras();
        this.tradeNumber = extras.getString(EXTRA_TRADE_NUMBER);
        // Bundle.getInt returns 0 when EXTRA_FX_ORDER is absent, so a launcher that omits it
        // requests fx order 0.
        this.fxOrder = extras.getInt(EXTRA_FX_ORDER);
        this.onRetry2();
    }

    private void onRetry2() {
        // Depends on tradeNumber and fxOrder, so it must run after onCreate has read the extras.
        WithdrawDetailRequest request = new WithdrawDetailRequest(tradeNumber, fxOrder);
        new ApiRequest(this, request, new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object data) {
                // A response that is not a TradeDetail is ignored, and the views keep their layout
                // defaults.
                if (data instanceof TradeDetail) {
                    showTradeDetail((TradeDetail) data);
                }
            }
        }).execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home closes the screen, and the item is still passed on to the superclass.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void showTradeDetail(TradeDetail data) {
        String price;
        int changAmount = data.getChangAmount();
        // Only positive amounts get an explicit plus sign. For example, 150 is shown as "+" before
        // the formatted number, while 0 and -150 get no sign added here.
        if (changAmount > 0) {
            price = "+" + NumberFormatter.formatInteger(changAmount);
        } else {
            price = "" + NumberFormatter.formatInteger(changAmount);
        }
        priceTextView.setText(price);

        // Tips are only made visible here and never hidden again, so an empty value leaves the
        // view as the layout declares it.
        if (!TextUtils.isEmpty(data.getTips())) {
            tips.setVisibility(View.VISIBLE);
            tips.setText(data.getTips());
        }
        String bizTypeName = data.getBizTypeName();
        contentTextView.setText(bizTypeName);

        boolean isShowSAH = true;
        // The order-number row is hidden when there is no order number, or when the business type
        // is 8 or 50 even if an order number is present.
        if (StringUtils.isEmpty(data.getOrderNo()) ||
                data.getBizType() == 8 ||
                data.getBizType() == 50) {
            isShowSAH = false;
        }
        if (isShowSAH) {
            vOrderSnLayout.setVisibility(View.VISIBLE);
            vOrderSnTextView.setText(data.getOrderNo());
        } else {
            vOrderSnLayout.setVisibility(View.GONE);
        }

        dateTextView.setText(data.getBizTime());

        String remark = data.getBizMessage();
        // A null or empty remark shows the placeholder text instead of a blank field.
        if (TextUtils.isEmpty(remark)) {
            remarkTextView.setText("无");
        } else {
            remarkTextView.setText(remark);
        }
    }
}
