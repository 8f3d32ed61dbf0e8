/*
 * Shows one choice in a filter list and colours it as selected when it matches the current choice
 * of its kind. bindFilter takes a day-count, city or visit-scope item together with the current
 * choice for each of the three kinds. It uses only the choice that matches the item's type, then
 * sets the title text and one of two colours. The constructor binds the title and divider through
 * ButterKnife before bindFilter can be called.
 */
package com.evnevex.guide.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnevex.guide.R;
import com.evnevex.guide.data.bean.DaysCountVo;
import com.evnevex.guide.data.bean.GuideServiceCityVo;
import com.evnevex.guide.data.bean.VisitScopeVo;

public class LineFilterConVH extends RecyclerView.ViewHolder {

    @BindView(R.id.line_filter_con_item_title)
    TextView tvTitle;
    @BindView(R.id.line_filter_con_item_line)
    public View viewLine;

    public LineFilterConVH(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    /**
     * If vo is none of the three types, nothing is changed, and the recycled holder keeps its
     * previous text and colour.
     */
    public void bindFilter(Context context, Object vo, Object daysObj, Object cityObj, Object scopeObj) {
        if (vo instanceof DaysCountVo) {
            DaysCountVo daysCountVo = (DaysCountVo) vo;
            tvTitle.setText(daysCountVo.getDaysCountDesc());
            // Day counts match by equal description strings. A null current choice, or one of
            // another type, counts as no match and gets the normal colour.
            if (daysObj == null || !(daysObj instanceof DaysCountVo) || !daysCountVo.getDaysCountDesc().equals(((DaysCountVo) daysObj).getDaysCountDesc())) {
                tvTitle.setTextColor(ContextCompat.getColor(context, R.color.line_filter_text_normal));
            } else {
                tvTitle.setTextColor(ContextCompat.getColor(context, R.color.line_filter_text_select));
            }
        } else if (vo instanceof GuideServiceCityVo) {
            GuideServiceCityVo cityVo = (GuideServiceCityVo) vo;
            tvTitle.setText(cityVo.getCityName());
            // Cities match by id: an item with city id 5 is shown as selected against a current
            // city with id 5, and in the normal colour against id 7.
            if (cityObj == null || !(cityObj instanceof GuideServiceCityVo) || cityVo.getCityId() != ((GuideServiceCityVo) cityObj).getCityId()) {
                tvTitle.setTextColor(ContextCompat.getColor(context, R.color.line_filter_text_normal));
            } else {
                tvTitle.setTextColor(ContextCompat.getColor(context, R.color.line_filter_text_select));
            }
        } else if (vo instanceof VisitScopeVo) {
            VisitScopeVo visitScopeVo = (VisitScopeVo) vo;
            tvTitle.setText(visitScopeVo.getVisitScopeDesc());
            // Visit scopes match by their getVisitScope value, the same way as city ids.
            if (scopeObj == null || !(scopeObj instanceof VisitScopeVo) || visitScopeVo.getVisitScope() != ((VisitScopeVo) scopeObj).getVisitScope()) {
                tvTitle.setTextColor(ContextCompat.getColor(context, R.color.line_filter_text_normal));
            } else {
                tvTitle.setTextColor(ContextCompat.getColor(context, R.color.line_filter_text_select));
            }
        }
    }
}
