package com.evnevex.guide.activity;

import static com.evnevex.guide.activity.OrderScreens.assertShown;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.evnevex.guide.data.entity.MyWalletHome;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The wallet screens, opened the way the Me tab and the wallet open them, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class WalletScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private OrderScreens screens;

    @Before
    public void start() throws Exception {
        screens = new OrderScreens(app);
    }

    @After
    public void stop() {
        screens.stop();
    }

    @Test
    public void walletShowsBalancesAndEntries() throws Exception {
        MyWalletActivity activity = Robolectric.buildActivity(MyWalletActivity.class, new Intent(app, MyWalletActivity.class)).setup().get();
        assertShown(activity, "¥ 4,580", "¥ 3,200", "提现记录");
    }

    @Test
    public void accountsListTheGuidesAccounts() throws Exception {
        MyWalletCashActivity activity = Robolectric.buildActivity(MyWalletCashActivity.class, new Intent(app, MyWalletCashActivity.class)).setup().get();
        assertShown(activity, "中国银行 尾号2222", "支付宝 wang@example.com", "推荐");
    }

    @Test
    public void detailListsTheTrades() throws Exception {
        Intent intent = new Intent(app, MyWalletDetailActivity.class).putExtra("key_active_money", 3200).putExtra("key_frozen_money", 1380);
        MyWalletDetailActivity activity = Robolectric.buildActivity(MyWalletDetailActivity.class, intent).setup().get();
        assertShown(activity, "¥3200", "订单收入", "R2026121001");
    }

    @Test
    public void withdrawalsListTheApplications() throws Exception {
        MyWalletWithdrawActivity activity = Robolectric.buildActivity(MyWalletWithdrawActivity.class, new Intent(app, MyWalletWithdrawActivity.class)).setup().get();
        assertShown(activity, "¥500", "¥880", "平台处理");
    }

    @Test
    public void withdrawFormShowsTheRecommendedAccount() throws Exception {
        MyWalletHome home = new MyWalletHome();
        home.useableAmount = 3200;
        home.accountStatus = 1;
        home.withdrawStatus = 1;
        MyWalletSubmitActivity activity = Robolectric.buildActivity(MyWalletSubmitActivity.class, new Intent(app, MyWalletSubmitActivity.class).putExtra("home", home)).setup().get();
        assertShown(activity, "中国银行 尾号2222");
        activity.findViewById(com.evnevex.guide.R.id.rl_mywallet_submit).performClick();
        assertShown(activity, "选择提现账户", "支付宝 wang@example.com");
    }

    @Test
    public void withdrawalDetailShowsItsSteps() throws Exception {
        Intent intent = new Intent(app, MyWalletSubmitDetailActivity.class).putExtra("drawNo", "W2026121401").putExtra("title", true);
        MyWalletSubmitDetailActivity activity = Robolectric.buildActivity(MyWalletSubmitDetailActivity.class, intent).setup().get();
        assertShown(activity, "¥100", "中国银行 尾号2222", "平台处理");
    }

    @Test
    public void protocolShowsForTheWithdrawal() throws Exception {
        Bundle withdraw = new Bundle();
        withdraw.putString("key_guide_account_no", "F1001");
        withdraw.putString("key_withdraw_ammount", "100");
        withdraw.putString("key_withdraw_type", "1");
        WithdrawProtocolActivity activity = Robolectric.buildActivity(WithdrawProtocolActivity.class, new Intent(app, WithdrawProtocolActivity.class).putExtra("key_withdraw", withdraw)).setup().get();
        OrderScreens.idle(300);
        org.junit.Assert.assertNotNull(activity.getSupportFragmentManager().findFragmentById(com.evnevex.guide.R.id.withdraw_protocol_container));
    }
}
