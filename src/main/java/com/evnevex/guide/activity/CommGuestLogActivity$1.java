package com.evnevex.guide.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CommGuestLogActivity$1 implements View.OnClickListener {
    final /* synthetic */ CommGuestLogActivity this$0;

    CommGuestLogActivity$1(CommGuestLogActivity commGuestLogActivity) {
        this.this$0 = commGuestLogActivity;
    }

    @Override
    public void onClick(View view) {
        // Every path through the handler must reach the matching exit call below.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        this.this$0.selectFirstTab();
        // Records that the first tab is active after it has been selected.
        this.this$0.firstTabSelected = true;
        this.this$0.firstListView.setNoticeViewTask(this.this$0);
        NBSEventTraceEngine.onClickEventExit();
    }
}
