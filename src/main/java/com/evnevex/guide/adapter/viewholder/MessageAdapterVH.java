/*
 * Holder for a message row with a type title, a tip image, a title, a subtitle and a time. It
 * extends the library's BaseViewHolder, and its constructor also calls ButterKnife.bind, so all
 * five public fields are set once construction finishes.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.evnevex.guide.R;

public class MessageAdapterVH extends BaseViewHolder {

    @BindView(R.id.message_item_type_title)
    public TextView mTypeTitle;
    @BindView(R.id.message_item_tip)
    public ImageView mItemTip;
    @BindView(R.id.message_item_Title)
    public TextView mTitle;
    @BindView(R.id.message_item_subTitle)
    public TextView mSubTitle;
    @BindView(R.id.message_time)
    public TextView mTime;

    public MessageAdapterVH(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
