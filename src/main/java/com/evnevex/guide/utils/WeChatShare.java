/*
 * Keeps one process-wide WeChat API handle, built and registered with the app id the first time
 * getInstance runs; later calls ignore their Context. Each public action first checks that WeChat
 * is installed. shareWebpage builds the request on the calling thread and loads the optional
 * thumbnail with Glide on a new background thread. It then posts the send back to the main thread,
 * whether or not the picture loaded.
 */
package com.evnevex.guide.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.evnevex.guide.R;
import com.evnevex.tools.Logger2;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares a web page to WeChat, to a friend (0) or to moments (1), and opens WeChat, through the
 * WeChat open SDK registered with the app id in R.string.wechat_app_id. Without WeChat installed
 * a toast says so and nothing is sent.
 */
public class WeChatShare {

    /**
     * Thumbnail width and height in pixels, passed to Glide.
     */
    private static final int THUMB_SIZE = 150;

    private static WeChatShare instance;

    private final Context context;
    private final IWXAPI api;

    public static synchronized WeChatShare getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the singleton never holds an Activity.
            instance = new WeChatShare(context.getApplicationContext());
        }
        return instance;
    }

    private WeChatShare(Context context) {
        this.context = context;
        String appId = context.getString(R.string.wechat_app_id);
        api = WXAPIFactory.createWXAPI(context, appId, true);
        // Registration happens once, in the constructor, before any request is sent.
        api.registerApp(appId);
    }

    public boolean isWxInstalled() {
        return api.isWXAppInstalled();
    }

    public void openWeChat() {
        if (!isWxInstalled()) {
            ToastUtils.showToast(context.getString(R.string.wechat_not_installed));
            return;
        }
        api.openWXApp();
    }

    /**
     * Sends the page (url, title, description) with the picture at picUrl as its thumbnail, once
     * the picture is loaded (or without one when it can't be).
     */
    public void shareWebpage(final int type, final String picUrl, String title, String description, String url) {
        if (!isWxInstalled()) {
            ToastUtils.showToast(context.getString(R.string.wechat_not_installed));
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        final WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A new transaction string for each share, built from the current time in milliseconds.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // Any type other than 1 sends to a single chat, not just 0.
        req.scene = type == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // With no picture, the request is sent at once on the calling thread.
        if (TextUtils.isEmpty(picUrl)) {
            api.sendReq(req);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // get() blocks until Glide delivers the bitmap, which is why this runs off the
                    // main thread.
                    Bitmap thumb = Glide.with(context).asBitmap().load(picUrl).submit(THUMB_SIZE, THUMB_SIZE).get();
                    message.setThumbImage(thumb);
                } catch (Exception e) {
                    // A load failure is only logged; the message is then sent without a thumbnail.
                    Logger2.logWarn("share thumbnail not loaded: " + e.getMessage());
                }
                // sendReq runs on the main thread in every case, after the load attempt.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        api.sendReq(req);
                    }
                });
            }
        }).start();
    }
}
