/*
 * Lets a user pick an API server at runtime from a single-choice dialog, writes the chosen URL
 * into the app's BuildConfig API_SERVER_URL field by reflection, then reopens the splash screen.
 * showEnvSwitchDialog drives the flow, calling setBuildConfigField and then startSplashActivity
 * from the item click.
 */
package com.evnevex.guide.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.evnevex.guide.SplashActivity;

import java.lang.reflect.Field;

public class ApiEnvUtils {

    // Overwrites a static field of the app's BuildConfig class via reflection
    public static void setBuildConfigField(Context context, String fieldName, String value) {
        try {
            // The class is looked up under the context's package name, so it is found only when
            // BuildConfig lives in that package.
            Class fileClass = Class.forName(context.getPackageName() + ".BuildConfig");
            Field field = fileClass.getField(fieldName);
            field.getModifiers();
            field.setAccessible(true);
            // The target is static, so the object argument is ignored; failures are only printed,
            // never reported to the caller.
            field.set(fieldName, value);
            Log.i("API", "set config over!");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public static void showEnvSwitchDialog(final Activity activity) {
        final String[] envs = {"开发环境", "测试环境", "正式环境"};
        final String[] servers = {"http://api-dev.example/app/", "http://api-test.example/app/", "https://api.example/"};
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(envs, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setBuildConfigField(activity, "API_SERVER_URL", servers[which]);
                        dialog.dismiss();
                        Log.i("API", "https://api-gw.example/app/");
                        startSplashActivity(activity);
                    }
                }).show();

    }

    public static void startSplashActivity(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        // NEW_TASK permits starting from a non-Activity context; CLEAR_TOP finishes activities
        // above an existing SplashActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

}
