package com.evnevex.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.fragment.RegisterFragment;
import com.evnevex.guide.fragment.RegisterPersonalInfoFragment;
import com.evnevex.guide.fragment.RegisterSelectRoleFragment;
import com.garravex.mobile.action.ActionUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Registration from action 51: role, personal info (with the hometown picker), then the car. */
@RunWith(RobolectricTestRunner.class)
public class RegisterCenterActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    OrderScreens stand;
    File data;

    @Before
    public void start() throws Exception {
        data = OrderScreens.copyOfData();
        stand = new OrderScreens(app, data);
        Files.write(new File(data, "ygapp/passport/v1.0/ossToken.json").toPath(), ("{\"status\":200,\"message\":\"\",\"data\":{\"address\":\"http://127.0.0.1:"
                + stand.server.getPort() + "/oss/guide-pictures\",\"path\":\"ydj/guide\",\"ossTokenParamBean\":{\"ossAccessKeyId\":\"LTAI-test\",\"policy\":\"cG9saWN5\",\"signature\":\"c2lnbg==\"}}}")
                .getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void stop() {
        stand.stop();
    }

    /** Hands a camera picture to a step as the camera would, and waits for its upload. */
    static void takePicture(RegisterFragment step) throws Exception {
        step.cameraPhotoName = System.nanoTime() + "pic.jpg";
        Files.copy(OrderScreens.photo().toPath(), new File(YDJApplication.instance.getExternalFilesDir("image"), step.cameraPhotoName).toPath(), StandardCopyOption.REPLACE_EXISTING);
        step.onActivityResult(1, Activity.RESULT_OK, null);
    }

    /** Picks a row of the choice dialog on top. */
    static void choose(int row) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog instanceof android.app.AlertDialog ? ((android.app.AlertDialog) dialog).getListView()
                : ((androidx.appcompat.app.AlertDialog) dialog).getListView();
        list.performItemClick(null, row, row);
        ShadowLooper.idleMainLooper();
    }

    /** Takes the date the date picker on top offers. */
    static void takeDate() {
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    static <T extends Fragment> T step(androidx.fragment.app.FragmentActivity activity, int container, Class<T> type) throws Exception {
        assertTrue(OrderScreens.waitFor(() -> type.isInstance(activity.getSupportFragmentManager().findFragmentById(container))));
        return type.cast(activity.getSupportFragmentManager().findFragmentById(container));
    }

    boolean requested(String path) {
        try {
            return !stand.requests(path).isEmpty();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private RegisterCenterActivity openFromAction() throws Exception {
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        ActionUtils.doActionOfJson(main, "{\"t\":\"2\",\"v\":\"51\"}");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RegisterCenterActivity.class.getName(), next.getComponent().getClassName());
        RegisterCenterActivity center = Robolectric.buildActivity(RegisterCenterActivity.class, next).setup().get();
        assertTrue(OrderScreens.waitFor(() -> "G10001".equals(center.registerPersonalInfo.guideId)));
        return center;
    }

    @Test
    public void aGuideRegistersThroughTheSteps() throws Exception {
        RegisterCenterActivity center = openFromAction();
        center.findViewById(R.id.register_personal_info).performClick();
        step(center, R.id.register_container, RegisterSelectRoleFragment.class).getView().findViewById(R.id.role_guide_driver).performClick();
        RegisterPersonalInfoFragment form = step(center, R.id.register_container, RegisterPersonalInfoFragment.class);

        takePicture(form);
        assertTrue(OrderScreens.waitFor(() -> form.registerPersonalInfo.avatar != null));
        ((EditText) form.getView().findViewById(R.id.et_name)).setText("王明");
        form.getView().findViewById(R.id.tv_gender).performClick();
        choose(1);
        form.getView().findViewById(R.id.tv_birthday).performClick();
        takeDate();
        form.getView().findViewById(R.id.tv_degree).performClick();
        choose(3);
        form.getView().findViewById(R.id.tv_original_hometown).performClick();
        Intent picker = shadowOf(center).peekNextStartedActivityForResult().intent;
        ChooseHometownActivity hometown = Robolectric.buildActivity(ChooseHometownActivity.class, picker).setup().get();
        ChooseHometownActivityTest.row(hometown, R.id.hometown_country_list, "中国").itemView.performClick();
        ChooseHometownActivityTest.row(hometown, R.id.hometown_city_list, "成都").itemView.performClick();
        shadowOf(center).receiveResult(picker, Activity.RESULT_OK, shadowOf(hometown).getResultIntent());
        assertEquals("成都", ((TextView) form.getView().findViewById(R.id.tv_original_hometown)).getText().toString());
        ((EditText) form.getView().findViewById(R.id.et_wechat_no)).setText("wangming88");
        form.getView().findViewById(R.id.next_step).performClick();

        assertTrue(OrderScreens.waitFor(() -> requested("/register/person")));
        String sent = stand.requests("/register/person").get(0);
        assertTrue(sent, sent.contains("\"guideName\":\"王明\"") && sent.contains("\"tourType\":\"1\"") && sent.contains("\"gender\":\"2\"")
                && sent.contains("\"education\":\"4\"") && sent.contains("\"hometownId\":\"1004\"") && sent.contains("\"weixin\":\"wangming88\"")
                && sent.contains("\"avatar\":\"http://127.0.0.1:" + stand.server.getPort() + "/oss/guide-pictures/ydj/guide/"));
        // the car is the next step
        assertTrue(OrderScreens.waitFor(() -> shadowOf(center).peekNextStartedActivity() != null
                && ServiceCarSettingActivity.class.getName().equals(shadowOf(center).peekNextStartedActivity().getComponent().getClassName())));
        assertEquals(1, shadowOf(center).getNextStartedActivity().getIntExtra(ServiceCarSettingActivity.serviceCarTypeKey, 0));
    }
}
