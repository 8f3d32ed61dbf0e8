/*
 * Turns the JSON content of a custom IM message into one of three attachment types, and builds the
 * envelope those attachments send. parse reads the integer under "type" to choose
 * MsgSkuAttachment, MsgTravelAttachment or MsgOrderAttachment. It stores the whole envelope as the
 * attachment's source data, then passes the "data" object to fromJson. packData builds the same
 * {"type","data"} envelope that CustomAttachment.toJson sends.
 */
package com.evnevex.im.custom;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evnevex.im.custom.attachment.MsgOrderAttachment;
import com.evnevex.im.custom.attachment.MsgSkuAttachment;
import com.evnevex.im.custom.attachment.MsgTravelAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * 自定义消息附件解析器
 */
public class CustomAttachParser implements MsgAttachmentParser {

    public static final String KEY_TYPE = "type";
    public static final String KEY_DATA = "data";
    public static final String KEY_SOURCE_DATA = "source_data";

    @Override
    public MsgAttachment parse(String json) {
        // Stays null for a type code the switch does not list, so a "type" of 4 returns null.
        // Malformed JSON, or a missing "type" (unboxing a null Integer), throws. The exception is
        // caught below, and null is returned in that case too.
        CustomAttachment attachment = null;
        try {
            JSONObject object = JSON.parseObject(json);
            int type = object.getInteger(KEY_TYPE);
            JSONObject data = object.getJSONObject(KEY_DATA);
            switch (type){
                case CustomAttachment.VALUE_SKU_TYPE:
                    attachment = new MsgSkuAttachment(CustomAttachment.VALUE_SKU_TYPE);
                    break;
                case CustomAttachment.VALUE_TRAVEL_TYPE:
                    attachment = new MsgTravelAttachment(CustomAttachment.VALUE_TRAVEL_TYPE);
                    break;
                case CustomAttachment.VALUE_ORDER_TYPE:
                    attachment = new MsgOrderAttachment(CustomAttachment.VALUE_ORDER_TYPE);
                    break;
            }
            if (attachment != null){
                if (object != null){
                    // Keeps the re-serialized envelope so that toJson can return it as is instead
                    // of rebuilding it from the fields.
                    attachment.setSourceData(object.toJSONString());
                }
                attachment.fromJson(data);
            }
        }catch (Exception e){

        }
        return attachment;
    }

    /**
     * Leaves out the "data" key when data is null, so packData(3, null) gives {"type":3}.
     */
    public static String packData(int type, JSONObject data){
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        if (data != null){
            object.put(KEY_DATA, data);
        }
        return object.toJSONString();
    }

}
