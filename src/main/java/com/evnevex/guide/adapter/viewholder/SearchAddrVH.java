/*
 * Holds one address search result row with a title and a content text, both bound in the
 * constructor so they are ready before the adapter fills them.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.evnevex.guide.R;

public class SearchAddrVH extends BaseViewHolder {
    @BindView(R.id.search_addr_item_title)
    public TextView tvTitle;
    @BindView(R.id.search_addr_item_content)
    public TextView tvContent;

    public SearchAddrVH(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
