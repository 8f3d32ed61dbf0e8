/*
 * dispatch runs once from onCreate, and the activity finishes right after it, whatever the branch.
 * Whether a screen of the app is open is judged from YDJApplication's top activity. isFunction
 * reads the action type from the Uri's JSON query.
 */
package com.evnevex.guide.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.evnevex.guide.MainActivity;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.utils.SchemaTools;

import org.json.JSONObject;

/**
 * Screenless entry for an action sent from outside the app (the home screen widget; "key_from" 1):
 * the intent's data is an action Uri ("hbcg://?" + JSON). With a user logged in the action runs
 * through SchemaTools on the app's screen on top; with no screen open, a function (whose dialog
 * needs one) is handed to the main screen. Without a user the login screen opens instead. It
 * finishes at once.
 */
public class PushDispatcherActivity extends Activity {

    public static final String KEY_FROM = "key_from";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dispatch(getIntent());
        finish();
    }

    /**
     * The app's screen on top, which can show an action's dialog (this one has no display and
     * finishes at once); itself when no screen of the app is open.
     */
    private Context screen() {
        Activity top = YDJApplication.getInstance().getTopActivity(this);
        // Falls back to this activity, and dispatch compares against it to detect that no app
        // screen is open.
        return top != null ? top : this;
    }

    /**
     * Whether the action Uri is a function (t 3), such as a call or the hotline.
     */
    private static boolean isFunction(Uri uri) {
        try {
            // optInt gives 0 when t is missing or not a number. A null or non-JSON query throws
            // and counts as not a function. For example, {"t":3} gives true and {"t":"x"} gives
            // false.
            return new JSONObject(uri.getQuery()).optInt("t") == 3;
        } catch (Exception e) {
            return false;
        }
    }

    private void dispatch(Intent intent) {
        // A missing intent or missing data gives a null Uri, which does nothing when the user is
        // logged in.
        Uri uri = intent == null ? null : intent.getData();
        if (YDJApplication.isLogin()) {
            if (uri != null && screen() == this && isFunction(uri)) {
                // a function's dialog needs a screen: the main screen opens and runs it
                startActivity(new Intent(this, MainActivity.class).setData(uri));
            } else if (uri != null) {
                SchemaTools.getIns().doAction(screen(), uri);
            }
        } else {
            Intent loginIntent = new Intent(this, LoginActivity.class);
            // Without a login the Uri is dropped. NEW_TASK with CLEAR_TOP brings up the login
            // screen and clears any screens above an existing one.
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(loginIntent);
        }
    }
}
