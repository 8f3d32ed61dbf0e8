/*
 * Two callbacks, one per gesture, each given only the sender's account string.
 */
package com.evnevex.im.callback;

/**
 * Told when an avatar in a chat is clicked or long-clicked, with the sender's account.
 */
public interface HbcSessionCallback {
    void onAvatarClicked(String account);

    void onAvatarLongClicked(String account);
}
