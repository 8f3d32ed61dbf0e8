/*
 * Carries a product card: a goods number and a cover image url, plus a url and title through
 * inherited accessors. These are read from and written to the message's "data" object under
 * matching keys.
 */
package com.evnevex.im.custom.attachment;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * sku消息
 */
public class MsgSkuAttachment extends MsgLinkedAttachment implements Serializable {
    private String frontCover;
    private String goodsNo;

    public String getFrontCover() {
        return frontCover;
    }

    public void setFrontCover(String frontCover) {
        this.frontCover = frontCover;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public MsgSkuAttachment(int type) {
        super(type);
    }

    @Override
    protected void parseData(JSONObject data) {
        // A getter that throws stops the remaining reads. The exception is dropped, and the fields
        // after it keep their previous values.
        try {
            setGoodsNo(data.getString("goodsNo"));
            setUrl(data.getString("url"));
            setFrontCover(data.getString("frontCover"));
            setTitle(data.getString("title"));
        }catch (Exception e){

        }
    }

    @Override
    protected JSONObject packData() {
        // Writes the same four keys that parseData reads, so packing and then parsing gives back
        // the same card.
        JSONObject object = new JSONObject();
        object.put("url",getUrl());
        object.put("frontCover",frontCover);
        object.put("title",getTitle());
        object.put("goodsNo",getGoodsNo());
        return object;
    }
}
