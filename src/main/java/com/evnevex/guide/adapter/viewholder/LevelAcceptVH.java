/*
 * Holder for a row with a title, content text, a star label and the llStart LinearLayout. The
 * constructor only passes the view to BaseViewHolder2, and LevelAcceptVH_ViewBinding fills the
 * four fields.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evnevex.guide.R;

import holder.BaseViewHolder2;

public class LevelAcceptVH extends BaseViewHolder2 {

    @BindView(R.id.level_accept_item_title)
    public TextView tvTitle;
    @BindView(R.id.level_accept_item_content)
    public TextView tvContent;
    @BindView(R.id.level_accept_start_label)
    public TextView tvStarLabel;
    @BindView(R.id.level_accept_start_layout)
    public LinearLayout llStart;

    public LevelAcceptVH(View view) {
        super(view);
    }
}
