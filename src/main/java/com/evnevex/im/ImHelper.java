/*
 * Wraps the NIM SDK and its UIKit behind static calls. initNim configures the SDK, and in the main
 * process only, the UIKit with message filters, analytics hooks and custom message view holders.
 * The setters bridge UIKit events to the app's own callback interfaces, and the remaining methods
 * log in and out, list or delete recent contacts, and send custom or tip messages. Static fields
 * hold the application context and user id that analytics reports through ImAnalysisEnitty read,
 * so initNim must run before the other methods, and setUserId before reports should carry the
 * user.
 */
package com.evnevex.im;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;

import com.evnevex.im.callback.HbcCustomMsgClickListener;
import com.evnevex.im.callback.HbcFavMessageCallback;
import com.evnevex.im.callback.HbcSessionCallback;
import com.evnevex.im.custom.CustomAttachParser;
import com.evnevex.im.custom.CustomAttachment;
import com.evnevex.im.custom.attachment.MsgOrderAttachment;
import com.evnevex.im.custom.attachment.MsgSkuAttachment;
import com.evnevex.im.custom.attachment.MsgTravelAttachment;
import com.evnevex.im.custom.viewholder.CustomOrderMsgViewHolder;
import com.evnevex.im.custom.viewholder.CustomSkuMsgViewHolder;
import com.evnevex.im.custom.viewholder.CustomTravelMsgViewHolder;
import com.evnevex.im.custom.viewholder.MsgViewHolderTip;
import com.evnevex.im.entity.HbcIMMessage;
import com.evnevex.im.entity.ImAnalysisEnitty;
import com.evnevex.im.map.GdMapProvider;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.api.model.location.LocationProvider;
import com.netease.nim.uikit.api.model.session.AnalysisEventListener;
import com.netease.nim.uikit.api.model.session.CustomMsgListener;
import com.netease.nim.uikit.api.model.session.MsgFavListener;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.business.session.audio.MessageAudioControl;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nim.uikit.business.session.module.MsgForwardFilter;
import com.netease.nim.uikit.business.session.module.MsgRevokeFilter;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderThumbBase;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.io.IOException;
import java.util.List;

public class ImHelper {

    /**
     * Application passed to initNim; inMainProcess, the notifier avatar fallback and
     * ImObserverHelper all read it, so it must be set before they run.
     */
    public static Application mContext;
    /**
     * User id attached to analytics reports; it stays empty until setUserId is called.
     */
    public static String userId = "";
    private static int default_icon;
    public static Handler eventhandler;

    private static HbcCustomMsgClickListener hbcCustomMsgClickListener;

    private static HbcFavMessageCallback hbcFavMessageCallback;
    private static HbcSessionCallback hbcSessionCallback;

    /**
     * Initializes the SDK in every process but the UIKit only in the main one. Any exception
     * thrown during setup is caught and, in the main process, reported with its message or a
     * fallback text instead of being rethrown, so the caller gets no signal of failure from this
     * method.
     */
    public static void initNim(Application mContext, int default_icon, Handler eventhandler) {
        try {
            // The static fields are set first because inMainProcess below reads mContext, and the
            // notifier avatar fallback in infoProvider reads it later.
            ImHelper.default_icon = default_icon;
            ImHelper.mContext = mContext;
            ImHelper.eventhandler = eventhandler;
            NIMClient.init(ImHelper.mContext, null, getOptions(ImHelper.mContext));
            if (inMainProcess()) {
                // UI相关初始化只在主进程中进行
                ImHelper.initUIKit(ImHelper.mContext, new GdMapProvider());

                // Turns off the SDK's own message notifications in the main process.
                NIMClient.toggleNotification(false);

            }
            // The success report is sent only from the main process and only when READ_PHONE_STATE
            // is granted; the failure report in the catch block checks just the process.
            if (inMainProcess() && ImAnalysisUtils.isGranted(Manifest.permission.READ_PHONE_STATE,mContext)) {
                ImAnalysisEnitty.sendImAnasisMsg(mContext,userId,"im_init",System.currentTimeMillis(),"初始化成功");
            }
        } catch (Exception e) {
            if (inMainProcess()) {
                ImAnalysisEnitty.sendImAnasisMsg(mContext, userId, "im_init", System.currentTimeMillis(),
                        TextUtils.isEmpty(e.getMessage()) ? "初始化异常" :  e.getMessage());
            }
        }

    }

    public static void setUserId(String userId) {
        ImHelper.userId = userId;
    }

