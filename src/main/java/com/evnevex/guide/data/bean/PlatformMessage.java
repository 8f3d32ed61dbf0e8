/*
 * A platform message record that Gson fills from JSON. parseMessage converts one object.
 * parseMessages takes the resultBean array out of a wrapper object and runs each element through
 * parseMessage.
 */
package com.evnevex.guide.data.bean;

import com.google.gson.Gson;
import com.evnevex.guide.data.entity.PushMessage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 平台消息
 */
public class PlatformMessage {


    public int message_type;
    public String messageTypeName;
    public String content;
    public int template_id;
    public String templateType;
    public String extras;
    public int push_id;
    public String push_time;
    public String title;
    public String guide_id;
    public PushMessage pushMessage;

    public static PlatformMessage parseMessage(String result) {
        return new Gson().fromJson(result, PlatformMessage.class);
    }
    //data 字符串json
    public static List<PlatformMessage> parseMessages(String result) {
        // The list is created before parsing, so the method returns an empty list rather than null
        // when the input is bad or the array is missing.
        List<PlatformMessage> dataMessages = new ArrayList<PlatformMessage>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONArray jsonArray = jsonObject.optJSONArray("resultBean");
            // A missing or empty resultBean array skips the loop and leaves the list empty.
            if(jsonArray != null && jsonArray.length() > 0){
                for(int i = 0; i < jsonArray.length(); i ++){
                    // An element that is not an object gives null here, so toString throws. The
                    // empty catch then ends parsing, and only the messages added before that
                    // element are returned.
                    JSONObject item = jsonArray.optJSONObject(i);
                    PlatformMessage platformMessage = parseMessage(item.toString());
                    dataMessages.add(platformMessage);
                }
            }
        } catch (Exception e) {
        }
        return dataMessages;
    }

}
