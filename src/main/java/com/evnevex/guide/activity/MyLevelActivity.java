/*
 * onRefresh runs from onCreate and from pull-to-refresh and requests GuideGroupUpInfo. showLevel
 * keeps the reply in levelInfo and fills the header, the four condition rows and the accept list.
 * A condition row hides when the next level sets no target for it, and the whole condition block
 * hides when all four rows do. levelInfo is read again later, by showAccepts for the "more"
 * expansion and by onClick for the level-up link.
 */
package com.evnevex.guide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evnevex.guide.R;
import com.evnevex.guide.adapter.LevelAcceptAdapter;
import com.evnevex.guide.data.entity.LevelInfo;
import com.evnevex.guide.data.entity.MyLevelInfo;
import com.evnevex.guide.utils.GlideUtils;
import com.evnevex.guide.utils.net.APIException;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;

import java.util.List;

import api.request.GuideGroupUpInfo;

/**
 * 我的等级 (action GuideLevelPage): the guide's star level, the four conditions of the next level
 * (completed orders, days at this level, penalty and automatic review) with their progress, and
 * what each level may accept. Loaded from GuideGroupUpInfo; pull to reload.
 */
public class MyLevelActivity extends BasicActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Levels shown before "more" is tapped.
     */
    static final int ACCEPT_ROWS = 3;

    Toolbar toolbar;
    SwipeRefreshLayout swipeRefresh;
    NestedScrollView scrollView;
    TextView stepGuideTextView;
    TextView guideName;
    ImageView ivGuideHead;
    ImageView ivMyLevel;
    RecyclerView mRecyclerView;
    RelativeLayout emptyLayout;
    LinearLayout filterLayout;
    TextView filterTitleLabel;
    TextView filterInfoClick;
    LinearLayout filterItem1Layout;
    ProgressBar filterItem1ProgressBar;
    TextView tvFilterItem1Val;
    LinearLayout filterItem2Layout;
    ProgressBar filterItem2ProgressBar;
    TextView tvFilterItem2Val;
    LinearLayout filterItem3Layout;
    ProgressBar filterItem3ProgressBar;
    TextView tvFilterItem3Va1;
    LinearLayout filterItem4Layout;
    ProgressBar filterItem4ProgressBar;
    TextView tvFilterItem4Va1;
    TextView filterItem4Label;

    LevelAcceptAdapter acceptAdapter;
    MyLevelInfo levelInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_level;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        swipeRefresh.setOnRefreshListener(this);
        acceptAdapter = new LevelAcceptAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off so the list moves with the surrounding NestedScrollView
        // instead of scrolling on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(acceptAdapter);
        // The first load takes the same path as a pull, but the spinner is not started for it.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        new ApiRequest(this, new GuideGroupUpInfo(), new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object result) {
                // The spinner stops on any reply. A reply that is not a MyLevelInfo leaves the
                // previous content in place.
                swipeRefresh.setRefreshing(false);
                if (result instanceof MyLevelInfo) {
                    showLevel((MyLevelInfo) result);
                }
            }

            @Override
            public void onNetworkError(APIException e) {
                swipeRefresh.setRefreshing(false);
                super.onNetworkError(e);
            }
        }).execute();
    }

    void showLevel(MyLevelInfo info) {
        levelInfo = info;
        guideName.setText(info.getGuideName());
        GlideUtils.loadImageWithPlaceholder(this, ivGuideHead, info.getAvatar(), R.mipmap.ic_guide_default_head);
        // The guide level becomes the image's drawable level, which picks the star image.
        ivMyLevel.setImageLevel(info.getGuideLevel());
        // Only "1" chooses the can-promote text; any other value, including null, shows the
        // current level.
        if ("1".equals(info.getCanPromote())) {
            stepGuideTextView.setText(getString(R.string.my_level_can_promote, info.getGuideLevel()));
        } else {
            stepGuideTextView.setText(getString(R.string.my_level_current, info.getGuideLevel()));
        }
        // Using |= rather than || makes sure all four rows are updated even after one row has
        // already been found to have a target.
        boolean hasTarget = showCondition(filterItem1Layout, filterItem1ProgressBar, tvFilterItem1Val, info.getCompleteNum(), info.getTargetCompleteNum());
        hasTarget |= showCondition(filterItem2Layout, filterItem2ProgressBar, tvFilterItem2Val, info.getLevelTimeNum(), info.getTargetLevelTimeNum());
        hasTarget |= showFlag(filterItem3Layout, filterItem3ProgressBar, tvFilterItem3Va1, info.getPunishment(), info.getTargetPunishment(),
                R.string.my_level_punish_none, R.string.my_level_punish_out);
        hasTarget |= showFlag(filterItem4Layout, filterItem4ProgressBar, tvFilterItem4Va1, info.getSysAssessment(), info.getTargetSysAssessment(),
                R.string.my_level_manual, R.string.my_level_auto);
        filterLayout.setVisibility(hasTarget ? View.VISIBLE : View.GONE);
        showAccepts(false);
    }

    /**
     * A count condition: done of target, with its progress; hidden when the level has no target.
     */
    private static boolean showCondition(View layout, ProgressBar bar, TextView value, String done, String target) {
        // For example, done "7" and target "10" give a bar at 7 of 10 and the text "7/10". Done
        // "12" and target "10" give a full bar and the text "12/10". A target of "0", empty or not
        // a number hides the row.
        int targetNum = toInt(target);
        if (targetNum <= 0) {
            layout.setVisibility(View.GONE);
            return false;
        }
        // The progress is capped at the target so the bar never overflows, while the text shows
        // the real count.
        int doneNum = Math.min(toInt(done), targetNum);
        layout.setVisibility(View.VISIBLE);
        bar.setMax(targetNum);
        bar.setProgress(doneNum);
        value.setText(toInt(done) + "/" + targetNum);
        return true;
    }

    /**
     * A yes/no condition ("1" or "0"): full when the guide's value already equals the next level's.
     */
    private boolean showFlag(View layout, ProgressBar bar, TextView value, String current, String target, int noText, int yesText) {
        // Only an empty target hides the row. For example, target "1" and current "1" give a full
        // bar and the yes text. Target "0" and current "1" give an empty bar and the no text. The
        // text always follows the target, not the guide's value.
        if (TextUtils.isEmpty(target)) {
            layout.setVisibility(View.GONE);
            return false;
        }
        layout.setVisibility(View.VISIBLE);
        bar.setMax(1);
        bar.setProgress(target.equals(current) ? 1 : 0);
        value.setText("1".equals(target) ? yesText : noText);
        return true;
    }

    private static int toInt(String value) {
        try {
            // " 5 " parses as 5. "abc" and null both land in the catch and give 0.
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * all is true only after "more" is tapped. showLevel passes false, so every reload collapses
     * the list again.
     */
    private void showAccepts(boolean all) {
        List<LevelInfo> levels = levelInfo == null ? null : levelInfo.getMapLevelList();
        if (levels == null || levels.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            findViewById(R.id.my_level_accept_more).setVisibility(View.GONE);
            return;
        }
        emptyLayout.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        boolean more = !all && levels.size() > ACCEPT_ROWS;
        // subList is a view of the reply's list, not a copy.
        acceptAdapter.setData(more ? levels.subList(0, ACCEPT_ROWS) : levels);
        findViewById(R.id.my_level_accept_more).setVisibility(more ? View.VISIBLE : View.GONE);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_level_filter_title_info:
                // The tap is ignored until a level has loaded with a level-up URL.
                if (levelInfo != null && !TextUtils.isEmpty(levelInfo.getHtmlUrlLevelUp())) {
                    Intent intent = new Intent(this, DrpDetailActivity.class);
                    intent.putExtra(DrpDetailActivity.KEY_URL, levelInfo.getHtmlUrlLevelUp());
                    startActivity(intent);
                }
                break;
            case R.id.my_level_accept_more:
                showAccepts(true);
                break;
            case R.id.my_level_go_college:
                startActivity(new Intent(this, CollegeActivity.class));
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
