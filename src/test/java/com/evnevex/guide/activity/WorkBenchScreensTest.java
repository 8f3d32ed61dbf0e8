/*
 * Opens each screen that the order tab's work bench leads to, on a fixed 360x780 dp screen. Every
 * test builds one activity through Robolectric with the extras that select its data, then checks
 * the texts it shows with OrderScreens.assertShown. Where a tap should lead on, the test reads the
 * next started intent from the activity's shadow. A fresh OrderScreens is made before each test
 * and stopped after it; its server's port fixes the article url the training test expects. The
 * recursive tap helper finds a row by its text and clicks its nearest clickable ancestor.
 */
package com.evnevex.guide.activity;

import static com.evnevex.guide.activity.OrderScreens.assertShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.evnevex.guide.R;
import com.evnevex.guide.data.bean.CollegeListItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The order tab's work bench and what it leads to: all trips, preparations, appeals, the service tip, training. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class WorkBenchScreensTest {

    /**
     * Shared by every intent the tests build.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private OrderScreens screens;

    @Before
    public void start() throws Exception {
        screens = new OrderScreens(app);
    }

    @After
    public void stop() {
        // Runs even when a test fails, so nothing the OrderScreens started outlives its test.
        screens.stop();
    }

    @Test
    public void workBenchCountsAndOpensAllTrips() throws Exception {
        WorkBenchMoreActivity activity = Robolectric.buildActivity(WorkBenchMoreActivity.class, new Intent(app, WorkBenchMoreActivity.class)).setup().get();
        // The static labels must all be on screen before the counts and the tap are checked.
        assertShown(activity, "全部行程", "新接订单", "服务准备");
        // Polled rather than asserted at once, because this tip is shown only after the screen has
        // its data.
        assertTrue(OrderScreens.waitFor(() -> activity.findViewById(R.id.header_all_travel_tip).isShown()));
        activity.findViewById(R.id.header_all_travel).performClick();
        // Lets the work the click posted run before the started intent is read.
        OrderScreens.idle(50);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ServiceOrderActivity.class.getName(), next.getComponent().getClassName());
        // The default 0 makes a missing extra fail, as the expected count is 1.
        assertEquals(1, next.getIntExtra("key_to_besettled_ordercount", 0));
    }

    @Test
    public void preparationsListWhatToBring() throws Exception {
        PreArticlesActivity activity = Robolectric.buildActivity(PreArticlesActivity.class, new Intent(app, PreArticlesActivity.class)).setup().get();
        // The last text joins the guest and the order number with "、" into one line, so it must
        // match whole.
        assertShown(activity, "常备物品", "充电线", OrderScreens.moved("2026-12-15 清单"), "6瓶", "2座", "Yuki Sato、R181215080010");
    }

    @Test
    public void appealShowsItsSceneAndLog() throws Exception {
        // The order number extra picks which appeal is loaded and shown.
        AppealsActivity activity = Robolectric.buildActivity(AppealsActivity.class, new Intent(app, AppealsActivity.class).putExtra("key_order_no", "R2026121402")).setup().get();
        assertShown(activity, "客人未到", "等候60分钟客人未出现", OrderScreens.moved("2026-12-13 15:00:00"));
    }

    @Test
    public void serviceTipShowsBothAddresses() throws Exception {
        // The tip's data travels as a single object under "key_service_info", so both addresses
        // must be set on it before the screen opens.
        OrderServiceTipPageActivity.ServiceTipParams params = new OrderServiceTipPageActivity.ServiceTipParams();
        params.orderNo = "R2026121402";
        params.startAddress = "Park Hotel Tokyo";
        params.destAddress = "Narita Airport";
        OrderServiceTipPageActivity activity = Robolectric.buildActivity(OrderServiceTipPageActivity.class,
                new Intent(app, OrderServiceTipPageActivity.class).putExtra("key_service_info", params)).setup().get();
        assertShown(activity, "Park Hotel Tokyo", "Narita Airport", "导航");
    }

    @Test
    public void trainingListOpensAnArticle() throws Exception {
        CollegeListItem item = new CollegeListItem();
        // viewId 2 with viewType 1 picks this category; the next test uses viewId 3 to reach a
        // different list.
        item.viewId = 2;
        item.viewType = 1;
        item.title = "服务规范";
        CollegeArticleActivity activity = Robolectric.buildActivity(CollegeArticleActivity.class,
                new Intent(app, CollegeArticleActivity.class).putExtra(CollegeArticleActivity.extraCollegeListItem, item)).setup().get();
        assertShown(activity, "服务规范", "着装要求", "准时到达");
    }

    /** Each training category lists its own articles; an article shows the page the server serves. */
    @Test
    public void aCategoryListsItsOwnArticlesWhosePagesAreServed() throws Exception {
        CollegeListItem item = new CollegeListItem();
        item.viewId = 3;
        item.viewType = 1;
        item.title = "接送机流程";
        CollegeArticleActivity list = Robolectric.buildActivity(CollegeArticleActivity.class,
                new Intent(app, CollegeArticleActivity.class).putExtra(CollegeArticleActivity.extraCollegeListItem, item)).setup().get();
        assertShown(list, "接机举牌", "行李协助");
        // An article of the other category must not appear, which shows that each list is filtered
        // by its own viewId.
        assertTrue(!OrderScreens.shownTexts(list).contains("着装要求"));
        // tap returns false when no row with that exact text is found, so a missing row fails here
        // and not later.
        assertTrue(tap(list.getWindow().getDecorView(), "接机举牌"));
        // the article opens over the list, in the same screen
        OrderScreens.idle(200);
        // The article opens in a web view of this same activity, not in a new screen.
        String url = shadowOf((android.webkit.WebView) list.findViewById(R.id.college_content_webview)).getLastLoadedUrl();
        // The port is picked afresh for each test, so the expected url is built from the running
        // server.
        assertEquals("http://127.0.0.1:" + screens.server.getPort() + "/college/article/31.html", url);
        // Fetches the page from the live server over HTTP to prove the served page carries the
        // article's text; try-with-resources closes the stream.
        try (java.io.InputStream page = new java.net.URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("航班落地后在到达口举牌等候"));
        }
    }

    /** Taps the row that shows the text (the nearest clickable view around it). */
    private static boolean tap(android.view.View view, String text) {
        // Only a TextView whose whole text equals the target counts; a partial match is skipped.
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            // Walks up the parents and stops at the root, whose parent is not a View.
            for (android.view.View v = view; v != null; v = v.getParent() instanceof android.view.View ? (android.view.View) v.getParent() : null) {
                if (v.hasOnClickListeners()) {
                    // The first ancestor with a click listener takes the click; if none has one,
                    // the search goes on among the remaining views.
                    return v.performClick();
                }
            }
        }
        // Depth first, in child order, so the first matching row in layout order is the one
        // tapped.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (tap(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void examBookingListsTheFreeSlots() throws Exception {
        // "key_type" 1 selects the kind of booking whose free slots are listed.
        ReserveActivity activity = Robolectric.buildActivity(ReserveActivity.class, new Intent(app, ReserveActivity.class).putExtra("key_type", 1)).setup().get();
        assertShown(activity, "东京", OrderScreens.moved("2026-12-18 上午"), OrderScreens.moved("2026-12-19 下午"));
    }
}
