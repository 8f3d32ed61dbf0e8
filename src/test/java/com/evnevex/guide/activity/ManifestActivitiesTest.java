/*
 * Opens every activity in the app manifest and gathers all failures into one assertion, so one
 * broken screen doesn't hide the rest. For each activity, callerIntent supplies the extras that
 * screen expects, chosen by simple class name. The screen is set up, idled and checked that its
 * action bar isn't titled with the app name, then finished. System.err is captured per screen
 * because ApiRequest prints a handler's throw instead of passing it on. replyHandlerThrow picks
 * out such a trace. Abstract classes, and classes that another manifest activity extends, are
 * skipped.
 */
package com.evnevex.guide.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.evnevex.guide.data.bean.ChooseDateBean;
import com.evnevex.guide.data.bean.CollegeListItem;
import com.evnevex.guide.data.entity.MyWalletHome;
import com.evnevex.guide.data.entity.Order;
import com.evnevex.guide.utils.DateUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Starts each activity of the manifest with the extras its caller hands over, against the
 * stand-in, and fails on a throw. Base screens that only their subclasses run are left out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class ManifestActivitiesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Created before each test and stopped after it; the screens opened in the loop send their
     * requests to it.
     */
    private OrderScreens screens;

    @Before
    public void start() throws Exception {
        screens = new OrderScreens(app);
    }

    @After
    public void stop() {
        screens.stop();
    }

    /** The intent each screen's caller builds (the extras named as the caller names them). */
    private Intent callerIntent(Class<?> type) {
        Intent intent = new Intent(app, type);
        // The dates are built from tomorrow, so screens that refuse past dates accept the bean.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        ChooseDateBean date = new ChooseDateBean();
        date.serviceDate = tomorrow.getTime();
        date.startDate = tomorrow.getTime();
        date.serviceDateStr = DateUtils.formatDate("yyyy年M月d日", tomorrow.getTimeInMillis());
        // A one-day span starting tomorrow.
        date.dayNums = 1;
        // Keyed on the simple name; any screen not listed gets the bare intent from default.
        switch (type.getSimpleName()) {
            case "WaitOrderInfoActivity":
                return intent.putExtra("order_no", "R181215080010").putExtra("order_type", "1");
            case "WorkOrderInfoActivity":
            case "WorkCharterOrderDetailActivity":
            case "DailyOrderDetailActivity":
                // These three detail screens share the same order number, order type and source
                // extra.
                return intent.putExtra("order_no", "R2026121402").putExtra("order_type", "3").putExtra("key_source", "TravelFragment");
            case "OrderMoneyAddActivity":
            case "OrderMoneyAdd2Activity":
                return intent.putExtra("order_no", "R2026121402").putExtra("order_type", "3")
                        .putExtra("start_time", "2026-12-14 09:30:00").putExtra("end_time", "2026-12-15 18:00:00");
            case "MovingActivity":
            case "AppealsActivity":
            case "EncounterProblemsActivity":
                return intent.putExtra("key_order_no", "R2026121402").putExtra("key_order_status", 3);
            case "NewOrderActivity":
                return intent.putExtra("search_type", 0);
            case "ServiceOrderActivity":
                return intent.putExtra("key_to_besettled_ordercount", 1).putExtra("key_cancel_order_count", 1);
            case "OrderPriceIncreaseActivity":
                Order.GuidePriceSpan span = new Order.GuidePriceSpan();
                span.minFloatPrice = 10;
                span.maxFloatPrice = 200;
                span.priceGuideRaise = 50;
                return intent.putExtra(Order.GuidePriceSpan.SERIAL_KEY, span);
            case "OrderDetailMapActvity":
                // This screen reads a static field rather than an extra, so the order is set on
                // the class before it is built. It stays set for the rest of the run.
                OrderDetailMapActvity.currentOrder = new Order().parse("{\"orderNo\":\"R2026121402\",\"orderType\":1,\"orderStatus\":3,"
                        + "\"startAddress\":\"Narita Airport\",\"startAddressPoi\":\"35.7720,140.3929\",\"destAddress\":\"Park Hotel Tokyo\",\"destAddressPoi\":\"35.6652,139.7596\"}");
                return intent;
            case "CollegeArticleActivity":
                CollegeListItem item = new CollegeListItem();
                item.viewId = 2;
                item.viewType = CollegeListItem.COLLEGE_TYPE_LIST_ARTICLES;
                item.title = "服务规范";
                return intent.putExtra(CollegeArticleActivity.extraCollegeListItem, item);
            case "ReserveActivity":
                return intent.putExtra("key_type", 1);
            case "CalendarSettingActivity":
                // Calendar.MONTH is zero-based, and the month is passed exactly as Calendar
                // reports it.
                return intent.putExtra("key_year", tomorrow.get(Calendar.YEAR)).putExtra("key_month", tomorrow.get(Calendar.MONTH));
            case "EventDetailActivity":
                return intent.putExtra("key_event_no", "E2026121501").putExtra("key_is_expire_time", false);
            case "OwnOrderDetailActivity":
                return intent.putExtra("self_order_num", "S2026121501").putExtra("is_expire_time", false);
            case "EventEditorActivity":
            case "SelfPickupOrderEditorActivity":
            case "SelfTransferOrderEditorActivity":
            case "SelfSingleOrderEditorActivity":
            case "SelfDailyOrderEditorActivity":
                return intent.putExtra("chooseDateBean", date);
            case "DatePickerActivity":
                return intent.putExtra("title", "上车时间").putExtra("type", DatePickerActivity.TYPE_CONFIRM).putExtra("chooseDateBean", date);
            case "CountryChooseActivity":
            case "CityManageActivity":
                return intent.putExtra("key_from", 1);
            case "MyWalletDetailActivity":
                return intent.putExtra("key_active_money", 1200).putExtra("key_frozen_money", 300);
            case "MyWalletSubmitActivity":
                MyWalletHome home = new MyWalletHome();
                home.useableAmount = 1200;
                home.accountStatus = 1;
                home.withdrawStatus = 1;
                return intent.putExtra("home", home);
            case "MyWalletSubmitDetailActivity":
                return intent.putExtra("drawNo", "W2026121001").putExtra("title", true);
            case "WithdrawProtocolActivity":
                Bundle withdraw = new Bundle();
                withdraw.putString("key_guide_account_no", "A1001");
                withdraw.putString("key_withdraw_type", "1");
                withdraw.putString("key_withdraw_ammount", "100");
                return intent.putExtra("key_withdraw", withdraw);
            case "MyStoreActivity":
                return intent.putExtra(MyStoreActivity.EXTRA_DATA_KEY, "{\"guideLayer\":2,\"cityName\":\"东京\"}");
            case "GuideGalleryActivity":
                return intent.putExtra("index_key", 0).putStringArrayListExtra("photo_key", new ArrayList<>(Arrays.asList("http://127.0.0.1/1.jpg", "http://127.0.0.1/2.jpg")))
                        .putExtra("title_key", "查看照片");
            case "MyIconActivity":
                return intent.putExtra("key_url", "http://127.0.0.1/avatar.jpg");
            case "DrpDetailActivity":
                return intent.putExtra("url", "http://127.0.0.1/account/add").putExtra("key_top", false);
            case "ChangePhoneActivity":
                return intent.putExtra(ChangePhoneActivity.PHONE_EXTRA_KEY, "13800000000");
            case "GuideSkillEditActivity":
                return intent.putExtra(GuideSkillEditActivity.SKILLS_BROWSER_KEY, true);
            case "LinesInfoActivity":
                return intent.putExtra(LinesInfoActivity.KEY_LINE, "{\"goodsNo\":\"L3001\",\"goodsName\":\"京都一日游\",\"daysCount\":1}");
            case "ActiveMoneyDetailActivity":
                return intent.putExtra("key_trade_number", "L3001").putExtra("key_fx_order", 0);
            default:
                return intent;
        }
    }

    @Test
    public void everyActivityOpens() throws Exception {
        // Every manifest entry; info.name is a fully qualified class name, loaded below with
        // Class.forName.
        ActivityInfo[] activities = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> failures = new ArrayList<>();
        for (ActivityInfo info : activities) {
            Class<?> type = Class.forName(info.name);
            // base screens that only their subclasses run
            if (Modifier.isAbstract(type.getModifiers()) || isBase(type, activities)) {
                continue;
            }
            Intent intent = callerIntent(type);
            // Collects everything printed to stderr while this one screen runs, including traces
            // ApiRequest prints.
            ByteArrayOutputStream err = new ByteArrayOutputStream();
            PrintStream stderr = System.err;
            // Autoflush makes printed traces reach the buffer before it is read.
            System.setErr(new PrintStream(err, true));
            try {
                Activity activity = Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
                // Idling lets pending replies reach their handlers before the title check and the
                // finish.
                OrderScreens.idle(400);
                // a screen with a title bar names itself, not the app
                androidx.appcompat.app.ActionBar bar = activity instanceof androidx.appcompat.app.AppCompatActivity
                        ? ((androidx.appcompat.app.AppCompatActivity) activity).getSupportActionBar() : null;
                // The title goes through String.valueOf, so a null title becomes "null" and never
                // matches the app name.
                if (bar != null && app.getString(com.evnevex.guide.R.string.app_name).contentEquals(String.valueOf(bar.getTitle()))) {
                    failures.add(info.name + ": titled with the app's name");
                }
                // Finishing and idling briefly lets teardown run now, so anything it throws is
                // charged to this screen rather than the next.
                activity.finish();
                OrderScreens.idle(20);
            } catch (Throwable e) {
                StringWriter trace = new StringWriter();
                e.printStackTrace(new PrintWriter(trace));
                // The regex keeps only the first 14 lines: group 1 matches 14 newline-terminated
                // lines, and the rest is replaced away. A trace shorter than that doesn't match
                // and is kept whole.
                failures.add(info.name + ": " + trace.toString().replaceAll("(?s)(([^\n]*\n){14}).*", "$1"));
            }
            // The catch takes every Throwable, so stderr is always restored here before the next
            // screen.
            System.setErr(stderr);
            String thrown = replyHandlerThrow(err.toString());
            if (thrown != null) {
                failures.add(info.name + " (a reply's handler threw): " + thrown);
            }
        }
        // The failure message lists every failure, one per line.
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    /**
     * ApiRequest prints what a reply's handler throws and goes on, so a screen that cannot show
     * its reply shows up only there: the first printed trace that passes through ApiRequest.
     */
    private static String replyHandlerThrow(String printed) {
        // Scans the captured text for trace headers and the "at" frames that follow each one.
        String[] lines = printed.split("\n");
        for (int i = 0; i < lines.length; i++) {
            // A header has a first token ending in Exception or Error. For example
            // "java.lang.IllegalStateException: x" matches, while a frame line starting with a tab
            // does not.
            if (!lines[i].matches("\\S*(Exception|Error)\\b.*")) {
                continue;
            }
            // ours remembers the first frame in the app's own package, where the trouble is to be
            // looked for.
            String ours = null;
            // Only consecutive "at" lines belong to this header; a "Caused by" line ends the scan
            // for it.
            for (int j = i + 1; j < lines.length && lines[j].trim().startsWith("at "); j++) {
                if (ours == null && lines[j].contains("at com.evnevex.guide.")) {
                    ours = lines[j].trim();
                }
                if (lines[j].contains("com.evnevex.guide.utils.net.ApiRequest")) {
                    // The ApiRequest frame itself contains "at com.evnevex.guide.", so ours is
                    // always set by the time this returns.
                    return lines[i] + " " + ours;
                }
            }
        }
        // null means no printed trace passed through ApiRequest.
        return null;
    }

    private static boolean isBase(Class<?> type, ActivityInfo[] activities) throws Exception {
        for (ActivityInfo other : activities) {
            // True when some other manifest activity is a subclass of type; the entry for type
            // itself is excluded by name.
            if (!other.name.equals(type.getName()) && type.isAssignableFrom(Class.forName(other.name))) {
                return true;
            }
        }
        return false;
    }
}
