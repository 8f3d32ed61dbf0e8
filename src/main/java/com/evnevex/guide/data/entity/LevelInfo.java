/*
 * Read-only level rule: the private fields have getters and no setters, so outside code cannot
 * assign them, and unset ones read as null or 0.
 */
package com.evnevex.guide.data.entity;

/**
 * One level's acceptance rule: a title, two lines of text and its number of stars.
 */
public class LevelInfo {

    private String title;
    private String text1;
    private String text2;
    private int num;

    public String getTitle() {
        return title;
    }

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }

    public int getNum() {
        return num;
    }
}
