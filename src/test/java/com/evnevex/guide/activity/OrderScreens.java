/*
 * Sets up and inspects the order screens in Robolectric tests. The constructor starts a StubServer
 * on a free port that serves files from a data folder and logs every request to a temp file. It
 * then points the app's dev host at the server, stores a session and guide id, creates HbcService
 * and clears static state left over from earlier tests; stop() stops the server, logs out and
 * drops the throttle. The static helpers step the main looper while they poll, read the rows of
 * quick adapters and the texts that are really visible, send taps through the window, and work out
 * colours. Each instance must be paired with stop(), and a test that builds a second instance must
 * stop the first.
 */
package com.evnevex.guide.activity;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnevex.guide.service.HbcService;
import com.evnevex.guide.utils.ActionThrottle;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;
import java.util.stream.Stream;

import app.config.UserPrefs;
import backend.StubServer;

/** Test helpers for the order screens: the stand-in, a logged-in guide, waiting and reading lists. */
public final class OrderScreens {

    /**
     * Tests may stop this directly to make the server unreachable while the login stays in place.
     */
    final StubServer server;
    /**
     * One line per request, with the method first and the path second, read back by requests().
     */
    final File log;

    OrderScreens(Application app, File dataDir) throws Exception {
        log = File.createTempFile("requests", ".log");
        // Port 0 lets the system choose a free port, which getPort then gives for the host
        // address.
        server = StubServer.start(0, dataDir, log);
        // commit writes synchronously, so the host is in place before any screen reads the
        // preferences.
        app.getSharedPreferences("env_config", 0).edit().putString("dev_env_host", "http://127.0.0.1:" + server.getPort()).commit();
        UserPrefs.getInstance(app).putString("session", "ak-5c1e9d20");
        // This id is the guideId that tests look for in request bodies.
        UserPrefs.getInstance(app).putString(UserPrefs.USER_ID, "G10001");
        Robolectric.buildService(HbcService.class).create();
        forgetPopupPlans();
        forgetFileProviderPaths();
        enableClicks();
    }

