/*
 * Shows the guide's story on the homepage: its title, first paragraph, a cover image and an
 * underlined link to the full story. When there is no story, an empty layout is shown instead.
 * setValue picks the state from the profile and stores the story, which onClick passes to the
 * browser or editor screens. With no stored story, those two taps do nothing, while the add tap
 * opens the cover editor. open starts every screen for a result when the context is an Activity.
 */
package com.evnevex.guide.widget.homepage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.activity.HomePageActivity;
import com.evnevex.guide.activity.StoryBrowserActivity;
import com.evnevex.guide.activity.StoryCoverEditActivity;
import com.evnevex.guide.activity.StoryEditActivity;
import com.evnevex.guide.data.bean.GuideStory;
import com.evnevex.guide.data.bean.MyProfileBean;
import com.evnevex.guide.utils.DeviceUtils;
import com.evnevex.guide.utils.GlideUtils;

public class HomePageStoryView extends RelativeLayout {
    @BindView(R.id.homepage_edit_story)
    TextView editorStory;
    @BindView(R.id.homepage_no_story_layout)
    View emptyLayout;
    @BindView(R.id.homepage_guide_story_layout)
    View storyLayout;
    @BindView(R.id.homepage_guide_story_front_cover)
    ImageView frontCover;
    @BindView(R.id.homepage_guide_story_title)
    TextView homeStoryTitle;
    @BindView(R.id.homepage_guide_story_content)
    TextView homeStoryContent;
    @BindView(R.id.home_guide_story_all)
    TextView homeStoryBrowserView;

    public HomePageStoryView(Context context) {
        this(context, null);
    }

    public HomePageStoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ButterKnife.bind(this, inflate(context, R.layout.homepage_story_part_layout, this));
    }

    /**
     * Set only when a story is shown and never cleared. A later setValue without a story leaves
     * the previous one here.
     */
    private GuideStory story;

    public void setValue(MyProfileBean profile) {
        // A story whose title is empty counts as no story, even if it has content.
        if (profile.getGuideStory() == null || TextUtils.isEmpty(profile.getGuideStory().storyTitle)) {
            //无故事
            editorStory.setVisibility(GONE);
            emptyLayout.setVisibility(VISIBLE);
            storyLayout.setVisibility(GONE);
        } else {
            editorStory.setVisibility(VISIBLE);
            emptyLayout.setVisibility(GONE);
            storyLayout.setVisibility(VISIBLE);
            homeStoryTitle.setText(profile.getGuideStory().storyTitle);
            // Only the first paragraph's text is shown. With no paragraphs, the text view keeps
            // whatever it showed before.
            if (profile.getGuideStory().storyContent != null && profile.getGuideStory().storyContent.size() > 0) {
                homeStoryContent.setText(profile.getGuideStory().storyContent.get(0).text);
            }
            // The height is 0.44 of the screen width minus 30 dp, truncated to int. On a 1080 px
            // screen where 30 dp is 90 px, (1080-90)*0.44 = 435.6, giving 435.
            frontCover.getLayoutParams().height = (int) ((DeviceUtils.getScreenWidth()-DeviceUtils.dpToPx(30))*0.44f);
            String localPath = profile.getGuideStory().localStoryCoverImage;
            // A non-empty local cover path wins over the remote storyCover.
            if (!TextUtils.isEmpty(localPath)) {
                GlideUtils.loadLocalImageIfExists(YDJApplication.instance, frontCover, localPath);
            } else {
                GlideUtils.loadImageWithLoadingPlaceholder(YDJApplication.instance, frontCover, profile.getGuideStory().storyCover);
            }
            story = profile.getGuideStory();
            // setFlags replaces all of the paint's flags with underline only. That is why
            // anti-aliasing is switched back on afterwards.
            homeStoryBrowserView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            homeStoryBrowserView.getPaint().setAntiAlias(true);
        }
    }

    /**
     * The story's editors answer the homepage, which sends the edited story.
     */
    private static void open(View v, Intent intent) {
        // startActivityForResult exists only on Activity. Any other context starts the screen
        // without a result.
        if (v.getContext() instanceof Activity) {
            ((Activity) v.getContext()).startActivityForResult(intent, HomePageActivity.REQUEST_EDIT);
        } else {
            v.getContext().startActivity(intent);
        }
    }

    @OnClick({R.id.homepage_edit_story, R.id.home_guide_story_all, R.id.homepage_guide_add_story})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_guide_story_all:
                if (story == null)
                    return;
                Intent storyIntentV = new Intent(v.getContext(), StoryBrowserActivity.class);
                storyIntentV.putExtra("key_guide_story", story);
                // The flag is sent as true so the browser screen receives the full-story option.
                storyIntentV.putExtra("key_story_broswer_all", true);
                open(v, storyIntentV);
                break;
            case R.id.homepage_edit_story:
                // Without a stored story, the tap is ignored.
                if (story != null) {
                    Intent editorIntentV = new Intent(v.getContext(), StoryEditActivity.class);
                    editorIntentV.putExtra("key_guide_story", story);
                    editorIntentV.putExtra("key_mode", 101);
                    open(v, editorIntentV);
                }
                break;
            // The last case needs no break. It always opens the cover editor, whatever story is
            // stored.
            case R.id.homepage_guide_add_story:
                //初次编辑故事
                Intent coverIntentV = new Intent(v.getContext(), StoryCoverEditActivity.class);
                open(v, coverIntentV);
        }
    }
}
