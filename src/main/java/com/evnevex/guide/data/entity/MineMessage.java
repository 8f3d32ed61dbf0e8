/*
 * Mutable message record built through setters. Every field but item is private, and item is also
 * public, so it can be set directly or through setItem. readStatus is kept as text rather than a
 * flag, and jumpUrl as the raw string given.
 */
package com.evnevex.guide.data.entity;

/**
 * One message of "my messages"; item is the message kind.
 */
public class MineMessage {

    /**
     * Public, unlike the other fields, so readers take the kind straight from the field; setItem
     * writes the same value.
     */
    public String item;
    private String messageId;
    private String title;
    private String subTitle;
    private String pubTime;
    private String readStatus;
    private String jumpUrl;

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getPubTime() {
        return pubTime;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

}
