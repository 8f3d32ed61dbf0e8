/*
 * One node of a college content tree: view id and type, title, link, icon, article and evaluation,
 * plus child nodes in subViews and separate fields for a first child and a first article. Eight
 * int constants run from 0 to 7.
 */
package com.evnevex.guide.data.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

public class CollegeListItem implements Serializable {
	
	public static final int COLLEGE_TYPE_WEB = 0; // 跳WEB
	public static final int COLLEGE_TYPE_LIST = 1;
	public static final int COLLEGE_TYPE_LIST_ICON = 2;
	public static final int COLLEGE_TYPE_LIST_ARTICLE_CONTENT = 3;
	public static final int COLLEGE_TYPE_LIST_HEADER_ARTICLE = 4;
	public static final int COLLEGE_TYPE_LIST_ARTICLES = 5;
	public static final int COLLEGE_TYPE_LIST_HORIZONTAL = 6;
	public static final int COLLEGE_TYPE_LIST_QUESTION = 7; // 问卷

	public int viewId;
	public int viewType;
	public String title;
	public String contentUrl;
	public String icon;
	public CollegeArticleContent article;//文章
	public ArrayList<CollegeListItem> subViews;
	public CollegeListItem firstSubView;// 第一个子段落
	public CollegeArticleContent firstSubArticle;// 第一个子文章
	public CollegeArticleEvaluate evaluate;//文章评价

	/**
	 * Gson parses nested subViews to any depth. Null or empty data gives null, and malformed JSON
	 * throws.
	 */
	public static CollegeListItem getCollegeListItem(String data) {
		return new Gson().fromJson(data,CollegeListItem.class);
	}
}
