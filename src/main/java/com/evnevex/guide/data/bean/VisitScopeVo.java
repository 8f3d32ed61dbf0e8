/*
 * Plain holder pairing an int visibility code with its description text. It has no parsing of its
 * own, so whoever builds it sets both fields through the setters.
 */
package com.evnevex.guide.data.bean;

public class VisitScopeVo {

    /**
     * 目的地可见范围
     */
    private int visitScope;

    /**
     * 目的地可见范围描述
     */
    private String visitScopeDesc;

    public VisitScopeVo() {
    }

    public int getVisitScope() {
        return visitScope;
    }

    public void setVisitScope(int visitScope) {
        this.visitScope = visitScope;
    }

    public String getVisitScopeDesc() {
        return visitScopeDesc;
    }

    public void setVisitScopeDesc(String visitScopeDesc) {
        this.visitScopeDesc = visitScopeDesc;
    }
}
