/*
 * Draws a group-travel custom message in the NIM UIKit chat list. The content container is widened
 * to a share of the screen. bindContentView fills the title, day count, departure city line and
 * cover image from MsgTravelAttachment, and a tap passes the attachment to the UIKit-wide custom
 * message click listener.
 */
package com.evnevex.im.custom.viewholder;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnevex.im.R;
import com.evnevex.im.custom.attachment.MsgTravelAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;

import com.bumptech.glide.Glide;

/**
 * 结伴同游Holder
 */
public class CustomTravelMsgViewHolder extends MsgViewHolderBase {
    public CustomTravelMsgViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.custom_msg_travel_item;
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
        TextView msgTitle = (TextView) findViewById(R.id.msg_travel_title);
        ImageView msgIcon = (ImageView) findViewById(R.id.msg_travel_icon);
        TextView msgDaysView = (TextView) findViewById(R.id.msg_travel_time_info);
        TextView msgCityView = (TextView) findViewById(R.id.msg_travel_city_info);
        // The square icon is 17% of the dialog width, so a 900 px dialog width gives 153 px.
        int iconWidth = (int) (ScreenUtil.getDialogWidth() * 0.17f);
        msgIcon.getLayoutParams().width = iconWidth;
        msgIcon.getLayoutParams().height = iconWidth;
        if (message.getAttachment() != null && message.getAttachment() instanceof MsgTravelAttachment) {
            MsgTravelAttachment attachment = (MsgTravelAttachment) message.getAttachment();
            msgTitle.setText(attachment.getTitle());

            // Shows the day count with the 天 suffix, so 5 becomes "5天". A missing days key parses
            // to 0 and shows "0天".
            msgDaysView.setText(attachment.getDays() + "天");
            // Only the first of the "、"-joined start cities is shown, so "杭州、上海" becomes "杭州 出发".
            String cities = attachment.getStartCity();
            String leavingCityText = "";
            if (!TextUtils.isEmpty(cities)) {
                String[] citiesArray = cities.split("、");
                // A start city made only of separators, such as "、", splits into an empty array,
                // so the line stays empty. A null or empty start city also leaves it empty.
                if (citiesArray != null && citiesArray.length > 0) {
                    leavingCityText = citiesArray[0] + " 出发";
                }
            }

            msgCityView.setText(leavingCityText);
            // An empty cover url shows the default picture. Otherwise Glide loads the url, with
            // that picture as the placeholder.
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
        if (NimUIKitImpl.getCustomMsgOnClickListener() != null && message.getAttachment() != null) {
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
