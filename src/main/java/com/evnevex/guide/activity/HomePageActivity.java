/*
 * onCreate shows a header-only list and sends GuidePersonalInfo. showProfile then replaces the
 * list with header and info rows built from the returned profile, which is kept for the tabs, the
 * cover tap and edits. Picking the comment tab sends GuideComments and swaps the rows below the
 * header; picking the other tab rebuilds the info row from the kept profile. Network failures swap
 * in a no-network row whose retry reloads the profile. Each adapter row is a single-entry map from
 * a row type to its data.
 */
package com.evnevex.guide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevex.guide.R;
import com.evnevex.guide.adapter.HomepageAdapter;
import com.evnevex.guide.data.bean.GuideSkillDetailBean;
import com.evnevex.guide.data.bean.MyProfileBean;
import com.evnevex.guide.data.entity.EvaluateRoot;
import com.evnevex.guide.utils.ProfileCache;
import com.evnevex.guide.utils.net.APIException;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;
import com.evnevex.guide.widget.homepage.HomePageBasicInfoView;
import com.evnevex.guide.widget.homepage.HomePageHeader;
import com.evnevex.guide.widget.homepage.HomePageTabView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.request.GuideComments;
import api.request.GuidePersonalInfo;
import app.config.UserPrefs;

/**
 * 首页 (action HomePage): the guide's own page as guests see it. The header (cover, name, counts)
 * and two tabs: the info tab (basic info, album, story, cars) and the comment tab (the guests'
 * comments), all in one HomepageAdapter list. The profile comes from GuidePersonalInfo.
 */
public class HomePageActivity extends BasicActivity implements HomePageHeader.OnCoverFilterListener,
        HomePageBasicInfoView.BasicInfoListener, HomePageTabView.TabListener, HomepageAdapter.RetryListener {

    /** The request code of the profile's editors (skills, story): RESULT_OK sends the edited profile. */
    public static final int REQUEST_EDIT = 1;

    Toolbar toolbar;
    RecyclerView recyclerView;
    HomepageAdapter adapter;
    /**
     * Null until the first profile response; tab switches and the cover tap read it.
     */
    MyProfileBean profile;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_page;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.homepage_list);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        adapter = new HomepageAdapter(this);
        adapter.setHeaderListener(this);
        adapter.setBasicInfoListener(this);
        adapter.setTabListener(this);
        adapter.setRetryListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        List<Map<Integer, Object>> items = new ArrayList<>();
        // The header starts with an empty value, shown until the profile arrives.
        items.add(item(HomepageAdapter.TYPE_HEADER, ""));
        adapter.setItems(items);
        loadProfile();
    }

    /**
     * One row is a single map entry from type to value, for example TYPE_INFO mapped to the
     * profile.
     */
    private static Map<Integer, Object> item(int type, Object value) {
        Map<Integer, Object> item = new HashMap<>();
        item.put(type, value);
        return item;
    }

    private void loadProfile() {
        new ApiRequest(this, new GuidePersonalInfo(), new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object result) {
                if (result instanceof MyProfileBean) {
                    showProfile((MyProfileBean) result);
                }
            }

            @Override
            public void onNetworkError(APIException e) {
                super.onNetworkError(e);
                // A failed profile load swaps in the no-network row, whose retry calls onRetry2.
                adapter.replaceWithItem(item(HomepageAdapter.TYPE_NO_NETWORK, ""));
            }
        }).execute();
    }

    private void showProfile(MyProfileBean shown) {
        profile = shown;
        List<Map<Integer, Object>> items = new ArrayList<>();
        // The header and info rows share the same profile object.
        items.add(item(HomepageAdapter.TYPE_HEADER, profile));
        items.add(item(HomepageAdapter.TYPE_INFO, profile));
        adapter.setItems(items);
    }

    /**
     * An editor changed the kept profile: it goes to the server for review and shows here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The edited profile is read from ProfileCache, not from the result intent; a null cached
        // profile leaves the page as is.
        MyProfileBean edited = ProfileCache.getProfile(this);
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK && edited != null) {
            MyProfileBean.updatePersonalInfoBackgrouond(this, true);
            showProfile(edited);
        }
    }

    private void loadComments() {
        // Comments are fetched for the signed-in guide's id, or an empty string if none is stored.
        String guideId = UserPrefs.getInstance(this).getString("userid", "");
        new ApiRequest(this, new GuideComments(guideId, 0), new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object result) {
                List<Map<Integer, Object>> items = new ArrayList<>();
                // Any other result type is treated like an empty answer and shows the no-comment
                // row.
                EvaluateRoot root = result instanceof EvaluateRoot ? (EvaluateRoot) result : null;
                // The tag row comes first, and only when there are tag counts.
                if (root != null && root.getCommentAndNums() != null && root.getCommentAndNums().size() > 0) {
                    items.add(item(HomepageAdapter.TYPE_EVALUATE_TAG, root.getCommentAndNums()));
                }
                // Example: tag counts and two comments give three rows, the tags and then two
                // comment rows; no comments give the tags (if any) and the no-comment row.
                if (root == null || root.getComments() == null || root.getComments().isEmpty()) {
                    items.add(item(HomepageAdapter.TYPE_NO_COMMENT, ""));
                } else {
                    for (Object evaluate : root.getComments()) {
                        items.add(item(HomepageAdapter.TYPE_EVALUATE, evaluate));
                    }
                }
                // The header row is kept and only the rows under it change; tab 1 is then marked
                // selected.
                adapter.setItemsKeepHeader(items);
                adapter.selectTab(1);
            }

            @Override
            public void onNetworkError(APIException e) {
                super.onNetworkError(e);
                adapter.replaceWithItem(item(HomepageAdapter.TYPE_NO_NETWORK, ""));
            }
        }).execute();
    }

    @Override
    public void onTabSelected(int id) {
        // Every press of the comment tab refetches; comment results are not kept.
        if (id == R.id.homepage_comment_tab) {
            loadComments();
        } else if (profile != null) {
            adapter.replaceWithItem(item(HomepageAdapter.TYPE_INFO, profile));
        }
    }

    @Override
    public void onRetry2() {
        // Retry reloads the profile whichever load failed, since a comment failure also falls back
        // to the no-network row.
        loadProfile();
    }

    /**
     * A tap on the cover shows it large when the guide has one.
     */
    @Override
    public void onFilter(boolean hasCover) {
        if (hasCover) {
            Intent intent = new Intent(this, GuideGalleryActivity.class);
            intent.putStringArrayListExtra(GuideGalleryActivity.PHOTO_KEY,
                    new ArrayList<>(Collections.singletonList(profile.getGuideCoverL())));
            startActivity(intent);
        }
    }

    /**
     * A tap on the skill tags opens them in the skill screen's browse mode.
     */
    @Override
    public void onSkillTags(List<GuideSkillDetailBean> skills) {
        Intent intent = new Intent(this, GuideSkillEditActivity.class);
        intent.putExtra(GuideSkillEditActivity.SKILLS_BROWSER_KEY, true);
        // Opened for a result so edits there come back through onActivityResult.
        startActivityForResult(intent, REQUEST_EDIT);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
