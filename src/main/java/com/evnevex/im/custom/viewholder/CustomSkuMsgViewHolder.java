/*
 * Draws a SKU custom message in the NIM UIKit chat list. The card's content container is widened
 * to a share of the screen, and the MsgSkuAttachment title and cover image are bound into it. A
 * tap forwards the attachment to the UIKit-wide custom message click listener.
 */
package com.evnevex.im.custom.viewholder;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnevex.im.R;
import com.evnevex.im.custom.attachment.MsgSkuAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;

import com.bumptech.glide.Glide;

/**
 * SKU消息Holder
 */
public class CustomSkuMsgViewHolder extends MsgViewHolderBase {
    public CustomSkuMsgViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.custom_msg_sku_item;
    }

    @Override
    protected void inflateContentView() {
        if (contentContainer != null) {
            // Uses 70.4% of the display width, so a 1080 px display gives 760 px.
            contentContainer.getLayoutParams().width = (int) (ScreenUtil.getDisplayWidth() * 0.704f);
        }
    }

    @Override
    protected void bindContentView() {
        TextView msgTitle = (TextView) findViewById(R.id.msg_sku_title);
        ImageView msgIcon = (ImageView) findViewById(R.id.msg_sku_icon);
        // Uses a smaller icon factor than the other cards: a dialog width of 900 px gives
        // (int)(900 × 0.154) = 138 px per side.
        int iconWidth = (int)(ScreenUtil.getDialogWidth() * 0.154f);
        msgIcon.getLayoutParams().width = iconWidth;
        msgIcon.getLayoutParams().height = iconWidth;
        if (message.getAttachment() != null && message.getAttachment() instanceof MsgSkuAttachment){
            MsgSkuAttachment attachment = (MsgSkuAttachment) message.getAttachment();
            msgTitle.setText(attachment.getTitle());
            // A null or empty cover url shows the default picture directly. Otherwise Glide loads
            // the url into the icon, showing that picture as a placeholder until the image
            // arrives.
            if (!TextUtils.isEmpty(attachment.getFrontCover())) {
                Glide.with(msgTitle.getContext()).load(attachment.getFrontCover()).placeholder(R.mipmap.im_triplist_default_pic).into(msgIcon);
            } else {
                msgIcon.setImageResource(R.mipmap.im_triplist_default_pic);
            }
        }

    }

    @Override
    protected void onItemClick() {
        // Does nothing when no listener is registered or the message has no attachment.
        if(NimUIKitImpl.getCustomMsgOnClickListener() != null && message.getAttachment() != null){
            NimUIKitImpl.getCustomMsgOnClickListener().onMsgClick(message.getAttachment());
        }

    }

    @Override
    protected int leftBackground() {
        return R.drawable.im_chat_bg_left_white;
    }

    @Override
    protected int rightBackground() {
        return R.drawable.im_chat_bg_right_white;
    }
}
