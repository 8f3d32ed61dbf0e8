/*
 * Holds one planned popup that parse reads from JSON, plus two static helpers that work on its
 * string fields. isInValidTime fails open: an empty or unparseable end time counts as still valid,
 * so only a readable end time in the past ends a plan. getPicturesList splits the comma-separated
 * pictures string and drops blank pieces.
 */
package com.evnevex.guide.data.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.evnevex.guide.utils.SchemaTools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One popup the server plans for the guide: a banner (planType 1) or a full-screen picture
 * popup (planType 2), shown while its status is 1 and its end time has not passed. pictures is a
 * comma-separated list of picture URLs; action is what a tap on it opens.
 */
public class PopupPlanGetRecord {

    private int recordId;
    private int planType;
    private int status;
    /**
     * The page a page-bound (extend) plan is shown on.
     */
    private int popupPage;
    /**
     * "yyyy-MM-dd HH:mm:ss"; empty for a plan without an end.
     */
    private String endTime;
    private String popupTitle;
    private String popupContent;
    private String pictures;
    private String buttonName;
    private SchemaTools.SchemaAction action;

    /**
     * Returns a new record read from the JSON; this one is left untouched.
     */
    public PopupPlanGetRecord parse(String json) {
        return new Gson().fromJson(json, this.getClass());
    }

    /**
     * True while the end time lies ahead, or when there is no end time (or none that can be
     * read).
     */
    public static boolean isInValidTime(String endTime) {
        if (TextUtils.isEmpty(endTime)) {
            return true;
        }
        try {
            // A new SimpleDateFormat on each call avoids sharing a formatter that is not
            // thread-safe. The time is read in the device's default time zone. The format is
            // lenient by default, so out-of-range fields roll over instead of failing, and
            // parse(String) ignores any text after the pattern.
            Date end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(endTime);
            // The comparison is strictly greater, so an end time equal to the current millisecond
            // already counts as passed.
            return end == null || end.getTime() > System.currentTimeMillis();
        } catch (ParseException e) {
            // A malformed time is treated like a missing one, so the plan stays valid rather than
            // being hidden.
            return true;
        }
    }

    /**
     * The picture URLs of a comma-separated list, blanks left out; empty for null.
     */
    public static List<String> getPicturesList(String pictures) {
        // Builds a new list on each call, so a caller may change it freely.
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(pictures)) {
            return list;
        }
        // split drops trailing empty strings, and the trim check drops blank inner pieces. For
        // example, "a.png, ,b.png," gives [a.png, b.png], each trimmed.
        for (String picture : pictures.split(",")) {
            if (!TextUtils.isEmpty(picture.trim())) {
                list.add(picture.trim());
            }
        }
        return list;
    }

    public int getRecordId() {
        return recordId;
    }

    public int getPlanType() {
        return planType;
    }

    public int getStatus() {
        return status;
    }

    public int getPopupPage() {
        return popupPage;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPopupTitle() {
        return popupTitle;
    }

    public String getPopupContent() {
        return popupContent;
    }

    public String getPictures() {
        return pictures;
    }

    public String getButtonName() {
        return buttonName;
    }

    public SchemaTools.SchemaAction getAction() {
        return action;
    }
}
