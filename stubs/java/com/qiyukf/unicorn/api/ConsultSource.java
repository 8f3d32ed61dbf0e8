// Stand-in for the Qiyu customer service SDK's ConsultSource (not served on Maven Central): where
// a service session was opened from, the service group asked for and the card to send.
package com.qiyukf.unicorn.api;

public class ConsultSource {

    public final String uri;
    public final String title;
    public final String custom;
    public long groupId;
    public ProductDetail productDetail;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
