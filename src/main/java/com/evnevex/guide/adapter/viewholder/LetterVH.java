/*
 * Holder for a letter row. It carries an image, an unread count, a user name, a time and a
 * message, plus views named for a service entry (an unread marker, a group divider, a name and an
 * icon) and the message layout. The constructor only passes the view to BaseViewHolder2, and
 * LetterVH_ViewBinding fills the fields.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evnevex.guide.R;

import holder.BaseViewHolder2;

public class LetterVH extends BaseViewHolder2 {

    @BindView(R.id.letter_item_img)
    public ImageView mImage;
    /**
     * Bound to footer_order_btn_point rather than to a letter_item id, so the row layout must
     * contain a view with that id.
     */
    @BindView(R.id.footer_order_btn_point)
    public TextView mUnReadCount;
    @BindView(R.id.letter_item_username)
    public TextView mUsername;
    @BindView(R.id.letter_item_time)
    public TextView mTime;
    @BindView(R.id.letter_item_message)
    public TextView mMessage;

    @BindView(R.id.service_msg_unreadcount)
    public View service_msg_unreadcount;
    @BindView(R.id.letter_group_divider)
    public View letterGroupDivider;
    @BindView(R.id.service_name)
    public TextView serviceNameView;
    @BindView(R.id.letter_msg_layout)
    public View letterMsgLayout;
    @BindView(R.id.letter_item_service_icon_tv)
    public View serviceIcon;

    public LetterVH(View view) {
        super(view);
    }
}
