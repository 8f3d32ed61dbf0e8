/*
 * Singleton that dispatches actions. JSON is parsed into an ActionBean, and its numeric type
 * string selects web page, native page or function handling. Page and function numbers are looked
 * up in maps loaded lazily through ActionMapping to get an ActionBase class name, which is
 * instantiated by reflection and executed. Web actions are rewritten into native page 1 carrying
 * the resolved URL and dispatched again. Interceptors, the unsupported listener and the base URL
 * map are fields set through ActionUtils and read on each dispatch.
 */
package com.garravex.mobile.action;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

/**
 * 页面跳转与功能调用的分发控制器
 */
class ActionController implements ActionControllerBehavior {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile ActionController actionController;
    private ActionInterceptor actionInterceptor;        //跳转拦截器
    private FunctionInterceptor functionInterceptor;    //功能跳转拦截器
    private OnNonsupportListener onNonsupportListener; //无可跳转
    private Map<String, String> webBaseUrlMappingMap;   //网页的地址映射表（key为$后的字符，value为基础地址）
    private Map<Integer, String> pageMap;               //页面的映射表
    private Map<Integer, String> functionMap;           //功能的映射表

    private ActionController() {
    }

    /**
     * 单例模式
     */
    static ActionController getInstance() {
        if (actionController == null) {
            synchronized (ActionController.class) {
                // Second check inside the lock keeps threads that waited on it from creating
                // another instance.
                if (actionController == null) {
                    actionController = new ActionController();
                }
            }
        }
        return actionController;
    }

