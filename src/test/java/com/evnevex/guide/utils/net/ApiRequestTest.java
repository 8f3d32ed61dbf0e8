/*
 * Sends real requests through ApiRequest to a StubServer that answers from JSON files in a fresh
 * temporary folder and writes each request to requests.log. Each test writes its reply with
 * reply(), calls send(), which polls until the shared callback sets done, then checks which of the
 * three callback fields was filled, and sometimes checks the logged request line. A status 200
 * envelope arrives parsed through onResponse, any other status goes to onFailure, and a missing
 * reply file ends in onNetworkError.
 */
package com.evnevex.guide.utils.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.data.entity.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import api.request.BaseRequest;
import api.request.LoginRequest;
import api.request.OrderCancel;
import backend.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StubServer server;
    private File log;
    private File data;

    /** What the callback heard: the parsed reply, or the failing envelope, or the network error. */
    private Object response;
    /**
     * JUnit makes a new instance for each test method, so these fields and done always start
     * cleared.
     */
    private RequestResult failure;
    private APIException networkError;
    private boolean done;

    private final ResponseCallback<Object> callback = new ResponseCallback<Object>() {
        @Override
        public void onResponse(Object result) {
            response = result;
            done = true;
        }

        @Override
        public void onFailure(BaseRequest request, RequestResult error) {
            failure = error;
            done = true;
        }

        @Override
        public void onNetworkError(APIException e) {
            networkError = e;
            done = true;
        }
    };

    @Before
    public void startServer() throws Exception {
        // TemporaryFolder is new for each test, so one test's reply files never answer another's
        // requests.
        data = folder.newFolder("data");
        log = new File(folder.getRoot(), "requests.log");
        server = StubServer.start(0, data, log);
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("env_config", 0).edit().putString("dev_env_host", "http://127.0.0.1:" + server.getPort()).commit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void reply(String path, String json) throws Exception {
        // A request path such as "a/b" maps to data/a/b.json, and mkdirs creates the nested
        // folders.
        File file = new File(data, path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    private void send(BaseRequest request) throws Exception {
        new ApiRequest(RuntimeEnvironment.getApplication(), request, callback).execute();
        // The loop polls up to 500 times with at least 10 ms per round, about 5 seconds in all,
        // and idles the main looper each time so a callback posted there can run and set done.
        for (int i = 0; i < 500 && !done; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("no answer from the stand-in", done);
    }

    @Test
    public void postReachesTheHostSettingAndComesBackParsed() throws Exception {
        // This reply is a list of cases, each with a when condition on mobile and the envelope to
        // send back, rather than a single envelope.
        reply("ygapp/supplier/v1.2/g/guides/accounts/login",
                "[{\"when\":{\"mobile\":\"13800000000\"},\"reply\":{\"status\":200,\"message\":\"ok\",\"data\":{\"guideId\":\"G7\",\"guideName\":\"Li\"}}}]");
        send(new LoginRequest("86", "13800000000", "pw"));
        // The envelope's data object comes back to onResponse already parsed into a User.
        assertEquals("G7", ((User) response).getGuideId());
        String line = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        // The log line begins with the method and path, and the body carries areaCode taken from
        // LoginRequest's first argument.
        assertTrue(line, line.startsWith("POST /ygapp/supplier/v1.2/g/guides/accounts/login"));
        assertTrue(line, line.contains("\"areaCode\":\"86\""));
    }

    @Test
    public void otherStatusGoesToFailureWithTheServersMessage() throws Exception {
        // Status 40001 is not 200, so the envelope itself reaches onFailure with its status and
        // message intact.
        reply("ygapp/supplier/v1.2/g/guides/accounts/login", "{\"status\":40001,\"message\":\"Wrong password\",\"data\":null}");
        send(new LoginRequest("86", "13800000000", "bad"));
        assertEquals(40001, failure.getStatus());
        assertEquals("Wrong password", failure.getMessage());
    }

    @Test
    public void bodyRequestSendsItsJson() throws Exception {
        reply("ygapp/trade/v1.2/g/order/cancel", "{\"status\":200,\"message\":\"ok\",\"data\":\"done\"}");
        // OrderCancel takes a ready JSON string as its body, and the data string "done" is handed
        // back unchanged.
        send(new OrderCancel("{\"orderNo\":\"R1\",\"reason\":\"late\"}"));
        assertEquals("done", response);
        String line = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        assertTrue(line, line.contains("/ygapp/trade/v1.2/g/order/cancel") && line.contains("\"orderNo\":\"R1\""));
    }

    @Test
    public void missingStubIsANetworkError() throws Exception {
        // No reply file is written for this path, so the request ends in onNetworkError and not in
        // onFailure.
        send(new LoginRequest("86", "1", "x"));
        assertNotNull(networkError);
    }
}
