/*
 * Loads the preparation articles once, in onCreate, and shows either them or an empty hint.
 * loadArticles sends the request. Its callback hands the result to showArticles, which chooses
 * between the article view and the empty text.
 */
package com.evnevex.guide.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.evnevex.guide.R;
import com.evnevex.guide.data.bean.PreArticlesListInfo;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;
import com.evnevex.guide.widget.PreArticlesItem;

import api.request.PreArticlesListRequest;

/**
 * The articles to prepare for the coming services (opened from the timeline header and the service
 * header): the fixed articles and, per service date, the varying ones, from PreArticlesListRequest.
 */
public class PreArticlesActivity extends BasicActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pre_articles_view)
    PreArticlesItem preArticlesItem;
    @BindView(R.id.pre_articles_empty)
    TextView emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pre_articles;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        loadArticles();
    }

    private void loadArticles() {
        ApiRequest apiRequest = new ApiRequest(this, new PreArticlesListRequest(), new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object result) {
                // A response that is not a PreArticlesListInfo is passed on as null, so it ends in
                // the empty hint rather than a cast error.
                showArticles(result instanceof PreArticlesListInfo ? (PreArticlesListInfo) result : null);
            }
        });
        apiRequest.execute();
    }

    /**
     * hasPreArticles 1 marks a valid answer; anything else shows the empty hint.
     */
    private void showArticles(PreArticlesListInfo info) {
        // Each list is null-checked before its size is read. For example, hasPreArticles 1 with
        // both lists empty still counts as no data.
        boolean hasData = info != null && info.getHasPreArticles() == 1
                && ((info.getFixedPreArticles() != null && info.getFixedPreArticles().size() > 0)
                || (info.getDailyUncertainPreArticles() != null && info.getDailyUncertainPreArticles().size() > 0));
        // The item view gets null when there is nothing to show, so it never keeps articles from a
        // rejected answer. The item and the hint are always shown opposite to each other.
        preArticlesItem.setData(hasData ? info : null);
        preArticlesItem.setVisableOrNot(hasData);
        emptyView.setVisibility(hasData ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen, and the call still goes on to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
