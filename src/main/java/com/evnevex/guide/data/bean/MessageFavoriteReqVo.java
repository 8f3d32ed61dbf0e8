/*
 * Holds request fields for a favorite message, all public and unchecked.
 */
package com.evnevex.guide.data.bean;

/**
 * 收藏信息类
 */
public class MessageFavoriteReqVo {

    /**
     * Boxed Integer, so it may be null.
     */
    public Integer messageSource;
    public String messageSendTime;
    public String uuId;
    public String favoriteContent;

}
