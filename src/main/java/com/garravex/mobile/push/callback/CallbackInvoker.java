/*
 * Reflection helpers for annotation-marked callbacks. findAnnotatedMethod finds a method carrying
 * a given annotation, and invoke calls it, printing reflection failures instead of throwing them.
 */
package com.garravex.mobile.push.callback;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CallbackInvoker {

    public static <A extends Annotation> Method findAnnotatedMethod(
        Class clazz, Class<A> annotatedClass) {
        // Only the class's own declared methods are searched, not inherited ones. If several carry
        // the annotation, the first in getDeclaredMethods order wins, and that order is
        // unspecified.
        for( Method m : clazz.getDeclaredMethods()) {
            if (m.getAnnotation(annotatedClass) != null)
                return m;
        }
        // A null result is tolerated downstream, because invokeSafely does nothing when the method
        // is null.
        return null;
    }

    /**
     * 执行回调
     */
    public static void invoke(Object caller, Method method, Object... args) {
        invokeSafely(caller, method, args);
    }

    /**
     * 安全执行回调
     */
    public static void invokeSafely(Object caller, Method method, Object... args) {
        if (method != null) {
            try {
                // Making the method accessible lets private callback methods be invoked.
                if (!method.isAccessible()) {
                    method.setAccessible(true);
                }
                method.invoke(caller, args);
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

}
