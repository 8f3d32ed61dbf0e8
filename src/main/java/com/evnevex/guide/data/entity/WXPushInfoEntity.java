/*
 * Holds a nickname and switch status that newInstance reads from a JSON string with a fresh Gson.
 */
package com.evnevex.guide.data.entity;

import com.google.gson.Gson;

public class WXPushInfoEntity {
        public String nickName;
        public int switchStatus;

        public static WXPushInfoEntity newInstance(String jsonString){
            return new Gson().fromJson(jsonString,WXPushInfoEntity.class);
        }
}
