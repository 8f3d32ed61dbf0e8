/*
 * A read-only contact record. contactMobiles lets one person carry several UserMobile numbers and
 * stays null when the reply omits it.
 */
package com.evnevex.guide.data.entity;

import java.util.List;

/**
 * A contact or passenger of an order.
 */
public class Customer {

    private String name;
    private String userAvatar;
    private String weChat;
    private List<UserMobile> contactMobiles;

    public String getName() {
        return name;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getWeChat() {
        return weChat;
    }

    public List<UserMobile> getContactMobiles() {
        return contactMobiles;
    }

}
