package com.evnevex.guide.activity;

import android.content.Context;
import android.content.Intent;

import com.evnevex.guide.adapter.StoryEditorAdapter;
import com.evnevex.guide.data.bean.GuideStory;
import com.evnevex.guide.data.bean.MyProfileBean;
import com.evnevex.guide.data.bean.StoryContent;
import com.evnevex.guide.utils.ProfileCache;

import java.util.List;

/**
 * Editing the guide's story (extras key_guide_story, key_mode): the story's rows with an add row
 * at the end; the header's edit link (or the cover) opens the cover editor, a paragraph's edit
 * link edits its text. The edits are made on the kept profile's story; any edit ends the screen
 * with RESULT_OK, for its opener to send.
 */
public class StoryEditActivity extends StoryBrowserActivity {

    static final int REQUEST_COVER = 1;

    /**
     * The kept profile's story (a first story joins the profile), or null without a profile.
     */
    static GuideStory keptStory(Context context) {
        MyProfileBean profile = ProfileCache.getProfile(context);
        if (profile == null) {
            return null;
        }
        if (profile.getGuideStory() == null) {
            profile.setGuideStory(new GuideStory());
        }
        return profile.getGuideStory();
    }

    @Override
    protected GuideStory loadStory() {
        GuideStory kept = keptStory(this);
        return kept != null ? kept : super.loadStory();
    }

    @Override
    protected List<StoryContent> buildRows() {
        List<StoryContent> rows = super.buildRows();
        StoryContent add = new StoryContent();
        add.type = StoryEditorAdapter.TYPE_ADD;
        rows.add(add);
        return rows;
    }

    @Override
    public void onHeaderEditClick() {
        Intent intent = new Intent(this, StoryCoverEditActivity.class);
        intent.putExtra(KEY_GUIDE_STORY, story);
        startActivityForResult(intent, REQUEST_COVER);
    }

    @Override
    public void onHeaderImageClick() {
        onHeaderEditClick();
    }

    @Override
    public void onContentClick(StoryContent content) {
        editParagraph(content);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_COVER && resultCode == RESULT_OK) {
            adapter.notifyDataSetChanged();
            setResult(RESULT_OK);
        }
    }
}
