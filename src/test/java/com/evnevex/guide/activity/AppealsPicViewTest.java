/*
 * Exercises an appeal's voucher pictures in AppealsActivity against two canned replies. One is the
 * complaint, listing one picture already uploaded and one still missing. The other is the upload
 * token, whose address points back at the local server so that the upload lands there. start()
 * writes both replies into a copy of the test data before any screen opens, and grants storage
 * read and write permissions. The test then picks a photo through the activity-result path and
 * waits until the picture's bean gets its uploaded url.
 */
package com.evnevex.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnevex.guide.R;
import com.evnevex.guide.widget.appeals.AppealsPicView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** An appeal's voucher pictures: the uploaded one shows, a missing one is picked and uploaded. */
@RunWith(RobolectricTestRunner.class)
public class AppealsPicViewTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The server the screen talks to; its port is written into the token's upload address.
     */
    private OrderScreens stand;

    @Before
    public void start() throws Exception {
        File data = OrderScreens.copyOfData();
        stand = new OrderScreens(app, data);
        // The address is built from the running server's port, so the upload goes to
        // /oss/guide-pictures on the test server, and path becomes the folder that the uploaded
        // url contains.
        write(data, "ygapp/passport/v1.0/ossToken.json", "{\"status\":200,\"message\":\"\",\"data\":{\"address\":\"http://127.0.0.1:"
                + stand.server.getPort() + "/oss/guide-pictures\",\"path\":\"ydj/appeal\",\"ossTokenParamBean\":{\"ossAccessKeyId\":\"LTAI-test\",\"policy\":\"cG9saWN5\",\"signature\":\"c2lnbg==\"}}}");
        // The first picture has a url and a location, so it shows as uploaded. The second has only
        // a name and an empty demoUrl, so it shows as missing, with its name as the intro.
        write(data, "ygapp/trade/v1.0/g/voucher/getGuideComplain.json", "{\"status\":200,\"message\":\"\",\"data\":{\"exist\":true,"
                + "\"sceneText\":\"Guest says the car was late\",\"remark\":\"Show where you waited\",\"serviceVoucherPics\":["
                + "{\"name\":\"At the pickup point\",\"url\":\"http://127.0.0.1:9/appeal/p1.jpg\",\"location\":\"Narita T1\"},"
                + "{\"name\":\"With the name board\",\"demoUrl\":\"\"}]}}");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Creates any missing parent folders, then writes the JSON as UTF-8, replacing any file
     * already at that path.
     */
    private static void write(File data, String path, String json) throws Exception {
        File file = new File(data, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void stop() {
        stand.stop();
    }

    /**
     * Keeps only the AppealsPicView children of appeals_content, in order, so index 0 and index 1
     * follow the order of serviceVoucherPics.
     */
    private static List<AppealsPicView> pictures(Activity activity) {
        List<AppealsPicView> views = new ArrayList<>();
        ViewGroup content = activity.findViewById(R.id.appeals_content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof AppealsPicView) {
                views.add((AppealsPicView) content.getChildAt(i));
            }
        }
        return views;
    }

    @Test
    public void aMissingPictureIsPickedAndUploaded() throws Exception {
        Intent intent = new Intent(app, AppealsActivity.class).putExtra("key_order_no", "R2026121402");
        AppealsActivity activity = Robolectric.buildActivity(AppealsActivity.class, intent).setup().get();
        // The complaint reply is handled after setup, so the test waits until both picture views
        // have been added.
        assertTrue(OrderScreens.waitFor(() -> pictures(activity).size() == 2));
        AppealsPicView uploaded = pictures(activity).get(0);
        // An uploaded picture hides its intro and shows its location after a fixed label.
        assertEquals(View.GONE, uploaded.findViewById(R.id.appeals_pic_intro).getVisibility());
        assertEquals("拍摄地点：Narita T1", ((TextView) uploaded.findViewById(R.id.appeals_pic_location)).getText().toString());
        AppealsPicView missing = pictures(activity).get(1);
        assertEquals("With the name board", ((TextView) missing.findViewById(R.id.appeals_pic_intro)).getText().toString());

        // Tapping the empty picture offers a choice list, and item 1 starts a pick from the
        // gallery for a result.
        missing.findViewById(R.id.appeals_pic_container).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        OrderScreens.idle(50);
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        File picture = OrderScreens.photo();
        // receiveResult hands back the picked file's URI as if the gallery had returned it, which
        // starts the upload.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // getUrl stays null until the upload is answered, so it is polled.
        assertTrue(OrderScreens.waitFor(() -> missing.getOrderVoucherPicsBean().getUrl() != null));
        assertTrue(missing.getOrderVoucherPicsBean().getUrl().contains("/oss/guide-pictures/ydj/appeal/"));
        // The bean keeps the picked file's local path alongside the remote url.
        assertEquals(picture.getPath(), missing.getOrderVoucherPicsBean().getLocalPicPath());
        assertEquals(View.GONE, missing.findViewById(R.id.appeals_pic_intro).getVisibility());
    }
}
