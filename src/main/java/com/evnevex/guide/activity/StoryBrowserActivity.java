package com.evnevex.guide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevex.guide.R;
import com.evnevex.guide.adapter.StoryEditorAdapter;
import com.evnevex.guide.data.bean.GuideStory;
import com.evnevex.guide.data.bean.StoryContent;

import java.util.ArrayList;
import java.util.List;

/**
 * The guide's whole story (extra key_guide_story): the cover with its title, then each text and
 * picture block. Its edit links open StoryEditActivity on the same story.
 */
public class StoryBrowserActivity extends BasicActivity implements StoryEditorAdapter.OnStoryActionListener {

    public static final String KEY_GUIDE_STORY = "key_guide_story";

    Toolbar toolbar;
    RecyclerView recyclerView;
    StoryEditorAdapter adapter;
    GuideStory story;

    @Override
    public int getLayoutId() {
        return R.layout.activity_story_browser;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.story_list);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        story = (GuideStory) getIntent().getSerializableExtra(KEY_GUIDE_STORY);
        if (story == null) {
            story = new GuideStory();
        }
        adapter = new StoryEditorAdapter(buildRows(), this);
        adapter.setGuideStory(story);
        adapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * The header row, then one content row per block of the story.
     */
    protected List<StoryContent> buildRows() {
        List<StoryContent> rows = new ArrayList<>();
        StoryContent header = new StoryContent();
        header.type = StoryEditorAdapter.TYPE_HEADER;
        rows.add(header);
        if (story.storyContent != null) {
            for (StoryContent content : story.storyContent) {
                content.type = StoryEditorAdapter.TYPE_CONTENT;
                rows.add(content);
            }
        }
        return rows;
    }

    @Override
    public void onHeaderEditClick() {
        openEditor();
    }

    @Override
    public void onHeaderImageClick() {
    }

    @Override
    public void onAddClick() {
    }

    @Override
    public void onContentClick(StoryContent content) {
        openEditor();
    }

    private void openEditor() {
        Intent intent = new Intent(this, StoryEditActivity.class);
        intent.putExtra(KEY_GUIDE_STORY, story);
        intent.putExtra("key_mode", 101);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
