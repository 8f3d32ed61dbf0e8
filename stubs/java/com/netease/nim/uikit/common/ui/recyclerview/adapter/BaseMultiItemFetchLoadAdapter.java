// A stand-in for the NetEase NIM UIKit (com.netease.nim.uikit), which is not served on Maven Central.
// Written from the calls this tree makes; state is held in memory in this process.
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import android.view.ViewGroup;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * The chat list's adapter that message view holders belong to; it holds the listed messages.
 */
public class BaseMultiItemFetchLoadAdapter {

    /**
     * Not a RecyclerView adapter here, unlike the kit's class: there are no view types and no
     * fetch-more loading, and rows are drawn one container at a time through convert.
     */
    private final List<IMMessage> data;

    public BaseMultiItemFetchLoadAdapter(List<IMMessage> data) {
        this.data = data;
    }

    public List<IMMessage> getData() {
        return data;
    }

    /**
     * Draws message in container through the view holder the kit has for it. The holder stays on
     * the container and draws the next message shown there if that takes the same holder class.
     * Returns false, with the container emptied, when the kit has none.
     */
    public boolean convert(ViewGroup container, IMMessage message) {
        Class<? extends MsgViewHolderBase> type = NimUIKitImpl.getMsgItemViewHolder(message);
        MsgViewHolderBase holder = (MsgViewHolderBase) container.getTag();
        if (type == null || holder == null || holder.getClass() != type) {
            container.removeAllViews();
            container.setTag(null);
            if (type == null) {
                return false;
            }
            try {
                holder = type.getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot make " + type.getName(), e);
            }
            container.addView(holder.convert(container, message));
            container.setTag(holder);
        } else {
            holder.convert(container, message);
        }
        return true;
    }
}
