/*
 * Serializable holder for the click event attached to a resource item.
 */
package com.evnevex.guide.rms.bean;

import java.io.Serializable;

public class ResOperation implements Serializable {

    public ResActionEvent clicked;          //点击事件
}
