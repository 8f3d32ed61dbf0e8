// Stand-in for Getui's com.igexin.sdk.message.GTNotificationMessage (the Getui SDK is not served).
package com.igexin.sdk.message;

import java.io.Serializable;

/**
 * This class is empty here, unlike Getui's class, which carries the notification's title and
 * content.
 */
public class GTNotificationMessage implements Serializable {
}
