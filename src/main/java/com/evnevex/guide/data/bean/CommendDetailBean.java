package com.evnevex.guide.data.bean;

/**
 * One entry of a CommendLogBean's detailList; nothing in the app reads its fields.
 */
public class CommendDetailBean {
}
