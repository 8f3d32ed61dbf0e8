// A stand-in for the NetEase NIM UIKit (com.netease.nim.uikit), which is not served on Maven Central.
// Written from the calls this tree makes; state is held in memory in this process.
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * One message row of a chat. A subclass names its content layout and fills it; the base puts that
 * content in a bubble container (left or right background by direction) and routes clicks to
 * onItemClick.
 */
public abstract class MsgViewHolderBase {

    protected final BaseMultiItemFetchLoadAdapter adapter;
    protected Context context;
    protected View view;
    protected FrameLayout contentContainer;
    protected IMMessage message;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    protected void onItemClick() {
    }

    /**
     * Background of incoming bubbles; 0 keeps none.
     */
    protected int leftBackground() {
        return 0;
    }

    /**
     * Background of outgoing bubbles; 0 keeps none.
     */
    protected int rightBackground() {
        return 0;
    }

    protected View findViewById(int id) {
        return view.findViewById(id);
    }

    /**
     * Builds the row the first time (content layout inflated into the container), then shows
     * message in it. Returns the row's view.
     */
    public View convert(ViewGroup parent, IMMessage message) {
        // Only the content container is built here, with no avatar, name, time or send-status
        // views, unlike the kit's message row.
        if (view == null) {
            context = parent.getContext();
            contentContainer = new FrameLayout(context);
            contentContainer.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            LayoutInflater.from(context).inflate(getContentResId(), contentContainer, true);
            view = contentContainer;
            contentContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick();
                }
            });
            inflateContentView();
        }
        this.message = message;
        int background = message.getDirect() == MsgDirectionEnum.In ? leftBackground() : rightBackground();
        if (background != 0) {
            contentContainer.setBackgroundResource(background);
        }
        bindContentView();
        return view;
    }
}
