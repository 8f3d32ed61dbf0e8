package com.evnevex.guide.activity;

import android.support.v4.view.ViewPager;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class MyBillActivity$1 implements ViewPager.OnPageChangeListener {
    final /* synthetic */ MyBillActivity this$0;

    MyBillActivity$1(MyBillActivity myBillActivity) {
        this.this$0 = myBillActivity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {
        // The enter and exit tracing calls must bracket the page-selection handling.
        NBSEventTraceEngine.onPageSelectedEnter(i, this);
        this.this$0.selectPage(i);
        NBSEventTraceEngine.onPageSelectedExit();
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
