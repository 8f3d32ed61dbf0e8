package com.garravex.mobile.action;

import android.content.Context;

/**
 * 页面跳转的预处理（拦截器）
 * @param <T>
 */
public interface ActionInterceptor<T> {
    /**
     * 跳转之前处理
     * @return true不往下进行执行，false则继续执行
     */
    boolean isExecute(Context context, ActionBean actionBean, T data);

    /**
     * 分发跳转
     */
    boolean onDispatchAction(Context context,ActionBean actionBean);
}
