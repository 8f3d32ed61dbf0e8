package com.evnevex.guide.activity;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class MoneySubmitActivity$1 implements View.OnClickListener {
    final /* synthetic */ MoneySubmitActivity this$0;

    MoneySubmitActivity$1(MoneySubmitActivity moneySubmitActivity) {
        this.this$0 = moneySubmitActivity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        Intent intent = new Intent(this.this$0, MoneyAccountActivity.class);
        // The "isBill" flag is passed as the string "1", not as a boolean.
        intent.putExtra("isBill", "1");
        intent.putExtra("financeId", this.this$0.financeId);
        // Request code 100 identifies this account screen's result when it returns.
        this.this$0.startActivityForResult(intent, 100);
        NBSEventTraceEngine.onClickEventExit();
    }
}
