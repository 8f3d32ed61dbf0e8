/*
 * Keeps both plan lists in static fields shared by the whole app. They are guarded by the class
 * lock, which every synchronized method and the loadPlans reply also take. loadPlans must run
 * first; until its reply arrives both lists are empty and every lookup finds nothing. Screens take
 * the next plan with getMinPlanRecord or findByPopupPage and drop it with removeAutoRecord or
 * removeExtendRecord once it is handled. They send ids, such as those from
 * buildAutoRecordIdString, to markPlanRead.
 */
package com.evnevex.guide.utils;

import android.content.Context;
import android.text.TextUtils;

import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.data.bean.PopupPlanGetRecord;
import com.evnevex.guide.data.bean.PopupPlanInfo;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;
import com.evnevex.guide.utils.net.ResponseCallback;

import api.request.PopupPlanListRequest;
import api.request.PopupPlanReadRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the popups planned for the guide: the automatic plans, shown one after another on any
 * screen, and the extend plans, each bound to one page. A shown or dismissed popup is taken off
 * its list and reported read to the server.
 */
public class PopupPlanManager {

    /**
     * Filled only by loadPlans, in the order the server sent the plans.
     */
    private static final List<PopupPlanGetRecord> autoPlans = new ArrayList<>();
    private static final List<PopupPlanGetRecord> extendPlans = new ArrayList<>();

    /**
     * The automatic plan to show next: of those still showable (status 1, not ended), the one
     * with the lowest record id; null when none is left.
     */
    public static synchronized PopupPlanGetRecord getMinPlanRecord() {
        PopupPlanGetRecord min = null;
        for (PopupPlanGetRecord record : autoPlans) {
            // Skipped plans stay in the list and are only passed over. For example, if ids 7 and 5
            // are showable and id 3 has another status, 5 is returned.
            if (record.getStatus() != 1 || !PopupPlanGetRecord.isInValidTime(record.getEndTime())) {
                continue;
            }
            if (min == null || record.getRecordId() < min.getRecordId()) {
                min = record;
            }
        }
        return min;
    }

    /**
     * The extend plan bound to the given page, or null.
     */
    public static synchronized PopupPlanGetRecord findByPopupPage(int popupPage) {
        // Returns the first match when several plans share a page.
        for (PopupPlanGetRecord record : extendPlans) {
            if (record.getPopupPage() == popupPage) {
                return record;
            }
        }
        return null;
    }

    public static synchronized void removeAutoRecord(PopupPlanGetRecord record) {
        // Removes the first held element equal to record; a record that is not held leaves the
        // list unchanged.
        autoPlans.remove(record);
    }

    public static synchronized void removeExtendRecord(PopupPlanGetRecord record) {
        extendPlans.remove(record);
    }

    public static synchronized void clearAutoPlans() {
        autoPlans.clear();
    }

    public static synchronized void clearExtendPlans() {
        extendPlans.clear();
    }

    public static int recordIdOf(PopupPlanGetRecord record) {
        // Gives 0 for no record, so callers can pass a null lookup result straight through.
        return record == null ? 0 : record.getRecordId();
    }

    /**
     * The record ids of the automatic plans held, comma-separated (e.g. "3,5").
     */
    public static synchronized String buildAutoRecordIdString() {
        StringBuilder ids = new StringBuilder();
        // Takes every held plan, showable or not; with none held the result is empty and
        // markPlanRead sends nothing.
        for (PopupPlanGetRecord record : autoPlans) {
            if (ids.length() > 0) {
                ids.append(",");
            }
            ids.append(record.getRecordId());
        }
        return ids.toString();
    }

    /**
     * Loads the guide's plans from the server in place of those held, then calls back (callback
     * may be null).
     */
    public static void loadPlans(Context context, final ResponseCallback callback) {
        ApiRequest request = new ApiRequest(context, new PopupPlanListRequest(0), new ErrorHandlingCallback(context) {
            @Override
            public void onResponse(Object response) {
                PopupPlanInfo info = (PopupPlanInfo) response;
                // Both lists are swapped under the class lock, so a reader never sees one list
                // refilled while the other is still old.
                synchronized (PopupPlanManager.class) {
                    autoPlans.clear();
                    extendPlans.clear();
                    if (info.getAutoPlans() != null) {
                        autoPlans.addAll(info.getAutoPlans());
                    }
                    if (info.getExtendPlans() != null) {
                        extendPlans.addAll(info.getExtendPlans());
                    }
                }
                // The callback runs after the lock is released and gets the raw reply, not the
                // lists.
                if (callback != null) {
                    callback.onResponse(response);
                }
            }
        });
        // Loads without a loading dialog.
        request.setShowDialog(false);
        request.execute();
    }

    /**
     * Tells the server the plans with these comma-separated record ids were read; callback may be
     * null. Nothing is sent for an empty id list.
     */
    public static void markPlanRead(String recordIds, final ResponseCallback callback) {
        if (TextUtils.isEmpty(recordIds)) {
            return;
        }
        // Uses the application as context, so the report can be sent from anywhere without a
        // screen.
        ApiRequest request = new ApiRequest(YDJApplication.instance, new PopupPlanReadRequest(recordIds), new ErrorHandlingCallback(YDJApplication.instance) {
            @Override
            public void onResponse(Object response) {
                if (callback != null) {
                    callback.onResponse(response);
                }
            }
        });
        request.setShowDialog(false);
        request.execute();
    }
}
