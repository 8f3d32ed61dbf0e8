package com.evnevex.guide.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.evnevex.guide.data.entity.Photo;
import com.evnevex.guide.utils.okhttp.ProgressRequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import app.config.UserPrefs;
import backend.StubServer;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;

/** The picture upload queue: one after another, an error stops it, retry sends the rest again. */
@RunWith(RobolectricTestRunner.class)
public class ImageCacheManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private final List<String> events = new ArrayList<>();

    @Before
    public void start() throws Exception {
        Path from = new File("stubs/backend/data").toPath();
        Path data = Files.createTempDirectory("stub-data");
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                Path target = data.resolve(from.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(path, target);
                }
            }
        }
        server = StubServer.start(0, data.toFile(), null);
        Files.write(data.resolve("ygapp/passport/v1.0/ossToken.json"), ("{\"status\":200,\"message\":\"\",\"data\":{\"address\":\"http://127.0.0.1:"
                + server.getPort() + "/oss/guide-pictures\",\"path\":\"ydj/skill\",\"ossTokenParamBean\":{\"ossAccessKeyId\":\"LTAI-test\",\"policy\":\"cG9saWN5\",\"signature\":\"c2lnbg==\"}}}")
                .getBytes(StandardCharsets.UTF_8));
        app.getSharedPreferences("env_config", 0).edit().putString("dev_env_host", "http://127.0.0.1:" + server.getPort()).commit();
        UserPrefs.getInstance(app).putString("session", "ak-5c1e9d20");
        UserPrefs.getInstance(app).putString(UserPrefs.USER_ID, "G10001");
        // the queue is one for the whole process: nothing left from an earlier screen
        ImageCacheManager.getInstance(app).clearUploadTask();
    }

    @After
    public void stop() {
        ImageCacheManager.getInstance(app).clearUploadTask();
        server.stop();
    }

    private static Photo photo(int id, File file) {
        Photo photo = new Photo();
        photo.unquineId = id;
        photo.localFilePath = file.getPath();
        return photo;
    }

    private static File picture() throws Exception {
        File file = File.createTempFile("photo", ".jpg");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    private boolean waitFor(String event) throws Exception {
        for (int i = 0; i < 6000 && !events.contains(event); i++) { // a minute at least, for a loaded machine
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        return events.contains(event);
    }

    @Test
    public void anErrorStopsTheQueueAndRetrySendsTheRestAgain() throws Exception {
        File missing = new File(picture().getPath() + ".later.jpg");
        ImageCacheManager manager = ImageCacheManager.getInstance(app);
        manager.startUploads(Arrays.asList(photo(1, missing), photo(2, picture()))).userId("G10001").listener(new ImageCacheManager.UploadListener() {
            @Override
            public void onUploadProgress(int unquineId, String progress) {
            }

            @Override
            public void onUploadSuccess(int unquineId, String url) {
                events.add("success " + unquineId);
            }

            @Override
            public void onUploadError(int unquineId, String message) {
                events.add("error " + unquineId);
            }

            @Override
            public void onUploadComplete() {
                events.add("complete");
            }

            @Override
            public void onUploadReset() {
            }
        }).start();
        assertEquals(Arrays.asList("error 1"), events);
        assertFalse(manager.isUploading());
        assertFalse(manager.hasUploadTask());

        Files.copy(picture().toPath(), missing.toPath());
        manager.retry();
        assertTrue(events.toString(), waitFor("complete"));
        assertEquals(Arrays.asList("error 1", "success 1", "success 2", "complete"), events);
    }

    /** An upload's body written a second time, as a retried request writes it, reaches that request whole. */
    @Test
    public void anUploadBodyWrittenAgainReachesTheNewRequest() throws Exception {
        ProgressRequestBody body = new ProgressRequestBody(RequestBody.create(MediaType.parse("image/png"), "picture"), (current, total, done) -> { });
        body.writeTo(new Buffer());
        Buffer retried = new Buffer();
        body.writeTo(retried);
        assertEquals("picture", retried.readUtf8());
    }
}
