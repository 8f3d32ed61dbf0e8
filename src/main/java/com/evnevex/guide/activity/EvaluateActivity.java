/*
 * Loads the guide's comments page by page with GuideComments, keyed by the user id stored in
 * UserPrefs and by the number of rows already held. The first response also fills the score and
 * count header and shows the request dialog. Later pages load quietly when the scroll listener
 * sees the last row. The loading flag stops the listener from requesting a page twice, and
 * totalCount from the latest response tells it when to stop.
 */
package com.evnevex.guide.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevex.guide.R;
import com.evnevex.guide.adapter.EvaluateAdapter;
import com.evnevex.guide.data.entity.EvaluateRoot;
import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.utils.net.APIException;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;

import app.config.UserPrefs;

import api.request.BaseRequest;
import api.request.GuideComments;

/**
 * 服务星级: the guide's average score and the guests' comments, ten per page from GuideComments.
 * The next page is asked for when the list is scrolled to its end, until totalCount rows are shown.
 */
public class EvaluateActivity extends BasicActivity {

    Toolbar toolbar;
    TextView scoreView;
    TextView countView;
    RecyclerView recyclerView;
    TextView emptyView;

    EvaluateAdapter adapter;
    /**
     * Total number of rows the server reports. It is 0 until the first response arrives, so no
     * further page can be requested before that.
     */
    private int totalCount;
    /**
     * True while a page request is outstanding. It is set in loadPage and cleared in each of the
     * three callbacks.
     */
    private boolean loading;

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar = findViewById(R.id.toolbar);
        scoreView = findViewById(R.id.evaluate_average_score);
        countView = findViewById(R.id.evaluate_total_count);
        recyclerView = findViewById(R.id.evaluate_list);
        emptyView = findViewById(R.id.evaluate_empty);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        adapter = new EvaluateAdapter(this);
        // getEvaluates creates the list, so the adapter can be attached before the first page.
        adapter.getEvaluates();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // The next page's offset is the number of rows already held. For example, with 10
                // rows shown and totalCount 25, the next request starts at 10, and once 20 are
                // shown it starts at 20.
                int shown = adapter.getEvaluates().size();
                // Only downward scrolls count, and only when the row at index shown - 1, the last
                // one held, is visible.
                if (dy > 0 && !loading && shown < totalCount
                        && layoutManager.findLastVisibleItemPosition() >= shown - 1) {
                    loadPage(shown);
                }
            }
        });
        loadPage(0);
    }

    private void loadPage(final int offset) {
        loading = true;
        // When no user id is stored, the request is sent with an empty guide id.
        String guideId = UserPrefs.getInstance(this).getString("userid", "");
        ApiRequest request = new ApiRequest(this, new GuideComments(guideId, offset), new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object response) {
                // The flag is cleared before the checks below, so an unusable response still
                // allows the next page to be requested.
                loading = false;
                // A response that arrives after the screen began finishing, or one of another
                // type, is dropped.
                if (isFinishing() || !(response instanceof EvaluateRoot)) {
                    return;
                }
                EvaluateRoot root = (EvaluateRoot) response;
                totalCount = root.getTotalCount();
                // The header is filled only from the first page. Later pages only update
                // totalCount and append rows.
                if (offset == 0) {
                    scoreView.setText(TextUtils.isEmpty(root.getAverageScore()) ? "暂无" : root.getAverageScore());
                    countView.setText(String.valueOf(root.getTotalCount()));
                }
                if (root.getComments() != null) {
                    adapter.addEvaluates(root.getComments());
                }
                // The swap between the empty view and the list follows all the rows held, not just
                // the last page received.
                boolean empty = adapter.getEvaluates().isEmpty();
                emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
                recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure(BaseRequest request, RequestResult error) {
                loading = false;
                super.onFailure(request, error);
            }

            @Override
            public void onNetworkError(APIException e) {
                loading = false;
                super.onNetworkError(e);
            }
        });
        // Only the first page shows the request dialog, so loading during a scroll does not block
        // the screen.
        request.setShowDialog(offset == 0);
        request.execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
