package com.evnevex.guide.activity;

import android.content.Intent;

import com.evnevex.guide.adapter.StoryEditorAdapter;
import com.evnevex.guide.data.bean.StoryContent;

import java.util.List;

/**
 * Editing the guide's story (extras key_guide_story, key_mode): the story's rows with an add row
 * at the end; the header's edit link opens the cover editor.
 */
public class StoryEditActivity extends StoryBrowserActivity {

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
        startActivity(intent);
    }

    @Override
    public void onContentClick(StoryContent content) {
    }
}
