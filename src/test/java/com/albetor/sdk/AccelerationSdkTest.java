package com.albetor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Parcel;
import android.webkit.WebView;

import com.albetor.ndk.SettingProto;
import com.albetor.ndk.proto.runtime.CodedInput;
import com.albetor.sdk.config.ProxyConfig;
import com.albetor.sdk.crash.CrashLogger;
import com.albetor.sdk.event.EventReporter;
import com.albetor.sdk.proxy.MaaDiagnoseActivity;
import com.albetor.sdk.proxy.ProxyManager;
import com.albetor.sdk.service.AuthRequester;
import com.albetor.sdk.service.ConfigService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.StubServer;

/** The acceleration SDK as the app starts it, without its native library, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccelerationSdkTest {

    private StubServer server;
    private File log;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        log = File.createTempFile("requests", ".log");
        server = StubServer.start(0, new File("stubs/backend/data"), log);
        // The SDK core lives as long as the process: under Robolectric it keeps the context of the
        // first application of this JVM, so its setting is written there too.
        for (Context context : new Context[]{app, core()}) {
            context.getSharedPreferences("env_config", 0).edit()
                    .putString("dev_env_host", "http://127.0.0.1:" + server.getPort()).commit();
        }
    }

    private static Context core() {
        return ConfigService.getCurrent().getContext();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Waits until the condition holds, up to a minute for a loaded machine; fails naming the line that waited. */
    private static void waitFor(BooleanSupplier condition) throws Exception {
        long end = System.nanoTime() + TimeUnit.MINUTES.toNanos(1);
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("waited 60 s for the condition at " + new Throwable().getStackTrace()[1]);
            }
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    private String requests() {
        try {
            return new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    @Test
    public void startsWithTheAppWithTheProxyOffWithoutItsNativeLibrary() {
        ProxyManager manager = ProxyManager.getInstance();
        assertEquals(-1, manager.getStartCode());
        assertNull(manager.getAddress());
    }

    @Test
    public void authenticatesAtTheConfiguredServerAndTakesItsConfig() throws Exception {
        new AuthRequester(ConfigService.getCurrent()).startAuth(0);
        waitFor(() -> requests().contains("POST /frontoffice/authV2"));
        waitFor(() -> ConfigService.getCurrent().getServerConfig().sequence2 == 1);
        assertEquals(120, ConfigService.getCurrent().getServerConfig().interval2);
    }

    @Test
    public void diagnosisScreenShowsTheProbesOfTheServer() throws Exception {
        MaaDiagnoseActivity activity = Robolectric.buildActivity(MaaDiagnoseActivity.class).setup().get();
        WebView webView = activity.findViewById(100);
        String probe = "HTTP GET http://127.0.0.1:" + server.getPort() + "/file -&gt; 200";
        waitFor(() -> shadowOf(webView).getLastLoadDataWithBaseURL().data.contains(probe));
        String page = shadowOf(webView).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("DNS 127.0.0.1 -&gt; 127.0.0.1"));
    }

    /** The accelerated address's lookup, labelled, goes into the uploaded report. */
    @Test
    public void theReportCarriesTheLabelledLookups() {
        com.albetor.sdk.diagnosis.DiagnosisResult result = new com.albetor.sdk.diagnosis.DiagnosisResult();
        result.dnsRecords.add(new com.albetor.sdk.diagnosis.dns.DnsRecord("maa", "10.0.0.7", new com.albetor.sdk.diagnosis.dns.DnsInfo("10.0.0.7")));
        assertTrue(result.matches("http://127.0.0.1/file"));
        assertTrue(result.report, result.report.contains("\"name\":\"maa\",\"ip\":\"10.0.0.7\""));
    }

    @Test
    public void aStoredCrashIsUploadedAndThenRemoved() throws Exception {
        CrashLogger.getInstance().logThrowable(new IllegalStateException("proxy state lost"));
        waitFor(() -> requests().contains("\"type\":\"crash\""));
        assertTrue(requests(), requests().contains("java.lang.IllegalStateException: proxy state lost"));
        // the stand-in unzips the record (codec gzip) into the file part's field
        assertTrue(requests(), requests().contains("\"filename\":\"{\\\"key\\\""));
        waitFor(() -> core().getSharedPreferences("WSPXCrashPreference", 0).getAll().isEmpty());
    }

    /** A crash saved while another's upload is under way sends each once (the uploads go out in turn, the last one after the others). */
    @Test
    public void eachCrashIsUploadedOnce() throws Exception {
        CrashLogger.getInstance().logMessage("first crash");
        CrashLogger.getInstance().logMessage("second crash");
        waitFor(() -> core().getSharedPreferences("WSPXCrashPreference", 0).getAll().isEmpty());
        CrashLogger.getInstance().logMessage("third crash");
        waitFor(() -> requests().contains("third crash"));
        assertEquals(requests(), 3, requests().split("\"type\":\"crash\"", -1).length - 1);
    }

    /** Events the proxy reported go out gzipped before the next authentication. */
    @Test
    public void eventsAreUploadedGzipped() throws Exception {
        EventReporter.getInstance().report("event=proxy_start&code=-1");
        new AuthRequester(ConfigService.getCurrent()).startAuth(0);
        waitFor(() -> requests().contains("\"type\":\"event\""));
        assertTrue(requests(), requests().contains("event=proxy_start&code=-1"));
    }

    @Test
    public void aBatchOfTheProxysAccessLogIsUploaded() throws Exception {
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            lines.append("GET http://127.0.0.1/").append(i).append(" 200\n");
        }
        Files.write(new File(core().getFilesDir(), "maa_access.log").toPath(),
                lines.toString().getBytes(StandardCharsets.UTF_8), java.nio.file.StandardOpenOption.CREATE,
                java.nio.file.StandardOpenOption.APPEND);
        waitFor(() -> requests().contains("\"type\":\"accesslog\""));
        assertTrue(requests(), requests().contains("\"count\":\"10\""));
    }

    @Test
    public void proxyConfigCrossesTheBinderWhole() {
        Parcel parcel = Parcel.obtain();
        new ProxyConfig("guide", "env_config", "dev_env_host").writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ProxyConfig read = ProxyConfig.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("guide", read.sourceId);
        assertEquals("env_config", read.settingsName);
        assertEquals("dev_env_host", read.settingsKey);
        assertEquals("", read.authEndpoint.getUrl());
    }

    @Test
    public void settingsRoundTripThroughTheWireFormat() throws Exception {
        SettingProto.Setting setting = new SettingProto.Setting();
        setting.setHostName("accel.example");
        setting.setMaxRetries(-1);
        setting.setScaleFactor(2.5);
        setting.addIntListA(300);
        setting.addIntListA(-7);
        setting.addStringListA("a");
        setting.addMethodList(SettingProto.BackendMethod.ALL);
        setting.setReachability(SettingProto.NetworkReachability.ReachableVia4G);
        setting.setClientId("id");
        setting.setClientSecret("secret");
        setting.setToken("t");
        setting.setNonce("n");
        byte[] bytes = setting.toByteArray();
        assertEquals(setting.getSerializedSize(), bytes.length);

        SettingProto.Setting read = new SettingProto.Setting();
        read.mergeFrom(CodedInput.newInstance(new ByteArrayInputStream(bytes)));
        assertEquals(setting, read);
        assertTrue(read.isInitialized());

        // An unknown field (number 1000, a string) is skipped and the rest still read.
        byte[] unknown = {(byte) 0xC2, 0x3E, 2, 'x', 'y', 0x12, 1, 'h'};
        SettingProto.Setting skipped = new SettingProto.Setting();
        skipped.mergeFrom(CodedInput.newInstance(new ByteArrayInputStream(unknown)));
        SettingProto.Setting expected = new SettingProto.Setting();
        expected.setHostName("h");
        assertEquals(expected, skipped);
    }
}
