/*
 * Serializable named group of CollegeListItem entries with its own view-type int.
 */
package com.evnevex.guide.data.bean;

import java.io.Serializable;
import java.util.List;

public class CollegeGroupListItem implements Serializable {
    public String groupName;
    public int groupViewType;
    public List<CollegeListItem> subViews;
}