    /**
     * 解析JSON格式的跳转内容并执行
     */
    @Override
    public void doActionOfJson(Context context, String json, String source, Object extraData) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        // Gson failures come back as null from JsonUtils, so malformed JSON is silently ignored.
        ActionBean actionBean = JsonUtils.fromJson(json, ActionBean.class);
        if (actionBean == null) {
            return;
        }
        // Only supplied arguments overwrite; otherwise whatever Gson read into these fields stays.
        if (!TextUtils.isEmpty(source)) {
            actionBean.source = source;
        }
        if (extraData != null) {
            actionBean.extraData = extraData;
        }
        doAction(context, actionBean);
    }

    /**
     * 解析
     *
     * @param actionBean (解析内容)
     */
    @Override
    public void doAction(Context context, ActionBean actionBean) {
        if (actionBean == null) {
            return;
        }
        try {
            // Empty or non-numeric types become 0, which matches no case, so nothing happens; "2"
            // selects NATIVE_PAGE.
            int type = CommonUtils.getCountInteger(actionBean.type);
            switch (type) {
                //WEB页面：转为编号为1的原生页面
                case ActionType.WEB_PAGE:
                    if (TextUtils.isEmpty(actionBean.url)) {
                        break;
                    }
                    // Rewrites in place: for url "$a/x" with base map entry "a" to B, data becomes
                    // {"u":"B/x"} as a JSON string. The recursive call ends because type is now
                    // NATIVE_PAGE.
                    actionBean.type = String.valueOf(ActionType.NATIVE_PAGE);
                    actionBean.vcid = "1";
                    actionBean.data = String.format("{\"u\":\"%1$s\"}", getWebUrl(actionBean.url));
                    doAction(context, actionBean);
                    break;
                //原生页面
                case ActionType.NATIVE_PAGE:
                    if (TextUtils.isEmpty(actionBean.vcid)) {
                        break;
                    }
                    if (pageMap == null) {
                        // Loaded once, on the first native page request; if loading fails the map
                        // is empty and every page number is reported as unsupported.
                        pageMap = ActionMapping.getPageMap();
                    }
                    String pageName = pageMap.get(CommonUtils.getCountInteger(actionBean.vcid));
                    if (TextUtils.isEmpty(pageName)) {
                        nonsupport(type, actionBean);
                        break;
                    }
                    //反射创建对应的Action并执行
                    ActionBase actionBase = null;
                    try {
                        // Needs a public no-arg constructor; if instantiation fails the trace is
                        // printed and the action is dropped without notifying the unsupported
                        // listener.
                        actionBase = (ActionBase) Class.forName(pageName).newInstance();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (actionBase != null) {
                        // First interceptor stage; ActionBase.execute then consults the same
                        // interceptor's isExecute with the parsed data.
                        if (!onDispatchAction(context, actionBean)) {
                            actionBase.execute(context, actionBean);
                        }
                    }
                    break;
                //功能调用
                case ActionType.FUNCTION:
                    if (TextUtils.isEmpty(actionBean.function)) {
                        break;
                    }
                    // The function interceptor runs before the mapping lookup; returning true
                    // consumes the call entirely.
                    if (functionInterceptor != null && functionInterceptor.onDispatchFunction(context, actionBean)) {
                        break;
                    }
                    if (functionMap == null) {
                        // Loaded once, on the first function request, in the same way as pageMap.
                        functionMap = ActionMapping.getFunctionMap();
                    }
                    String functionName = functionMap.get(CommonUtils.getCountInteger(actionBean.function));
                    if (TextUtils.isEmpty(functionName)) {
                        nonsupport(type, actionBean);
                        break;
                    }
                    //反射创建对应的Action并执行
                    ActionBase action = null;
                    try {
                        action = (ActionBase) Class.forName(functionName).newInstance();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (action != null) {
                        if (!onDispatchAction(context, actionBean)) {
                            action.execute(context, actionBean);
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置跳转监听器
     */
    @Override
    public void setOnNonsupportListener(OnNonsupportListener onNonsupportListener) {
        this.onNonsupportListener = onNonsupportListener;
    }

    /**
     * 当在跳转中没找到合适的页面跳转时的操作
     *
     * @param type       跳转的类型
     * @param actionBean 跳转的页面参数
     */
    private void nonsupport(int type, ActionBean actionBean) {
        if (onNonsupportListener != null) {
            // The listener receives the bean already modified by this dispatch, e.g. a web action
            // shows type "2" and vcid "1".
            onNonsupportListener.onNonsupportListener(type, JsonUtils.toJson(actionBean, ActionBean.class));
        }
    }

    /**
     * 设置页面跳转拦截器
     */
    @Override
    public void setActionInterceptor(ActionInterceptor actionInterceptor) {
        this.actionInterceptor = actionInterceptor;
    }

    /**
     * 获取页面跳转拦截器
     */
    @Override
    public ActionInterceptor getInterceptor() {
        return actionInterceptor;
    }

    /**
     * 分发跳转
     */
    private boolean onDispatchAction(Context context, ActionBean actionBean) {
        boolean isIntercepted = false;
        if (actionInterceptor != null) {
            // Returning true stops the action before ActionBase.execute runs.
            isIntercepted = actionInterceptor.onDispatchAction(context, actionBean);
        }
        return isIntercepted;
    }

    /**
     * 设置基础web的地址 （参数为：Map<String, String>，key为$后的字符，value为基础地址）
     */
    @Override
    public void setWebBaseUrlMappingMap(Map<String, String> webBaseUrlMappingMap) {
        this.webBaseUrlMappingMap = webBaseUrlMappingMap;
    }

    /**
     * 设置功能跳转拦截器
     */
    @Override
    public void setFunctionInterceptor(FunctionInterceptor functionInterceptor) {
        this.functionInterceptor = functionInterceptor;
    }

    /**
     * 以$加一个字符开头的地址，把这两个字符替换为映射表中对应的基础地址
     */
    private String getWebUrl(String url) {
        if (TextUtils.isEmpty(url) && url.length() <= 2) {
            return url;
        }
        String newUrl = url;
        if ('$' == newUrl.charAt(0)) {
            // The key is lowercased, so "$A/x" and "$a/x" both look up "a"; map keys must be
            // lowercase to match. With no entry, the URL is returned unchanged, "$" included.
            String key = String.valueOf(newUrl.charAt(1)).toLowerCase();
            if (webBaseUrlMappingMap != null && webBaseUrlMappingMap.containsKey(key)) {
                // substring(2) drops "$" and the key character, so "$a/x" becomes the base
                // followed by "/x".
                newUrl = webBaseUrlMappingMap.get(key.toLowerCase()) + newUrl.substring(2);
            }
        }
        return newUrl;
    }
}
