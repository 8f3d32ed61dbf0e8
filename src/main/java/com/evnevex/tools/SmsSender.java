/*
 * Only builds and starts an intent; the user still sends the message from the messaging app.
 */
package com.evnevex.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Opens the messaging app with a new SMS to a number, the body prefilled.
 */
public class SmsSender {

    public static void sendSms(Context context, String phone, String body) {
        // No context, or an empty number, does nothing; spaces around the number are trimmed, and
        // a null body becomes empty.
        if (context == null || TextUtils.isEmpty(phone)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone.trim()));
        intent.putExtra("sms_body", body == null ? "" : body);
        // Starting an activity from a non-Activity context requires NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
