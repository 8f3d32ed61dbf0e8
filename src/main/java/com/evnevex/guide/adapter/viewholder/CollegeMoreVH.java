/*
 * Holds the name text and divider line of one college list row, bound by resource id into public
 * fields.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evnevex.guide.R;

import holder.BaseViewHolder2;

/**
 * 学院更多条目的Holder
 */
public class CollegeMoreVH extends BaseViewHolder2 {

    @BindView(R.id.college_more_item_name)
    public TextView tvRecode;

    @BindView(R.id.college_more_item_line)
    public View viewLine;

    public CollegeMoreVH(View view) {
        super(view);
    }
}
