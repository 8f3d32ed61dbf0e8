/*
 * Holder of two strings, dengji and fenshu, with plain getters and setters and no parsing or
 * checks.
 */
package com.evnevex.guide.data.bean;

public class PrivilegeLogBean1 {
    private String dengji;
    private String fenshu;

    public String getDengji() {
        return dengji;
    }

    public void setDengji(String dengji) {
        this.dengji = dengji;
    }

    public String getFenshu() {
        return fenshu;
    }

    public void setFenshu(String fenshu) {
        this.fenshu = fenshu;
    }
}
