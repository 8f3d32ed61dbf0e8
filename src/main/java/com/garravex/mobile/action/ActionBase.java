/*
 * Runs one resolved action. execute stores the context and bean, converts the bean's data into the
 * subclass's type argument T, and asks the interceptor held by ActionController whether to stop.
 * Only if not intercepted does it call the abstract execute with the parsed data. A subclass must
 * extend ActionBase directly with a concrete type argument, because getTClass reads it from the
 * generic superclass.
 */
package com.garravex.mobile.action;

import android.content.Context;

import java.lang.reflect.ParameterizedType;

/**
 * 跳转的抽象类
 * @param <T>
 */
public abstract class ActionBase<T> {
    private Context context;                    //上下文
    private ActionBean<T> actionBean;           //跳转的实体

    /**
     * 执行
     */
    public void execute(Context context, ActionBean actionBean) {
        this.context = context;
        // Must be set before parseData, which returns null while actionBean is null.
        this.actionBean = actionBean;
        T t = parseData(actionBean.data);
        //先对跳转进行拦截，提供给调用方可以自行选择执行
        if (!isIntercepted(context, actionBean, t)) {
            //执行的过程，进行回调给子类
            execute(context, actionBean, t);
        }
    }

    /**
     * 解析数据集
     */
    protected T parseData(Object object) {
        T t = null;
        if (actionBean != null && object != null) {
            try {
                Class<T> tClass = getTClass();
                // Non-string data is serialized and re-parsed by JsonUtils; any failure here,
                // including from getTClass, leaves t null and the subclass receives null.
                t = JsonUtils.fromJson(object, tClass);
            } catch (Exception e) {

            }
        }
        return t;
    }

    /**
     * 获取上下文
     */
    protected Context getContext() {
        return context;
    }

    /**
     * 获取跳转实体
     */
    protected ActionBean getActionBean() {
        return actionBean;
    }

    /**
     * 执行跳转
     */
    protected abstract void execute(Context context, ActionBean actionBean, T t);

    /**
     * 获取数据集实体的类型
     */
    @SuppressWarnings("unchecked")
    private Class<T> getTClass() {
        // Throws ClassCastException when the direct superclass is not parameterized; parseData
        // catches it and yields null.
        ParameterizedType pt = (ParameterizedType) getClass().getGenericSuperclass();
        return (Class<T>) (pt.getActualTypeArguments()[0]);
    }

    /**
     * 是否拦截页面跳转，true不跳转，
     * 它的执行权交给了interceptor对象
     */
    private boolean isIntercepted(Context context, ActionBean actionBean, T data) {
        ActionInterceptor interceptor = ActionController.getInstance().getInterceptor();
        // Without an interceptor every action proceeds.
        if (interceptor == null) {
            return false;
        }
        return interceptor.isExecute(context, actionBean, data);
    }
}
