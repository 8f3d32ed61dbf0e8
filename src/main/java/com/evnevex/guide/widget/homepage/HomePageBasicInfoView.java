/*
 * Inflates a fixed layout and fills its text views and skill tags from a MyProfileBean in
 * setValue. The skill list set there is kept in a field. The tag view's click handler, installed
 * once in the constructor, reads that field and the listener at tap time, so either may be set
 * later.
 */
package com.evnevex.guide.widget.homepage;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnevex.guide.R;
import com.evnevex.guide.data.bean.GuideSkillDetailBean;
import com.evnevex.guide.data.bean.MyProfileBean;
import com.evnevex.guide.widget.profile.ProfileStatusTagsView;

import java.util.List;

/**
 * Profile section with the guide's basic facts (job, hometown, languages, self-introduction) and
 * the skill tags; a tap on the tags is handed to the BasicInfoListener.
 */
public class HomePageBasicInfoView extends LinearLayout {

    TextView jobView;
    TextView hometownView;
    TextView languagesView;
    TextView descView;
    ProfileStatusTagsView tagsView;
    private BasicInfoListener listener;
    private List<GuideSkillDetailBean> skills;

    public HomePageBasicInfoView(Context context) {
        this(context, null);
    }

    public HomePageBasicInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.homepage_basic_info_layout, this);
        jobView = findViewById(R.id.homepage_basic_job);
        hometownView = findViewById(R.id.homepage_basic_hometown);
        languagesView = findViewById(R.id.homepage_basic_languages);
        descView = findViewById(R.id.homepage_basic_desc);
        tagsView = findViewById(R.id.homepage_basic_skill_tags);
        tagsView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap with no listener, or with no skills to show, does nothing.
                if (listener != null && skills != null && !skills.isEmpty()) {
                    listener.onSkillTags(skills);
                }
            }
        });
    }

    public void setPopTagsListener(BasicInfoListener listener) {
        this.listener = listener;
    }

    public void setValue(MyProfileBean profile) {
        jobView.setText(profile.getJobName());
        hometownView.setText(profile.getHometownName());
        languagesView.setText(profile.getServiceLanguages());
        descView.setText(profile.getHomeDesc());
        // The description is hidden when it is null or empty.
        descView.setVisibility(TextUtils.isEmpty(profile.getHomeDesc()) ? GONE : VISIBLE);
        // null when the profile has no skill object.
        skills = profile.getSkillVo() == null ? null : profile.getSkillVo().getShowList();
        // The tags layout is emptied first, so a repeated setValue starts setTags from no tag
        // views.
        tagsView.tagsLayout.removeAllViews();
        tagsView.setTags(skills, getContext().getString(R.string.homepage_skill_tags));
    }

    public interface BasicInfoListener {
        void onSkillTags(List<GuideSkillDetailBean> skills);
    }
}
