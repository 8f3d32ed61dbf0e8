/*
 * Drives the app end to end under Robolectric as a printed walkthrough, not as an assertion.
 * start() runs a local server on a free port, writes its address into the app's env_config host
 * preference and grants permissions. It then loops: build the activity, idle the main looper,
 * print its visible views, optionally fill inputs and tap, then wait for the next in-app activity
 * intent. nextScreen and startServices both drain Robolectric's queues of started intents, so each
 * intent is handled once. The walk stops after six screens or when a screen starts nothing in this
 * package.
 */
package com.evnevex.guide;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import backend.StubServer;

import java.io.File;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start example (the host's part, not a test): starts the app the way Android does, under
 * Robolectric: the Application named in the manifest, the manifest's MAIN/LAUNCHER activity, then
 * each activity it starts, printing every screen, against the server stand-in on a free port.
 * Run: mvn -B -ntp test -Dtest=StartApp [-Dstart.input=id=text,... -Dstart.click=id]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // Deleted first so the log file given to the server holds only this run's requests.
        File log = new File("target/requests.log");
        log.delete();
        // Port 0 lets the server take any free port, which getPort reads back for the host
        // preference.
        StubServer server = StubServer.start(0, new File("stubs/backend/data"), log);
        // The app's own host setting, read by ApiRequest in a test environment.
        app.getSharedPreferences("env_config", 0).edit().putString("dev_env_host", "http://127.0.0.1:" + server.getPort()).commit();
        // The user allows what the app asks for.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // Runs services already started by the Application before the first activity is built.
        startServices(app);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The six-screen cap ends the walk even if activities keep starting each other.
        for (int screens = 0; intent != null && screens < 6; screens++) {
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Runs messages posted to the main looper during setup, so delayed work shows before
            // printing.
            ShadowLooper.idleMainLooper();
            print(activity);
            if (actOn(activity)) {
                print(activity);
            }
            intent = nextScreen(activity);
            // Polls up to 300 times at 10 ms, about three seconds, so work from other threads can
            // post back and start a screen; it stops early once the activity is finishing without
            // an in-app intent.
            for (int i = 0; i < 300 && intent == null && !activity.isFinishing(); i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
                intent = nextScreen(activity);
            }
            // Services started by this screen run before the next activity is built.
            startServices(app);
        }
        server.stop();
    }

    /** The next screen of this app that the activity started; what other apps would show is only named. */
    private static Intent nextScreen(Activity activity) {
        // Intents with no component, or aimed at another package such as permission dialogs, are
        // printed and dropped; the first intent for this package is returned.
        for (Intent intent = shadowOf(activity).getNextStartedActivity(); intent != null; intent = shadowOf(activity).getNextStartedActivity()) {
            if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(activity.getPackageName())) {
                return intent;
            }
            System.out.println("-- asks another app: " + intent);
        }
        return null;
    }

    /** Android runs the services the app starts. */
    private static void startServices(Application app) throws Exception {
        // Each queued service is created and given one start command, with flags 0 and start id 1.
        for (Intent service = shadowOf(app).getNextStartedService(); service != null; service = shadowOf(app).getNextStartedService()) {
            Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class), service).create().startCommand(0, 1);
        }
    }

    /**
     * What a user does on a screen: -Dstart.input=id=text,id=text fills the views of those ids and
     * -Dstart.click=id taps one, on the screen that has them.
     */
    private static boolean actOn(Activity activity) {
        String click = System.getProperty("start.click", "");
        // getIdentifier returns 0 for an unknown name, so an empty or unknown click id, or a
        // screen lacking that view, leaves the screen untouched and skips the inputs too.
        int clickId = click.isEmpty() ? 0 : activity.getResources().getIdentifier(click, "id", activity.getPackageName());
        if (clickId == 0 || activity.findViewById(clickId) == null) {
            return false;
        }
        for (String pair : System.getProperty("start.input", "").split(",")) {
            // Limit 2 keeps later equals signs in the text, so "name=a=b" fills view "name" with
            // "a=b"; entries without "=", including the empty property, are skipped.
            String[] idText = pair.split("=", 2);
            if (idText.length == 2) {
                View view = activity.findViewById(activity.getResources().getIdentifier(idText[0], "id", activity.getPackageName()));
                ((TextView) view).setText(idText[1]);
            }
        }
        System.out.println("-- tap #" + click);
        activity.findViewById(clickId).performClick();
        // Lets work posted by the click handler run before the screen is printed again.
        ShadowLooper.idleMainLooper();
        return true;
    }

    static void print(Activity activity) {
        System.out.println("== Screen: " + activity.getClass().getName() + (activity.isFinishing() ? " (finished)" : ""));
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        // Invisible and gone views are skipped along with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids whose top byte is 0x7f, the app package's resource ids, are named; framework
        // and generated ids print no name.
        String id = view.getId() != View.NO_ID && (view.getId() >>> 24) == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : null;
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : null;
        // Containers with no id and no text print nothing, yet their children are still walked at
        // one more indent level.
        if (id != null || (text != null && !text.isEmpty())) {
            System.out.println(indent + view.getClass().getSimpleName() + (id != null ? " #" + id : "") + (text != null ? " \"" + text + "\"" : ""));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