    /**
     * True only when the current process name equals the package name. Since getCurProcessName
     * returns an empty string when it cannot find the process, that case counts as not the main
     * process. Requires mContext to be set.
     */
    public static boolean inMainProcess() {
        String packageName = mContext.getPackageName();
        String processName = getCurProcessName(mContext);
        return packageName.equals(processName);
    }


    /**
     * Builds the SDK options: a storage root under external storage, a green LED notification
     * pattern, attachment thumbnail preloading sized by MsgViewHolderThumbBase, and infoProvider
     * for names and avatars.
     */
    private static SDKOptions getOptions(Context mContext) {

        SDKOptions options = new SDKOptions();

        // 配置保存图片，文件，log等数据的目录
        String sdkPath = Environment.getExternalStorageDirectory() + "/" + mContext.getPackageName() + "/nim";
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        // The LED blinks green, 1000 ms on and 1500 ms off.
        config.ledARGB = Color.GREEN;
        config.ledOnMs = 1000;
        config.ledOffMs = 1500;
        options.statusBarNotificationConfig = config;
        // For a package named com.example.app the root is <external storage>/com.example.app/nim.
        options.sdkStorageRootPath = sdkPath;
        // 配置数据库加密秘钥
        options.databaseEncryptKey = "NETEASE";

        // 配置是否需要预下载附件缩略图
        options.preloadAttach = true;

        // 配置附件缩略图的尺寸大小，
        options.thumbnailSize = MsgViewHolderThumbBase.getImageMaxEdge();


        // 用户信息提供者
        options.userInfoProvider = infoProvider;

        return options;
    }

