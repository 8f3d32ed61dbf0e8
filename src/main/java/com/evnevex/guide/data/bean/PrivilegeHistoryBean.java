/*
 * One page of level-history entries plus a total count, built from JSON by parse with Gson.
 * totalSize is a boxed Long, so it is null when the key is absent.
 */
package com.evnevex.guide.data.bean;

import com.google.gson.Gson;

import java.util.List;

public class PrivilegeHistoryBean {
    private List<PrivilegeLogBean> logData;
    private Long totalSize;

    /**
     * Returns a new instance and does not fill this one; callers must use the result.
     */
    public PrivilegeHistoryBean parse(String json) {
        return new Gson().fromJson(json, getClass());
    }

    public Long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(Long totalSize) {
        this.totalSize = totalSize;
    }

    public List<PrivilegeLogBean> getLogData() {
        return logData;
    }

    public void setLogData(List<PrivilegeLogBean> logData) {
        this.logData = logData;
    }
}
