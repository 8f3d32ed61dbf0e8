package com.garravex.mobile.action;

import android.content.Context;

/**
 * 功能的拦截器
 */
public interface FunctionInterceptor {
    /**
     * 功能相关的跳转分发
     * @param actionBean 跳转实体
     * @return true直接运行，不往下调用跳转，false则会走系统分发跳转
     */
    boolean onDispatchFunction(Context context,ActionBean actionBean);
}
