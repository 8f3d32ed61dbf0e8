package com.garravex.mobile.action;

import android.content.Context;

import java.util.Map;

/**
 * 业务需要实现的点
 */
interface ActionControllerBehavior {
    /**
     * 处理json数据解析
     *
     * @param context  上下文
     * @param jsonStr  json数据
     * @param source   页面数据来源
     * @param extrData 页面额外数据
     */
    void doActionOfJson(Context context, String jsonStr, String source, Object extrData);

    /**
     * 执行页面跳转
     *
     * @param context    上下文
     * @param actionBean 跳转页面信息
     */
    void doAction(Context context, ActionBean actionBean);

    /**
     * 设置页面跳转中出现的没有合适跳转的监听回调
     */
    void setOnNonsupportListener(OnNonsupportListener listener);

    /**
     * 设置主页面跳转拦截器
     */
    void setActionInterceptor(ActionInterceptor interceptor);

    /**
     * 获取主页面拦截器
     *
     * @return 跳转拦截器
     */
    ActionInterceptor getInterceptor();

    /**
     * 设置web页面的跳转基础地址
     */
    void setWebBaseUrlMappingMap(Map<String, String> webBaseUrlMappingMap);

    /**
     * 设置功能相关的跳转拦截器
     */
    void setFunctionInterceptor(FunctionInterceptor functionInterceptor);
}
