/*
 * Serializable story block with text or image fields, the kind given by the int type; add and
 * modify start false.
 */
package com.evnevex.guide.data.bean;

import java.io.Serializable;

public class StoryContent implements Serializable {

    public int type;// text/img
    public String id;
    // text
    public String text;
    // img
    public String imgSrc;
    public String imgSrcL;
    public String localStoryImage;

    public boolean add = false;
    public boolean modify = false;

    public int imgWidth;
    public int imgHeight;
}
