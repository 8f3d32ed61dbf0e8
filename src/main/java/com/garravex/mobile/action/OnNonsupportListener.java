/*
 * Callback the controller invokes when a page or function number has no mapped class name, passing
 * the action type and the bean serialized to JSON.
 */
package com.garravex.mobile.action;

/**
 * 跳转无效结果的监听回调
 */
public interface OnNonsupportListener {
    void onNonsupportListener(int actionType, String jsonActionBean);
}