    /**
     * ButterKnife lets one click through per frame and re-enables clicks from the main queue; a
     * test that ended right after a click left that queue behind.
     */
    public static void enableClicks() throws Exception {
        // The field is static, so setBoolean takes null as its target. A rename in ButterKnife
        // would make every test fail during setup.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** The file provider keeps the folders of the first test that shared a file; each test has folders of its own. */
    static void forgetFileProviderPaths() throws Exception {
        // sCache is a static map; clearing it makes the provider read its paths again for this
        // test.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** Popup plans an earlier test's main screen loaded would lie as a banner over each screen's top. */
    static void forgetPopupPlans() {
        com.evnevex.guide.utils.PopupPlanManager.clearAutoPlans();
        com.evnevex.guide.utils.PopupPlanManager.clearExtendPlans();
    }

    OrderScreens(Application app) throws Exception {
        // The relative path is resolved against the working directory, so tests must run from the
        // module folder.
        this(app, new File("stubs/backend/data"));
    }

    /** A copy of the stand-in's data folder, for tests that write replies of their own. */
    static File copyOfData() throws Exception {
        Path from = new File("stubs/backend/data").toPath();
        Path to = Files.createTempDirectory("stub-data");
        try (Stream<Path> paths = Files.walk(from)) {
            // Files.walk yields a directory before its contents, so each folder exists before
            // files are copied into it; the root itself relativizes to an empty path, which
            // resolves to the new temp directory.
            for (Path path : (Iterable<Path>) paths::iterator) {
                Path target = to.resolve(from.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(target);
                } else {
                    // Without options Files.copy fails on an existing target, which cannot happen
                    // in the freshly made directory.
                    Files.copy(path, target);
                }
            }
        }
        return to.toFile();
    }

    /** A small real JPEG, as the camera or the album hands it over. */
    static File photo() throws Exception {
        File file = File.createTempFile("photo", ".jpg");
        // A new 8 by 8 RGB image is all black; writing it as JPEG gives a small but valid file.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
        javax.imageio.ImageIO.write(image, "jpg", file);
        return file;
    }

    /** A text of the stand-in's story with its dates moved to today, as the stand-in moves its replies. */
    public static String moved(String storyText) {
        // storyDays is the shift the server applies to its replies, so a story time here maps to
        // the same shifted time the server serves.
        return backend.StubServer.moveDates(storyText, backend.StubServer.storyDays());
    }

    /**
     * Whether the texts hold a served order's count-down to its story service time (yyyy-MM-dd HH:mm:ss), as the
     * stand-in counts it from now when it replies: the time left then, up to three minutes ago.
     */
    public static boolean showsCountdown(List<String> texts, String storyServiceTime) {
        // left is the number of seconds from now to the shifted service time; it is negative once
        // that time has passed.
        long left = java.time.temporal.ChronoUnit.SECONDS.between(java.time.LocalDateTime.now(),
                java.time.LocalDateTime.parse(moved(storyServiceTime).replace(' ', 'T')));
        String all = String.join("\n", texts);
        // The server counted from its reply time, which is before now, so the shown value can be
        // larger than left. Trying left, left+60, left+120 and left+180 accepts replies up to
        // three minutes old: with 3600 s left now, the values 3600, 3660, 3720 and 3780 are tried.
        for (int minute = 0; minute <= 3; minute++) {
            String countdown = com.evnevex.guide.utils.DateUtils.formatCountdown(String.valueOf(left + 60 * minute));
            // A count-down that formats as "0" is looked for as the time-up message instead of a
            // "Starts in" text.
            if (all.contains(countdown.equals("0") ? "时间已到，请尽快服务" : "Starts in " + countdown)) {
                return true;
            }
        }
        return false;
    }

    /** Lets the main looper and the stand-in work for a while. */
    static void idle(int millis) throws Exception {
        // millis / 10 rounds down, so under 10 ms does nothing; 500 gives 50 steps, each moving
        // the main clock 10 ms and sleeping 10 ms so the server's threads get real time.
        for (int i = 0; i < millis / 10; i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** How long a wait may last: long enough for a loaded machine; a wait ends as soon as its condition holds. */
    static final long WAIT_SECONDS = 60;

    /** Waits until done holds; one that never does fails, naming the line that waited. */
    static boolean waitFor(BooleanSupplier done) throws Exception {
        // Index 1 of the trace is the method that called this overload, so a timeout names the
        // test line that waited.
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        return waitFor(done, () -> "the condition at " + caller);
    }

    /** Waits until done holds; one that never does fails saying what (read when it gives up). */
    static boolean waitFor(BooleanSupplier done, Supplier<String> what) throws Exception {
        // The limit is set in real time from nanoTime, not on the looper clock, which the loop
        // itself moves forward.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(WAIT_SECONDS);
        while (true) {
            // runs what is due, delayed posts included (the main clock moves with the wait)
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) {
                return true;
            }
            // The deadline is checked after the condition, so a condition that holds on the last
            // round still passes.
            if (System.nanoTime() > end) {
                // A timeout throws instead of returning false, so whenever this returns, it
                // returns true.
                throw new AssertionError("waited " + WAIT_SECONDS + " s for " + what.get());
            }
            Thread.sleep(10);
        }
    }

    /** The request lines the stand-in logged for a path ending. */
    List<String> requests(String pathEnd) {
        List<String> all;
        try {
            // The whole log is read again on each call, so lines logged since the last call are
            // included; lines keep their logged order, so get(0) is the earliest request.
            all = Files.readAllLines(log.toPath(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        List<String> lines = new ArrayList<>();
        for (String line : all) {
            // Each log line is assumed to have at least two space-separated fields.
            String path = line.split(" ")[1];
            if (path.endsWith(pathEnd)) {
                lines.add(line);
            }
        }
        return lines;
    }

    /** The data rows of every quick adapter on the screen. */
    static List<Object> rows(Activity activity) {
        List<Object> rows = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), rows);
        return rows;
    }

    private static void collect(View view, List<Object> rows) {
        // Only BaseQuickAdapter adapters count, and getData gives their whole data list, including
        // rows that are not bound to a view.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof BaseQuickAdapter) {
            rows.addAll(((BaseQuickAdapter<?>) ((RecyclerView) view).getAdapter()).getData());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), rows);
            }
        }
    }

