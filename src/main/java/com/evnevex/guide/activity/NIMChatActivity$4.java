package com.evnevex.guide.activity;

import android.text.TextUtils;

import com.evnevex.guide.utils.StatisticsTracker;
import com.evnevex.im.callback.HbcSessionCallback;

class NIMChatActivity$4 implements HbcSessionCallback {
    final /* synthetic */ NIMChatActivity this$0;

    NIMChatActivity$4(NIMChatActivity nIMChatActivity) {
        this.this$0 = nIMChatActivity;
    }

    @Override
    public void onAvatarClicked(String str) {
        if (!TextUtils.isEmpty(str)) {
            // Only a click on the avatar matching this chat's session opens user info; empty or
            // other ids are ignored.
            if (str.equals(this.this$0.sessionId)) {
                StatisticsTracker.getInstance().trackEvent("IMindex", "clickTopGuestName", "查看用户-从头像");
                this.this$0.showUserInfo();
            }
        }
    }

    @Override
    public void onAvatarLongClicked(String str) {
    }
}
