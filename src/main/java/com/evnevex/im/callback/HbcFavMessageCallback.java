/*
 * Single-method callback interface; implementations decide what keeping a favourite does with the
 * HbcIMMessage they get.
 */
package com.evnevex.im.callback;

import com.evnevex.im.entity.HbcIMMessage;

/**
 * Told when the user keeps a message as a favourite, with the message flattened to HbcIMMessage.
 */
public interface HbcFavMessageCallback {
    void onFavMsg(HbcIMMessage message);
}
