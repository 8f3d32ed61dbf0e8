// A stand-in for the NetEase NIM UIKit (com.netease.nim.uikit), which is not served on Maven Central.
// Written from the calls this tree makes; state is held in memory in this process.
package com.netease.nim.uikit.impl;

import android.content.Context;

import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.api.model.location.LocationProvider;
import com.netease.nim.uikit.api.model.session.AnalysisEventListener;
import com.netease.nim.uikit.api.model.session.CustomMsgListener;
import com.netease.nim.uikit.api.model.session.MsgFavListener;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.api.model.team.TeamProvider;
import com.netease.nim.uikit.api.model.user.IUserInfoProvider;
import com.netease.nim.uikit.business.session.module.MsgForwardFilter;
import com.netease.nim.uikit.business.session.module.MsgRevokeFilter;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderLocation;
import com.netease.nim.uikit.common.media.ImageLoaderKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The kit's state behind {@link com.netease.nim.uikit.api.NimUIKit}: context, account, providers,
 * filters, listeners and the view holder registered per attachment class.
 */
public final class NimUIKitImpl {

    private static Context context;
    private static UIKitOptions options;
    private static String account;
    private static LocationProvider locationProvider;
    private static MsgForwardFilter msgForwardFilter;
    private static MsgRevokeFilter msgRevokeFilter;
    private static AnalysisEventListener analysisEventListener;
    private static CustomMsgListener customMsgListener;
    private static MsgFavListener msgFavListener;
    private static SessionEventListener sessionListener;
    private static ImageLoaderKit imageLoaderKit;
    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> msgItemViewHolders = new HashMap<>();
    private static Class<? extends MsgViewHolderBase> tipMsgViewHolder;

    static {
        // The kit draws location messages itself; the app registers holders for its own attachments.
        msgItemViewHolders.put(LocationAttachment.class, MsgViewHolderLocation.class);
    }

    /**
     * Profiles come from the held messages: the nick of the newest message the account sent in
     * its P2P session. There is no avatar.
     */
    private static final IUserInfoProvider userInfoProvider = new IUserInfoProvider() {
        @Override
        public UserInfo getUserInfo(final String account) {
            if (TextUtils.isEmpty(account)) {
                return null;
            }
            final String[] nick = new String[1];
            IMMessage anchor = MessageBuilder.createEmptyMessage(account, SessionTypeEnum.P2P, 0);
            // The nick is read right after setCallback, which works only because this stub's
            // futures call back before returning; the SDK's futures answer later, so the same code
            // against the SDK would return before any nick is known.
            NIMClient.getService(MsgService.class).queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, 0, false)
                    .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                        @Override
                        public void onResult(int code, List<IMMessage> messages, Throwable exception) {
                            if (messages == null) {
                                return;
                            }
                            for (IMMessage message : messages) {
                                if (message.getDirect() == MsgDirectionEnum.In && account.equals(message.getFromAccount())
                                        && !TextUtils.isEmpty(message.getFromNick())) {
                                    nick[0] = message.getFromNick();
                                    return;
                                }
                            }
                        }
                    });
            return nick[0] == null ? null : new HeldUserInfo(account, nick[0]);
        }
    };

    /**
     * No call in this stand-in makes teams, so none is ever found.
     */
    private static final TeamProvider teamProvider = new TeamProvider() {
        @Override
        public Team getTeamById(String teamId) {
            return null;
        }
    };

    private NimUIKitImpl() {
    }

    public static void init(Context context, UIKitOptions options) {
        NimUIKitImpl.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        NimUIKitImpl.options = options != null ? options : new UIKitOptions();
        imageLoaderKit = new ImageLoaderKit(NimUIKitImpl.context);
    }

    public static Context getContext() {
        return context;
    }

    public static void setAccount(String account) {
        NimUIKitImpl.account = account;
    }

    public static String getAccount() {
        return account;
    }

    public static void setLocationProvider(LocationProvider provider) {
        locationProvider = provider;
    }

    public static LocationProvider getLocationProvider() {
        return locationProvider;
    }

    public static void setMsgForwardFilter(MsgForwardFilter filter) {
        msgForwardFilter = filter;
    }

    public static void setMsgRevokeFilter(MsgRevokeFilter filter) {
        msgRevokeFilter = filter;
    }

    public static void setAnalysisEventListener(AnalysisEventListener listener) {
        analysisEventListener = listener;
    }

    public static void setCustomMsgListener(CustomMsgListener listener) {
        customMsgListener = listener;
    }

    /**
     * The listener set through NimUIKit.setCustomMsgListener, or null.
     */
    public static CustomMsgListener getCustomMsgOnClickListener() {
        return customMsgListener;
    }

    public static void setMsgFavListener(MsgFavListener listener) {
        msgFavListener = listener;
    }

    public static void setSessionListener(SessionEventListener listener) {
        sessionListener = listener;
    }

    public static SessionEventListener getSessionListener() {
        return sessionListener;
    }

    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        msgItemViewHolders.put(attach, viewHolder);
    }

    public static void registerTipMsgViewHolder(Class<? extends MsgViewHolderBase> viewHolder) {
        tipMsgViewHolder = viewHolder;
    }

    /**
     * The holder class that draws message: the tip holder for a tip, else the one registered for
     * its attachment's class; null when there is none.
     */
    public static Class<? extends MsgViewHolderBase> getMsgItemViewHolder(IMMessage message) {
        if (message.getMsgType() == MsgTypeEnum.tip) {
            return tipMsgViewHolder;
        }
        return message.getAttachment() == null ? null : msgItemViewHolders.get(message.getAttachment().getClass());
    }

    public static IUserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    public static TeamProvider getTeamProvider() {
        return teamProvider;
    }

    public static ImageLoaderKit getImageLoaderKit() {
        return imageLoaderKit;
    }

    private static final class HeldUserInfo implements UserInfo {
        private final String account;
        private final String name;

        HeldUserInfo(String account, String name) {
            this.account = account;
            this.name = name;
        }

        @Override
        public String getAccount() {
            return account;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getAvatar() {
            return null;
        }
    }
}
