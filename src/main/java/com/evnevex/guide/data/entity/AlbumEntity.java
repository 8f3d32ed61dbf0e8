/*
 * Reads an album from org.json objects. getAlbum parses the string, and parse walks the showList
 * array, adding one Photo per element to the showList field.
 */
package com.evnevex.guide.data.entity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AlbumEntity {

    ArrayList<Photo> showList = new ArrayList<>();

    public ArrayList<Photo> getShowList() {
        return showList;
    }

    public void setShowList(ArrayList<Photo> showList) {
        this.showList = showList;
    }

    /**
     * Appends rather than replaces, so a second call on the same object adds the photos again. A
     * null object, a missing key, a non-array value or an empty array leaves the list unchanged.
     */
    public void parse(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        JSONArray jsonArray = jsonObject.optJSONArray("showList");
        if (jsonArray == null || jsonArray.length() == 0) {
            return;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject1 = jsonArray.optJSONObject(i);
            Photo photo = new Photo();
            photo.parse(jsonObject1);
            showList.add(photo);
        }
    }

    /**
     * Exceptions are caught and dropped, so text that is not a JSON object yields an album with an
     * empty list instead of an error.
     */
    public static AlbumEntity getAlbum(String string) {
        AlbumEntity albumEntity = new AlbumEntity();
        try {
            albumEntity.parse(new JSONObject(string));
        } catch (Exception e) {

        }
        return albumEntity;
    }

}
