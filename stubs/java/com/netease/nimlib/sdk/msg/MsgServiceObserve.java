// A stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served on Maven Central.
// Written from the calls this tree makes; everything is held in memory in this process.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers observers of the recent list. Each change (a message sent, saved or received) is
 * reported with the conversations it touched.
 */
public class MsgServiceObserve {

    private final List<Observer<List<RecentContact>>> recentContactObservers = new ArrayList<>();

    /**
     * In the NIM SDK, MsgServiceObserve is an interface obtained from NIMClient.getService. Here
     * it is a class that only code in its own package can construct.
     */
    MsgServiceObserve() {
    }

    public synchronized void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        if (observer == null) {
            return;
        }
        recentContactObservers.remove(observer);
        if (register) {
            recentContactObservers.add(observer);
        }
    }

    void notifyRecentContacts(List<RecentContact> changed) {
        List<Observer<List<RecentContact>>> observers;
        synchronized (this) {
            observers = new ArrayList<>(recentContactObservers);
        }
        for (Observer<List<RecentContact>> observer : observers) {
            observer.onEvent(changed);
        }
    }
}
