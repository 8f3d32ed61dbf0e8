package com.evnevex.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevex.guide.R;
import com.evnevex.guide.data.bean.GuideSkillDetailBean;
import com.evnevex.guide.data.entity.Photo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

/** Skill tags: added from the homepage's tags, each with a reason and a picture uploaded from the album. */
@Config(qualifiers = "w360dp-h2000dp")
@RunWith(RobolectricTestRunner.class)
public class GuideSkillEditActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private OrderScreens stand;
    private int homeRequest;

    @Before
    public void start() throws Exception {
        File data = OrderScreens.copyOfData();
        stand = new OrderScreens(app, data);
        Files.write(new File(data, "ygapp/passport/v1.0/ossToken.json").toPath(), ("{\"status\":200,\"message\":\"\",\"data\":{\"address\":\"http://127.0.0.1:"
                + stand.server.getPort() + "/oss/guide-pictures\",\"path\":\"ydj/skill\",\"ossTokenParamBean\":{\"ossAccessKeyId\":\"LTAI-test\",\"policy\":\"cG9saWN5\",\"signature\":\"c2lnbg==\"}}}")
                .getBytes(StandardCharsets.UTF_8));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stop() {
        stand.stop();
    }

    /** The homepage's skill tags open the skills to browse; "add" leads to the choice of a waiting tag. */
    private GuideSkillEditActivity openWithANewSkill() throws Exception {
        return openWithNewSkills(Robolectric.buildActivity(HomePageActivity.class, new Intent(app, HomePageActivity.class)).setup().get(), 1);
    }

    private GuideSkillEditActivity openWithNewSkills(HomePageActivity home, int count) throws Exception {
        assertTrue(OrderScreens.waitFor(() -> home.findViewById(R.id.homepage_basic_skill_tags) != null));
        home.findViewById(R.id.homepage_basic_skill_tags).performClick();
        homeRequest = shadowOf(home).getNextStartedActivityForResult().requestCode;
        GuideSkillEditActivity browse = Robolectric.buildActivity(GuideSkillEditActivity.class, HomePageScreensTest.started(home, GuideSkillEditActivity.class)).setup().get();
        assertEquals(2, browse.skillList.size());
        browse.findViewById(R.id.add_skill_goon).performClick();
        SkillSelectActivity select = Robolectric.buildActivity(SkillSelectActivity.class, HomePageScreensTest.started(browse, SkillSelectActivity.class)).setup().get();
        ListView tags = select.findViewById(R.id.skill_select_list);
        assertEquals(2, tags.getCount());
        for (int i = 0; i < count; i++) {
            tags.performItemClick(tags.getChildAt(i), i, i);
        }
        select.findViewById(R.id.skill_select_next).performClick();
        Intent next = HomePageScreensTest.started(select, GuideSkillEditActivity.class);
        assertEquals("Skiing", ((ArrayList<GuideSkillDetailBean>) next.getSerializableExtra(GuideSkillEditActivity.SKILLS_LIST_KEY)).get(0).labelName);
        return Robolectric.buildActivity(GuideSkillEditActivity.class, next).setup().get();
    }

    @Test
    public void aNewSkillIsSavedWithItsReasonAndAnUploadedPicture() throws Exception {
        GuideSkillEditActivity activity = openWithANewSkill();
        RecyclerView skills = activity.findViewById(R.id.skill_list_view);
        EditText reason = skills.getChildAt(0).findViewById(R.id.skill_apply_reason);
        reason.requestFocus();
        reason.setText("Ten winters as a ski instructor");
        assertFalse(activity.saveSkill.isEnabled());

        // the add cell, then "from the album" in the chooser
        RecyclerView photos = skills.getChildAt(0).findViewById(R.id.skill_photo_view);
        photos.getChildAt(0).findViewById(R.id.album_container).performClick();
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(chooser).clickOnItem(1);
        Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        File picture = OrderScreens.photo();
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        assertTrue(OrderScreens.waitFor(() -> activity.skillList.get(0).skillPhotos.get(0).uploadStatus == 1));
        Photo photo = activity.skillList.get(0).skillPhotos.get(0);
        assertEquals(picture.getPath(), photo.localFilePath);
        assertTrue(photo.cardPhotoSrc, photo.cardPhotoSrc.contains("/oss/guide-pictures/ydj/skill/"));
        assertEquals("Ten winters as a ski instructor", activity.skillList.get(0).guideRemak);
        assertTrue(activity.saveSkill.isEnabled());

        activity.saveSkill.performClick();
        OrderScreens.idle(50);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /** The chooser hands back a document Uri, which has no file path: its picture is still taken and uploaded. */
    @Test
    public void aPictureFromTheDocumentChooserIsUploaded() throws Exception {
        GuideSkillEditActivity activity = openWithANewSkill();
        Uri document = Uri.parse("content://com.android.providers.media.documents/document/image%3A41");
        shadowOf(activity.getContentResolver()).registerInputStream(document, new java.io.FileInputStream(OrderScreens.photo()));
        pick(activity, 0, document);
        assertTrue(OrderScreens.waitFor(() -> !activity.skillList.get(0).skillPhotos.isEmpty() && activity.skillList.get(0).skillPhotos.get(0).uploadStatus == 1));
    }

    /** Picks a picture for a skill from the album; the file is removed before it can be sent when lost is set. */
    private static void pick(GuideSkillEditActivity activity, int skill, boolean lost) throws Exception {
        File picture = OrderScreens.photo();
        pick(activity, skill, Uri.fromFile(picture));
        if (lost) {
            assertTrue(picture.delete());
        }
    }

    /** Picks the picture at the Uri for a skill from the album. */
    private static void pick(GuideSkillEditActivity activity, int skill, Uri picked) {
        RecyclerView skills = activity.findViewById(R.id.skill_list_view);
        EditText reason = skills.getChildAt(skill).findViewById(R.id.skill_apply_reason);
        reason.requestFocus();
        reason.setText("Ten winters as a ski instructor");
        RecyclerView photos = skills.getChildAt(skill).findViewById(R.id.skill_photo_view);
        photos.getChildAt(0).findViewById(R.id.album_container).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent().setData(picked));
    }

    @Test
    public void aPictureThatFailsToUploadIsMarkedAndSavingAsksFirst() throws Exception {
        GuideSkillEditActivity activity = openWithANewSkill();
        pick(activity, 0, true);
        assertTrue(OrderScreens.waitFor(() -> activity.skillList.get(0).skillPhotos.get(0).uploadStatus == 4));
        assertTrue(activity.saveSkill.isEnabled());
        activity.saveSkill.performClick();
        OrderScreens.idle(50);
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertFalse(activity.isFinishing());
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        OrderScreens.idle(50);
        assertTrue(activity.isFinishing());
    }

    /** Two skills saved in the editor show on the homepage, which sends them in the profile update. */
    @Test
    public void twoSkillsAddedShowOnTheHomepageAndAreSent() throws Exception {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, new Intent(app, HomePageActivity.class)).setup().get();
        GuideSkillEditActivity activity = openWithNewSkills(home, 2);
        pick(activity, 0, false);
        assertTrue(OrderScreens.waitFor(() -> activity.skillList.get(0).skillPhotos.get(0).uploadStatus == 1));
        pick(activity, 1, false);
        assertTrue(OrderScreens.waitFor(() -> activity.saveSkill.isEnabled()));
        activity.saveSkill.performClick();
        OrderScreens.idle(50);
        // the result the editor forwards to the homepage through the tag choice
        home.onActivityResult(homeRequest, shadowOf(activity).getResultCode(), null);
        OrderScreens.assertShown(home, "Skiing", "Food tours");
        assertTrue(OrderScreens.waitFor(() -> stand.requests("/guidepersonal/updateInfo").size() == 1));
        String sent = stand.requests("/guidepersonal/updateInfo").get(0);
        assertTrue(sent, sent.contains("\"labelName\":\"Skiing\"") && sent.contains("\"labelName\":\"Food tours\"") && sent.contains("\"guideModifyAudit\":0"));
    }
}
