/*
 * Drives EncounterProblemsActivity against a StubServer that writes each request it receives to a
 * log file. Setup has to go in this order: the server starts, the app's host preference is pointed
 * at its port, and then HbcService is created. Each test opens the page, picks the first question,
 * and clicks through the dialogs. After each click, waitFor polls the log until the expected path
 * appears, and the test then checks the request body it returns. Cancelling, transferring and a
 * refused transfer with its retry each follow their own chain of requests.
 */
package com.evnevex.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevex.guide.R;
import com.evnevex.guide.service.HbcService;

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

import backend.StubServer;

/**
 * The served order's problems page (menu entry "遇到问题", OrderActionHelper): cancelling and
 * transferring R2026121402 against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
public class EncounterProblemsActivityTest {

    /**
     * Holds each test's request log; JUnit removes it after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private File log;

    @Before
    public void start() throws Exception {
        log = folder.newFile("requests.log");
        // Port 0 takes any free port. The server answers from the stub data folder and writes the
        // requests it gets to log, which requests() reads back.
        server = StubServer.start(0, new File("stubs/backend/data"), log);
        // commit writes synchronously, so the host is stored before the service and the screens
        // below are created.
        app.getSharedPreferences("env_config", 0).edit().putString("dev_env_host", "http://127.0.0.1:" + server.getPort()).commit();
        Robolectric.buildService(HbcService.class).create();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Polls the log every 10 ms, turning the main looper each time so callbacks and dialogs run,
     * for up to 6000 turns. It then turns 20 more times so the reply is handled. It fails with the
     * whole log as its message. It returns the log from the last occurrence of path, so with two
     * cantransfer lines the text starts at the second.
     */
    private String waitFor(String path) throws Exception {
        String all = "";
        for (int i = 0; i < 6000 && !all.contains(path); i++) { // a minute at least, for a loaded machine
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            all = requests();
        }
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(all, all.contains(path));
        return all.substring(all.lastIndexOf(path));
    }

    /** Opens the page as the menu does and picks the first question; returns its dialog. */
    private AlertDialog firstQuestion() throws Exception {
        Intent intent = new Intent(app, EncounterProblemsActivity.class);
        intent.putExtra("key_order_no", "R2026121402");
        intent.putExtra("key_order_status", 3);
        EncounterProblemsActivity activity = Robolectric.buildActivity(EncounterProblemsActivity.class, intent).setup().get();
        waitFor("/g/order/listGuideSelf");
        RecyclerView list = activity.findViewById(R.id.encounter_problems_list);
        // An unspecified measure plus a layout creates the view holders; before layout,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The chosen question's dialog: its positive button leads to cancelling and its neutral
        // one to transferring.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void cancellingSendsOrderCancelWithThePenalty() throws Exception {
        firstQuestion().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Cancelling first asks for the cancel tips, and that reply's dialog then sends the
        // cancel.
        waitFor("/g/order/getCancelTips");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String cancel = waitFor("/g/order/cancel");
        // The test never enters the penalty score and money, so they reach the cancel body through
        // the server's replies.
        assertTrue(cancel, cancel.contains("\"orderNo\":\"R2026121402\"") && cancel.contains("\"punishScore\":2") && cancel.contains("\"punishMoney\":50"));
    }

    @Test
    public void transferringSendsTheNewGuideAndCar() throws Exception {
        firstQuestion().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        waitFor("/deliveryorder/cantransfer");
        Dialog input = ShadowDialog.getLatestDialog();
        // nothing typed yet: no guide number to send
        assertFalse(input.findViewById(R.id.transfer_input_ok).isEnabled());
        ((EditText) input.findViewById(R.id.transfer_input_guideNo)).setText("20417");
        // Typing a number enables OK; the click checks it with judgeReceiveAssign before the
        // confirm view appears.
        input.findViewById(R.id.transfer_input_ok).performClick();
        waitFor("/g/guides/judgeReceiveAssign");
        ShadowDialog.getLatestDialog().findViewById(R.id.transfer_view_ok).performClick();
        String transfer = waitFor("/deliveryorder/guidetransfer");
        // The confirm step sends the target guide and car ids, not just the typed digits.
        assertTrue(transfer, transfer.contains("\"targetGuideId\":\"G20417\"") && transfer.contains("\"guideCarId\":\"C5101\""));
    }

    /** A number no guide can take the order with: the failure dialog shows the reason and retries the whole transfer. */
    @Test
    public void aRefusedTransferShowsWhyAndRetries() throws Exception {
        firstQuestion().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        waitFor("/deliveryorder/cantransfer");
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.transfer_input_guideNo)).setText("99999");
        input.findViewById(R.id.transfer_input_ok).performClick();
        waitFor("/g/guides/judgeReceiveAssign");
        Dialog failure = ShadowDialog.getLatestDialog();
        assertEquals("转让订单失败", ((TextView) failure.findViewById(R.id.transfer_failure_title)).getText().toString());
        assertEquals("No guide with this number can take the order", ((TextView) failure.findViewById(R.id.order_transfer_view3_tips)).getText().toString());
        // only what the dialog binds: no guide number field, no dead buttons
        assertNull(failure.findViewById(R.id.transfer_input_guideNo));
        assertNull(failure.findViewById(R.id.transfer_input_cancel));
        // Lets the dialog lay out, so that onScreen sees a real size.
        ShadowLooper.idleMainLooper();
        assertTrue(OrderScreens.onScreen(failure.findViewById(R.id.transfer_failure_btn)));
        failure.findViewById(R.id.transfer_failure_btn).performClick();
        assertFalse(failure.isShowing());
        // replaceFirst drops the first cantransfer, so the text contains one only after a second
        // request, the retry. Polls for up to 300 turns of 10 ms.
        for (int i = 0; i < 300 && !requests().replaceFirst("/deliveryorder/cantransfer", "").contains("/deliveryorder/cantransfer"); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(requests().replaceFirst("/deliveryorder/cantransfer", "").contains("/deliveryorder/cantransfer"));
    }

    /**
     * Reads the whole log on each call, so a check sees every request made so far.
     */
    private String requests() throws Exception {
        return new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
    }
}
