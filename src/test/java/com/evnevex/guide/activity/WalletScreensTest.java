/*
 * Opens each wallet screen with the intent and extras its caller would use, and checks what it
 * shows against the data served by the backend that OrderScreens holds. Screens that lead to
 * others are followed with next(), which takes the next started intent and builds the target
 * activity from it. tapFirstRow() reaches list rows through real touch events. One test swaps the
 * backend for one serving a copy of the data with a longer frozen list, to check paging.
 */
package com.evnevex.guide.activity;

import static com.evnevex.guide.activity.OrderScreens.assertShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevex.guide.R;
import com.evnevex.guide.data.entity.MyWalletHome;
import com.evnevex.guide.data.entity.MyWalletTradeDetail;
import com.evnevex.guide.fragment.MyWalletDetailFragment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The wallet screens, opened the way the Me tab and the wallet open them, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class WalletScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private OrderScreens screens;

    @Before
    public void start() throws Exception {
        // A new OrderScreens per test; stop() in the teardown releases it.
        screens = new OrderScreens(app);
    }

    @After
    public void stop() {
        screens.stop();
    }

    @Test
    public void walletShowsBalancesAndEntries() throws Exception {
        MyWalletActivity activity = Robolectric.buildActivity(MyWalletActivity.class, new Intent(app, MyWalletActivity.class)).setup().get();
        // The home screen formats amounts with thousands separators.
        assertShown(activity, "¥ 4,580", "¥ 3,200", "提现记录");
    }

    @Test
    public void accountsListTheGuidesAccounts() throws Exception {
        MyWalletCashActivity activity = Robolectric.buildActivity(MyWalletCashActivity.class, new Intent(app, MyWalletCashActivity.class)).setup().get();
        assertShown(activity, "中国银行 尾号2222", "支付宝 wang@example.com", "推荐");
    }

    @Test
    public void detailListsTheTrades() throws Exception {
        // The balances arrive as int extras; the active 3200 is shown as ¥3200, without the home
        // screen's separator.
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
        MyWalletSubmitActivity form = withdrawFormChoosingAnAccount();
        assertShown(form, "选择提现账户", "支付宝 wang@example.com");
        // the chosen account's row and the other's: two colours, the accounts readable on each
        RecyclerView accounts = form.findViewById(R.id.rv_my_wallet_submit_bank);
        // Row 0 is the chosen account, the one the form opened with.
        View chosen = accounts.getChildAt(0);
        View other = accounts.getChildAt(1);
        assertNotEquals(OrderScreens.backgroundColour(chosen), OrderScreens.backgroundColour(other));
        for (View row : new View[] {chosen, other}) {
            // Each row's account text is measured against that row's own background.
            assertTrue(OrderScreens.contrast(row.findViewById(R.id.tv_mywallet_account_list_email), row) >= 4.5);
        }
        // 提现 reads while an emptied amount turns it off, and on another colour once an amount is in
        android.widget.EditText amount = form.findViewById(R.id.et_mywallet_submit);
        TextView submit = form.findViewById(R.id.tv_mywallet_submit_submit);
        // Typed and then emptied, so the text watcher has run for an empty field; setting empty
        // text on a field that is already empty might change nothing.
        amount.setText("1500");
        amount.setText("");
        // The disabled colour is kept to compare with the enabled one below.
        int off = OrderScreens.backgroundColour(submit);
        assertTrue(!submit.isEnabled() && OrderScreens.contrast(submit, submit) >= 4.5);
        amount.setText("1500");
        assertTrue(submit.isEnabled() && OrderScreens.contrast(submit, submit) >= 4.5 && OrderScreens.backgroundColour(submit) != off);
        // an amount beyond any int is too large, said as such
        amount.setText("99999999999");
        submit.performClick();
        assertEquals(form.getString(R.string.bill_input_money_large), ShadowToast.getTextOfLatestToast());
    }

    /** The withdraw form of a guide with 3200 to withdraw, on its recommended account, with the account chooser opened. */
    private MyWalletSubmitActivity withdrawFormChoosingAnAccount() throws Exception {
        // The home data is built here instead of fetched: 3200 available, with both status fields
        // set to 1.
        MyWalletHome home = new MyWalletHome();
        home.useableAmount = 3200;
        home.accountStatus = 1;
        home.withdrawStatus = 1;
        MyWalletSubmitActivity activity = Robolectric.buildActivity(MyWalletSubmitActivity.class, new Intent(app, MyWalletSubmitActivity.class).putExtra("home", home)).setup().get();
        // Waiting for the recommended account makes sure the list has loaded before the chooser is
        // opened.
        assertShown(activity, "中国银行 尾号2222");
        activity.findViewById(R.id.rl_mywallet_submit).performClick();
        return activity;
    }

    @Test
    public void withdrawalDetailShowsItsSteps() throws Exception {
        // Opened with the withdrawal number and title true; the steps shown come from the
        // backend's reply for that number.
        Intent intent = new Intent(app, MyWalletSubmitDetailActivity.class).putExtra("drawNo", "W2026121401").putExtra("title", true);
        MyWalletSubmitDetailActivity activity = Robolectric.buildActivity(MyWalletSubmitDetailActivity.class, intent).setup().get();
        assertShown(activity, "¥1500", "中国银行 尾号2222", "平台处理");
    }

    /** A withdrawal to the Alipay account, which the server limits, passes its protocol and shows Alipay and its amount in its detail. */
    @Test
    public void aLimitedAccountsWithdrawalPassesItsProtocol() throws Exception {
        MyWalletSubmitActivity form = withdrawFormChoosingAnAccount();
        RecyclerView accounts = form.findViewById(R.id.rv_my_wallet_submit_bank);
        // Idled first so the chooser's rows are laid out before the second one, the limited
        // account, is tapped.
        OrderScreens.idle(50);
        accounts.getChildAt(1).performClick();
        ((android.widget.EditText) form.findViewById(R.id.et_mywallet_submit)).setText("1500");
        form.findViewById(R.id.tv_mywallet_submit_submit).performClick();
        // peekNextStartedActivity leaves the intent in place for next() to take.
        OrderScreens.waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        WithdrawProtocolActivity protocol = next(form, WithdrawProtocolActivity.class);
        // Idled so the page load is issued before its URL is read.
        OrderScreens.idle(300);
        android.webkit.WebView page = protocol.findViewById(R.id.withdraw_protocol_webview);
        // The protocol page comes from the same backend as the API, so its URL is built from the
        // running server's port.
        assertEquals("http://127.0.0.1:" + screens.server.getPort() + "/withdraw/protocol.html", shadowOf(page).getLastLoadedUrl());
        protocol.findViewById(R.id.withdraw_accept).performClick();
        OrderScreens.waitFor(() -> shadowOf(protocol).peekNextStartedActivity() != null);
        // Accepting the protocol leads to the withdrawal's detail, which must name the chosen
        // account and the 1500 typed.
        assertShown(next(protocol, MyWalletSubmitDetailActivity.class), "支付宝 wang@example.com", "¥1500");
    }

    @Test
    public void protocolShowsForTheWithdrawal() throws Exception {
        // The withdrawal arrives as a bundle under key_withdraw: account number, amount and type,
        // all as strings.
        Bundle withdraw = new Bundle();
        withdraw.putString("key_guide_account_no", "F1001");
        withdraw.putString("key_withdraw_ammount", "100");
        withdraw.putString("key_withdraw_type", "1");
        WithdrawProtocolActivity activity = Robolectric.buildActivity(WithdrawProtocolActivity.class, new Intent(app, WithdrawProtocolActivity.class).putExtra("key_withdraw", withdraw)).setup().get();
        OrderScreens.idle(300);
        // The protocol is shown in a fragment placed in this container.
        org.junit.Assert.assertNotNull(activity.getSupportFragmentManager().findFragmentById(com.evnevex.guide.R.id.withdraw_protocol_container));
    }

    /** Taps the first row of the shown page's list, as a finger does. */
    private static void tapFirstRow(MyWalletDetailActivity activity, int page) {
        // The fragments list is indexed by page, as the tests below use it: 0 is the active money
        // list, 1 the frozen one.
        MyWalletDetailFragment fragment = (MyWalletDetailFragment) activity.getSupportFragmentManager().getFragments().get(page);
        RecyclerView list = fragment.recyclerView;
        View row = list.getChildAt(0);
        // getX and getY are relative to the list, the same coordinates that dispatchTouchEvent on
        // the list expects, so this is the row's centre.
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms later at one point make a tap for the list's own touch handling;
        // performClick on the row would bypass that path.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the intent, so each call moves on to the next started
        // screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void detailRowsOpenTheirEntries() throws Exception {
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class, new Intent(app, MyWalletActivity.class)).setup().get();
        assertShown(wallet, "¥ 3,200");
        wallet.findViewById(R.id.tv_my_wallet_detail).performClick();
        MyWalletDetailActivity detail = next(wallet, MyWalletDetailActivity.class);
        assertShown(detail, "R2026121001");
        // The first row of the active page opens that trade's entry.
        tapFirstRow(detail, 0);
        ActiveMoneyDetailActivity active = next(detail, ActiveMoneyDetailActivity.class);
        assertShown(active, "+620", "订单收入", "R2026121001", "接机服务费");

        // Switches the detail to the frozen page, which is loaded by its own request.
        detail.findViewById(R.id.ll_my_wallet_detail_no).performClick();
        assertShown(detail, "R2026121402");
        tapFirstRow(detail, 1);
        FrozenMoneyDetailActivity frozen = next(detail, FrozenMoneyDetailActivity.class);
        assertShown(frozen, "880", "包车", "R2026121402", OrderScreens.moved("服务时间：2026-12-14 09:30:00"), OrderScreens.moved("可提现时间：2026-12-22"));
    }

    @Test
    public void frozenListLoadsOnceAndEnds() throws Exception {
        StringBuilder rows = new StringBuilder();
        // Builds 21 rows numbered R900 through R9020, with a comma before every row but the first
        // so the JSON array stays valid.
        for (int i = 0; i < 21; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"orderNo\": \"R90").append(i).append("\", \"priceType\": \"order\", \"orderTypeName\": \"接机\", \"price\": 100, \"serviceTime\": \"2026-12-10 08:00:00\"}");
        }
        // Writing into a copy leaves the shared data folder unchanged for other tests.
        File data = OrderScreens.copyOfData();
        Files.write(new File(data, "ygapp/fund/v1.2/g/account/log/cashDisable.json").toPath(), ("{\"status\": 200, \"message\": \"ok\", \"data\": {"
                + "\"useableAmount\": \"3200\", \"onTheWayAmount\": \"2100\", \"resultBean\": [" + rows + "]}}").getBytes(StandardCharsets.UTF_8));
        // The running backend is stopped before a new one is started on the altered copy.
        screens.stop();
        screens = new OrderScreens(app, data);
        Intent intent = new Intent(app, MyWalletDetailActivity.class).putExtra("key_active_money", 3200).putExtra("key_frozen_money", 2100);
        MyWalletDetailActivity activity = Robolectric.buildActivity(MyWalletDetailActivity.class, intent).setup().get();
        activity.findViewById(R.id.ll_my_wallet_detail_no).performClick();
        assertShown(activity, "R900");
        RecyclerView list = ((MyWalletDetailFragment) activity.getSupportFragmentManager().getFragments().get(1)).recyclerView;
        // Scrolling to the last row is what would trigger a further page load.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        OrderScreens.idle(500);
        // the active page's two rows come from another request
        assertEquals(21, OrderScreens.rows(activity).stream().filter(row -> ((MyWalletTradeDetail) row).orderNo.startsWith("R90")).count());
        // A single request to the frozen list's path shows that scrolling to the end fetched
        // nothing more.
        assertEquals(1, screens.requests("/log/cashDisable").size());
    }
}
