/*
 * Links an article id to an evaluation id and option. The fields are boxed Integers, so each may
 * be null.
 */
package com.evnevex.guide.data.bean;

import java.io.Serializable;

public class CollegeArticleEvaluate implements Serializable {

    //文章Id
    public Integer articleId;
    //评价编号
    public Integer evaluateId;
    //评价选项
    public Integer evaluateType;
}
