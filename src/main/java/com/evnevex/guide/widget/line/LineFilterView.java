/*
 * Header bar with three filter tabs (days, city and visit scope) for LinesAddActivity. attach()
 * stores the activity and requests the available conditions. When they arrive with all three lists
 * non-empty, the first entry of each is reported to the activity as the starting selection.
 * Tapping a tab marks it with an arrow and asks the activity to open filter type 1, 2 or 3, the
 * same numbers that LineFilterConView.showFilter switches on, passing along the stored conditions.
 * showSelection writes the chosen names back into the tab labels.
 */
package com.evnevex.guide.widget.line;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.activity.LinesAddActivity;
import com.evnevex.guide.data.bean.DaysCountVo;
import com.evnevex.guide.data.bean.GuideQueryConditionVo;
import com.evnevex.guide.data.bean.GuideServiceCityVo;
import com.evnevex.guide.data.bean.VisitScopeVo;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;

import api.request.AssociateConditionRequest;

public class LineFilterView extends RelativeLayout {

    @BindView(R.id.line_filter_view_day_name)
    TextView dayName;
    @BindView(R.id.line_filter_view_day_name_arrow)
    ImageView dayNameArrow;
    @BindView(R.id.line_filter_view_city_name)
    TextView cityName;
    @BindView(R.id.line_filter_view_city_name_arrow)
    ImageView cityNameArrow;
    @BindView(R.id.line_filter_view_range_name)
    TextView rangeName;
    @BindView(R.id.line_filter_view_range_name_arrow)
    ImageView rangeNameArrow;
    @BindView(R.id.line_filter_view_day_arrow)
    ImageView dayArrow;
    @BindView(R.id.line_filter_view_city_arrow)
    ImageView cityArrow;
    @BindView(R.id.line_filter_view_range_arrow)
    ImageView rangeArrow;

    LinesAddActivity activity;
    /**
     * Filled by setVo or by the loaded response. It is passed along on each tab tap, so it can
     * still be null if a tap comes before either.
     */
    GuideQueryConditionVo queryCondition;

    public void setVo(GuideQueryConditionVo queryConditionVo) {
        this.queryCondition = queryConditionVo;
    }

    public LineFilterView(Context context) {
        this(context, null);
    }

    public LineFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = inflate(context, R.layout.line_filter_view_layout, this);
        ButterKnife.bind(this, view);
    }

    public void attach(LinesAddActivity activity) {
        this.activity = activity;

        // The activity has to be stored first, because the request and its callback both use it.
        loadConditions();
    }

    @OnClick({R.id.line_filter_view_day_layout, R.id.line_filter_view_range_layout, R.id.line_filter_view_city_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.line_filter_view_day_layout: {
                // Every tap clears all three markers first, so the check below finds this tab's
                // marker hidden, marks it and opens its list.
                resetArrows();
                if (dayArrow.getVisibility() == View.GONE) {
                    dayArrow.setVisibility(View.VISIBLE);
                    dayNameArrow.setImageResource(R.mipmap.screen_arrow_up);
                    // Type 1 is days; types 2 and 3 below are city and visit scope.
                    activity.showFilter(1, queryCondition);
                } else {
                    dayArrow.setVisibility(View.GONE);
                    dayNameArrow.setImageResource(R.mipmap.screen_arrow_down);
                }
            }
            break;
            case R.id.line_filter_view_city_layout: {
                resetArrows();
                if (cityArrow.getVisibility() == View.GONE) {
                    cityArrow.setVisibility(View.VISIBLE);
                    cityNameArrow.setImageResource(R.mipmap.screen_arrow_up);
                    activity.showFilter(2, queryCondition);
                } else {
                    cityArrow.setVisibility(View.GONE);
                    cityNameArrow.setImageResource(R.mipmap.screen_arrow_down);
                }
            }
            break;
            case R.id.line_filter_view_range_layout: {
                resetArrows();
                if (rangeArrow.getVisibility() == View.GONE) {
                    rangeArrow.setVisibility(View.VISIBLE);
                    rangeNameArrow.setImageResource(R.mipmap.screen_arrow_up);
                    activity.showFilter(3, queryCondition);
                } else {
                    rangeArrow.setVisibility(View.GONE);
                    rangeNameArrow.setImageResource(R.mipmap.screen_arrow_down);
                }
            }
            break;
        }
    }

    /**
     * Puts all three tabs in the unmarked state: marker hidden and arrow pointing down.
     */
    public void resetArrows() {
        dayArrow.setVisibility(View.GONE);
        dayNameArrow.setImageResource(R.mipmap.screen_arrow_down);
        cityArrow.setVisibility(View.GONE);
        cityNameArrow.setImageResource(R.mipmap.screen_arrow_down);
        rangeArrow.setVisibility(View.GONE);
        rangeNameArrow.setImageResource(R.mipmap.screen_arrow_down);
    }

    public void showSelection(DaysCountVo daysVo, GuideServiceCityVo cityVo, VisitScopeVo scopeVo) {
        // Each label changes only when its choice is non-null and has non-empty text. Otherwise
        // the previous label stays, so passing null for a filter leaves its tab as it was.
        if (daysVo != null && !TextUtils.isEmpty(daysVo.getDaysCountDesc())) {
            dayName.setText(daysVo.getDaysCountDesc());
        }
        if (cityVo != null && !TextUtils.isEmpty(cityVo.getCityName())) {
            cityName.setText(cityVo.getCityName());
        }
        if (scopeVo != null && !TextUtils.isEmpty(scopeVo.getVisitScopeDesc())) {
            rangeName.setText(scopeVo.getVisitScopeDesc());
        }
    }

    /**
     * 获取筛选条件
     */
    private void loadConditions() {
        AssociateConditionRequest associateConditionRequest = new AssociateConditionRequest();
        ApiRequest apiRequest = new ApiRequest(activity, associateConditionRequest, new ErrorHandlingCallback(activity) {
            @Override
            public void onResponse(Object returnObject) {
                // Any other response type is ignored, and queryCondition keeps its previous value.
                if (returnObject instanceof GuideQueryConditionVo) {
                    queryCondition = (GuideQueryConditionVo) returnObject;
                    // All three lists need at least one entry. If any is null or empty, no
                    // starting selection is reported, but queryCondition has already been
                    // replaced.
                    if (queryCondition.getDaysCounts() != null && queryCondition.getDaysCounts().size() > 0
                            && queryCondition.getServiceCitys() != null && queryCondition.getServiceCitys().size() > 0
                            && queryCondition.getVisitScopes() != null && queryCondition.getVisitScopes().size() > 0) {
                        // true marks this as the starting selection, unlike the false sent for
                        // user picks in LineFilterConView.
                        activity.onFilterSelected(queryCondition.getDaysCounts().get(0), queryCondition.getServiceCitys().get(0), queryCondition.getVisitScopes().get(0), true);
                    }
                }
            }
        });
        apiRequest.execute();
    }
}
