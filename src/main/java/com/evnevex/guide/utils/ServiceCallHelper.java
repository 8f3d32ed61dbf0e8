/*
 * Gathers the contact actions behind one shared instance that holds no state. Phone calls go
 * through the dialer, after an optional yes/no dialog. Service chat goes through the action
 * routing or UnicornServiceActivity, and IM chat opens NIMChatActivity with the contact's session
 * id. Starts from a context that is not an Activity get FLAG_ACTIVITY_NEW_TASK.
 */
package com.evnevex.guide.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.evnevex.guide.R;
import com.evnevex.guide.activity.NIMChatActivity;
import com.evnevex.guide.activity.UnicornServiceActivity;
import com.evnevex.guide.data.entity.Order;
import com.garravex.mobile.action.ActionBean;
import com.garravex.mobile.action.ActionType;
import com.garravex.mobile.action.ActionUtils;
import com.qiyukf.unicorn.api.ProductDetail;

/**
 * Ways to reach people from the app: the service hotline, a phone number after confirmation, the
 * online service page and an IM chat with an order's contact.
 */
public class ServiceCallHelper {

    /** The service hotline, as the order menu dials it. */
    private static final String SERVICE_HOTLINE = "010 12345678";
    /** Native page 53 of the action table: customer service. */
    private static final String PAGE_CUSTOM_SERVICE = "53";

    private static ServiceCallHelper instance;

    public static synchronized ServiceCallHelper getInstance() {
        if (instance == null) {
            instance = new ServiceCallHelper();
        }
        return instance;
    }

    /**
     * Opens the dialer with the number; the guide places the call there.
     */
    public void dialPhone(Context context, String phone) {
        if (context == null || TextUtils.isEmpty(phone)) {
            return;
        }
        // ACTION_DIAL only fills in the number, so no call permission is needed; trim drops spaces
        // around the number.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim()));
        // Starting an activity from a context that is not an Activity needs a new task, or Android
        // refuses the start.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Asks before dialing the number.
     */
    public void showCallConfirm(final Context context, final String phone) {
        if (context == null || TextUtils.isEmpty(phone)) {
            return;
        }
        // The title joins the call_alert text and the number; only the positive button dials, and
        // the negative one just closes the dialog.
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.call_alert) + phone)
                .setNegativeButton(context.getString(R.string.no), null)
                .setPositiveButton(context.getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialPhone(context, phone);
                    }
                }).show();
    }

    /**
     * Asks before dialing the service hotline.
     */
    public void showCallDialog(Context context) {
        // Sends the hotline through the same confirmation as any other number.
        showCallConfirm(context, SERVICE_HOTLINE);
    }

    /**
     * Opens the online customer service page.
     */
    public void loadAdvice(Context context) {
        ActionBean actionBean = new ActionBean();
        // A native-page action for page 53 lets ActionUtils choose and open the screen for that
        // page.
        actionBean.type = String.valueOf(ActionType.NATIVE_PAGE);
        actionBean.vcid = PAGE_CUSTOM_SERVICE;
        ActionUtils.doAction(context, actionBean);
    }

    /**
     * Opens the online customer service chat, as page 53 does.
     */
    public void startServiceChat(Context context) {
        loadAdvice(context);
    }

    /**
     * Opens the online customer service chat with the card sent first.
     */
    public void startProductChat(Context context, ProductDetail productDetail) {
        Intent intent = new Intent(context, UnicornServiceActivity.class);
        // The card travels in the intent under the activity's own key constant.
        intent.putExtra(UnicornServiceActivity.KEY_PRODUCT_DETAIL, productDetail);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the chat with the order contact's IM account; without an account nothing happens.
     */
    public void handleImInfo(Context context, Order.ImInfo imInfo) {
        if (context == null || imInfo == null || TextUtils.isEmpty(imInfo.neTargetId)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, NIMChatActivity.class);
        // NIMChatActivity receives the contact's account under the "sessionId" key.
        intent.putExtra("sessionId", imInfo.neTargetId);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