    /**
     * Sets up the UIKit in a fixed order: init with options, location provider, forward and revoke
     * filters, the analytics bridge and custom view holders. It then registers the custom
     * attachment parser, which lets received custom messages reach the attachment classes bound to
     * view holders here.
     */
    private static void initUIKit(Context mContext, LocationProvider location_provider) {
        // 初始化UIKit模块
        NimUIKit.init(mContext, buildUIKitOptions());
        NimUIKit.setLocationProvider(location_provider);

        //设置转发消息拦截器
        NimUIKit.setMsgForwardFilter(new MsgForwardFilter() {
            @Override
            public boolean shouldIgnore(IMMessage message) {
                //此处对消息进行具体过滤
                if (message.getDirect() == MsgDirectionEnum.In && (message.getAttachStatus() == AttachStatusEnum.transferring || message.getAttachStatus() == AttachStatusEnum.fail)){
                    // An incoming message whose attachment is still transferring or has failed is
                    // excluded from forwarding; outgoing messages and incoming ones in other
                    // attachment states pass.
                    return true;
                }
                return false;

            }
        });

        //设置撤回消息拦截器
        NimUIKit.setMsgRevokeFilter(new MsgRevokeFilter() {
            @Override
            public boolean shouldIgnore(IMMessage message) {
                //此处对消息进行具体过滤
                if (message.getDirect() == MsgDirectionEnum.In && (message.getAttachStatus() == AttachStatusEnum.transferring || message.getAttachStatus() == AttachStatusEnum.fail)){
                    // Same rule for revoking: incoming messages with a transferring or failed
                    // attachment are excluded.
                    return true;
                }
                return false;

            }
        });

        NimUIKit.setAnalysisEventListener(new AnalysisEventListener() {
            @Override
            public void onPostEvent(int eventType, String event) {
                // Maps UIKit event types to reports: 1 to im_pull_local_message and 2 to
                // im_pull_remote_message, both carrying the event text, and 3 to a fixed
                // copy-click sample event. Any other type is dropped.
                switch (eventType){
                    case 1:
                        ImAnalysisEnitty.sendImAnasisMsg(mContext, userId, "im_pull_local_message", System.currentTimeMillis(), event);
                        break;
                    case 2:
                        ImAnalysisEnitty.sendImAnasisMsg(mContext, userId, "im_pull_remote_message", System.currentTimeMillis(), event);
                        break;
                    case 3:
                        ImAnalysisEnitty.sendSampleImAnasisMsg("IMindex", "clickCopy", "复制消息");
                        break;
                }
            }
        });

        // Each custom attachment class is bound to the view holder that renders it in the message
        // list.
        NimUIKit.registerMsgItemViewHolder(MsgSkuAttachment.class, CustomSkuMsgViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(MsgTravelAttachment.class, CustomTravelMsgViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(MsgOrderAttachment.class, CustomOrderMsgViewHolder.class);

        // Tip messages, such as those built by sendTipMsg and sendLocalTipMsg, are rendered with
        // MsgViewHolderTip.
        NimUIKit.registerTipMsgViewHolder(MsgViewHolderTip.class);
        //自定义消息解析器(可选)
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());

    }

    /**
     * The UIKit listener calls the parameter captured here, not the static field, so a later call
     * replaces it by registering a new listener; passing null leaves custom message clicks doing
     * nothing.
     */
    public static void setHbcCustomMsgClickListener(final HbcCustomMsgClickListener hbcCustomMsgClickListener) {
        ImHelper.hbcCustomMsgClickListener = hbcCustomMsgClickListener;
        NimUIKit.setCustomMsgListener(new CustomMsgListener<CustomAttachment>() {
            @Override
            public void onMsgClick(CustomAttachment bean) {
                if (hbcCustomMsgClickListener != null) {
                    hbcCustomMsgClickListener.onHbcCustomMsgClick(bean);
                }
            }
        });
    }

    /**
     * Forwards favorite actions as objects built by HbcIMMessage.generateMsg; the same null and
     * replacement rules as the custom click listener apply.
     */
    public static void setFavMessageCallback(Context mContext, final HbcFavMessageCallback hbcFavMessageCallback) {
        ImHelper.hbcFavMessageCallback = hbcFavMessageCallback;
        NimUIKit.setMsgFavListener(new MsgFavListener() {
            @Override
            public void onMsgFav(IMMessage msg) {
                if (hbcFavMessageCallback != null) {
                    hbcFavMessageCallback.onFavMsg(HbcIMMessage.generateMsg(msg));
                }
            }
        });
    }

    /**
     * Passes on only the sender account of the message whose avatar was clicked or long-clicked.
     */
    public static void setHbcSessionCallback(final HbcSessionCallback hbcSessionCallback) {
        ImHelper.hbcSessionCallback = hbcSessionCallback;
        NimUIKit.setSessionListener(new SessionEventListener() {
            @Override
            public void onAvatarClicked(Context context, IMMessage message) {
                if (hbcSessionCallback != null) {
                    hbcSessionCallback.onAvatarClicked(message.getFromAccount());
                }
            }

            @Override
            public void onAvatarLongClicked(Context context, IMMessage message) {
                if (hbcSessionCallback != null) {
                    hbcSessionCallback.onAvatarLongClicked(message.getFromAccount());
                }
            }
        });
    }


    /**
     * The cache root comes from getAppCacheDir with /app appended; it reads mContext, so it only
     * works after initNim has set it.
     */
    private static UIKitOptions buildUIKitOptions() {
        UIKitOptions options = new UIKitOptions();
        // 设置app图片/音频/日志等缓存目录
        options.appCacheDir = getAppCacheDir(mContext) + "/app";
        return options;
    }

    /**
     * 配置 APP 保存图片/语音/文件/log等数据的目录
     *
     * @return 存储路径
     */
    static String getAppCacheDir(Context context) {
        // 采用默认缓存路径
        String cacheDir = null;
        // Prefers the canonical path of the external cache directory; a null directory or an
        // IOException from getCanonicalPath leaves cacheDir null.
        try {
            if (null != context.getExternalCacheDir()) {
                cacheDir = context.getExternalCacheDir().getCanonicalPath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Fallback when no external cache path was found: for package com.example.app this gives
        // <external storage>/com.example.app.
        if (TextUtils.isEmpty(cacheDir)) {
            cacheDir = Environment.getExternalStorageDirectory() + "/" + context.getPackageName();
        }

        return cacheDir;
    }


    /**
     * Receives the list from getRecentContacts; it can be null when the query fails, because the
     * result is passed on whatever the code.
     */
    public interface RecentContactsCallback {
        void onResult(List<RecentContact> recentContacts);
    }

    /**
     * Mirrors the three outcomes of the SDK login request, passed through by loginNim.
     */
    public interface IMLoginCallback {
        void onSuccess();

        void onFailed(int code);

        void onException(Throwable exception);
    }

    /**
     * Declared after getOptions in the source but initialized with the other static fields when
     * the class loads, so it is already set when initNim builds the options. It supplies user
     * info, notification avatars and notification names.
     */
    private static UserInfoProvider infoProvider = new UserInfoProvider() {
        @Override
        public UserInfo getUserInfo(String account) {
            return NimUIKit.getUserInfoProvider().getUserInfo(account);
        }

        @Override
        public Bitmap getAvatarForMessageNotifier(SessionTypeEnum sessionType, String account) {
            // Chooses a cached avatar by session type: P2P uses the user's avatar, Team uses the
            // team icon and switches the fallback to the group drawable, and other session types
            // keep the default avatar.
            Bitmap bitmap = null;

            int avatarResID = com.netease.nim.uikit.R.drawable.nim_avatar_default;
            if (SessionTypeEnum.P2P == sessionType) {
                UserInfo userInfo = getUserInfo(account);
                if (userInfo != null) {
                    bitmap = NimUIKit.getImageLoaderKit().getNotificationBitmapFromCache(userInfo.getAvatar());
                }
            } else if (SessionTypeEnum.Team == sessionType) {
                Team team = NimUIKit.getTeamProvider().getTeamById(account);
                if (team != null) {
                    bitmap = NimUIKit.getImageLoaderKit().getNotificationBitmapFromCache(team.getIcon());
                }
                avatarResID = com.netease.nim.uikit.R.drawable.nim_avatar_group;
            }

            // On a cache miss the fallback drawable is used only if it is a BitmapDrawable;
            // otherwise the method returns null.
            if (bitmap == null) {
                Drawable drawable = mContext.getResources().getDrawable(avatarResID);
                if (drawable instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) drawable).getBitmap();
                }
            }

            return bitmap;
        }

        @Override
        public String getDisplayNameForMessageNotifier(String account, String sessionId, SessionTypeEnum sessionType) {
            // P2P uses the user's display name and Team the sender's name within the team; an
            // empty result or any other session type returns null, not an empty string.
            String nickname = null;
            if (sessionType == SessionTypeEnum.P2P) {
                nickname = UserInfoHelper.getUserDisplayName(account);
            } else if (sessionType == SessionTypeEnum.Team) {
                nickname = TeamHelper.getDisplayNameWithoutMe(sessionId, account);
            }
            if (!TextUtils.isEmpty(nickname)) {
                return nickname;
            }
            return null;
        }
    };

    /**
     * Finds this process's name by matching its pid against the running app processes. It returns
     * an empty string when the service or list is unavailable or no entry matches.
     */
    public static String getCurProcessName(Context context) {

        int pid = android.os.Process.myPid();

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        if (activityManager == null || activityManager.getRunningAppProcesses() == null || activityManager.getRunningAppProcesses().size() == 0) {
            return "";
        }

        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {

            if (appProcess.pid == pid) {

                return appProcess.processName;

            }

        }

        return "";

    }


    /**
     * Clears the UIKit account before the request, so no old account is seen while logging in; the
     * account is set again only on success. Every outcome is passed to loginCallback when it is
     * non-null and then reported as im_login.
     */
    public static void loginNim(final Context mContext, final String account, String token, final IMLoginCallback loginCallback) {
        NimUIKit.setAccount(null);
        LoginInfo info = new LoginInfo(account, token);
        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        // After a successful login this sets the UIKit account, turns off earpiece
                        // playback, notifies the caller, registers the SKU view holder and
                        // attachment parser again, and reports success.
                        NimUIKit.setAccount(account);
                        MessageAudioControl.getInstance(mContext).setEarPhoneModeEnable(false);
                        if (loginCallback != null) {
                            loginCallback.onSuccess();
                        }
                        NimUIKit.registerMsgItemViewHolder(MsgSkuAttachment.class, CustomSkuMsgViewHolder.class);
                        //自定义消息解析器(可选)
                        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
                        ImAnalysisEnitty.sendImAnasisMsg(mContext, userId,
                                "im_login", System.currentTimeMillis(), "登录云信成功");

                    }

                    @Override
                    public void onFailed(int code) {
                        // Failure reports carry the numeric code as text; a code of 5 is reported
                        // as "5".
                        if (loginCallback != null) {
                            loginCallback.onFailed(code);
                        }
                        ImAnalysisEnitty.sendImAnasisMsg(mContext, userId, "im_login", System.currentTimeMillis(),
                                String.valueOf(code));
                    }

                    @Override
                    public void onException(Throwable exception) {
                        if (loginCallback != null) {
                            loginCallback.onException(exception);
                        }
                        // The exception's message is reported, or a fixed fallback text when it is
                        // empty.
                        ImAnalysisEnitty.sendImAnasisMsg(mContext, userId,
                                "im_login", System.currentTimeMillis(), TextUtils.isEmpty(exception.getMessage()) ? "云信登录异常" : exception.getMessage());

                    }
                };
        // The request is asynchronous, so loginNim returns before any callback runs.
        NIMClient.getService(AuthService.class).login(info).setCallback(callback);
    }

    public static void logoutNim() {
        // Logs out only while the status is LOGINED; in any other status, connecting included,
        // this does nothing.
        if (NIMClient.getStatus() == StatusCode.LOGINED) {
            NimUIKit.setAccount(null);
            NIMClient.getService(AuthService.class).logout();
        }
    }

    /**
     * Queries recent contacts asynchronously; the caller's callback runs first with the raw list,
     * then the result is reported.
     */
    public static void getRecentContacts(final RecentContactsCallback callback) {
        NIMClient.getService(MsgService.class).queryRecentContacts()
                .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                    @Override
                    public void onResult(int code, List<RecentContact> recents,
                                         Throwable exception) {
                        if (callback != null) {
                            callback.onResult(recents);
                        }
                        String message = "";
                        // Code 200 reports a success text; any other code is reported as its
                        // number.
                        if (code == 200) {
                            message = "获取会话列表成功";
                        } else {
                            message = String.valueOf(code);
                        }
                        ImAnalysisEnitty.sendImAnasisMsg(mContext, userId, "im_get_recent_list",
                                System.currentTimeMillis(), message);
                    }
                });
    }


    /**
     * Deletes every recent contact whose id matches imgroup_id ignoring case, so "Ab12" matches
     * "ab12". Nothing is deleted or reported unless the query returns code 200 and a non-null
     * list.
     */
    public static void delRecentContactById(final String imgroup_id) {
        NIMClient.getService(MsgService.class).queryRecentContacts()
                .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                    @Override
                    public void onResult(int code, List<RecentContact> recents,
                                         Throwable exception) {
                        String message = "";
                        if (code == 200  && recents != null) {
                            for (RecentContact re : recents) {
                                if (re.getContactId().toLowerCase().equals(imgroup_id.toLowerCase())) {
                                    NIMClient.getService(MsgService.class).deleteRecentContact(re);
                                }
                            }
                            if (code == 200) {
                                message = "删除会话成功";
                            } else {
                                message = String.valueOf(code);
                            }
                            ImAnalysisEnitty.sendImAnasisMsg(mContext, userId, "im_delete_session",
                                    System.currentTimeMillis(), message);
                        }

                    }
                });
    }

    /**
     * Returns an empty string for an empty contact id or when the UIKit has no account, as before
     * login or after logout; otherwise it returns the P2P title name.
     */
    public static String getUserNickByContactId(String contactId) {
        if (TextUtils.isEmpty(contactId)) {
            return "";
        }
        if (TextUtils.isEmpty(NimUIKit.getAccount())) {
            return "";
        }
        return UserInfoHelper.getUserTitleName(contactId, SessionTypeEnum.P2P);
    }

    /**
     * Sends a custom attachment to a P2P session directly through MsgService, without a message
     * fragment.
     */
    public static void sendCustomMsg(String sessionId, CustomAttachment customAttachment) {
        IMMessage message = MessageBuilder.createCustomMessage(sessionId,
                SessionTypeEnum.P2P, customAttachment);
        NIMClient.getService(MsgService.class).sendMessage(message, true);
    }

    public static void sendCustomMsg(String sessionId, CustomAttachment customAttachment, MessageFragment messageFragment) {
        IMMessage message = MessageBuilder.createCustomMessage(sessionId,
                SessionTypeEnum.P2P, customAttachment);
        // With a null fragment nothing is sent; unlike sendTipMsg, this overload has no MsgService
        // fallback.
        if (messageFragment != null) {
            messageFragment.sendMessage(message);
        }
    }

    public static void sendLocalTipMsg(String sessionId, String msgText) {
        IMMessage message = MessageBuilder.createTipMessage(sessionId, SessionTypeEnum.P2P);
        // Marked successful and saved only locally, so it shows as a delivered tip without being
        // sent; unread counting is off so it does not raise the session's unread count.
        message.setStatus(MsgStatusEnum.success);
        message.setContent(msgText);
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableUnreadCount = false;
        message.setConfig(config);
        NIMClient.getService(MsgService.class).saveMessageToLocal(message, true);
    }

    /**
     * Always sends through MsgService, because it passes a null fragment.
     */
    public static void sendTipMsg(String sessionId, String msgText) {
        sendTipMsg(sessionId, msgText, null);
    }

    /**
     * Sends through the fragment when one is given, so the message goes through that open session
     * view; otherwise it sends through MsgService.
     */
    public static void sendTipMsg(String sessionId, String msgText, MessageFragment messageFragment) {
        IMMessage message = MessageBuilder.createTipMessage(sessionId, SessionTypeEnum.P2P);
        message.setContent(msgText);
        if (messageFragment != null) {
            messageFragment.sendMessage(message);
        } else {
            NIMClient.getService(MsgService.class).sendMessage(message, true);
        }
    }

}
