/*
 * Holds one tip line. description stays null when the reply omits it.
 */
package com.evnevex.guide.data.bean;

/**
 * One item of a group of order tips.
 */
public class TipsList {

    private String description;

    public String getDescription() {
        return description;
    }

}