    /** The texts a user sees: every shown TextView with a place and size on screen. */
    static List<String> shownTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown requires the view and all its ancestors to be visible and attached, and the size
        // test drops views that are not laid out yet.
        if (view instanceof android.widget.TextView && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0) {
            texts.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Waits until the screen shows each text (a whole TextView's text, or a part of one). */
    static boolean waitShown(Activity activity, String... parts) throws Exception {
        return waitFor(() -> {
            // Texts are joined with newlines, so a part without a newline can only match inside
            // one text.
            String all = String.join("\n", shownTexts(activity));
            for (String part : parts) {
                if (!all.contains(part)) {
                    return false;
                }
            }
            return true;
        }, () -> activity.getClass().getSimpleName() + " to show all of " + java.util.Arrays.toString(parts) + "; it shows " + shownTexts(activity));
    }

    /** Fails with what the screen shows unless it comes to show each text. */
    static void assertShown(Activity activity, String... parts) throws Exception {
        // waitShown throws on timeout, so its result needs no check.
        waitShown(activity, parts);
    }

    /** Shown, with a size, and wholly inside its window. */
    static boolean onScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        // The window position and the root size together fail a view that is clipped at any edge.
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= root.getWidth() && at[1] + view.getHeight() <= root.getHeight();
    }

    /** Whether an image view shows a served picture: one, and no longer the loading placeholder. */
    public static boolean served(View view) {
        android.graphics.drawable.Drawable picture = ((android.widget.ImageView) view).getDrawable();
        // The drawable's source resource is compared with the loading placeholder's id.
        return picture != null && org.robolectric.Shadows.shadowOf(picture).getCreatedFromResId() != com.evnevex.guide.R.drawable.img_loading_default;
    }

    /** The colour a view's background shows: its colour, or its placeholder picture's (one solid colour each). */
    static int backgroundColour(View view) {
        // getCurrent gives the drawable a state-list background shows in the current state.
        android.graphics.drawable.Drawable background = view.getBackground().getCurrent();
        if (background instanceof android.graphics.drawable.ColorDrawable) {
            return ((android.graphics.drawable.ColorDrawable) background).getColor();
        }
        // A background that is not a plain colour is looked up by its resource entry name as a PNG
        // in the source tree, and its top-left pixel is taken as ARGB.
        String name = view.getResources().getResourceEntryName(org.robolectric.Shadows.shadowOf(background).getCreatedFromResId());
        try {
            return javax.imageio.ImageIO.read(new File("src/main/res/drawable/" + name + ".png")).getRGB(0, 0);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** The contrast ratio (WCAG) of a text's colour, faded as it is drawn, on the background of the view under it. */
    static double contrast(android.widget.TextView text, View under) {
        // ColorUtils.calculateContrast requires an opaque background colour.
        return androidx.core.graphics.ColorUtils.calculateContrast(text.getCurrentTextColor(), backgroundColour(under));
    }

    /** A finger's tap at the view's middle, handed to its window: whatever lies on top there gets it. */
    static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The middle of the view, in window coordinates.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        View root = view.getRootView();
        // Both events go to the root, so whichever view lies on top at that point gets them. The
        // up event is stamped 50 ms after the down event.
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // This runs the click that the view posts to the main looper when the finger lifts.
        ShadowLooper.idleMainLooper();
    }

    /** Stops the stand-in and logs the guide out again (the preferences outlive a test). */
    void stop() {
        server.stop();
        UserPrefs prefs = UserPrefs.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        // The session and user id are overwritten with empty strings rather than removed.
        prefs.putString("session", "");
        prefs.putString(UserPrefs.USER_ID, "");
        // The count throttle outlives a test and remembers this test's clock, which the next test restarts.
        try {
            java.lang.reflect.Field instance = ActionThrottle.class.getDeclaredField("instance");
            instance.setAccessible(true);
            // Clearing the static instance drops the throttle that remembers this test's clock, so
            // the next test does not start with it.
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
