/*
 * Walks the class chain from the target's runtime class up to Object and sets the first field it
 * finds with the given name, even a private one.
 */
package com.albetor.sdk.util;

import java.lang.reflect.Field;

/**
 * Sets a declared field of an object or of one of its superclasses.
 */
public final class ReflectionUtils {

    private ReflectionUtils() {
    }

    public static void setField(Object target, String name, Object value) throws Exception {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                field.set(target, value);
                // The nearest declaration wins, so a same-named field in a superclass is never
                // reached.
                return;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}
