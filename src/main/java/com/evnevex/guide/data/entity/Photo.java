/*
 * Serializable photo record that parse fills from server JSON and getUploadJsonArray writes back,
 * sending only the fields parse reads. Callers change the public upload-state fields directly;
 * only the server fields pass through JSON.
 */
package com.evnevex.guide.data.entity;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A photo of the guide's album or skills: the server's picture (cardPhotoSrc, large cardPhotoSrcL,
 * guideCardId) plus the local upload state. photoType 1 marks the "add a photo" placeholder;
 * uploadStatus 1 uploaded, 2 waiting, 3 uploading (uploadPercent), 4 failed.
 */
public class Photo implements java.io.Serializable {

    public String guideCardId;
    public String cardPhotoSrc;
    public String cardPhotoSrcL;
    public String localFilePath;
    public int photoType;
    public int uploadStatus;
    public String uploadPercent;
    public int unquineId;
    public boolean addPhotos;

    /**
     * Fills the server fields from one photo object; a null object changes nothing.
     */
    public void parse(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optString returns a non-null value for a missing key, so later absence checks on these
        // fields use TextUtils.isEmpty rather than a null test.
        guideCardId = jsonObject.optString("guideCardId");
        cardPhotoSrc = jsonObject.optString("cardPhotoSrc");
        cardPhotoSrcL = jsonObject.optString("cardPhotoSrcL");
    }

    /**
     * The album to upload, {"showList":[{"cardPhotoSrc":..,"guideCardId":..}]} as AlbumEntity
     * reads it; the placeholder is left out and guideCardId is sent only when present. Null when
     * it cannot be built.
     */
    public static JSONObject getUploadJsonArray(ArrayList<Photo> photos) {
        try {
            JSONArray array = new JSONArray();
            // A null list or null element throws NullPointerException out of this method, since
            // only JSONException is caught. Example: a placeholder, a stored photo with id 12 and
            // a new photo without an id give two items, and only the first has guideCardId.
            for (Photo photo : photos) {
                if (photo.photoType == 1) {
                    continue;
                }
                JSONObject item = new JSONObject();
                // A null cardPhotoSrc makes put drop the key, so that item is sent without it.
                item.put("cardPhotoSrc", photo.cardPhotoSrc);
                if (!TextUtils.isEmpty(photo.guideCardId)) {
                    item.put("guideCardId", photo.guideCardId);
                }
                array.put(item);
            }
            JSONObject photoInfo = new JSONObject();
            photoInfo.put("showList", array);
            return photoInfo;
        } catch (JSONException e) {
            return null;
        }
    }
}
