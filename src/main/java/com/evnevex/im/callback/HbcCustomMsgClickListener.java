/*
 * Callback interface with one method, called with the clicked message's attachment so the receiver
 * can act on its content.
 */
package com.evnevex.im.callback;

import com.evnevex.im.custom.CustomAttachment;

/**
 * Told when a custom (SKU, travel, order) message is clicked, with its attachment.
 */
public interface HbcCustomMsgClickListener {
    void onHbcCustomMsgClick(CustomAttachment customAttachment);
}
