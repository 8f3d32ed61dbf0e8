/*
 * In-memory singleton that maps an id to a list of favorite request objects. addFavorite appends
 * to an id's list or starts a new one, removeFavorites empties and drops the list, and getCache
 * returns the live map itself, so callers' changes go straight into it. The currentList field
 * points at whichever list was touched last and is shared between calls.
 */
package com.evnevex.guide.utils;

import com.evnevex.guide.data.bean.MessageFavoriteReqVo;

import java.util.ArrayList;
import java.util.HashMap;

public class MessageFavoriteCache {
    MessageFavoriteReqVo current;
    public static  MessageFavoriteCache instance;
    ArrayList<MessageFavoriteReqVo> currentList = new ArrayList<>();
    HashMap<String, ArrayList<MessageFavoriteReqVo>> cache = new HashMap<>();

    public static MessageFavoriteCache  getInstance(){
        if (instance == null) {
            instance = new MessageFavoriteCache();
        }
        return instance;
    }

    /**
     * A null item is ignored, and duplicates are appended as they come. An existing id gets the
     * item added to its stored list, and a new id gets a fresh list holding just this item.
     */
    public void addFavorite(String id, MessageFavoriteReqVo favoriteReqVo) {
        if (favoriteReqVo == null) return;
        if (cache != null && cache.containsKey(id)) {
            currentList = cache.get(id);
            if (currentList != null) {
                currentList.add(favoriteReqVo);
            }
        } else if (cache != null && !cache.containsKey(id) && currentList != null) {
            currentList = new ArrayList<>();
            currentList.add(favoriteReqVo);
            cache.put(id,currentList);
        }
    }

    /**
     * The list is cleared before it is removed, so a reference taken earlier through getCache also
     * becomes empty. An unknown id changes nothing.
     */
    public void removeFavorites(String id){
        if(cache!=null && cache.containsKey(id)){
            currentList = cache.get(id);
            currentList.clear();
            cache.remove(id);
        }
    }

    public HashMap<String, ArrayList<MessageFavoriteReqVo>> getCache(){
        if(cache!=null){
            return cache;
        }
        return null;
    }
}
