/*
 * Tags a type with an integer code, defaulting to 0, recorded in class files but not readable by
 * reflection at runtime.
 */
package com.garravex.mobile.action.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface BindAction {
    int value() default 0;
}
