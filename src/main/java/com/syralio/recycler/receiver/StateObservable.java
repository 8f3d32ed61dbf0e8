/*
 * Holds one shared enabled flag and pushes each change to the observers registered through
 * java.util.Observable.
 */
package com.syralio.recycler.receiver;

import java.util.Observable;

/**
 * <p class="detail">
 * 功能:观察者
 * </p>
 * @ClassName: StateObservable
 */
public class StateObservable extends Observable {
    private static StateObservable instance;
    private StateObservable() {
    }

    public static StateObservable getInstance() {
        if (instance == null)
            instance = new StateObservable();
        return instance;
    }
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * setChanged is required before notifyObservers, which otherwise sends nothing; observers get
     * the new value as a Boolean, even when it equals the old one.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        this.setChanged();
        this.notifyObservers(enabled);
    }

}
