/*
 * Draws an order custom message in the NIM UIKit chat list. getContentResId names the card layout,
 * and inflateContentView widens the content container to a fixed share of the screen.
 * bindContentView copies the MsgOrderAttachment fields into the card's text views. onItemClick
 * passes the attachment to the UIKit-wide custom message click listener, and both bubble sides use
 * the white backgrounds.
 */
package com.evnevex.im.custom.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import com.evnevex.im.R;
import com.evnevex.im.custom.attachment.MsgOrderAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;

/**
 * 订单消息Holder
 */
public class CustomOrderMsgViewHolder extends MsgViewHolderBase {
    public CustomOrderMsgViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.custom_msg_order_item;
    }

    @Override
    protected void inflateContentView() {
        if (contentContainer != null) {
            // Sets the width to 70.4% of the display width, so a 1080 px wide display gives
            // (int)(1080 × 0.704) = 760 px.
            contentContainer.getLayoutParams().width = (int) (ScreenUtil.getDisplayWidth() * 0.704f);
        }
    }

    @Override
    protected void bindContentView() {
        TextView msgTitle = (TextView) findViewById(R.id.msg_order_title);
        ImageView msgIcon = (ImageView) findViewById(R.id.msg_order_icon);
        // The square icon is sized from the dialog width: a dialog width of 900 px gives (int)(900
        // × 0.17) = 153 px per side.
        int iconWidth = (int) (ScreenUtil.getDialogWidth() * 0.17f);
        msgIcon.getLayoutParams().width = iconWidth;
        msgIcon.getLayoutParams().height = iconWidth;

        TextView carModelTypeView = (TextView) findViewById(R.id.msg_order_car_model);
        TextView daysView = (TextView) findViewById(R.id.msg_order_days);
        TextView datesView = (TextView) findViewById(R.id.msg_order_date_info);
        TextView citysView = (TextView) findViewById(R.id.msg_order_city_info);
        TextView priceView = (TextView) findViewById(R.id.msg_order_price_info);
        TextView descrptionView = (TextView) findViewById(R.id.msg_order_descrption);


        // Fills the views only when the attachment is an order. Any other attachment type leaves
        // the views untouched.
        if (message.getAttachment() != null && message.getAttachment() instanceof MsgOrderAttachment) {
            MsgOrderAttachment attachment = (MsgOrderAttachment) message.getAttachment();
            msgTitle.setText(attachment.getTitle());

            // Car model and day count are shown as "  |  " segments, so 3 days shows "  |  3天".
            // Cities and dates are shown as "start - end" ranges, and the price gets a "￥" prefix.
            carModelTypeView.setText("  |  " + attachment.getCarModel());
            daysView.setText("  |  " + attachment.getDays() + "天");
            citysView.setText(attachment.getStartCity() + " - " + attachment.getEndCity());
            datesView.setText(attachment.getDepartureDate() + " - " + attachment.getEndDate());
            priceView.setText("￥" + attachment.getOrderPrice());
            descrptionView.setText(attachment.getDescrption());

        }

    }

    @Override
    protected void onItemClick() {
        // Does nothing when no custom click listener is registered or the message has no
        // attachment.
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
