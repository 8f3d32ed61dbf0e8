package com.garravex.mobile.action;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 约束ActionType的类型
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef(value = {ActionType.WEB_PAGE, ActionType.NATIVE_PAGE, ActionType.FUNCTION})
public @interface ActionTypes {

}
