// Stand-in for Xiaomi's com.xiaomi.mipush.sdk.MiPushMessage (the MiPush SDK is not served).
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

/**
 * Carries only description and content, while MiPush's message also has a title and extras.
 */
public class MiPushMessage implements Serializable {

    private String description;
    private String content;

    MiPushMessage(String description, String content) {
        this.description = description;
        this.content = content;
    }

    public String getDescription() {
        return description;
    }

    public String getContent() {
        return content;
    }
}
