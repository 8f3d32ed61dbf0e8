/*
 * Drives the proof-picture screens against the server that OrderScreens runs, and reads the
 * requests it recorded for each path. Choosing a photo for an order's voucher posts it as a form
 * to the upload address built in start. Submitting the footer then sends the voucher and closes
 * the screen with RESULT_OK. Tapping a picture opens a viewer that hands the same bean back. The
 * extra-costs screen uploads its receipt, saves the URL and amount, and starts
 * AdditionalOrderActivity.
 */
package com.evnevex.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.evnevex.guide.R;
import com.evnevex.guide.data.entity.OrderVoucher;
import com.evnevex.guide.data.bean.OrderVoucherPicsBean;
import com.evnevex.guide.data.entity.Order;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

/** Proof pictures of an order: picked, uploaded to the address the server hands out, then sent with the voucher. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
public class ProofPictureScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private OrderScreens stand;
    private String ossAddress;

    @Before
    public void start() throws Exception {
        // the stand-in's token names its own address
        stand = new OrderScreens(app);
        // The port is known only once OrderScreens has started, so the expected upload address is
        // assembled here for each test. Later assertions match picture URLs and recorded upload
        // requests against it.
        ossAddress = "http://127.0.0.1:" + stand.server.getPort() + "/oss/guide-pictures";
    }

    @After
    public void stop() {
        stand.stop();
    }

    /** As the work view opens it after the guide arrives: the order's voucher pictures, type 1. */
    private UploadProvePictureActivity openForArrival() {
        // The parsed order has one entry in serviceVoucherPics, which is why the activity lists
        // exactly one picture. The order number is what the voucher upload is later checked for.
        Order order = new Order().parse("{\"orderNo\":\"R2026121402\",\"orderType\":3,\"serviceVoucherPics\":["
                + "{\"name\":\"Guests at the pickup point\",\"demoUrl\":\"\"}]}");
        Intent intent = new Intent(app, UploadProvePictureActivity.class);
        // generateOrderVocherByOrder with type 1 builds the voucher the activity reads under
        // key_order_vocher. That type is why the voucher request must contain "type":1.
        intent.putExtra("key_order_vocher", OrderVoucher.generateOrderVocherByOrder(order, 1));
        return Robolectric.buildActivity(UploadProvePictureActivity.class, intent).setup().get();
    }

    @Test
    public void aPickedPictureIsUploadedAndSentWithTheVoucher() throws Exception {
        UploadProvePictureActivity activity = openForArrival();
        assertEquals(1, activity.pictures.size());
        OrderVoucherPicsBean picture = activity.pictures.get(0);
        File photo = OrderScreens.photo();
        // the footer's 提交 reads while it waits for the picture and once it has it, on two colours
        TextView submit = activity.findViewById(R.id.order_picture_item_action_btn);
        // Passing the same view twice compares its own text colour with its own background. 4.5 is
        // the WCAG AA minimum contrast for normal-size text.
        assertTrue(OrderScreens.contrast(submit, submit) >= 4.5);
        // The waiting colour is kept so the check after the upload can see the button change once
        // a picture is in place.
        int waiting = OrderScreens.backgroundColour(submit);

        // currentPicture is set before onGalleryResult, just as a tap on the slot would leave it,
        // so the result is tied to this bean.
        activity.currentPicture = picture;
        activity.onGalleryResult(photo.getPath());
        // Polls until the bean's URL is set rather than asserting as soon as onGalleryResult
        // returns.
        assertTrue(OrderScreens.waitFor(() -> picture.getUrl() != null));
        TextView ready = activity.findViewById(R.id.order_picture_item_action_btn);
        assertTrue(OrderScreens.waitFor(() -> OrderScreens.backgroundColour(ready) != waiting));
        assertTrue(OrderScreens.contrast(ready, ready) >= 4.5);
        assertTrue(picture.getUrl(), picture.getUrl().matches(ossAddress.replace(".", "\\.") + "/ydj/voucher/[0-9a-f]{32}\\.jpg"));
        String upload = stand.requests("/oss/guide-pictures").get(0);
        // The first request to the upload path must be a POST. Its form fields carry the access
        // key id, the signature and a key under ydj/voucher/, plus the files part.
        assertTrue(upload, upload.startsWith("POST ") && upload.contains("\"OSSAccessKeyId\":\"LTAI-stand-in\"")
                && upload.contains("\"Signature\":\"c3RhbmQtaW4tc2lnbmF0dXJl\"") && upload.contains("\"key\":\"ydj/voucher/") && upload.contains("files="));

        // The remark goes into the footer state as well as into onFooterAction, matching what the
        // footer holds when its submit is tapped.
        activity.pictureAdapter.getFooterState().inputContent = "Met at the hotel lobby";
        // the footer's submit with its remark box hands type 3
        activity.onFooterAction(3, "Met at the hotel lobby");
        // The screen finishes with RESULT_OK. The voucher request must hold the order number, the
        // uploaded URL, the remark and voucher type 1.
        assertTrue(OrderScreens.waitFor(activity::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String voucher = stand.requests("/guideVoucher/upload").get(0);
        assertTrue(voucher, voucher.contains("R2026121402") && voucher.contains(picture.getUrl()) && voucher.contains("Met at the hotel lobby")
                && voucher.contains("\"type\":1"));
    }

    @Test
    public void tappingAPictureShowsItAndHandsItBack() throws Exception {
        UploadProvePictureActivity activity = openForArrival();
        activity.onPictureClick(activity.pictures.get(0));
        // The viewer is built from the exact intent that onPictureClick started, so it receives
        // the same extras.
        Intent next = shadowOf(activity).getNextStartedActivity();
        OrderUploadPictureActivity viewer = Robolectric.buildActivity(OrderUploadPictureActivity.class, next).setup().get();
        TextView counter = viewer.findViewById(R.id.order_upload_index_text);
        // The counter reads position over total, so the single picture shows 1/1.
        assertEquals("1/1", counter.getText().toString());
        // the counter under the picture, both on the screen
        assertTrue(OrderScreens.onScreen(counter) && OrderScreens.onScreen(viewer.findViewById(R.id.picture_viewpager)));
        viewer.finish();
        // Finishing the viewer sets its result. The bean under key_order_vocher_bean must still
        // carry the slot's name.
        OrderVoucherPicsBean back = shadowOf(viewer).getResultIntent().getParcelableExtra("key_order_vocher_bean");
        assertEquals("Guests at the pickup point", back.getName());
    }

    @Test
    public void anExtraCostsReceiptsAreUploadedBeforeTheAppendOrderOpens() throws Exception {
        // The receipt is passed as an image-picker item in selImageList, next to the order, append
        // and tid extras and the currency fields.
        File receipt = OrderScreens.photo();
        com.lzy.imagepicker.bean.ImageItem picked = new com.lzy.imagepicker.bean.ImageItem();
        picked.path = receipt.getPath();
        java.util.ArrayList<com.lzy.imagepicker.bean.ImageItem> images = new java.util.ArrayList<>();
        images.add(picked);
        // the extras of the append order's "quote" button
        Intent intent = new Intent(app, UploaAppendCredentialsImageActivity.class);
        intent.putExtra("orderNo", "R2026121402");
        intent.putExtra("appendNo", "A2026121402");
        intent.putExtra("tid", "T302");
        intent.putExtra("selImageList", images);
        intent.putExtra("currencyName", "JPY");
        intent.putExtra("currencyRate", "0.05");
        UploaAppendCredentialsImageActivity activity = Robolectric.buildActivity(UploaAppendCredentialsImageActivity.class, intent).setup().get();
        ((android.widget.EditText) activity.findViewById(R.id.append_credentials_money)).setText("1200");
        // Tapping submit with the amount 1200 must upload the receipt and then finish the screen.
        activity.findViewById(R.id.append_credentials_submit).performClick();
        assertTrue(OrderScreens.waitFor(activity::isFinishing));

        // After finishing, the screen starts AdditionalOrderActivity and passes the amount and tid
        // on as extras.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdditionalOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1200", next.getStringExtra("money"));
        assertEquals("T302", next.getStringExtra("tid"));
        com.evnevex.guide.utils.PreferenceStore store = com.evnevex.guide.utils.PreferenceStore.getInstance(app);
        // The saved keys are built from the tid. T302 gives T302yfr for the URL list and
        // T302ymoney for the amount.
        List<String> urls = store.getList("T302yfr");
        assertEquals(1, urls.size());
        assertTrue(urls.get(0), urls.get(0).startsWith(ossAddress + "/ydj/voucher/"));
        assertEquals("1200", store.getString("T302ymoney", null));
        // One picked image leads to exactly one upload request.
        assertEquals(1, stand.requests("/oss/guide-pictures").size());
    }
}
