package com.evnevex.guide.activity;

import static com.evnevex.guide.activity.OrderScreens.assertShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.evnevex.guide.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** The Me tab's screens (score, stars, level, fleet, avatar, photos, platform messages) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class MineScreensTest {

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
    public void scoreShowsTheTotalAndItsChanges() throws Exception {
        PunishActivity activity = Robolectric.buildActivity(PunishActivity.class, new Intent(app, PunishActivity.class)).setup().get();
        assertShown(activity, "司导分数", "96", "迟到15分钟", "-2分");
    }

    @Test
    public void starsShowTheAverageAndTheComments() throws Exception {
        EvaluateActivity activity = Robolectric.buildActivity(EvaluateActivity.class, new Intent(app, EvaluateActivity.class)).setup().get();
        assertShown(activity, "4.8", "司导非常准时，车辆干净，推荐！", "回评：谢谢您的好评");
    }

    @Test
    public void levelShowsTheGuidesLayerAndOpensTheScore() throws Exception {
        PrivilegeActivity activity = Robolectric.buildActivity(PrivilegeActivity.class, new Intent(app, PrivilegeActivity.class)).setup().get();
        assertShown(activity, "Y2", "东京", OrderScreens.moved("2027-01-01"));
        activity.findViewById(R.id.privilege_store_layout).performClick();
        Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        MyStoreActivity store = Robolectric.buildActivity(MyStoreActivity.class, next).setup().get();
        assertShown(store, "86", "12", "我在东京的排名");
        // the radar's axes are percents of its ring: 4.8 stars is 96, beside the other axis's 90
        java.util.Map<String, Integer> axes = store.radoView.getMap();
        assertEquals(axes.get("其他") * 96 / 90.0, axes.get("服务星级"), 1);
        // the row reads the title of the screen it opens
        assertEquals("我的分值", store.getTitle().toString());
        assertShown(activity, "我的分值");
    }

    @Test
    public void scoreHistoryListsTheChanges() throws Exception {
        PrivilegeActivity level = Robolectric.buildActivity(PrivilegeActivity.class, new Intent(app, PrivilegeActivity.class)).setup().get();
        assertShown(level, "Y2");
        level.findViewById(R.id.privilege_store_layout).performClick();
        MyStoreActivity store = Robolectric.buildActivity(MyStoreActivity.class, org.robolectric.Shadows.shadowOf(level).getNextStartedActivity()).setup().get();
        // three changes: the score shows them and offers the whole history
        View all = store.findViewById(R.id.my_store_history_showall);
        assertTrue(OrderScreens.waitFor(() -> all.isShown()));
        all.performClick();
        MyStoreHistoryActivity activity = Robolectric.buildActivity(MyStoreHistoryActivity.class, org.robolectric.Shadows.shadowOf(store).getNextStartedActivity()).setup().get();
        assertTrue(OrderScreens.waitFor(() -> OrderScreens.rows(activity).size() == 3));
    }

    @Test
    public void fleetListsTheGuidesCars() throws Exception {
        MyCarsListActivity activity = Robolectric.buildActivity(MyCarsListActivity.class, new Intent(app, MyCarsListActivity.class)).setup().get();
        assertShown(activity, "丰田 埃尔法", "已签约", "日产 世嘉", "审核中");
        // each sign status has its colour: signed, under review
        assertEquals(app.getColor(R.color.my_car_sign_status3), statusColour(activity, "已签约"));
        assertEquals(app.getColor(R.color.my_car_sign_status1), statusColour(activity, "审核中"));
    }

    private static int statusColour(android.app.Activity activity, String status) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, status, View.FIND_VIEWS_WITH_TEXT);
        return ((android.widget.TextView) found.get(0)).getCurrentTextColor();
    }

    /** Only the car waiting for its review (status 3, no booking) shows the reserve control, also in the rows reloaded after a booking; a tap books that car's review, in a slot that is not full. */
    @Test
    public void theCarWaitingForItsReviewBooksIt() throws Exception {
        org.robolectric.android.controller.ActivityController<MyCarsListActivity> cars = Robolectric.buildActivity(MyCarsListActivity.class, new Intent(app, MyCarsListActivity.class)).setup();
        MyCarsListActivity activity = cars.get();
        assertShown(activity, "丰田 海狮", "预约验车");
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.my_cars_list);
        assertOnlyTheWaitingCarReserves(list);
        // each car shows its model's seat picture: the Alphard 7 seats, the Serena 9, the HiAce 12
        int[] seats = {R.mipmap.choose_7seat_1, R.mipmap.choose_9seat_1, R.mipmap.choose_12seat_1};
        for (int i = 0; i < 3; i++) {
            android.widget.ImageView picture = list.getLayoutManager().findViewByPosition(i).findViewById(R.id.mycars_item_car_img);
            assertEquals(seats[i], org.robolectric.Shadows.shadowOf(picture.getDrawable()).getCreatedFromResId());
        }
        list.getLayoutManager().findViewByPosition(2).findViewById(R.id.myCars_item_reserve_btn).performClick();
        ReserveActivity reserve = Robolectric.buildActivity(ReserveActivity.class, org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity()).setup().get();
        android.widget.ListView dates = reserve.findViewById(R.id.reserve_date_list);
        assertShown(reserve, OrderScreens.moved("2026-12-19 上午（已预约5人）"));
        // the full slot is refused, and the screen stays for another
        dates.performItemClick(dates.getChildAt(2), 2, 2);
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(OrderScreens.waitFor(() -> {
            View message = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            return message instanceof android.widget.TextView && ((android.widget.TextView) message).getText().toString().contains("该时段已约满");
        }));
        assertTrue(!reserve.isFinishing());
        dates.performItemClick(dates.getChildAt(0), 0, 0);
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(OrderScreens.waitFor(reserve::isFinishing));
        String booked = screens.requests("/gBookExam").get(1);
        assertTrue(booked, booked.contains("\"guideCarId\":\"C2003\"") && booked.contains("\"bookingType\":\"2\""));
        java.util.List<?> shown = ((com.chad.library.adapter.base.BaseQuickAdapter<?>) list.getAdapter()).getData();
        cars.pause().resume();
        assertTrue(OrderScreens.waitFor(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?>) list.getAdapter()).getData() != shown));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertOnlyTheWaitingCarReserves(list);
    }

    private static void assertOnlyTheWaitingCarReserves(androidx.recyclerview.widget.RecyclerView list) {
        for (int i = 0; i < 3; i++) {
            View row = list.getLayoutManager().findViewByPosition(i);
            View control = row.findViewById(R.id.myCars_item_reserve_btn);
            assertEquals("row " + i, i == 2, control.isShown() && control.getWidth() > 0);
            assertEquals("row " + i, i == 2, row.findViewById(R.id.myCars_item_reserve_word).isShown());
        }
    }

    /** A guide whose profile has a top tip sees it as the banner at the top of the Me tab. */
    @Test
    public void theMeTabShowsTheGuidesTopTip() throws Exception {
        screens.stop();
        java.io.File data = OrderScreens.copyOfData();
        java.nio.file.Path reply = new java.io.File(data, "ygapp/supplier/v2.1/g/guidecenter/detail.json").toPath();
        String served = new String(java.nio.file.Files.readAllBytes(reply), java.nio.charset.StandardCharsets.UTF_8);
        java.nio.file.Files.write(reply, served.replace("\"topTipInfo\": \"\"", "\"topTipInfo\": \"Please book your car's yearly review\"")
                .getBytes(java.nio.charset.StandardCharsets.UTF_8));
        screens = new OrderScreens(app, data);
        com.evnevex.guide.MainActivity main = Robolectric.buildActivity(com.evnevex.guide.MainActivity.class).setup().get();
        main.findViewById(R.id.footer_mine_btn).performClick();
        assertShown(main, "Li Wei");
        assertTrue("the top tip banner is shown", main.findViewById(R.id.mine_top_tips_layout).isShown());
        assertEquals("Please book your car's yearly review", ((android.widget.TextView) main.findViewById(R.id.mine_top_tips)).getText().toString());
    }

    @Test
    public void avatarFillsTheScreen() throws Exception {
        MyIconActivity activity = Robolectric.buildActivity(MyIconActivity.class, new Intent(app, MyIconActivity.class).putExtra("key_url", "http://127.0.0.1/a.jpg")).setup().get();
        View image = activity.findViewById(R.id.my_icon_image);
        assertTrue(image.getWidth() > 0 && image.getHeight() > 0);
    }

    @Test
    public void galleryCountsThePhotos() throws Exception {
        Intent intent = new Intent(app, GuideGalleryActivity.class).putExtra("index_key", 1)
                .putStringArrayListExtra("photo_key", new ArrayList<>(Arrays.asList("http://127.0.0.1/1.jpg", "http://127.0.0.1/2.jpg"))).putExtra("title_key", "查看照片");
        GuideGalleryActivity activity = Robolectric.buildActivity(GuideGalleryActivity.class, intent).setup().get();
        assertShown(activity, "2/2", "查看照片");
    }

    /**
     * The notices show with their times; opened again, the screen asks for what is newer than the
     * newest one and gets nothing, so no notice shows twice; a notice's action opens its order.
     */
    @Test
    public void platformMessagesListTheNotices() throws Exception {
        PlatformInformationActivity activity = Robolectric.buildActivity(PlatformInformationActivity.class, new Intent(app, PlatformInformationActivity.class)).setup().get();
        assertShown(activity, "春节服务安排", "新订单提醒", OrderScreens.moved("2026-12-13"), OrderScreens.moved("2026-12-10"));
        PlatformInformationActivity again = Robolectric.buildActivity(PlatformInformationActivity.class, new Intent(app, PlatformInformationActivity.class)).setup().get();
        assertTrue(OrderScreens.waitFor(() -> screens.requests("/message/center/list").size() == 2));
        String refresh = screens.requests("/message/center/list").get(1);
        assertTrue(refresh, refresh.contains("\"pushId\":\"1002\""));
        OrderScreens.idle(200);
        androidx.recyclerview.widget.RecyclerView list = again.findViewById(R.id.recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = org.robolectric.Shadows.shadowOf(again).getNextStartedActivity();
        assertEquals(WaitOrderInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("R2026121401", next.getStringExtra("order_no"));
    }
}
