package com.evnevex.guide.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnevex.guide.R;
import com.evnevex.guide.data.bean.GuideComplainBean;
import com.evnevex.guide.utils.DeviceUtils;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;
import com.evnevex.guide.widget.appeals.AppealsLogView;

import api.request.GuideComplainRequest;

/**
 * 我要申诉: the guide's appeal on an order and how it was handled. Extra: key_order_no.
 */
public class AppealsActivity extends BasicActivity {

    LinearLayout contentLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_appeals;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentLayout = (LinearLayout) findViewById(R.id.appeals_content);
        findViewById(R.id.appeals_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String orderNo = getIntent().getStringExtra("key_order_no");
        new ApiRequest(this, new GuideComplainRequest(orderNo), new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object result) {
                if (result instanceof GuideComplainBean) {
                    showComplain((GuideComplainBean) result);
                }
            }
        }).execute();
    }

    void showComplain(GuideComplainBean bean) {
        contentLayout.removeAllViews();
        if (!bean.isExist()) {
            addText("该订单暂无申诉", 15, "#888888");
            return;
        }
        addText(bean.getSceneText(), 16, "#151515");
        addText(bean.getRemark(), 14, "#666666");
        if (bean.getLogs() != null && !bean.getLogs().isEmpty()) {
            AppealsLogView logView = new AppealsLogView(this);
            contentLayout.addView(logView);
            logView.showLogs(bean.getLogs());
        }
    }

    private void addText(String text, int sizeSp, String color) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TextView textView = new TextView(this);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setTextColor(Color.parseColor(color));
        textView.setPadding(0, DeviceUtils.dpToPx(6), 0, 0);
        textView.setText(text);
        contentLayout.addView(textView);
    }
}
