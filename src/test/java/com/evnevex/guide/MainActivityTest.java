package com.evnevex.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevex.guide.activity.LoginActivity;
import com.evnevex.guide.activity.OrderScreens;
import com.evnevex.guide.activity.PlatformInformationActivity;
import com.evnevex.guide.activity.SetPasswordActivity;
import com.evnevex.guide.fragment.MineFragment;
import com.evnevex.guide.fragment.NIMSessionListFragment;
import com.evnevex.guide.fragment.OrderFragment;
import com.evnevex.guide.fragment.TravelFragment;
import com.evnevex.guide.service.HbcService;
import com.evnevex.guide.utils.ActionThrottle;
import com.evnevex.im.ImHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.config.UserPrefs;
import backend.StubServer;

/**
 * The main screen of a logged-in guide against the server stand-in's start data
 * (stubs/backend/data): each footer tab shows what the stand-in serves.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private File log;

    @Before
    public void start() throws Exception {
        log = folder.newFile("requests.log");
        server = StubServer.start(0, new File("stubs/backend/data"), log);
        app.getSharedPreferences("env_config", 0).edit().putString("dev_env_host", "http://127.0.0.1:" + server.getPort()).commit();
        UserPrefs prefs = UserPrefs.getInstance(app);
        prefs.putString(UserPrefs.USER_ID, "G10001");
        prefs.putString("session", "ak-5c1e9d20");
        prefs.putString("signStatus", "3");
        prefs.putString("weakPassword", "false");
        prefs.putString("weakPasswordMsg", "");
        ActionThrottle.getInstance().setIntervalSeconds(0);
        OrderScreens.enableClicks();
        Robolectric.buildService(HbcService.class).create();
    }

    @After
    public void stop() {
        server.stop();
    }

    private MainActivity openMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Waits until the condition holds, up to a minute for a loaded machine; fails naming the line that waited. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.nanoTime() + java.util.concurrent.TimeUnit.MINUTES.toNanos(1);
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("waited 60 s for the condition at " + new Throwable().getStackTrace()[1]);
            }
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    private static <T extends Fragment> T tab(MainActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The texts a user sees in a view: every shown TextView's text. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static boolean shows(Fragment fragment, String text) {
        return fragment.getView() != null && texts(fragment.getView()).contains(text);
    }

    @Test
    public void orderTabListsTheOfferedOrdersAndTheNotice() throws Exception {
        MainActivity activity = openMain();
        OrderFragment orders = tab(activity, OrderFragment.class);
        // the notice comes with a request of its own
        waitFor(() -> shows(orders, "Narita International Airport T1")
                && shows(orders, "【Holiday season】Airport pick-ups need a name board from " + OrderScreens.moved("12月20日")));
        List<String> texts = texts(orders.getView());
        assertTrue(texts.toString(), texts.contains("Park Hotel Tokyo, Shiodome"));
        // the count of orders soon to serve whose guest is not yet contacted shows above them
        View uncontacted = orders.getView().findViewById(R.id.no_contact_order_info);
        waitFor(uncontacted::isShown);
        assertEquals("你有1个即将服务且还未联系客人的订单", ((TextView) uncontacted).getText().toString());
        orders.recyclerView.scrollToPosition(orders.recyclerView.getAdapter().getItemCount() - 1);
        waitFor(() -> shows(orders, "Kyoto-Nara") && shows(orders, "JPY 49,000"));
    }

    /** No offered orders: the order tab says so, in one line. */
    @Test
    public void anEmptyOffersListShowsItsNote() throws Exception {
        serveStartDataWith("ygapp/trade/v1.1/g/order/list/purpose.json",
                "{\"status\":200,\"message\":\"ok\",\"data\":{\"totalSize\":0,\"resultBean\":[]}}");
        OrderFragment orders = tab(openMain(), OrderFragment.class);
        waitFor(() -> shows(orders, "暂无订单"));
        assertEquals(1, ((ViewGroup) orders.getView().findViewById(R.id.order_order_empty_f1).getParent()).getChildCount());
    }

    @Test
    public void travelTabShowsTheTimeline() throws Exception {
        MainActivity activity = openMain();
        TravelFragment travel = tab(activity, TravelFragment.class);
        // today's charter, counting down to its start
        waitFor(() -> shows(travel, OrderScreens.moved("12月14日-12月15日")) && OrderScreens.showsCountdown(texts(travel.getView()), "2026-12-14 09:30:00"));
        travel.recyclerView.scrollToPosition(travel.recyclerView.getAdapter().getItemCount() - 1);
        waitFor(() -> shows(travel, "车辆保养"));
        List<String> texts = texts(travel.getView());
        assertTrue(texts.toString(), texts.contains("Hotel Gracery Shinjuku") && OrderScreens.showsCountdown(texts, "2026-12-15 08:30:00"));
        // the pick-up's guest is not yet contacted: its row shows the mark's picture
        List<View> marks = new ArrayList<>();
        for (int i = 0; i < travel.recyclerView.getChildCount(); i++) {
            View mark = travel.recyclerView.getChildAt(i).findViewById(R.id.no_contact_icon);
            if (mark != null && mark.isShown() && mark.getWidth() > 0 && ((ImageView) mark).getDrawable() != null) {
                marks.add(mark);
            }
        }
        assertEquals(1, marks.size());
        // the event as its detail tells it
        assertTrue(texts.toString(), texts.contains("[目的地]大阪市北区") && texts.contains("04:00 PM - 06:00 PM"));
    }

    /** An own order on a past day (the story's day before) opens its detail as expired: the row's day decides, not today. */
    @Test
    public void aPastOwnOrderOpensAsExpired() throws Exception {
        String timeline = new String(Files.readAllBytes(new File("stubs/backend/data/ygapp/trade/v1.0/g/journey/list.json").toPath()), StandardCharsets.UTF_8);
        serveStartDataWith("ygapp/trade/v1.0/g/journey/list.json", timeline.replace("\"journeyDate\": [", "\"journeyDate\": [\n"
                + "{\"currentDate\": \"2026-12-13\", \"currentWeek\": \"Sun\", \"journeys\": [{\"journeyType\": 2, \"orderNo\": \"S2026121301\", \"orderType\": 1,"
                + " \"startAddress\": \"Kansai Airport T1\", \"destAddress\": \"Hotel Nikko Osaka\", \"serviceTime\": \"2026-12-13 14:00:00\","
                + " \"currentOrderDate\": \"2026-12-13\", \"currentOrderWeek\": \"Sun\"}]},"));
        MainActivity activity = openMain();
        TravelFragment travel = tab(activity, TravelFragment.class);
        waitFor(() -> shows(travel, "Hotel Nikko Osaka"));
        // a finger's tap on the own order's row (the list's header comes first)
        View row = travel.recyclerView.getLayoutManager().findViewByPosition(1);
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        travel.recyclerView.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        travel.recyclerView.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        Intent detail = nextStarted(activity, com.evnevex.guide.activity.OwnOrderDetailActivity.class);
        assertEquals("S2026121301", detail.getStringExtra("self_order_num"));
        assertTrue("is_expire_time", detail.getBooleanExtra("is_expire_time", false));
    }

    /**
     * The service rows come from the server's list, the notices' unread mark from the unread
     * count, and a chat's unread count from the IM conversation with its neTargetId.
     */
    @Test
    public void messagesTabShowsTheConversationsWithTheirUnreadCounts() throws Exception {
        // The guide's IM account as login gives it (neUserId, neToken).
        ImHelper.initNim(app, 0, new Handler(Looper.getMainLooper()));
        ImHelper.loginNim(app, "nim10001", "nt-10001", null);
        try {
            for (int i = 0; i < 2; i++) {
                IMMessage message = MessageBuilder.createTipMessage("nimU20031", SessionTypeEnum.P2P);
                message.setContent("Are you at the exit?");
                NIMClient.getService(MsgService.class).saveMessageToLocal(message, false);
            }
            MainActivity activity = openMain();
            NIMSessionListFragment letters = tab(activity, NIMSessionListFragment.class);
            RecyclerView list = letters.getView().findViewById(R.id.letter_list);
            // the chats' counts and the notices' unread reply arrive apart
            waitFor(() -> shows(letters, "2") && list.getLayoutManager().findViewByPosition(2) != null
                    && list.getLayoutManager().findViewByPosition(2).findViewById(R.id.service_msg_unreadcount).getVisibility() == View.VISIBLE);
            // Row 0 is the header; then customer service, notices and the three chats.
            assertEquals(6, list.getAdapter().getItemCount());
            View notices = list.getLayoutManager().findViewByPosition(2);
            assertEquals(Arrays.asList("Notices"), texts(notices));
            assertEquals(View.VISIBLE, notices.findViewById(R.id.service_msg_unreadcount).getVisibility());
            View emma = list.getLayoutManager().findViewByPosition(3);
            assertEquals("2", ((TextView) emma.findViewById(R.id.footer_order_btn_point)).getText().toString());
            // each chat row is titled with its own guest and shows the last message
            assertEquals("Emma Clark", ((TextView) emma.findViewById(R.id.letter_item_username)).getText().toString());
            assertEquals("Are you at the exit?", ((TextView) emma.findViewById(R.id.letter_item_message)).getText().toString());
            View tom = list.getLayoutManager().findViewByPosition(4);
            assertEquals(View.GONE, tom.findViewById(R.id.footer_order_btn_point).getVisibility());
            // a chat with no IM messages yet shows the time of the server's row
            assertFalse(((TextView) tom.findViewById(R.id.letter_item_time)).getText().toString().isEmpty());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.footer_layout).findViewById(R.id.footer_letter_btn_point).getVisibility());
        } finally {
            NIMClient.getService(AuthService.class).logout();
        }
    }

    /** A tab action (13, the Me tab) with the main screen open comes back to it, one task, and selects the tab. */
    @Test
    public void tabActionsComeBackToTheOpenMainScreen() throws Exception {
        org.robolectric.android.controller.ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        android.content.pm.ActivityInfo info = app.getPackageManager().getActivityInfo(new android.content.ComponentName(app, MainActivity.class), 0);
        assertEquals(android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        com.garravex.mobile.action.ActionUtils.doActionOfJson(main.get(), "{\"t\":\"2\",\"v\":\"13\"}");
        // what Android does with a single-task screen that is open: the intent goes to onNewIntent
        main.newIntent(org.robolectric.Shadows.shadowOf(main.get()).getNextStartedActivity());
        assertEquals(3, ((androidx.viewpager.widget.ViewPager) main.get().findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void mineTabShowsTheProfile() throws Exception {
        MainActivity activity = openMain();
        MineFragment mine = tab(activity, MineFragment.class);
        waitFor(() -> shows(mine, "Li Wei"));
        List<String> texts = texts(mine.getView());
        assertTrue(texts.toString(), texts.contains("4.8"));
        assertTrue(texts.toString(), texts.contains("Y2"));
        assertTrue(texts.toString(), texts.contains("Guide no. 100235"));
        // the fleet line reads the reply's carStatusName
        assertTrue(texts.toString(), texts.contains("Toyota Alphard, 7 seats"));
        // the score agrees with the score screen's; the avatar is kept for the other screens
        assertTrue(texts.toString(), texts.contains("96"));
        assertEquals("http://127.0.0.1:" + server.getPort() + "/picture/avatar.png", UserPrefs.getInstance(app).getString("guideAvatarUrl", ""));
        // the avatar is the stand-in's picture, no longer the loading placeholder
        ImageView avatar = mine.getView().findViewById(R.id.mime_phone);
        waitFor(() -> OrderScreens.served(avatar));
        // the score's label names it as the row that opens the score screen does
        ViewGroup score = (ViewGroup) mine.getView().findViewById(R.id.mine_toobar_punish).getParent().getParent();
        assertEquals("司导分数", ((TextView) score.getChildAt(1)).getText().toString());
    }

    /**
     * The counts reply: orders on offer mark the order tab and the new-orders tip, orders in
     * service the work tab, orders to settle the work bench's tip.
     */
    @Test
    public void orderCountsMarkTheTabsAndTheWorkBench() throws Exception {
        MainActivity activity = openMain();
        OrderFragment orders = tab(activity, OrderFragment.class);
        waitFor(() -> shows(orders, "Narita International Airport T1"));
        ActionThrottle.getInstance().setIntervalSeconds(0);
        activity.fetchCountInfo();
        waitFor(() -> shows(orders, "1个待结算") && shows(orders, "2个新订单"));
        assertTrue(texts(orders.getView()).toString(), shows(orders, "2个新订单"));
        // The footer's own marks: the conversation rows reuse the id footer_order_btn_point.
        View footer = activity.findViewById(R.id.footer_layout);
        assertEquals(View.VISIBLE, footer.findViewById(R.id.footer_order_btn_point).getVisibility());
        assertEquals(View.VISIBLE, footer.findViewById(R.id.footer_work_btn_point).getVisibility());
        assertEquals(View.VISIBLE, orders.getView().findViewById(R.id.iv_work_bench_more_point).getVisibility());
    }

    /** A count reply that comes before the order tab's view is shown once the view exists. */
    @Test
    public void orderCountsBeforeTheOrderTabViewStillMarkTheWorkBench() throws Exception {
        org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity activity = controller.get();
        // past the throttle's mark from an earlier test (the clock restarts per test)
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMinutes(5));
        activity.fetchCountInfo();
        waitFor(() -> activity.getCountInfo() != null);
        controller.start().resume().visible();
        OrderFragment orders = tab(activity, OrderFragment.class);
        waitFor(() -> shows(orders, "1个待结算") && shows(orders, "2个新订单"));
        assertTrue(texts(orders.getView()).toString(), shows(orders, "1个待结算") && shows(orders, "2个新订单"));
        assertEquals(View.VISIBLE, orders.getView().findViewById(R.id.iv_work_bench_more_point).getVisibility());
    }

    /** The new-orders tip stays through a reload of the list (its own tap reloads it) while no new count is due. */
    @Test
    public void theNewOrdersTipOutlivesTheListReload() throws Exception {
        // past the throttle's mark from an earlier test (the clock restarts per test)
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMinutes(5));
        MainActivity activity = openMain();
        OrderFragment orders = tab(activity, OrderFragment.class);
        waitFor(() -> shows(orders, "2个新订单") && shows(orders, "Narita International Airport T1"));
        assertTrue(texts(orders.getView()).toString(), shows(orders, "2个新订单"));
        orders.getView().findViewById(R.id.new_order_tip).performClick();
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe = orders.getView().findViewById(R.id.swipe);
        waitFor(() -> !swipe.isRefreshing());
        assertTrue(texts(orders.getView()).toString(), shows(orders, "2个新订单") && shows(orders, "Narita International Airport T1"));
    }

    /** "More" on the banner marks every automatic plan read, then opens the platform's information. */
    @Test
    public void popupMoreMarksEveryPlanRead() throws Exception {
        MainActivity activity = openMain();
        View content = activity.findViewById(android.R.id.content);
        waitFor(() -> texts(content).contains("Winter service tips"));
        content.findViewById(R.id.top_msg_more).performClick();
        String read = planReadReport();
        assertTrue(read, read.contains("\"recordIds\":\"301,302\""));
        assertEquals(PlatformInformationActivity.class.getName(), nextStarted(activity, PlatformInformationActivity.class).getComponent().getClassName());
    }

    /** The popup plans load with the main screen; the automatic plan with the lowest id shows first. */
    @Test
    public void popupPlansLoadAndTheFirstShows() throws Exception {
        MainActivity activity = openMain();
        View content = activity.findViewById(android.R.id.content);
        waitFor(() -> texts(content).contains("Winter service tips"));
        List<String> texts = texts(content);
        assertTrue(texts.toString(), texts.contains("Winter service tips") && !texts.contains("New skill tags"));
        assertTrue(requestLog().contains("/popupplan/list"));
        // "Got it" tells the server the plan was read
        View gotIt = null;
        for (View button : content.getTouchables()) {
            if (button instanceof TextView && "Got it".contentEquals(((TextView) button).getText())) {
                gotIt = button;
            }
        }
        gotIt.performClick();
        String read = planReadReport();
        assertTrue(read, read.contains("\"recordIds\":\"301\""));
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg != null && item.msg.contains("no stub for /ygapp/communication/v1.0/g/popupplan"));
        }
    }

    /** What the stand-in has been asked so far. */
    private String requestLog() {
        try {
            return new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits until the plans are reported read, and returns the log from that report on. */
    private String planReadReport() throws InterruptedException {
        waitFor(() -> requestLog().contains("/popupplan/read"));
        String all = requestLog();
        return all.substring(all.indexOf("/popupplan/read"));
    }

    /** A copy of the start data with some replies changed, served in place of the start data. */
    private void serveStartDataWith(String... pathAndReply) throws Exception {
        server.stop();
        File data = folder.newFolder();
        Path from = new File("stubs/backend/data").toPath();
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path to = data.toPath().resolve(from.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(to);
                } else {
                    Files.copy(file, to);
                }
            }
        }
        for (int i = 0; i < pathAndReply.length; i += 2) {
            Files.write(data.toPath().resolve(pathAndReply[i]), pathAndReply[i + 1].getBytes(StandardCharsets.UTF_8));
        }
        server = StubServer.start(0, data, log);
        app.getSharedPreferences("env_config", 0).edit().putString("dev_env_host", "http://127.0.0.1:" + server.getPort()).commit();
    }

    /**
     * A guide still in training (signStatus 2) or waiting for the interview (5) gets a panel
     * instead of offered orders; the profile's new status replaces the stored one and redraws
     * the order tab.
     */
    @Test
    public void signStatusFromTheProfileSwapsOffersForThePanel() throws Exception {
        String[][] cases = {{"2", "authority_tip2", "authority_btn1"}, {"5", "authority_tip3", "authority_btn2"}};
        for (String[] c : cases) {
            serveStartDataWith("ygapp/supplier/v2.1/g/guidecenter/detail.json",
                    "{\"status\":200,\"message\":\"ok\",\"data\":{\"guideId\":\"G10001\",\"guideName\":\"Li Wei\",\"signStatus\":\"" + c[0] + "\",\"privilege\":\"2\",\"showPrivilege\":\"1\"}}");
            UserPrefs.getInstance(app).putString("signStatus", "3");
            MainActivity activity = openMain();
            OrderFragment orders = tab(activity, OrderFragment.class);
            String tip = app.getString(app.getResources().getIdentifier(c[1], "string", app.getPackageName()));
            String button = app.getString(app.getResources().getIdentifier(c[2], "string", app.getPackageName()));
            waitFor(() -> shows(orders, tip));
            assertEquals(c[0], UserPrefs.getInstance(app).getString("signStatus", ""));
            List<String> texts = texts(orders.getView());
            assertTrue(texts.toString(), texts.contains(button));
            assertEquals(View.INVISIBLE, orders.getView().findViewById(R.id.tv_work_bench_time).getVisibility());
            activity.finish();
        }
    }

    @Test
    public void weakPasswordDialogOpensSetPassword() throws Exception {
        UserPrefs.getInstance(app).putString("weakPassword", "true");
        UserPrefs.getInstance(app).putString("weakPasswordMsg", "Your password is too simple, please change it");
        MainActivity activity = openMain();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Your password is too simple, please change it",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = nextStarted(activity, SetPasswordActivity.class);
        assertEquals(SetPasswordActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * The stand-in's weak-password account is asked to change its password once logged in; "log
     * in again" logs out and the login screen replaces the whole task.
     */
    @Test
    public void weakPasswordLogInAgainReplacesTheTask() throws Exception {
        // the login screen offers the area code used last (an earlier test's may be +81)
        UserPrefs.getInstance(app).putString("areaCode", "86");
        LoginActivity loginScreen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) loginScreen.findViewById(R.id.login_mobile)).setText("13900000000");
        ((TextView) loginScreen.findViewById(R.id.login_password)).setText("123456");
        loginScreen.findViewById(R.id.login_submit).performClick();
        waitFor(loginScreen::isFinishing);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, shadowOf(loginScreen).getNextStartedActivity()).setup().get();
        // the Me tab's profile has come, the account's own: a reply still on its way would store
        // the guide's id again
        waitFor(() -> shows(tab(activity, MineFragment.class), "Zhang Min"));
        assertEquals("G10002", UserPrefs.getInstance(app).getString("userid", ""));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Your password is too simple, please change it", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent login = nextStarted(activity, LoginActivity.class);
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertEquals("", UserPrefs.getInstance(app).getString("userid", ""));
    }

    /** Account codes (10005: signed in elsewhere) end the session and go back to the login screen. */
    @Test
    public void accountErrorLogsOutToLogin() throws Exception {
        serveStartDataWith("ygapp/communication/v3.0/g/announce/force.json",
                "{\"status\":10005,\"message\":\"Your account was signed in on another phone\",\"data\":null}");
        MainActivity activity = openMain();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).isShowing());
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Your account was signed in on another phone",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // the Me tab's profile has come: a reply still on its way would store the guide's id again
        waitFor(() -> shows(tab(activity, MineFragment.class), "Li Wei"));
        dialog.getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("", UserPrefs.getInstance(app).getString(UserPrefs.USER_ID, ""));
        assertEquals(LoginActivity.class.getName(), nextStarted(activity, LoginActivity.class).getComponent().getClassName());
    }

    /** Code 10011 ends the session and restarts at the splash, which opens the login screen. */
    @Test
    public void accountError10011RestartsAtTheSplash() throws Exception {
        serveStartDataWith("ygapp/communication/v3.0/g/announce/force.json",
                "{\"status\":10011,\"message\":\"Please log in again\",\"data\":null}");
        MainActivity activity = openMain();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).isShowing());
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("", UserPrefs.getInstance(app).getString("session", ""));
        assertEquals(SplashActivity.class.getName(), nextStarted(activity, SplashActivity.class).getComponent().getClassName());
    }

    /** The first started activity of that class, from the activity or the application. */
    private Intent nextStarted(MainActivity activity, Class<?> type) {
        for (Intent intent = shadowOf(activity).getNextStartedActivity(); intent != null; intent = shadowOf(activity).getNextStartedActivity()) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
        }
        for (Intent intent = shadowOf(app).getNextStartedActivity(); intent != null; intent = shadowOf(app).getNextStartedActivity()) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
        }
        throw new AssertionError("not started: " + type.getName());
    }
}
