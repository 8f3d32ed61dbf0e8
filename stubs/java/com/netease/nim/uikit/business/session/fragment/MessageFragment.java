// A stand-in for the NetEase NIM UIKit (com.netease.nim.uikit), which is not served on Maven Central.
// Written from the calls this tree makes; state is held in memory in this process.
package com.netease.nim.uikit.business.session.fragment;

import androidx.fragment.app.Fragment;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat screen's fragment. Here it only sends: each message goes to MsgService and is kept in
 * the list this chat has sent.
 */
public class MessageFragment extends Fragment {

    private final List<IMMessage> sentMessages = new ArrayList<>();

    public boolean sendMessage(IMMessage message) {
        if (message == null) {
            return false;
        }
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        sentMessages.add(message);
        return true;
    }
}
