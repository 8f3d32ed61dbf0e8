/*
 * Declares lifecycle control and status queries for a channel, plus a text description.
 */
package com.albetor.ndk.value;

public interface Channel {
    void reset();

    boolean isReady();

    boolean isOpen();

    void start();

    void stop();

    void release();

    String describe();
}
