/*
 * Shows MineMessage entries with the message_item layout: a coloured type tag, an unread dot,
 * title, subtitle and formatted publish time. A click opens the message's jump URL in
 * DrpDetailActivity. convert casts the holder to MessageAdapterVH and the item to MineMessage, so
 * the adapter must create MessageAdapterVH holders and be given only MineMessage items. The
 * constructor passes null as the initial data.
 */
package com.evnevex.guide.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnevex.guide.R;
import com.evnevex.guide.activity.DrpDetailActivity;
import com.evnevex.guide.adapter.viewholder.MessageAdapterVH;
import com.evnevex.guide.data.entity.MineMessage;
import com.evnevex.guide.utils.DateUtils;

public class MessageAdapter extends BaseQuickAdapter {
    public MessageAdapter() {
        super(R.layout.message_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindMessage((MessageAdapterVH) helper, (MineMessage) item);
    }

    protected void bindMessage(MessageAdapterVH messageAdapterVH, MineMessage mineMessageEntity) {
        String type = mineMessageEntity.item;
        applyTypeStyle(type, messageAdapterVH);
        // Only the string "0" counts as unread; any other value, null included, hides the dot.
        // INVISIBLE keeps its space, so titles stay aligned.
        if ("0".equals(mineMessageEntity.getReadStatus())) {
            messageAdapterVH.mItemTip.setVisibility(View.VISIBLE);
        } else {
            messageAdapterVH.mItemTip.setVisibility(View.INVISIBLE);
        }
        messageAdapterVH.mTitle.setText(mineMessageEntity.getTitle());
        messageAdapterVH.mSubTitle.setText(mineMessageEntity.getSubTitle());
        String time = DateUtils.formatMessageTime(mineMessageEntity.getPubTime());
        messageAdapterVH.mTime.setText(time.trim());
        // a message with a page opens it in the web page screen, as the order tab's notice does
        final MineMessage message = mineMessageEntity;
        // When there is no URL the listener is set to null. This clears any listener a recycled
        // row kept from an earlier message.
        messageAdapterVH.itemView.setOnClickListener(TextUtils.isEmpty(message.getJumpUrl()) ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), DrpDetailActivity.class);
                // The title comes from the detail string resource and the page address from
                // getJumpUrl, under the extra keys key_title and url.
                intent.putExtra("key_title", v.getContext().getString(R.string.detail));
                intent.putExtra("url", message.getJumpUrl());
                v.getContext().startActivity(intent);
            }
        });
    }


    public void applyTypeStyle(String type, MessageAdapterVH messageAdapterVH) {
        // Switching on a String dereferences it, so a null type throws NullPointerException. Types
        // 11 to 14 each set a label and a coloured background. Any other value reaches default,
        // which leaves the tag's text and background as they were.
        switch (type) {
            case "11":
                messageAdapterVH.mTypeTitle.setText("动态");
                messageAdapterVH.mTypeTitle.setBackgroundResource(R.drawable.message_blue_bg);
                break;
            case "12":
                messageAdapterVH.mTypeTitle.setText("活动");
                messageAdapterVH.mTypeTitle.setBackgroundResource(R.drawable.message_green_bg);
                break;
            case "13":
                messageAdapterVH.mTypeTitle.setText("奖励");
                messageAdapterVH.mTypeTitle.setBackgroundResource(R.drawable.message_yellow_bg);
                break;
            case "14":
                messageAdapterVH.mTypeTitle.setText("处罚");
                messageAdapterVH.mTypeTitle.setBackgroundResource(R.drawable.messge_black_bg);
                break;
            default:
                break;
        }
    }
}
