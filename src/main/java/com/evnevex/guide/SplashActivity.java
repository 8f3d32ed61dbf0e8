/*
 * Chains two permission requests through the permission helper's callbacks, then routes to the
 * login or main screen and finishes itself. onRequestPermissionsResult forwards each result to the
 * helper, which calls the onRequestNGranted or onRequestNDenied method for that request code. Both
 * outcomes of request 1 start request 2, and both outcomes of request 2 call goNext.
 */
package com.evnevex.guide;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.evnevex.guide.activity.LoginActivity;
import com.zhy.m.permission.MPermissions;

import app.config.UserPrefs;

/**
 * The launcher: asks for the phone and storage permissions (1), then for location (2), and opens
 * the login screen when no session or no user (cleared by logout) is stored, else the main screen. A refused permission does
 * not stop the start; the screens that need one ask again.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        MPermissions.requestPermissions(this, 1, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onRequest1Granted() {
        MPermissions.requestPermissions(this, 2, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public void onRequest1Denied() {
        onRequest1Granted();
    }

    public void onRequest2Granted() {
        goNext();
    }

    public void onRequest2Denied() {
        goNext();
    }

    private void goNext() {
        String session = UserPrefs.getInstance(this).getString("session", "");
        // Login is shown when either the stored session or the stored user id is empty; a session
        // left over after the user id was cleared still leads to login.
        startActivity(new Intent(this, TextUtils.isEmpty(session) || !YDJApplication.isLogin() ? LoginActivity.class : MainActivity.class));
        // Finishing keeps the splash screen out of the back stack.
        finish();
    }
}
