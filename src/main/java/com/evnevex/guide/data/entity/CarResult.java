/*
 * One title and content pair, filled through setters, used as the item type of the reason list in
 * CarCheckResult.
 */
package com.evnevex.guide.data.entity;

/**
 * One reason of a car check: title and content.
 */
public class CarResult {

    private String title;
    private String content;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
