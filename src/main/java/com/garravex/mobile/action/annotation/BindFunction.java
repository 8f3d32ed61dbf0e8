/*
 * Tags a type with an integer code, default 0, kept in class files only, so runtime reflection
 * cannot read it.
 */
package com.garravex.mobile.action.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface BindFunction {
    int value() default 0;
}
