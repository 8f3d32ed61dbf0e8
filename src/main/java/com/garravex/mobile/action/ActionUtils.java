/*
 * Static facade over the package-private ActionController singleton. Every method forwards to
 * getInstance(), so interceptors, listeners and the URL map set here are shared by all later
 * dispatches in the process. The shorter doActionOfJson overloads pass null for source and extra
 * data. The controller treats null as not supplied and keeps whatever the JSON provided for those
 * fields.
 */
package com.garravex.mobile.action;

import android.content.Context;

import java.util.Map;

/**
 * 页面跳转对外开放类
 */
public final class ActionUtils {

    /**
     * application/json(主要)
     * 请求内容为JSON格式，解析
     *
     * @param jsonStr  json数据
     * @param source   目前消息来源
     * @param extrData 额外数据
     */
    public static void doActionOfJson(Context context, String jsonStr, String source, Object extrData) {
        // Empty or unparsable JSON returns without any callback.
        ActionController.getInstance().doActionOfJson(context, jsonStr,source, extrData);
    }

    /**
     * application/json(主要)
     * 请求内容为JSON格式，解析
     *
     * @param jsonStr json数据
     * @param source  目前消息来源
     */
    public static void doActionOfJson(Context context, String jsonStr, String source) {
        ActionController.getInstance().doActionOfJson(context, jsonStr, source, null);
    }

    /**
     * application/json(主要)
     * 请求内容为JSON格式，解析
     *
     * @param jsonStr json数据
     */
    public static void doActionOfJson(Context context, String jsonStr) {
        ActionController.getInstance().doActionOfJson(context, jsonStr, null, null);
    }

    /**
     * 解析
     *
     * @param actionBean 解析的页面内容
     */
    public static void doAction(Context context, ActionBean actionBean) {
        // A null bean is ignored by the controller.
        ActionController.getInstance().doAction(context, actionBean);
    }

    /**
     * 设置页面跳转中出现的没有合适跳转的监听回调
     */
    public static void setOnNonsupportListener(OnNonsupportListener listener) {
        ActionController.getInstance().setOnNonsupportListener(listener);
    }

    /**
     * 设置页面跳转拦截器
     */
    public static void setActionInterceptor(ActionInterceptor interceptor) {
        ActionController.getInstance().setActionInterceptor(interceptor);
    }

    /**
     * 设置功能跳转拦截器
     */
    public static void setFunctionInterceptor(FunctionInterceptor interceptor) {
        ActionController.getInstance().setFunctionInterceptor(interceptor);
    }

    /**
     * 设置web页面的跳转基础地址
     */
    public static void setWebBaseUrlMappingMap(Map<String, String> webBaseUrlMappingMap) {
        // The map is stored by reference, and keys are matched after lowercasing the character
        // following "$".
        ActionController.getInstance().setWebBaseUrlMappingMap(webBaseUrlMappingMap);
    }
}
