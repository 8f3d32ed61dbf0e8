// A stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served on Maven Central.
// Written from the calls this tree makes; everything is held in memory in this process.
package com.netease.nimlib.sdk;

import java.io.Serializable;

/**
 * Callback for events that the SDK pushes to registered observers.
 */
public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
