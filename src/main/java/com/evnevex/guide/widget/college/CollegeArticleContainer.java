/*
 * Builds a vertical stack of article sections from a list of groups, and rebuilds every child view
 * on each setData call. For each group with a displayable view type, it adds an optional grey
 * heading and then a nested article list. Each nested list forwards its open-node events to the
 * single listener held here. That listener is read at click time, so it may be set before or after
 * setData.
 */
package com.evnevex.guide.widget.college;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.data.bean.CollegeGroupListItem;
import com.evnevex.guide.data.bean.CollegeListItem;
import com.evnevex.guide.utils.DeviceUtils;

import java.util.ArrayList;

/**
 * 文章列表页(文章容器)
 * * 有的页面有多个section 应该用这个类来包
 */
public class CollegeArticleContainer extends LinearLayout {

    /**
     * Context used to create the heading TextViews and the nested list views.
     */
    private Context context;

    public void setOpenNextNodeListener(CollegeCommonArticleListView.OpenNextNodeListener openNextNodeListener) {
        this.openNextNodeListener = openNextNodeListener;
    }

    /**
     * Read only when a nested list reports a click, so it can be replaced after setData has run;
     * when it is null, clicks are dropped.
     */
    CollegeCommonArticleListView.OpenNextNodeListener openNextNodeListener;

    public CollegeArticleContainer(Context context) {
        super(context);
        this.context = context;
    }

    public CollegeArticleContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setData(ArrayList<CollegeGroupListItem> data) {
        // Clearing first makes repeated calls replace the sections rather than append to them, so
        // a null or empty list leaves the container blank.
        removeAllViews();
        if (data == null || data.size() <= 0) {
            return;
        }
        for (CollegeGroupListItem groupListItem : data) {
            // Only group view types 1, 2, 4 and 5 are rendered. Any other type, for example 3,
            // skips the whole group, heading included.
            boolean isViewItem = groupListItem.groupViewType == 1 || groupListItem.groupViewType == 2 || groupListItem.groupViewType == 5 || groupListItem.groupViewType == 4;
            if (!isViewItem) continue;
            if (!TextUtils.isEmpty(groupListItem.groupName)) {
                TextView groupTextView = new TextView(context);
                groupTextView.setTextColor(0xFF666666);
                groupTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                // The heading gets 8dp of vertical and 15dp of horizontal padding, converted to
                // pixels for the current screen density.
                int dpToPxV = DeviceUtils.dpToPx(context, 8);
                int dpToPxH = DeviceUtils.dpToPx(context, 15);
                groupTextView.setPadding(dpToPxH, dpToPxV, dpToPxH, dpToPxV);
                groupTextView.setText(groupListItem.groupName);
                LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                // A 10dp gap above each heading separates it from the previous section.
                params.topMargin = DeviceUtils.dpToPx(YDJApplication.instance, 10);
                addView(groupTextView, params);
            }
            // A named group with null subViews yields a heading only. A non-null but empty list
            // still adds a list view, which hides itself because the default page is turned off
            // below.
            if (groupListItem.subViews == null) {
                continue;
            }
            CollegeCommonArticleListView collegeCommonArticleListView = new CollegeCommonArticleListView(context);
            // This wrapper reads the container's listener field when the click happens, not when
            // the list is created.
            collegeCommonArticleListView.setOpenNextNodeListener(new CollegeCommonArticleListView.OpenNextNodeListener() {
                @Override
                public void onOpenNextNode(CollegeListItem item) {
                    if(openNextNodeListener!=null) {
                        openNextNodeListener.onOpenNextNode(item);
                    }
                }
            });
            // 这里因为是多个容器 这种情况下文章列表不应该显示默认页
            collegeCommonArticleListView.setShowDefaultPage(false);
            collegeCommonArticleListView.setItems(groupListItem.subViews, groupListItem.groupViewType);
            // 没有分组名称时 列表自身加上顶部间距
            if (TextUtils.isEmpty(groupListItem.groupName)) {
                // The margin goes on the list here so that section spacing is the same 10dp
                // whether or not a heading was added.
                LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                params.topMargin = DeviceUtils.dpToPx(YDJApplication.instance, 10);
                addView(collegeCommonArticleListView, params);
            }else {
                addView(collegeCommonArticleListView);
            }
        }
    }
}
