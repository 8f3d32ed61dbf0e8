/*
 * Turns a JSON share description passed in the launching Intent into a dialog listing the share
 * channels it names, and closes itself once that dialog goes away. onCreate reads the string, and
 * onRetry2 parses the title, text, description, link, comma-separated channel ids and customer
 * content, adding one dialog item per known channel id. WeChat items call WeChatShare with the
 * parsed fields; the customer item hands the embedded content and its type to shareToCustomer.
 * Dismissing the dialog by any means finishes the activity shortly after.
 */
package com.evnevex.guide.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.GridView;
import android.widget.Toast;

import butterknife.BindView;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.utils.WeChatShare;
import com.evnevex.tools.Logger2;

import app.dialog.ListAlertDialog;

import org.json.JSONObject;

public class CommonShareActivity extends BaseMessageHandlerActivity{

    @BindView(R.id.share_channels)
    GridView gridView;

    /** 分享信息 */
    public static final String extraShareInfo = "key_share_info";
    /** 微信好友 */
    public static final String channelWechat    = "1";
    /** 朋友圈 */
    public static final String channelMoments   = "2";
    /** 客人 */
    public static final String channelCustomer  = "3";


    /**
     * JSON text from extraShareInfo; stays null when the Intent lacks that extra.
     */
    private String shareInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            shareInfo = intent.getStringExtra(extraShareInfo);
        }
        onRetry2();
    }

    private void onRetry2() {
        if (TextUtils.isEmpty(shareInfo)) {
            Toast.makeText(YDJApplication.instance, "分享内容为空", Toast.LENGTH_SHORT).show();
            CommonShareActivity.this.finish();
        }

        try {
            // Short keys: sp title, st text, sd description, su link, sch channel ids, sc customer
            // content object, sct content type; optString yields "" and optInt 0 for a missing
            // key, and the values are final so the item callbacks below can capture them.
            JSONObject jsonObject = new JSONObject(shareInfo);
            final String title = jsonObject.optString("sp");
            final String text = jsonObject.optString("st");
            final String desc = jsonObject.optString("sd");
            final String url = jsonObject.optString("su");
            final String channelIds = jsonObject.optString("sch");
            final JSONObject shareContent = jsonObject.optJSONObject("sc");
            final int contentType = jsonObject.optInt("sct");

            // Without channel ids no dialog is built.
            if (!TextUtils.isEmpty(channelIds)) {
                // Example: "1,3" gives items for WeChat friends and for the customer; "," splits
                // to an empty array, so only a warning is logged and no dialog appears.
                String[] ids = channelIds.split(",");
                if (ids == null || ids.length < 1) {
                    Logger2.logWarn("单独分享为渠道为空，或渠道小于1");
                    return;
                }
                ListAlertDialog dialog = new ListAlertDialog(this);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                for (int i=0; i<ids.length; i++) {
                    // Empty entries such as the middle of "1,,2" are skipped, and ids other than
                    // 1, 2 and 3 add no item.
                    if (TextUtils.isEmpty(ids[i])) {
                        continue;
                    }
                    switch (ids[i]) {
                        case channelWechat:
                            dialog.addItem("分享到微信好友",
                                    new ListAlertDialog.ItemClickCallback() {
                                        @Override
                                        public void onItemChosen() {
                                            // First argument 0 for the friends item and 1 for the
                                            // moments item below; the other fields come straight
                                            // from the JSON.
                                            WeChatShare.getInstance(YDJApplication.instance).shareWebpage(0, title, text, desc, url);
                                        }
                                    });
                            break;
                        case channelMoments:
                            dialog.addItem("分享到朋友圈",
                                    new ListAlertDialog.ItemClickCallback() {
                                        @Override
                                        public void onItemChosen() {
                                            WeChatShare.getInstance(YDJApplication.instance).shareWebpage(1, title, text, desc, url);
                                        }
                                    });
                            break;
                        case channelCustomer:
                            dialog.addItem("分享给客人",
                                    new ListAlertDialog.ItemClickCallback() {
                                        @Override
                                        public void onItemChosen() {
                                            shareToCustomer(shareContent, contentType);
                                        }
                                    });
                            break;
                    }
                }
                // Whatever dismisses the dialog, including a tap outside it or the back key on
                // this cancelable dialog, finishes the activity 150 ms later through a post on the
                // grid view.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        gridView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                CommonShareActivity.this.finish();
                            }
                        }, 150);
                    }
                });
                dialog.show();
            }


        } catch (Exception e) {
        }

    }

    private void shareToCustomer(JSONObject shareContent, int contentType) {
        // Missing sc content logs a warning and shows a long toast, then returns.
        if (shareContent == null) {
            Logger2.logWarn("分享数据为空");
            Toast.makeText(YDJApplication.instance, "分享数据为空", Toast.LENGTH_LONG).show();
            return;
        }
        // Types 1 and 2 pass silently; any other value, including the 0 that optInt gives for a
        // missing sct, logs a warning.
        switch (contentType) {
            case 1:
            case 2:
                break;
            default:
                Logger2.logWarn("分享的数据类型为空");
                break;
        }
    }



    @Override
    public int getLayoutId() {
        return R.layout.common_share_activity;
    }
}
