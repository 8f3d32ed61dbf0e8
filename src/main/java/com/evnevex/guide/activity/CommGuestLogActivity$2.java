package com.evnevex.guide.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CommGuestLogActivity$2 implements View.OnClickListener {
    final /* synthetic */ CommGuestLogActivity this$0;

    CommGuestLogActivity$2(CommGuestLogActivity commGuestLogActivity) {
        this.this$0 = commGuestLogActivity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The second tab's list is loaded only on its first selection; later clicks just switch
        // tabs.
        if (this.this$0.secondTabLoadCount == 0) {
            this.this$0.secondListView.loadData();
            this.this$0.secondTabLoadCount++;
        }
        this.this$0.selectSecondTab();
        this.this$0.firstTabSelected = false;
        this.this$0.secondListView.setNoticeViewTask(this.this$0);
        NBSEventTraceEngine.onClickEventExit();
    }
}
