/*
 * Walks the guide registration screens against a per-test copy of the data that OrderScreens
 * serves. The path runs from RegisterCenterActivity, opened through action 51, to the role and
 * personal-info fragments, the hometown and brand pickers, and ServiceCarSettingActivity's three
 * car steps. Along the way it checks the bodies sent to /register/person and /register/addcar, and
 * the validation toasts. The static helpers play the part of the camera, the choice dialogs and
 * the date pickers, and step waits until the wanted fragment occupies a container. Some tests
 * rewrite a JSON file in the data copy before opening a screen, so that the server answers with
 * that content.
 */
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.fragment.DrivingDocumentFragment;
import com.evnevex.guide.fragment.RegisterFragment;
import com.evnevex.guide.fragment.RegisterPersonalInfoFragment;
import com.evnevex.guide.fragment.RegisterSelectRoleFragment;
import com.evnevex.guide.fragment.ServiceCarInfoFrament;
import com.evnevex.guide.fragment.ServiceCarPicUploadFragment;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Registration from action 51: role, personal info (with the hometown picker), then the car editor with its brand picker. */
@RunWith(RobolectricTestRunner.class)
public class RegisterCenterActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    OrderScreens stand;
    File data;

    @Before
    public void start() throws Exception {
        // copyOfData gives this test a directory of its own to rewrite, so a file changed here or
        // in a test does not carry over to others.
        data = OrderScreens.copyOfData();
        stand = new OrderScreens(app, data);
        // The OSS token answer is rewritten with the server's port, which is known only after it
        // starts. Picture uploads then go to /oss/guide-pictures on this server under the
        // ydj/guide path that the avatar and car checks expect.
        Files.write(new File(data, "ygapp/passport/v1.0/ossToken.json").toPath(), ("{\"status\":200,\"message\":\"\",\"data\":{\"address\":\"http://127.0.0.1:"
                + stand.server.getPort() + "/oss/guide-pictures\",\"path\":\"ydj/guide\",\"ossTokenParamBean\":{\"ossAccessKeyId\":\"LTAI-test\",\"policy\":\"cG9saWN5\",\"signature\":\"c2lnbg==\"}}}")
                .getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void stop() {
        // lets ButterKnife's debounce take clicks again for the next test
        ShadowLooper.idleMainLooper();
        // The server is stopped after the looper has run, once the test's work has been flushed.
        stand.stop();
    }

    /** Hands a camera picture to a step as the camera would, and waits for its upload. */
    static void takePicture(RegisterFragment step) throws Exception {
        // A nanoTime prefix gives each picture its own file name. REPLACE_EXISTING still lets the
        // copy succeed if a file with that name is left over.
        step.cameraPhotoName = System.nanoTime() + "pic.jpg";
        Files.copy(OrderScreens.photo().toPath(), new File(YDJApplication.instance.getExternalFilesDir("image"), step.cameraPhotoName).toPath(), StandardCopyOption.REPLACE_EXISTING);
        // The photo is copied to the image directory under cameraPhotoName before the result
        // arrives. Request code 1 with RESULT_OK and no data is then delivered as the camera's
        // answer. Callers wait for the upload's visible effect afterwards.
        step.onActivityResult(1, Activity.RESULT_OK, null);
    }

    /** Picks a row of the choice dialog on top. */
    static void choose(int row) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may be either a platform or an AndroidX AlertDialog; both expose a
        // ListView. Clicking through the list runs the dialog's item listener with the given row.
        ListView list = dialog instanceof android.app.AlertDialog ? ((android.app.AlertDialog) dialog).getListView()
                : ((androidx.appcompat.app.AlertDialog) dialog).getListView();
        list.performItemClick(null, row, row);
        // Running the main looper lets the choice's effects land before the caller reads the form.
        ShadowLooper.idleMainLooper();
    }

    /** Takes the date the date picker on top offers. */
    static void takeDate() {
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button takes whatever date the picker currently shows. theCarInfoRefuses...
        // sets that date with updateDate before calling this.
        ShadowLooper.idleMainLooper();
    }

    static <T extends Fragment> T step(androidx.fragment.app.FragmentActivity activity, int container, Class<T> type) throws Exception {
        // Waits until the container holds a fragment of the requested type, then returns that
        // fragment cast. This covers a step switch that is committed after the click returns.
        assertTrue(OrderScreens.waitFor(() -> type.isInstance(activity.getSupportFragmentManager().findFragmentById(container))));
        return type.cast(activity.getSupportFragmentManager().findFragmentById(container));
    }

    /**
     * True once the server has recorded at least one request for path.
     */
    boolean requested(String path) {
        return !stand.requests(path).isEmpty();
    }

    private RegisterCenterActivity openFromAction() throws Exception {
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        // A plain Activity performs the action, so it is the action JSON t 2, v 51 alone that must
        // lead to RegisterCenterActivity.
        ActionUtils.doActionOfJson(main, "{\"t\":\"2\",\"v\":\"51\"}");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RegisterCenterActivity.class.getName(), next.getComponent().getClassName());
        RegisterCenterActivity center = Robolectric.buildActivity(RegisterCenterActivity.class, next).setup().get();
        // The screen is used only after the guide id G10001 has been loaded into
        // registerPersonalInfo.
        assertTrue(OrderScreens.waitFor(() -> "G10001".equals(center.registerPersonalInfo.guideId)));
        return center;
    }

    @Test
    public void aGuideRegistersThroughTheSteps() throws Exception {
        RegisterCenterActivity center = openFromAction();
        center.findViewById(R.id.register_personal_info).performClick();
        step(center, R.id.register_container, RegisterSelectRoleFragment.class).getView().findViewById(R.id.role_guide_driver).performClick();
        RegisterPersonalInfoFragment form = step(center, R.id.register_container, RegisterPersonalInfoFragment.class);

        // The avatar is taken first and waited for, because the form's avatar field is only set
        // once its upload has answered.
        takePicture(form);
        assertTrue(OrderScreens.waitFor(() -> form.registerPersonalInfo.avatar != null));
        ((EditText) form.getView().findViewById(R.id.et_name)).setText("王明");
        form.getView().findViewById(R.id.tv_gender).performClick();
        // Row 1 of the gender dialog is sent as gender 2, and row 3 of the degree dialog as
        // education 4, as the request check below confirms.
        choose(1);
        form.getView().findViewById(R.id.tv_birthday).performClick();
        takeDate();
        form.getView().findViewById(R.id.tv_degree).performClick();
        choose(3);
        form.getView().findViewById(R.id.tv_original_hometown).performClick();
        // The hometown picker was started for a result. The test builds it from that intent, picks
        // a country and then a city, and hands its result intent back to the centre so the form
        // shows the city.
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
        // Choosing the driver role gives tourType 1, and the chosen city is sent as hometownId
        // 1004. The avatar URL must lie under the upload address and ydj/guide/, the path taken
        // from the token file.
        assertTrue(sent, sent.contains("\"guideName\":\"王明\"") && sent.contains("\"tourType\":\"1\"") && sent.contains("\"gender\":\"2\"")
                && sent.contains("\"education\":\"4\"") && sent.contains("\"hometownId\":\"1004\"") && sent.contains("\"weixin\":\"wangming88\"")
                && sent.contains("\"avatar\":\"http://127.0.0.1:" + stand.server.getPort() + "/oss/guide-pictures/ydj/guide/"));
        // the car is the next step
        assertTrue(OrderScreens.waitFor(() -> shadowOf(center).peekNextStartedActivity() != null
                && ServiceCarSettingActivity.class.getName().equals(shadowOf(center).peekNextStartedActivity().getComponent().getClassName())));
        // The car editor is started with serviceCarTypeKey 1, the mode that
        // aCarIsEnteredWithItsBrandAndSent opens at the driving document step.
        assertEquals(1, shadowOf(center).getNextStartedActivity().getIntExtra(ServiceCarSettingActivity.serviceCarTypeKey, 0));
    }

    /** The row of a list in the brand picker that shows text, once it is listed. */
    static View row(BrandCarActivity activity, int list, String text) throws Exception {
        // choose_group_view holds the picker's lists as children. Child 0 is the brand list, child
        // 2 the model list, and child 3 the reload view.
        RecyclerView recycler = (RecyclerView) ((ViewGroup) activity.findViewById(R.id.choose_group_view)).getChildAt(list);
        // A one-element array lets the lambda hand back the row it found.
        View[] found = new View[1];
        assertTrue(text, OrderScreens.waitFor(() -> {
            recycler.measure(0, 0);
            // Each poll measures and lays the list out in a 240 by 4000 box, so that its rows
            // exist as children before their titles are compared.
            recycler.layout(0, 0, 240, 4000);
            for (int i = 0; i < recycler.getChildCount(); i++) {
                View child = recycler.getChildAt(i);
                if (text.equals(((TextView) child.findViewById(R.id.title)).getText().toString())) {
                    found[0] = child;
                    return true;
                }
            }
            return false;
        }));
        return found[0];
    }

    @Test
    public void aCarIsEnteredWithItsBrandAndSent() throws Exception {
        Intent intent = new Intent(app, ServiceCarSettingActivity.class).putExtra(ServiceCarSettingActivity.serviceCarTypeKey, 1);
        ServiceCarSettingActivity car = Robolectric.buildActivity(ServiceCarSettingActivity.class, intent).setup().get();

        DrivingDocumentFragment document = step(car, R.id.service_car_container, DrivingDocumentFragment.class);
        ((EditText) document.getView().findViewById(R.id.driver_license_number)).setText("DL440301");
        document.getView().findViewById(R.id.drvier_license_get_date).performClick();
        takeDate();
        document.getView().findViewById(R.id.drvier_license_out_of_date).performClick();
        takeDate();
        // Both licence images are taken in turn. Each is waited on until its camera placeholder is
        // hidden, which marks an accepted picture.
        for (int image : new int[] {R.id.image1, R.id.image2}) {
            document.getView().findViewById(image).performClick();
            takePicture(document);
            assertTrue(OrderScreens.waitFor(() -> document.getView().findViewById(image == R.id.image1 ? R.id.camra1_layout : R.id.camra2_layout).getVisibility() == View.GONE));
        }
        document.getView().findViewById(R.id.setting_service_car_info_layout).performClick();

        ServiceCarInfoFrament info = step(car, R.id.service_car_container, ServiceCarInfoFrament.class);
        info.getView().findViewById(R.id.car_info_logo_layout).performClick();
        // Taking the picker's start from the queue leaves later starts to be checked at the end.
        Intent picker = shadowOf(car).getNextStartedActivityForResult().intent;
        BrandCarActivity brands = Robolectric.buildActivity(BrandCarActivity.class, picker).setup().get();
        row(brands, 0, "丰田").performClick();
        row(brands, 2, "埃尔法").performClick();
        // Result code 100 carries the brand and model back. The logo label then joins brand name
        // and model name with a single space.
        shadowOf(car).receiveResult(picker, 100, shadowOf(brands).getResultIntent());
        assertEquals("丰田 埃尔法", ((TextView) info.getView().findViewById(R.id.car_info_logo)).getText().toString());
        info.getView().findViewById(R.id.tv_choose_car_seats_layout).performClick();
        // The seat dialog is a platform AlertDialog, so the wait is for that type before choose
        // reads its list.
        assertTrue(OrderScreens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog));
        choose(1);
        info.getView().findViewById(R.id.product_date_layout).performClick();
        takeDate();
        ((EditText) info.getView().findViewById(R.id.car_info_license_text)).setText("粤B12345");
        // Each row lists a date field, its image and its placeholder, covering the driving licence
        // and the insurance: pick the date, take the picture, then wait for the placeholder to
        // hide.
        for (int[] document2 : new int[][] {{R.id.driving_license_layout, R.id.driving_license_img, R.id.camra1_layout},
                {R.id.car_info_car_insurance_layout, R.id.car_insurance_img, R.id.camra3_layout}}) {
            info.getView().findViewById(document2[0]).performClick();
            takeDate();
            info.getView().findViewById(document2[1]).performClick();
            takePicture(info);
            assertTrue(OrderScreens.waitFor(() -> info.getView().findViewById(document2[2]).getVisibility() == View.GONE));
        }
        info.getView().findViewById(R.id.car_info_upload).performClick();

        ServiceCarPicUploadFragment pictures = step(car, R.id.service_car_container, ServiceCarPicUploadFragment.class);
        // Each pair is a car picture slot and the placeholder that hides once its upload succeeds.
        int[][] slots = {{R.id.car_pic1, R.id.camra1_layout}, {R.id.car_pic2, R.id.camra2_layout}, {R.id.car_pic3, R.id.camra3_layout},
                {R.id.car_pic4, R.id.camra4_layout}, {R.id.car_pic5, R.id.camra5_layout}};
        for (int[] slot : slots) {
            pictures.getView().findViewById(slot[0]).performClick();
            takePicture(pictures);
            assertTrue(OrderScreens.waitFor(() -> pictures.getView().findViewById(slot[1]).getVisibility() == View.GONE));
        }
        pictures.getView().findViewById(R.id.car_pic_submit).performClick();

        assertTrue(OrderScreens.waitFor(() -> requested("/register/addcar")));
        String sent = stand.requests("/register/addcar").get(0);
        // The chosen model is sent as carId 1403, and seat row 1 as carClass 9; seat row 0 gives 7
        // in the test below. The car pictures must be under ydj/guide/.
        assertTrue(sent, sent.contains("\"carId\":\"1403\"") && sent.contains("\"carClass\":\"9\"") && sent.contains("\"carLicenceNo\":\"粤B12345\"")
                && sent.contains("\"drivingLicenseNo\":\"DL440301\"") && sent.contains("\"isOwn\":\"1\"") && sent.contains("/oss/guide-pictures/ydj/guide/"));
        // the screens started before it (the brand picker) are passed over
        assertTrue(OrderScreens.waitFor(() -> {
            // Each poll takes one queued start off the list, so earlier ones are skipped until
            // RegisterCenterActivity comes up.
            Intent next = shadowOf(car).getNextStartedActivity();
            return next != null && RegisterCenterActivity.class.getName().equals(next.getComponent().getClassName());
        }));
    }


    @Test
    public void thePersonalInfoStepStopsAtTheFirstMissingOrOutOfRuleField() throws Exception {
        RegisterCenterActivity center = openFromAction();
        // onFragmentInteraction with 1 opens the personal-info step directly, without the role
        // choice.
        center.onFragmentInteraction(1, center.registerPersonalInfo);
        RegisterPersonalInfoFragment form = step(center, R.id.register_container, RegisterPersonalInfoFragment.class);
        View next = form.getView().findViewById(R.id.next_step);
        // Each click toasts the first check that fails. Fields are filled one at a time so the
        // order shows: avatar, name, age, then email.
        next.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请上传头像", ShadowToast.getTextOfLatestToast());
        form.registerPersonalInfo.avatar = "ydj/guide/a.jpg";
        next.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) form.getView().findViewById(R.id.et_name)).setText("王明");
        form.registerPersonalInfo.gender = 1;
        // A birthday 18 years back gives an age below 20, outside the 20 to 60 range the toast
        // names. 1990-01-01 falls within it.
        form.registerPersonalInfo.birthday = (java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 18) + "-01-01";
        next.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("您的年龄不符合 20-60 周岁的标准", ShadowToast.getTextOfLatestToast());
        form.registerPersonalInfo.birthday = "1990-01-01";
        form.registerPersonalInfo.education = 2;
        ((EditText) form.getView().findViewById(R.id.et_wechat_no)).setText("wangming88");
        ((EditText) form.getView().findViewById(R.id.et_email_addr)).setText("wangming88");
        next.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请检查Email格式", ShadowToast.getTextOfLatestToast());
        // Idling before checking means a request sent late would still show up; none may reach
        // /register/person.
        OrderScreens.idle(300);
        assertTrue(stand.requests("/register/person").isEmpty());
    }

    @Test
    public void aTurnedDownReviewShowsItsReasons() throws Exception {
        // The audit answer is rewritten before the screen opens, so the review reports signStatus
        // 3 with two reasons. The expected text is the reason title followed by each title and
        // content pair, one per line.
        Files.write(new File(data, "ygapp/supplier/v1.6/g/guides/register/audit.json").toPath(), ("{\"status\":200,\"message\":\"\",\"data\":"
                + "{\"signStatus\":3,\"signStatusName\":\"审核未通过\",\"reasonTitle\":\"请修改以下资料\",\"reasonList\":["
                + "{\"title\":\"头像\",\"content\":\"请上传本人正面照片\"},{\"title\":\"行驶证\",\"content\":\"照片不清晰\"}]}}").getBytes(StandardCharsets.UTF_8));
        RegisterCenterActivity center = openFromAction();
        center.findViewById(R.id.register_submit).performClick();
        TextView reasons = center.findViewById(R.id.register_reasons);
        assertTrue(OrderScreens.waitFor(() -> reasons.getVisibility() == View.VISIBLE));
        assertEquals("审核未通过", ((TextView) center.findViewById(R.id.register_status)).getText().toString());
        assertEquals("请修改以下资料\n头像：请上传本人正面照片\n行驶证：照片不清晰", reasons.getText().toString());
    }

    @Test
    public void theCarInfoRefusesADocumentAboutToExpireAndANewBrandClearsTheSeats() throws Exception {
        // a new car, as the editor opens for one: the car info step alone
        Intent intent = new Intent(app, ServiceCarSettingActivity.class).putExtra(ServiceCarSettingActivity.serviceCarTypeKey, 2);
        // Mode 2 opens straight onto the car info step, with step1 hidden.
        ServiceCarSettingActivity car = Robolectric.buildActivity(ServiceCarSettingActivity.class, intent).setup().get();
        ServiceCarInfoFrament info = step(car, R.id.service_car_container, ServiceCarInfoFrament.class);
        assertEquals(View.GONE, info.getView().findViewById(R.id.step1).getVisibility());
        info.getView().findViewById(R.id.driving_license_layout).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        java.util.Calendar soon = java.util.Calendar.getInstance();
        soon.add(java.util.Calendar.DATE, 10);
        // A date ten days ahead is refused: a toast starting with the expiry warning appears and
        // the licence field stays empty.
        picker.updateDate(soon.get(java.util.Calendar.YEAR), soon.get(java.util.Calendar.MONTH), soon.get(java.util.Calendar.DATE));
        takeDate();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("您的证件即将到期"));
        assertEquals("", ((TextView) info.getView().findViewById(R.id.driving_license)).getText().toString());

        // The picker's result is fed to onActivityResult directly, with code 100 and brand and
        // model extras.
        info.onActivityResult(100, 100, new Intent().putExtra("brandId", "14").putExtra("brandName", "丰田").putExtra("carId", "1401").putExtra("modelName", "埃尔法"));
        info.getView().findViewById(R.id.tv_choose_car_seats_layout).performClick();
        assertTrue(OrderScreens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog));
        choose(0);
        assertEquals(7, car.registerCarInfo.carClass);
        // Picking another brand stores its id, 11, and resets carClass to 0 while emptying the
        // seat text. Upload then stops at the missing seat count.
        info.onActivityResult(100, 100, new Intent().putExtra("brandId", "11").putExtra("brandName", "奥迪").putExtra("carId", "1101").putExtra("modelName", "A6L"));
        assertEquals(11, car.registerCarInfo.carBrandId);
        assertEquals(0, car.registerCarInfo.carClass);
        assertEquals("", ((TextView) info.getView().findViewById(R.id.tv_choose_car_seats)).getText().toString());
        info.getView().findViewById(R.id.car_info_upload).performClick();
        assertEquals("请选择座位数", ShadowToast.getTextOfLatestToast());
    }

    /** The brands come sorted by initial, so each letter heads its brands once. */
    @Test
    public void eachInitialHeadsItsBrandsOnce() throws Exception {
        BrandCarActivity brands = Robolectric.buildActivity(BrandCarActivity.class, new Intent()).setup().get();
        // row returns once the brand row is listed, and its parent is the brand list itself.
        RecyclerView list = (RecyclerView) row(brands, 0, "丰田").getParent();
        List<String> heads = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView letter = list.getChildAt(i).findViewById(R.id.catalog);
            // Only rows whose catalog letter is visible count as heads, collected top to bottom;
            // each letter must appear once.
            if (letter.getVisibility() == View.VISIBLE) {
                heads.add(letter.getText().toString());
            }
        }
        assertEquals(Arrays.asList("A", "B", "F"), heads);
    }

    @Test
    public void withoutANetworkTheModelsOfferAReload() throws Exception {
        BrandCarActivity brands = Robolectric.buildActivity(BrandCarActivity.class, new Intent()).setup().get();
        View audi = row(brands, 0, "奥迪");
        // Disabling StateObservable during the click makes the model load see no network.
        // Re-enabling it in finally keeps later tests from running without one.
        com.syralio.recycler.receiver.StateObservable.getInstance().setEnabled(false);
        try {
            audi.performClick();
        } finally {
            com.syralio.recycler.receiver.StateObservable.getInstance().setEnabled(true);
        }
        // Child 3 is the reload view. It shows after the failed load, and hides once the retry
        // lists A6L in the model list.
        View reload = ((ViewGroup) brands.findViewById(R.id.choose_group_view)).getChildAt(3);
        assertEquals(View.VISIBLE, reload.getVisibility());
        reload.performClick();
        row(brands, 2, "A6L");
        assertEquals(View.GONE, reload.getVisibility());
    }
}
