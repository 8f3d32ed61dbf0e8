// A stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served on Maven Central.
// Written from the calls this tree makes; everything is held in memory in this process.
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A file held at a URL (image messages carry one).
 */
public class FileAttachment implements MsgAttachment {

    private final String url;

    public FileAttachment(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toJson(boolean send) {
        try {
            return new JSONObject().put("url", url).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
