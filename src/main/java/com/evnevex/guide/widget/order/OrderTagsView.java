/*
 * Fills a wrapping layout with one tag chip for each condition the order meets. bindOrder stores
 * the order, and refreshTags clears the old chips and checks the conditions in a fixed order:
 * urgent, serial, order category 3, child seats, flight sign, check-in and resale. The urgent tag
 * uses the order_info_tags1 layout and all the others use order_info_tags2. getChilds reports how
 * many chips were added.
 */
package com.evnevex.guide.widget.order;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnevex.guide.R;
import com.evnevex.guide.activity.BasicActivity;
import com.evnevex.guide.data.entity.Order;
import com.evnevex.guide.widget.AutoNextLineLinearlayout;

/**
 * 订单标签
 */

public class OrderTagsView extends FrameLayout {

    /**
     * Set by bindOrder and read by refreshTags without a null check, so bindOrder must receive a
     * non-null order.
     */
    Order order;

    @BindView(R.id.order_tags_layout)
    AutoNextLineLinearlayout tagsLayout;

    public OrderTagsView(Context context) {
        this(context, null);
    }

    public OrderTagsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View contentView = inflate(context, R.layout.order_tags_view, this);
        ButterKnife.bind(this,contentView);
    }

    public void bindOrder(Activity activity, final Order data) {
        this.order = data;
        refreshTags();
    }

    /**
     * 标签
     */
    private void refreshTags() {
        // Clearing first means that rebinding replaces the chips instead of appending duplicates.
        tagsLayout.removeAllViews();
        View inflateView;
        TextView tagsText;
        if (order.getTags() != null && order.getTags().getUrgentFlag() == 1) {
            // Inflating with a null parent drops the layout params of the XML root, so addView
            // gives the chip default params.
            inflateView = BasicActivity.layoutInflater.inflate(R.layout.order_info_tags1, null);
            tagsText = (TextView) inflateView.findViewById(R.id.order_info_tags_text);
            tagsText.setText(R.string.order_info_tag_txt1);
            tagsLayout.addView(inflateView);
        }

        if (order.getTags() != null && order.getTags().getSerialFlag() == 1) {
            inflateView = BasicActivity.layoutInflater.inflate(R.layout.order_info_tags2, null);
            tagsText = (TextView) inflateView.findViewById(R.id.order_info_tags_text);
            tagsText.setText(R.string.order_info_tag_txt7);
            tagsLayout.addView(inflateView);
        }

        // This condition reads the order itself rather than its tags, so it applies even when
        // getTags is null.
        if (order.getOrderCategory() == 3) {
            inflateView = BasicActivity.layoutInflater.inflate(R.layout.order_info_tags2, null);
            tagsText = (TextView) inflateView.findViewById(R.id.order_info_tags_text);
            tagsText.setText(R.string.order_info_tag_txt6);
            tagsLayout.addView(inflateView);
        }

        if (order.getPassengerInfo() != null) {
            int childSeat = order.getPassengerInfo().getChildSeatNum();
            // Any non-zero count adds the tag; with 2 seats, for example, 2 is formatted into the
            // string's placeholder.
            if (childSeat != 0) {
                inflateView = BasicActivity.layoutInflater.inflate(R.layout.order_info_tags2, null);
                tagsText = (TextView) inflateView.findViewById(R.id.order_info_tags_text);
                tagsText.setText(String.format(getContext().getString(R.string.order_info_tag_txt4), childSeat));
                tagsLayout.addView(inflateView);
            }
        }

        if (order.getTags() != null && order.getTags().getIsFlightSign() == 1) {
            inflateView = BasicActivity.layoutInflater.inflate(R.layout.order_info_tags2, null);
            tagsText = (TextView) inflateView.findViewById(R.id.order_info_tags_text);
            tagsText.setText(R.string.order_info_tag_txt2);
            tagsLayout.addView(inflateView);
        }

        if (order.getTags() != null && order.getTags().getIsCheckin() == 1) {
            inflateView = BasicActivity.layoutInflater.inflate(R.layout.order_info_tags2, null);
            tagsText = (TextView) inflateView.findViewById(R.id.order_info_tags_text);
            tagsText.setText(R.string.order_info_tag_txt3);
            tagsLayout.addView(inflateView);
        }

        // Any non-zero value adds the resale tag, not just 1.
        if (order.getTags() != null && Integer.valueOf(order.getTags().getIsResale()) != 0) {
            inflateView = BasicActivity.layoutInflater.inflate(R.layout.order_info_tags2, null);
            tagsText = (TextView) inflateView.findViewById(R.id.order_info_tags_text);
            tagsText.setText(R.string.order_info_tag_txt5);
            tagsLayout.addView(inflateView);
        }
    }

    /**
     * Counts the chips currently in the layout. If the order was urgent and checked in, for
     * example, this returns 2, and it returns 0 when no condition matched.
     */
    public int getChilds() {
        return tagsLayout.getChildCount();
    }
}
