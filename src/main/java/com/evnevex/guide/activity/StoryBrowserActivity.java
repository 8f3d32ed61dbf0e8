package com.evnevex.guide.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevex.guide.R;
import com.evnevex.guide.adapter.StoryEditorAdapter;
import com.evnevex.guide.data.bean.GuideStory;
import com.evnevex.guide.data.bean.StoryContent;

import java.util.ArrayList;
import java.util.Collections;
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
        story = loadStory();
        adapter = new StoryEditorAdapter(buildRows(), this);
        adapter.setGuideStory(story);
        adapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * The story passed in, or an empty one.
     */
    protected GuideStory loadStory() {
        GuideStory passed = (GuideStory) getIntent().getSerializableExtra(KEY_GUIDE_STORY);
        return passed == null ? new GuideStory() : passed;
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

    /**
     * The cover shown large, when the story has one.
     */
    @Override
    public void onHeaderImageClick() {
        String cover = TextUtils.isEmpty(story.localStoryCoverImage) ? story.storyCover : story.localStoryCoverImage;
        if (!TextUtils.isEmpty(cover)) {
            Intent intent = new Intent(this, GuideGalleryActivity.class);
            intent.putStringArrayListExtra(GuideGalleryActivity.PHOTO_KEY, new ArrayList<>(Collections.singletonList(cover)));
            startActivity(intent);
        }
    }

    /**
     * The add row (the editor's): a new paragraph joins the story's blocks.
     */
    @Override
    public void onAddClick() {
        editParagraph(null);
    }

    /**
     * A paragraph's text in a dialog: a new one (null) is added at the end, an old one takes the
     * text. The story changed, which the opener hears as RESULT_OK.
     */
    protected void editParagraph(final StoryContent content) {
        final EditText input = new EditText(this);
        if (content != null) {
            input.setText(content.text);
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.story_add_content)
                .setView(input)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = input.getText().toString().trim();
                        if (TextUtils.isEmpty(text)) {
                            return;
                        }
                        if (content == null) {
                            StoryContent added = new StoryContent();
                            added.type = StoryEditorAdapter.TYPE_CONTENT;
                            added.add = true;
                            added.text = text;
                            if (story.storyContent == null) {
                                story.storyContent = new ArrayList<>();
                            }
                            story.storyContent.add(added);
                        } else {
                            content.text = text;
                            content.modify = true;
                        }
                        adapter.setStoryContents(buildRows());
                        setResult(RESULT_OK);
                    }
                })
                .show();
    }

    @Override
    public void onContentClick(StoryContent content) {
        openEditor();
    }

    private void openEditor() {
        Intent intent = new Intent(this, StoryEditActivity.class);
        intent.putExtra(KEY_GUIDE_STORY, story);
        intent.putExtra("key_mode", 101);
        // the editor takes this screen's place and answers its opener
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
