/*
 * Runs web-page actions that arrive as a uri whose query is JSON. The JSON goes to ActionUtils to
 * be routed, and the same JSON is then read into an ActionResult for the caller. A single lazily
 * created instance is shared, and its Gson is reused on every call.
 */
package com.evnevex.guide.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.garravex.mobile.action.ActionUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.Serializable;

/**
 * Runs actions that arrive as "hbcg://?{json}" uris (from web pages) through the action router,
 * and returns the action so the page can be told about it afterwards.
 */
public class ActionManager {

    /**
     * volatile, so the double-checked creation in getIns hands other threads a fully built
     * instance.
     */
    private static volatile ActionManager ins;

    private final Gson gson = new Gson();

    public static ActionManager getIns() {
        if (ins == null) {
            synchronized (ActionManager.class) {
                if (ins == null) {
                    ins = new ActionManager();
                }
            }
        }
        return ins;
    }

    /**
     * The action JSON is the uri's (decoded) query. Returns null when there is none or it does not
     * read as an action; the action itself is still routed.
     */
    public ActionResult doAction(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String json = uri.getQuery();
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // Routing comes before parsing, so the outcome of the parse never decides whether the
        // action runs.
        ActionUtils.doActionOfJson(context, json);
        try {
            // Fields missing from the JSON keep their defaults: t is 0 and the others are null. d
            // is the same type, so nested action objects map recursively.
            return gson.fromJson(json, ActionResult.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * An action as the web side writes it: t type, u url, v page id, d the nested action data.
     * Kept Serializable: it is stored inside cached resource events.
     */
    public static class ActionResult implements Serializable {
        public int t;
        public String u;
        public String v;
        public ActionResult d;
    }
}
