/*
 * Holds a single label text. name stays null when the reply omits it.
 */
package com.evnevex.guide.data.entity;

/**
 * A label a guest gave the guide.
 */
public class AssessmentTag {

    private String name;

    public String getName() {
        return name;
    }

}
