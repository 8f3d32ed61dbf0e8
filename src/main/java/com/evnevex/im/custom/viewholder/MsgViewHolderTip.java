/*
 * Chat list row for tip messages: the base holder uses im_msg_tip_item as the content area, and on
 * each bind this class fills its label with the current message's content.
 */
package com.evnevex.im.custom.viewholder;

import android.widget.TextView;

import com.evnevex.im.R;
import com.evnevex.im.Utils;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 提示消息Holder
 */
public class MsgViewHolderTip extends MsgViewHolderBase {
    public MsgViewHolderTip(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.im_msg_tip_item;
    }

    /**
     * Nothing is cached here, because bindContentView looks the label up again on every bind.
     */
    @Override
    protected void inflateContentView() {
    }

    /**
     * A tip shows only its text, with emoji handled as in text messages; it has no bubble.
     */
    @Override
    protected void bindContentView() {
        TextView tipView = (TextView) findViewById(R.id.im_msg_tip_label);
        Utils.displayImTextContent(tipView.getContext(), tipView, message.getContent());
    }
}
