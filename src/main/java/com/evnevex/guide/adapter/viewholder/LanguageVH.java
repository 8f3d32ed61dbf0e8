/*
 * Holder for a language row with an image, a name and the row layout. The constructor only hands
 * the view to BaseViewHolder2, and the three fields are filled when LanguageVH_ViewBinding runs
 * against this holder.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evnevex.guide.R;

import holder.BaseViewHolder2;

public class LanguageVH extends BaseViewHolder2 {
    @BindView(R.id.query_language_item_img)
    public ImageView ivImg;
    @BindView(R.id.query_language_item_name)
    public TextView tvName;
    @BindView(R.id.query_language_item_layout)
    public RelativeLayout rootLayout;

    public LanguageVH(View view) {
        super(view);
    }
}
