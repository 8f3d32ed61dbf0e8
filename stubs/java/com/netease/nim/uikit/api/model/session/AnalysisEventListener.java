// A stand-in for the NetEase NIM UIKit (com.netease.nim.uikit), which is not served on Maven Central.
// Written from the calls this tree makes; state is held in memory in this process.
package com.netease.nim.uikit.api.model.session;

/**
 * Events the kit reports for analytics: an event type number and its description.
 */
public interface AnalysisEventListener {
    void onPostEvent(int eventType, String event);
}
