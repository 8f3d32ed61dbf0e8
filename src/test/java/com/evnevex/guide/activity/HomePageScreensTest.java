package com.evnevex.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevex.guide.R;
import com.evnevex.guide.data.bean.GuideStory;
import com.garravex.mobile.action.ActionUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The guide's homepage (action 14): header, basic info, album, story and cars from the stand-in's profile. */
/* a tall screen, so that the whole page is laid out at once */
@Config(qualifiers = "w360dp-h2000dp")
@RunWith(RobolectricTestRunner.class)
public class HomePageScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private OrderScreens stand;

    @Before
    public void start() throws Exception {
        stand = new OrderScreens(app);
    }

    @After
    public void stop() {
        stand.stop();
    }

    static Intent started(Activity from, Class<?> type) {
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) != null) {
            if (type.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    private HomePageActivity open() throws Exception {
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        ActionUtils.doActionOfJson(main, "{\"t\":\"2\",\"v\":\"14\"}");
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class, started(main, HomePageActivity.class)).setup().get();
        assertTrue(OrderScreens.waitFor(() -> ((RecyclerView) activity.findViewById(R.id.homepage_list)).getChildCount() == 2));
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void action14ShowsTheProfileCarsAndStory() throws Exception {
        HomePageActivity activity = open();
        assertEquals("Li Wei", text(activity, R.id.homepage_guide_name));
        assertEquals("工号：G10001", text(activity, R.id.homepage_guide_no));
        assertEquals("128单", text(activity, R.id.homepage_order_ammount));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.homepage_guide_cover_empty_tip).getVisibility());
        assertEquals("Why I love Kanto", text(activity, R.id.homepage_guide_story_title));
        assertEquals("I came to Tokyo in 2014.", text(activity, R.id.homepage_guide_story_content));
        RecyclerView cars = activity.findViewById(R.id.homepage_cars_list_view);
        assertEquals(2, cars.getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.homepage_album_list)).getAdapter().getItemCount());
        assertEquals("技能标签", text(activity, R.id.profile_tags_title));
        // the plates masked as my cars lists them; the album, story cover and car show the stand-in's pictures
        assertEquals("车牌：品川 3** あ **-34", ((TextView) cars.getChildAt(0).findViewById(R.id.homepaage_car_item_no)).getText().toString());
        assertTrue(OrderScreens.waitFor(() -> OrderScreens.served(((RecyclerView) activity.findViewById(R.id.homepage_album_list)).getChildAt(0).findViewById(R.id.album_image))
                && OrderScreens.served(activity.findViewById(R.id.homepage_guide_story_front_cover)) && OrderScreens.served(cars.getChildAt(0).findViewById(R.id.homepage_car_item_image))));
    }

    @Test
    public void viewAllOpensTheWholeStory() throws Exception {
        HomePageActivity activity = open();
        activity.findViewById(R.id.home_guide_story_all).performClick();
        Intent next = started(activity, StoryBrowserActivity.class);
        assertEquals("Why I love Kanto", ((GuideStory) next.getSerializableExtra("key_guide_story")).storyTitle);
        StoryBrowserActivity story = Robolectric.buildActivity(StoryBrowserActivity.class, next).setup().get();
        RecyclerView list = story.findViewById(R.id.story_list);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Why I love Kanto", text(story, R.id.story_header_title));
    }

    @Test
    public void editLeadsToTheStoryAndItsCover() throws Exception {
        HomePageActivity activity = open();
        activity.findViewById(R.id.homepage_edit_story).performClick();
        OrderScreens.idle(50);
        Intent next = started(activity, StoryEditActivity.class);
        assertEquals(101, next.getIntExtra("key_mode", 0));
        StoryEditActivity editor = Robolectric.buildActivity(StoryEditActivity.class, next).setup().get();
        // header, two blocks and the add row
        assertEquals(4, ((RecyclerView) editor.findViewById(R.id.story_list)).getAdapter().getItemCount());
        editor.findViewById(R.id.story_editor_title).performClick();
        StoryCoverEditActivity cover = Robolectric.buildActivity(StoryCoverEditActivity.class, started(editor, StoryCoverEditActivity.class)).setup().get();
        assertEquals("Why I love Kanto", text(cover, R.id.story_cover_title));
        assertEquals("Mount Fuji at dawn", text(cover, R.id.story_cover_desc));
        // a picture whose upload fails is told and not kept
        pickCover(cover, true);
        assertEquals(1, org.robolectric.shadows.ShadowToast.shownToastCount());
        shadowOf(cover).clickMenuItem(R.id.common_menu);
        assertTrue(cover.isFinishing());
        assertEquals(null, com.evnevex.guide.utils.ProfileCache.getProfile(app).getGuideStory().localStoryCoverImage);
    }

    /** A paragraph added and the title changed in the story's editors show on the homepage and are sent. */
    @Test
    public void storyEditsShowOnTheHomepageAndAreSent() throws Exception {
        HomePageActivity activity = open();
        activity.findViewById(R.id.homepage_edit_story).performClick();
        OrderScreens.idle(50);
        int request = shadowOf(activity).getNextStartedActivityForResult().requestCode;
        StoryEditActivity editor = Robolectric.buildActivity(StoryEditActivity.class, started(activity, StoryEditActivity.class)).setup().get();
        RecyclerView rows = editor.findViewById(R.id.story_list);
        rows.getChildAt(3).performClick();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        editText(dialog.getWindow().getDecorView()).setText("Onsen towns in winter.");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        editor.findViewById(R.id.story_editor_title).performClick();
        Intent coverIntent = started(editor, StoryCoverEditActivity.class);
        StoryCoverEditActivity cover = Robolectric.buildActivity(StoryCoverEditActivity.class, coverIntent).setup().get();
        ((TextView) cover.findViewById(R.id.story_cover_title)).setText("Kanto by car");
        ((TextView) cover.findViewById(R.id.story_cover_desc)).setText("Fuji from the car park");
        java.io.File picture = pickCover(cover, false);
        shadowOf(cover).clickMenuItem(R.id.common_menu); // the picture is still uploading
        assertFalse(cover.isFinishing());
        assertTrue(OrderScreens.waitFor(() -> cover.coverUrl != null));
        shadowOf(cover).clickMenuItem(R.id.common_menu);
        shadowOf(editor).receiveResult(coverIntent, shadowOf(cover).getResultCode(), null);
        assertEquals(5, rows.getAdapter().getItemCount());
        assertEquals(picture.getPath(), com.evnevex.guide.utils.ProfileCache.getProfile(app).getGuideStory().localStoryCoverImage);
        activity.onActivityResult(request, shadowOf(editor).getResultCode(), null);
        OrderScreens.assertShown(activity, "Kanto by car");
        assertTrue(OrderScreens.waitFor(() -> stand.requests("/guidepersonal/updateInfo").size() == 1));
        String sent = stand.requests("/guidepersonal/updateInfo").get(0);
        assertTrue(sent, sent.contains("\"storyTitle\":\"Kanto by car\"") && sent.contains("\"storyCoverDesc\":\"Fuji from the car park\"") && sent.contains("{\"text\":\"Onsen towns in winter.\"}") && sent.contains("\"storyCover\":\"" + cover.coverUrl.replace("/", "\\/")));
    }

    /** Picks a cover from the gallery; its file is removed before it can be uploaded when lost is set. */
    private java.io.File pickCover(StoryCoverEditActivity cover, boolean lost) throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        cover.findViewById(R.id.story_cover_choose).performClick();
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        java.io.File picture = OrderScreens.photo();
        if (lost) {
            assertTrue(picture.delete());
        }
        shadowOf(cover).receiveResult(shadowOf(cover).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        return picture;
    }

    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theCommentTabAsksForTheGuidesComments() throws Exception {
        HomePageActivity activity = open();
        activity.findViewById(R.id.homepage_comment_tab).performClick();
        assertTrue(OrderScreens.waitFor(() -> !stand.requests("/guide/comments").isEmpty()));
        assertTrue(stand.requests("/guide/comments").get(0).contains("\"guideId\":\"G10001\""));
    }

    @Test
    public void noAnswerShowsRetryAndRetryLoadsTheProfile() throws Exception {
        stand.server.stop();
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class, new Intent(app, HomePageActivity.class)).setup().get();
        assertTrue(OrderScreens.waitFor(() -> activity.findViewById(R.id.homepage_refresh) != null));
        stand = new OrderScreens(app);
        activity.findViewById(R.id.homepage_refresh).performClick();
        assertTrue(OrderScreens.waitFor(() -> activity.findViewById(R.id.homepage_guide_story_title) != null));
    }
}
