/*
 * Empty onProgress lets subclasses implement only the success and error callbacks.
 */
package com.evnevex.guide.utils.okhttp;

public abstract class RequestCallbackAdapter implements RequestCallback {
    @Override
    public void onProgress(long currentBytesCount, long totalBytesCount, boolean done) {

    }

}
