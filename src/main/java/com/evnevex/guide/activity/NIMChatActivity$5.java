package com.evnevex.guide.activity;

import com.evnevex.guide.utils.StatisticsTracker;
import com.evnevex.im.callback.HbcCustomMsgClickListener;
import com.evnevex.im.custom.CustomAttachment;
import com.evnevex.im.custom.attachment.MsgLinkedAttachment;
import com.evnevex.im.custom.attachment.MsgSkuAttachment;

class NIMChatActivity$5 implements HbcCustomMsgClickListener {
    final /* synthetic */ NIMChatActivity this$0;

    NIMChatActivity$5(NIMChatActivity nIMChatActivity) {
        this.this$0 = nIMChatActivity;
    }

    @Override
    public void onHbcCustomMsgClick(CustomAttachment customAttachment) {
        if (customAttachment instanceof MsgLinkedAttachment) {
            // Every linked attachment opens its URL; the SKU subtype is also tracked as an event.
            if (customAttachment instanceof MsgSkuAttachment) {
                StatisticsTracker.getInstance().trackEvent("IMindex", "clickGueseintrs", "查看用户感兴趣的线路");
            }
            this.this$0.openLink(((MsgLinkedAttachment) customAttachment).getUrl());
        }
    }
}
