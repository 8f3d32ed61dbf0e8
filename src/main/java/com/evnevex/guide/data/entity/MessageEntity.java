/*
 * Deserializes a JSON page of messages, with a total and a MineMessage list, through Gson in
 * parse.
 */
package com.evnevex.guide.data.entity;

import com.google.gson.Gson;

import java.util.List;

public class MessageEntity {
    public int total;
    public List<MineMessage> messages;

    public static MessageEntity parse(String resutl) {
        Gson gson = new Gson();
        return gson.fromJson(resutl, MessageEntity.class);
    }

}
