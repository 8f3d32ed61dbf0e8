/*
 * Handler for function code 4 that shares content according to a configured payload. The payload
 * bean is serialized to JSON with Gson and parsed into a JSONObject, and shareFunction then reads
 * the fields from that object. sf picks the mode: 0 shares at once on the single channel named in
 * sch, and 1 opens CommonShareActivity with the whole JSON so the user chooses. Channels 1 and 2
 * call WeChatShare.shareWebpage with scene 0 or 1. Channel 5 copies su to the clipboard.
 */
package com.evnevex.guide.action;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.garravex.mobile.action.ActionBase;
import com.garravex.mobile.action.ActionBean;
import com.garravex.mobile.action.annotation.BindFunction;
import com.google.gson.Gson;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.activity.CommonShareActivity;
import com.evnevex.guide.utils.WeChatShare;
import com.evnevex.tools.Logger2;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Desc:分享功能，动态配置的
 */
@BindFunction(4)
public class FunctionShare extends ActionBase<FunctionShare.DataBean> {

    class DataBean implements Serializable {
        public String st;//分享标题
        public String sd;//分享内容
        public String sp;//分享图片地址
        public String su;//分享跳转地址
        public String from;//数据来源
        public int sf;//0:直接分享，1:弹窗分享
        public String sch;//1:微信好友，2:微信朋友圈，5:复制链接
    }

    @Override
    protected void execute(Context context, ActionBean actionBean, DataBean data) {
        try {
            // The round trip gives shareFunction a JSONObject it can read with defaults and can
            // also forward as a string to the dialog activity. A JSONException at this point shows
            // a short toast instead of sharing.
            String json = getJson(data);
            JSONObject jObject = new JSONObject(json);
            shareFunction(context, jObject);
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(YDJApplication.appContext, "协议数据错误异常", Toast.LENGTH_SHORT).show();
        }
    }

    private String getJson(DataBean data) {
        Gson gson = new Gson();
        return gson.toJson(data);
    }

    /**
     * [st,sd,sp,su,sf,from,sch]
     */
    private static void shareFunction(Context context, JSONObject shareObject) {

        // The opt getters never throw on absent keys: absent strings read as an empty string, and
        // an absent sf reads as 0, which selects direct sharing.
        String sp = shareObject.optString("sp");
        String st = shareObject.optString("st");
        String sd = shareObject.optString("sd");
        String su = shareObject.optString("su");
        String from = shareObject.optString("from");
        int sf = shareObject.optInt("sf");
        String sch = shareObject.optString("sch");
        if (sf == 0) {
            // 直接分享
            if (TextUtils.isEmpty(sch)) {
                return;
            }
            // Exactly one channel is accepted. "2" goes on as channel 2, while "1,5" splits into
            // two entries and is logged and dropped.
            String[] array = sch.split(",");
            if (array == null || array.length != 1) {
                Logger2.logWarn("单独分享为渠道为空，或渠道大于1");
                return;
            }
            String code = array[0];
            if (TextUtils.isEmpty(code)) {
                Logger2.logWarn("单独分享为渠道为空");
                return;
            }
            switch (code) {
                case "1":
                    //微信好友
                    shareWeChat(context, sp, st, sd, su, from);
                    break;
                case "2":
                    //微信朋友圈
                    shareWeChatCircle(context, sp, st, sd, su, from);
                    break;
                // Channels 3 and 4 are accepted but do nothing.
                case "3":
                    break;
                case "4":
                    break;
                case "5":
                    // 存入剪切板
                    copyShareLink(su, from);
                    break;
                default:
                    Logger2.logWarn("单独分享为渠道为空");
                    break;

            }
        } else if (sf == 1) {
            // 弹框分享
            Intent mIntent = new Intent(context, CommonShareActivity.class);
            // The full JSON is forwarded under "key_share_info". NEW_TASK is added so the launch
            // also works when the context is not an activity.
            mIntent.putExtra("key_share_info", shareObject.toString());
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);

        } else {
            // Any sf other than 0 or 1, for example 2, only shows a long error toast.
            Toast.makeText(context, "错误的分享方式", Toast.LENGTH_LONG).show();
        }
    }

    public static void shareWeChat(Context context, String sp, String st, String sd, String su, String from) {
        // Scene 0 is passed for sharing to a friend; shareWeChatCircle below passes 1 for the
        // moments feed.
        WeChatShare.getInstance(context).shareWebpage(0, sp, st, sd, su);
    }

    public static void shareWeChatCircle(Context context, String sp, String st, String sd, String su, String from) {
        WeChatShare.getInstance(context).shareWebpage(1, sp, st, sd, su);
    }

    public static void copyShareLink(String su, String from) {
        // A missing or empty link only shows a toast. If the clipboard call throws, the exception
        // is printed and no success toast appears.
        if (!TextUtils.isEmpty(su)) {
            try {
                ClipboardManager clip = (ClipboardManager) YDJApplication.appContext.getSystemService(Context.CLIPBOARD_SERVICE);
                clip.setPrimaryClip(ClipData.newPlainText("shareWebview", su));
                Toast.makeText(YDJApplication.appContext, "复制成功", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(YDJApplication.appContext, "缺少分享链接", Toast.LENGTH_SHORT).show();
        }
    }
}
