/*
 * Shows a paged list of lines. BaseListActivity does the paging, GuideAssociatePresenter is both
 * the pager and the source of filter conditions, and LineAdapter draws the rows. The presenter's
 * query result reaches the header through onQuery. Any selection, from the header's first load or
 * from the drop-down, comes back through onFilterSelected, which stores the three filters in the
 * presenter and reloads from the first page. A tapped row opens LinesInfoActivity for a result,
 * and a RESULT_OK answer reloads the list the same way.
 */
package com.evnevex.guide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevex.guide.R;
import com.evnevex.guide.adapter.LineAdapter;
import com.evnevex.guide.data.bean.DaysCountVo;
import com.evnevex.guide.data.bean.GuideGoodsVo;
import com.evnevex.guide.data.bean.GuideQueryConditionVo;
import com.evnevex.guide.data.bean.GuideServiceCityVo;
import com.evnevex.guide.data.bean.VisitScopeVo;
import com.evnevex.guide.widget.line.LineFilterConView;
import com.evnevex.guide.widget.line.LineFilterView;
import com.google.gson.Gson;

import guide.GuideAssociatePresenter;
import guide.callback.GuideQueryCallback;

/**
 * 添加线路: the lines the guide may take on, filtered by days, departure city and range (the
 * header LineFilterView, its drop-down LineFilterConView). A line opens LinesInfoActivity, where
 * it is added; an added line reloads the list.
 */
public class LinesAddActivity extends BaseListActivity implements GuideQueryCallback {

    /**
     * Request code for LinesInfoActivity. onActivityResult reloads only when this code comes back
     * together with RESULT_OK, so leaving the detail without adding changes nothing.
     */
    static final int REQUEST_ADD = 1;

    Toolbar toolbar;
    LineFilterView filterView;
    LineFilterConView filterConView;
    GuideAssociatePresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lines_add;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        filterView = findViewById(R.id.lines_add_filter);
        filterConView = findViewById(R.id.lines_add_filter_content);
        presenter = new GuideAssociatePresenter();
        // The presenter reports back to this activity through GuideQueryCallback, and it is also
        // the pager that the base class's requestData drives.
        presenter.setView(this);
        setPager(presenter);
        setAdapter(new LineAdapter(this));
        // Click handling is attached per row view as it attaches, not in the adapter. A recycled
        // view gets a new listener that replaces the old one, so each view keeps exactly one
        // listener.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getChildAdapterPosition gives -1 for a view that is being removed or not
                        // yet laid out. The range check drops such taps, as well as any position
                        // past the current data.
                        int position = recyclerView.getChildAdapterPosition(v);
                        if (position >= 0 && position < adapter.getData().size()) {
                            openLine((GuideGoodsVo) adapter.getData().get(position));
                        }
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        filterConView.setActivity(this);
        // loads the filter choices and then the first page with the first of each
        filterView.attach(this);
    }

    private void openLine(GuideGoodsVo line) {
        Intent intent = new Intent(this, LinesInfoActivity.class);
        intent.putExtra(LinesInfoActivity.KEY_LINE, new Gson().toJson(line));
        startActivityForResult(intent, REQUEST_ADD);
    }

    /**
     * The header asks for the drop-down of one filter type. A null condition, meaning no choices
     * have been reported yet, opens nothing.
     */
    public void showFilter(int type, GuideQueryConditionVo queryCondition) {
        if (queryCondition != null) {
            filterConView.showFilter(type, queryCondition);
        }
    }

    /**
     * A choice of the drop-down (or the first of each, firstLoad) filters the list again.
     */
    public void onFilterSelected(DaysCountVo days, GuideServiceCityVo city, VisitScopeVo scope, boolean firstLoad) {
        // Only the first load tells the drop-down which default entries are chosen, so its marks
        // match the header. Later calls skip this step.
        if (firstLoad) {
            filterConView.setSelection(days, city, scope);
        }
        filterView.showSelection(days, city, scope);
        // The filters are set before requestData(true) so that the reload, which starts again at
        // the first page, already uses them.
        presenter.setFilters(days, city, scope);
        requestData(true);
    }

    public void restoreFilterState() {
        // Only the header's arrow indicators are reset; the filters and the list stay as they are.
        filterView.resetArrows();
    }

    @Override
    public void onQuery(GuideQueryConditionVo conditionVo) {
        // The conditions reported by the presenter go to the header, which offers its choices from
        // them.
        filterView.setVo(conditionVo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADD && resultCode == RESULT_OK) {
            requestData(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with setView in onCreate; the presenter is released here together with the
        // screen.
        presenter.detachView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
