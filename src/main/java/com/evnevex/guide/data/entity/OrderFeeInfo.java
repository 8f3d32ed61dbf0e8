/*
 * Holds fee explanation text in three strings named for included, attached-included and excluded
 * items. Each is a plain getter and setter pair with no checks, so any may be null when the JSON
 * omits it.
 */
package com.evnevex.guide.data.entity;

//费用说明类
public class OrderFeeInfo {
    private String includeStr;
    private String includeAttachStr;
    private String excludeStr;

    public String getIncludeStr() {
        return includeStr;
    }

    public void setIncludeStr(String includeStr) {
        this.includeStr = includeStr;
    }

    public String getIncludeAttachStr() {
        return includeAttachStr;
    }

    public void setIncludeAttachStr(String includeAttachStr) {
        this.includeAttachStr = includeAttachStr;
    }

    public String getExcludeStr() {
        return excludeStr;
    }

    public void setExcludeStr(String excludeStr) {
        this.excludeStr = excludeStr;
    }
}
