/*
 * Holds one distribution advert as two plain strings, a picture reference and a target URL
 * address, each with a getter and setter.
 */
package com.evnevex.guide.data.entity;

/**
 * 分销广告对象 com.evnevex.guide.data.entity
 */
public class FxAdvert {

    private String picture;
    private String urlAddress;

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getUrlAddress() {
        return urlAddress;
    }

    public void setUrlAddress(String urlAddress) {
        this.urlAddress = urlAddress;
    }
}
