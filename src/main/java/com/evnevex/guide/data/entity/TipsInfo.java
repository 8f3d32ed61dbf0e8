/*
 * Wraps a list of TipsInfoBean items that is read and written through a getter and setter. The
 * field has package access.
 */
package com.evnevex.guide.data.entity;

import java.util.List;

public class TipsInfo {

    /**
     * 小费数据列表
     */
    List<TipsInfoBean> tipsList;

    public List<TipsInfoBean> getTipsList() {
        return tipsList;
    }

    public void setTipsList(List<TipsInfoBean> tipsList) {
        this.tipsList = tipsList;
    }

}
