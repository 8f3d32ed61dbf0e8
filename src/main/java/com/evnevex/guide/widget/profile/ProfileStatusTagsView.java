/*
 * Lists a guide's skill tags under a title, wrapping them across lines, or shows an empty-state
 * text instead when there are none. setTags rebuilds the tag children on each call, wrapping every
 * item in its own container with fixed margins.
 */
package com.evnevex.guide.widget.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnevex.guide.R;
import com.evnevex.guide.data.bean.GuideSkillDetailBean;
import com.evnevex.guide.widget.AutoNextLineLinearlayout;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class ProfileStatusTagsView extends FrameLayout {

    @BindView(R.id.profile_tags_title)
    public TextView titleText;
    @BindView(R.id.profile_tag_empty)
    public TextView emptyText;
    @BindView(R.id.profile_tags_layout)
    public AutoNextLineLinearlayout tagsLayout;
    @BindView(R.id.profile_tag_container)
    public LinearLayout tagsContainer;

    private Context context;

    public ProfileStatusTagsView(Context context) {
        super(context);
        // The context is kept because initView and each new tag view inside setTags are created
        // from it.
        this.context = context;
        initView();
    }

    public ProfileStatusTagsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = inflate(context, R.layout.profile_status_tags_layout, this);
        ButterKnife.bind(this, view);
    }

    public void setTags(List<GuideSkillDetailBean> list, String title) {
        // A null or empty list shows only the empty text and hides the title and tags; old tag
        // views stay attached but hidden.
        if (list == null || list.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
            tagsLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            return;
        }
        emptyText.setVisibility(View.GONE);
        tagsLayout.setVisibility(View.VISIBLE);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(title);
        // Clearing first keeps repeated setTags calls from piling up tags from earlier lists.
        tagsLayout.removeAllViews();
        for (GuideSkillDetailBean item : list) {
            // Each tag sits in its own LinearLayout so LinearLayout.LayoutParams margins apply:
            // 12dp on the right and 4dp above and below, converted to pixels by ScreenUtil.dip2px.
            ProfileTagItemView itemView = new ProfileTagItemView(context, item);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout linearLayout = new LinearLayout(context);
            params.rightMargin = ScreenUtil.dip2px(12.0F);
            params.bottomMargin = ScreenUtil.dip2px(4.0F);
            params.topMargin = ScreenUtil.dip2px(4.0F);
            linearLayout.addView(itemView, params);
            tagsLayout.addView(linearLayout);
        }
    }
}
