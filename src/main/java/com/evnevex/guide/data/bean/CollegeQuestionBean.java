/*
 * Holds a question's name, readable through a getter only.
 */
package com.evnevex.guide.data.bean;

/**
 * One question entry of the college's "more" list.
 */
public class CollegeQuestionBean {

    private String name;

    public String getName() {
        return name;
    }
}
