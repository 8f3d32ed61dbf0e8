/*
 * Turns a deep link whose query string is a JSON object into a SchemaAction and dispatches it.
 * doAction parses uri.getQuery() with Gson, keeps the raw text in sourceData and calls doType.
 * doType forwards the JSON to ActionUtils.doActionOfJson for types 1, 2 and 3, and shows an
 * upgrade toast for any other type. One shared instance is created lazily under synchronized
 * getIns.
 */
package com.evnevex.guide.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.garravex.mobile.action.ActionUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.evnevex.guide.YDJApplication;

import java.io.Serializable;

public class SchemaTools implements Serializable {
    private static SchemaTools instance;
    private SchemaTools() {

    }
    public static synchronized SchemaTools getIns() {
        if(null == instance) {
            instance = new SchemaTools();
        }
        return instance;
    }

    public final static String HBC_SCHEMAS = "hbcg://?";
    private static final String TAG = "v";

    /**
     * Returns null when the Uri is null or when parsing or dispatch throws. Exceptions are only
     * logged. An empty query makes Gson return null, so setting sourceData throws, that exception
     * is caught, and the method returns null. Example: the query {"t":2,"v":1} gives type 2, and
     * that exact text goes to doActionOfJson.
     */
    public SchemaAction doAction(Context context, Uri uri) {
        SchemaAction schemaAction = null;
        try {
            Log.d(TAG, "docation:  hbcschematools uri:" + uri.toString());
            if (null == uri) {
                return schemaAction;
            }
            String data = uri.getQuery();
            Gson gson = new Gson();
            schemaAction = gson.fromJson(data, SchemaAction.class);
            schemaAction.sourceData = data;
            doType(context, schemaAction);
        } catch (Exception e) {
            Log.e(TAG, "docation:  hbcschematools e:" + e.getMessage());
        }
        return schemaAction;
    }

    public void doType(Context context, SchemaAction schemaAction) {
        // An action built in code without sourceData is serialized back with Gson, so ActionUtils
        // always receives JSON text. The @SerializedName keys apply, so type is written as "t".
        if(TextUtils.isEmpty(schemaAction.sourceData)) {
            Gson gson = new Gson();
            schemaAction.sourceData = gson.toJson(schemaAction);
        }

        // Types 1, 2 and 3 make the same call. Any other value, including 0 when "t" is absent,
        // shows the toast.
        switch (schemaAction.type) {
            case 2:
                ActionUtils.doActionOfJson(context, schemaAction.sourceData);
                break;
            case 1:
            case 3:
                ActionUtils.doActionOfJson(context, schemaAction.sourceData);
                break;
            default:
                // The toast uses the application instance, so it needs no activity context.
                Toast.makeText(YDJApplication.instance, "版本过低，请升级最新版本", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    // field names are the JSON keys read by Gson
    public static class SchemaAction implements Serializable {
        @SerializedName("d") public ImPayload payload;
        public int f;
        public int k;
        public int s;
        public String sourceData; // 原始数据
        @SerializedName("t") public int type;
        public String u;
        @SerializedName("v") public int version;
        /**
         * Gson builds the object through the default constructor, so this stays 0 when the JSON
         * has no such key.
         */
        public int inPlatform = 0;
    }

    /**
     * The nested object read from the action's "d" key, whose JSON keys are these field names.
     */
    public static class ImPayload implements Serializable {
        public int b;
        public String f;
        public String imc;
        public String imt;
        public String m;
        public String on;
        public String ot;
        public int s;
        public String sn;
        public int t;
        public String tid;
        public int tit;
        public String u;
    }
}
