/*
 * A vertical LinearLayout showing one transfer leg: it inflates its layout, binds five views, and
 * setJourneyTransfter fills them from a JourneyAirPOAImpl. The service time and start address are
 * always set. The address detail row is hidden when blank and the distance row when distance is
 * zero. No data is kept and there is no click handling, so each call only rewrites the views.
 */
package com.evnevex.guide.widget.order;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnevex.guide.R;
import com.evnevex.guide.data.entity.JourneyAirPOAImpl;

public class OrderStrokeJourneyTransferView extends LinearLayout {

    @BindView(R.id.order_detail_listitem_transfer_time)
    TextView transferTime;
    @BindView(R.id.order_detail_listitem_transfer_address)
    TextView address;
    @BindView(R.id.order_detail_listitem_transfer_address_detail)
    TextView addressDetail;
    @BindView(R.id.order_detail_listitem_transfer_distance_layout)
    View distanceLayout;
    @BindView(R.id.order_detail_listitem_transfer_distance)
    TextView distanceTextView;


    public OrderStrokeJourneyTransferView(Context context) {
        this(context, null);
    }

    public OrderStrokeJourneyTransferView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The layout must be attached before binding so that its ids can be found under this view.
        View view = View.inflate(context, R.layout.order_journey_detail_transfer_view, this);
        ButterKnife.bind(this, view);
    }

    public void setJourneyTransfter(JourneyAirPOAImpl journeyTransfter) {
        // A null leg is ignored, leaving the previous contents on screen.
        if (journeyTransfter == null) {
            return;
        }
        transferTime.setText(journeyTransfter.serviceTimeStr);
        address.setText(journeyTransfter.startAddress);
        if (TextUtils.isEmpty(journeyTransfter.startAddressDetail)) {
            addressDetail.setVisibility(View.GONE);
        } else {
            addressDetail.setVisibility(View.VISIBLE);
            addressDetail.setText(journeyTransfter.startAddressDetail);
        }

        if (journeyTransfter.distance != 0) {
            distanceLayout.setVisibility(View.VISIBLE);
            String text = journeyTransfter.distance + "KM";
            // The minutes suffix is optional, so a leg with a distance but a zero time shows only
            // the kilometres.
            if (journeyTransfter.expectedCompTime != 0) {
                text += "(约" + journeyTransfter.expectedCompTime + "分钟)";
            }
            distanceTextView.setText(text);
        } else {
            distanceLayout.setVisibility(View.GONE);
        }
    }
}
