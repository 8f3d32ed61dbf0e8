/*
 * Lists CollegeQuestionBean names, one per college_more_item row, with a divider under every row
 * except the last.
 */
package com.evnevex.guide.adapter;

import android.content.Context;
import android.view.View;

import com.evnevex.guide.R;
import com.evnevex.guide.adapter.viewholder.CollegeMoreVH;
import com.evnevex.guide.data.bean.CollegeQuestionBean;

import baseadapter.BaseListAdapter;
import holder.BaseViewHolder2;

public class CollegeMoreAdapter extends BaseListAdapter<CollegeQuestionBean, CollegeMoreVH> {

    public CollegeMoreAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder2 createViewHolder(View convertView) {
        return new CollegeMoreVH(convertView);
    }

    @Override
    protected void bindViewHolder(int position, CollegeMoreVH vh) {
        // A null or empty list binds nothing, which guards the items.get call below.
        if (items == null || items.isEmpty()) {
            return;
        }
        CollegeQuestionBean item = items.get(position);
        vh.tvRecode.setText(item.getName());

        // With four items the divider is hidden only at position 3.
        if (position == items.size() - 1) {
            vh.viewLine.setVisibility(View.GONE);
        } else {
            vh.viewLine.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.college_more_item;
    }

}
