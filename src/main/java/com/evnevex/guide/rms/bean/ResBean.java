/*
 * Serializable item of a resource configuration, holding its component, texts, icon address and
 * click operation.
 */
package com.evnevex.guide.rms.bean;

import java.io.Serializable;

public class ResBean implements Serializable {


    public String component;    // 组件名称
    public String title;        // 标题
    public String subTitle;     // 副标题
    public String icon;         // 图标地址
    public ResOperation operation;  // 事件
}
