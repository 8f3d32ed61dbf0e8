/*
 * Drop-down panel that lists one kind of line filter at a time: day counts (type 1), service
 * cities (type 2) or visit scopes (type 3), each in its own RecyclerView. The header calls
 * showFilter with a type and the loaded conditions. The panel then opens that list with a fresh
 * adapter that marks the current choice, or closes if the same list is already open. Tapping an
 * item stores it among the three remembered choices, closes the panel and sends all three choices
 * to the LinesAddActivity. Every close goes through hide(), which also asks the activity to
 * restore its filter state, so setActivity must come before anything that can close the panel.
 */
package com.evnevex.guide.widget.line;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.activity.LinesAddActivity;
import com.evnevex.guide.adapter.LineFilterAdapter;
import com.evnevex.guide.data.bean.DaysCountVo;
import com.evnevex.guide.data.bean.GuideQueryConditionVo;
import com.evnevex.guide.data.bean.GuideServiceCityVo;
import com.evnevex.guide.data.bean.VisitScopeVo;

public class LineFilterConView extends RelativeLayout {

    @BindView(R.id.line_filter_con_list1)
    RecyclerView recyclerView1;
    @BindView(R.id.line_filter_con_list2)
    RecyclerView recyclerView2;
    @BindView(R.id.line_filter_con_list3)
    RecyclerView recyclerView3;

    /**
     * Each adapter is rebuilt on every showFilter for its type. The item listeners read positions
     * back from these same adapters.
     */
    LineFilterAdapter daysAdapter;
    LineFilterAdapter cityAdapter;
    LineFilterAdapter scopeAdapter;

    LinesAddActivity activity;

    /**
     * Type of the last showFilter call, or 0 before any call. Together with the visibility, it
     * decides whether a repeat call closes the panel.
     */
    private int currentType = 0;

    /**
     * The three choices are kept here across openings and passed to the activity together, so
     * picking one keeps the other two.
     */
    private DaysCountVo selectedDays;
    private GuideServiceCityVo selectedCity;
    private VisitScopeVo selectedScope;

    public LineFilterConView(Context context) {
        this(context, null);
    }

    public LineFilterConView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = inflate(context, R.layout.line_filter_content_layout, this);
        ButterKnife.bind(this, view);

        // Each list is a vertical, non-reversed LinearLayoutManager set once here. Only the
        // adapters change later.
        recyclerView1.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView2.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView3.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    public void setActivity(LinesAddActivity activity) {
        this.activity = activity;
        // Starts the panel hidden and lets the activity restore its state right away.
        hide();
    }

    @OnClick({R.id.line_filter_con_empty})
    public void onClick(View view) {
        switch (view.getId()) {
            // The empty area around the lists closes the panel without changing any choice.
            case R.id.line_filter_con_empty:
                hide();
            default:
                break;
        }
    }

    public void showFilter(int type, GuideQueryConditionVo queryCondition) {
        switch (type) {
            case 1: {

                // Tapping the open type again closes it. If currentType is 1 and the panel is
                // visible, a second call with 1 hides the panel instead of reopening it.
                if (currentType == 1 && getVisibility() == View.VISIBLE) {
                    hide();
                    break;
                }
                setVisibility(View.VISIBLE);
                selectList(1);
                // queryCondition must be non-null here, and its day list becomes the adapter's
                // items.
                daysAdapter = new LineFilterAdapter(getContext(), queryCondition.getDaysCounts());
                daysAdapter.setOnFilterItemClickListener(daysClickListener);
                // Highlights the remembered choice in the newly built list.
                daysAdapter.setDaysCount(selectedDays);
                recyclerView1.setAdapter(daysAdapter);
            }
            break;
            case 2: {
                if (currentType == 2 && getVisibility() == View.VISIBLE) {
                    hide();
                    break;
                }
                setVisibility(View.VISIBLE);
                selectList(2);
                cityAdapter = new LineFilterAdapter(getContext(), queryCondition.getServiceCitys());
                cityAdapter.setOnFilterItemClickListener(cityClickListener);
                cityAdapter.setServiceCity(selectedCity);
                recyclerView2.setAdapter(cityAdapter);
            }
            break;
            case 3: {
                if (currentType == 3 && getVisibility() == View.VISIBLE) {
                    hide();
                    break;
                }
                selectList(3);
                setVisibility(View.VISIBLE);
                scopeAdapter = new LineFilterAdapter(getContext(), queryCondition.getVisitScopes());
                scopeAdapter.setOnFilterItemClickListener(scopeClickListener);
                scopeAdapter.setVisitScope(selectedScope);
                recyclerView3.setAdapter(scopeAdapter);
            }
            break;
        }
        // Recorded even when the call closed the panel. A following call with the same type then
        // finds the panel hidden and reopens it.
        currentType = type;
    }

    private void selectList(int type) {
        // All three lists are hidden first so that only the chosen one shows. A type outside 1 to
        // 3 leaves all of them hidden.
        recyclerView1.setVisibility(View.GONE);
        recyclerView2.setVisibility(View.GONE);
        recyclerView3.setVisibility(View.GONE);
        switch (type) {
            case 1:
                recyclerView1.setVisibility(View.VISIBLE);
                recyclerView1.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.in_from_up));
                break;
            case 2:
                recyclerView2.setVisibility(View.VISIBLE);
                recyclerView2.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.in_from_up));
                break;
            case 3:
                recyclerView3.setVisibility(View.VISIBLE);
                recyclerView3.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.in_from_up));
                break;
        }
    }

    private void hide() {
        setVisibility(View.GONE);
        // Runs on every close, including after an item pick, so the activity restores its state
        // before onFilterSelected is sent.
        activity.restoreFilterState();//恢复状态
    }

    LineFilterAdapter.OnFilterItemClickListener daysClickListener = new LineFilterAdapter.OnFilterItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // position indexes the adapter's own items, which are the list that showFilter passed
            // in.
            selectedDays = (DaysCountVo) daysAdapter.getItems().get(position);
            hide();
            // The false flag marks a user pick. LineFilterView passes true when it reports the
            // first entries after loading.
            activity.onFilterSelected(selectedDays, selectedCity, selectedScope, false);
        }
    };

    LineFilterAdapter.OnFilterItemClickListener cityClickListener = new LineFilterAdapter.OnFilterItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            selectedCity = (GuideServiceCityVo) cityAdapter.getItems().get(position);
            hide();
            activity.onFilterSelected(selectedDays, selectedCity, selectedScope, false);
        }
    };

    LineFilterAdapter.OnFilterItemClickListener scopeClickListener = new LineFilterAdapter.OnFilterItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            selectedScope = (VisitScopeVo) scopeAdapter.getItems().get(position);
            hide();
            activity.onFilterSelected(selectedDays, selectedCity, selectedScope, false);
        }
    };

    /**
     * Replaces all three choices without touching the lists or telling the activity. They take
     * effect the next time a list opens.
     */
    public void setSelection(DaysCountVo daysVo, GuideServiceCityVo cityVo, VisitScopeVo scopeVo) {
        selectedDays = daysVo;
        selectedCity = cityVo;
        selectedScope = scopeVo;
    }

    public DaysCountVo getSelectDaysVo() {
        return selectedDays;
    }

    public GuideServiceCityVo getSelectCityVo() {
        return selectedCity;
    }

    public VisitScopeVo getSelectScopeVo() {
        return selectedScope;
    }
}
