// A stand-in for the NetEase NIM UIKit (com.netease.nim.uikit), which is not served on Maven Central.
// Written from the calls this tree makes; state is held in memory in this process.
package com.netease.nim.uikit.business.session.audio;

import android.content.Context;

/**
 * Playback control for voice messages (one per process). It keeps the earpiece switch that the
 * kit's voice playback would use.
 */
public class MessageAudioControl {

    private static MessageAudioControl instance;

    private boolean earPhoneModeEnable;

    private MessageAudioControl() {
    }

    /**
     * The context argument is ignored here.
     */
    public static synchronized MessageAudioControl getInstance(Context context) {
        if (instance == null) {
            instance = new MessageAudioControl();
        }
        return instance;
    }

    /**
     * Only the flag is stored; no audio plays in this stub, so the setting changes nothing that is
     * heard.
     */
    public void setEarPhoneModeEnable(boolean enable) {
        earPhoneModeEnable = enable;
    }
}
