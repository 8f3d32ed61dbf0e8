/*
 * Serializable public-field data for one article: an id, a thumbs flag stored as an int, an icon,
 * the body, a title, a link and an introduction.
 */
package com.evnevex.guide.data.bean;

import java.io.Serializable;

public class CollegeArticleContent implements Serializable {

    public int articleId;
    public int showThumbs;
    public String icon;
    public String content;
    public String title;
    public String contentUrl;
    public String introduction;
}
