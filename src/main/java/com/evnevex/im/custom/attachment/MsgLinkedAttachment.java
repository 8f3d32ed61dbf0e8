/*
 * Holds only the shared title and url in memory; the type code goes to CustomAttachment, and this
 * class itself neither parses nor packs anything.
 */
package com.evnevex.im.custom.attachment;

import com.evnevex.im.custom.CustomAttachment;

/**
 * A custom message that opens a page when clicked: its title and the page url. Subclasses read
 * and write both in their own parseData / packData.
 */
public abstract class MsgLinkedAttachment extends CustomAttachment {

    /**
     * Null until a subclass's parsing or a caller sets it; no default is applied.
     */
    private String url;
    private String title;

    public MsgLinkedAttachment(int type) {
        super(type);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
