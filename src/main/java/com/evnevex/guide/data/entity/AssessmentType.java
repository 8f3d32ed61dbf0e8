/*
 * Five rating levels, each holding its number from 1 to 5 and a label text.
 */
package com.evnevex.guide.data.entity;

public enum AssessmentType {
    //非常不满,1
    //不满意,2
    //一般,3
    //满意,4
    //非常满意,5
    ASSESSMENT_TYPE_START1(1,"非常不满"),
    ASSESSMENT_TYPE_START2(2,"不满意"),
    ASSESSMENT_TYPE_START3(3,"一般"),
    ASSESSMENT_TYPE_START4(4,"满意"),
    ASSESSMENT_TYPE_START5(5,"非常满意");

    private Integer startNum;
    private String tip;

    private AssessmentType(Integer startNum,String tip){
        this.startNum=startNum;
        this.tip=tip;
    }


    /**
     * Switches on the number instead of reading the constants. It returns the same labels for 1 to
     * 5 and an empty string for any other number, and keeps returning these even after setTip
     * changes a constant.
     */
    public static String getValueStr(Integer startNum){
        switch (startNum){
            case 1:
                return "非常不满";
            case 2:
                return "不满意";
            case 3:
                return "一般";
            case 4:
                return "满意";
            case 5:
                return "非常满意";
            default:
                return "";
        }
    }

    
    public Integer getStartNum() {
        return startNum;
    }

    /**
     * These setters change the enum constant itself, which the whole program shares.
     */
    public void setStartNum(Integer startNum) {
        this.startNum = startNum;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
