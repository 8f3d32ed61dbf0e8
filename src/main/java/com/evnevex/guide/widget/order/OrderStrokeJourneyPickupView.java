/*
 * A vertical LinearLayout that inflates the pickup layout into itself, binds its child views, and
 * fills them from the JourneyAirPOAImpl passed to setJourneyPickup. refreshViews shows or hides
 * each row by its data: the flight number (a blank flightNo hides both number and label), address
 * detail, distance and estimated minutes, and the airport entry with its first pickupDesc. The
 * journeyPickup field is shared by refreshViews and onClick. Tapping the airport diagram text
 * opens OrderAirportPictureActivity with the airportExtends list, but only when that list has
 * entries.
 */
package com.evnevex.guide.widget.order;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.activity.OrderAirportPictureActivity;
import com.evnevex.guide.data.entity.JourneyAirPOAImpl;

/****
 * 行程落地接机
 */
public class OrderStrokeJourneyPickupView extends LinearLayout {

    /**
     * Assigned by the binding class, which writes these package-visible fields directly, so they
     * must not be private.
     */
    @BindView(R.id.order_detail_listitem_pickup_fight_num)
    TextView fightNum;
    @BindView(R.id.order_detail_listitem_pickup_fight_num_label)
    TextView fightNumLabel;
    @BindView(R.id.order_detail_listitem_pickup_dest)
    TextView address;
    @BindView(R.id.order_detail_listitem_pickup_dest_detail)
    TextView addressDetail;

    @BindView(R.id.order_detail_listitem_pickup_airport_diagram_layout)
    View airPortDiagramLayout;
    @BindView(R.id.order_detail_listitem_pickup_airport_diagram)
    TextView airPortDiagram;

    @BindView(R.id.order_detail_listitem_pickup_distance_layout)
    View distanceLayout;
    @BindView(R.id.order_detail_listitem_pickup_distance)
    TextView distanceTextView;

    /**
     * Latest data given to setJourneyPickup; onClick reads it later to decide whether the airport
     * picture screen has anything to show.
     */
    JourneyAirPOAImpl journeyPickup;

    public OrderStrokeJourneyPickupView(Context context) {
        this(context, null);
    }

    public OrderStrokeJourneyPickupView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflating with this as root attaches the layout's children to this view, so binding must
        // come after inflation for the ids to resolve.
        ButterKnife.bind(this, View.inflate(context, R.layout.order_journey_detail_pickup_view, this));
    }

    public void setJourneyPickup(JourneyAirPOAImpl journeyPickup) {
        // A null argument is stored but refreshViews returns early, so the views keep whatever
        // they showed before.
        this.journeyPickup = journeyPickup;
        refreshViews();
    }

    @OnClick(R.id.order_detail_listitem_pickup_airport_diagram)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_detail_listitem_pickup_airport_diagram:
                // Clicks can arrive before any data is set, so a null journey is ignored.
                if (journeyPickup == null) {
                    return;
                }
                // An empty or null list starts nothing, matching refreshViews, which hides the
                // diagram row in that case.
                if (journeyPickup.airportExtends != null && journeyPickup.airportExtends.size() > 0) {
                    Intent intent = new Intent(getContext(), OrderAirportPictureActivity.class);
                    intent.putExtra("key_order_airport_infos", journeyPickup.airportExtends);
                    getContext().startActivity(intent);
                }
                break;
        }
    }

    private void refreshViews() {
        if (journeyPickup == null) {
            return;
        }

        if (TextUtils.isEmpty(journeyPickup.flightNo)) {
            fightNum.setVisibility(View.GONE);
            fightNumLabel.setVisibility(View.GONE);
        } else {
            fightNum.setVisibility(View.VISIBLE);
            fightNumLabel.setVisibility(View.VISIBLE);
            // The current text size in pixels is passed so the trailing time part can be sized
            // relative to it.
            fightNum.setText(buildFlightText(journeyPickup, (int) fightNum.getTextSize()));
        }
        address.setText(journeyPickup.destAddress);

        if (TextUtils.isEmpty(journeyPickup.destAddressDetail)) {
            addressDetail.setVisibility(View.GONE);
        } else {
            addressDetail.setVisibility(View.VISIBLE);
            addressDetail.setText(journeyPickup.destAddressDetail);
        }
        // A zero distance hides the whole row; the minutes suffix is added only when
        // expectedCompTime is also nonzero.
        if (journeyPickup.distance != 0) {
            distanceLayout.setVisibility(View.VISIBLE);
            String text = journeyPickup.distance + "KM";
            if (journeyPickup.expectedCompTime != 0) {
                text += "(约" + journeyPickup.expectedCompTime + "分钟)";
            }
            distanceTextView.setText(text);
        } else  {
            distanceLayout.setVisibility(View.GONE);
        }

        if (journeyPickup.airportExtends != null && journeyPickup.airportExtends.size() > 0) {
            airPortDiagramLayout.setVisibility(View.VISIBLE);
            // Only the first airport entry's description is shown, followed by a newline and then
            // the highlighted diagram label on its own line.
            airPortDiagram.setText(buildHighlightedText(journeyPickup.airportExtends.get(0).pickupDesc + "\n", "机场平面图"));
        } else {
            airPortDiagramLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the flight number plus a space, followed by the expected arrival time shown at five
     * sixths of ts. For example, ts 36 gives 36 - 36/6 = 30 px, and with flightNo "CA123" the span
     * runs from index 6, just past the space, to the end.
     */
    private SpannableString buildFlightText(JourneyAirPOAImpl journeyPickup, int ts) {
        String flightNo = journeyPickup.flightNo + " ";
        String time = "(预计" + journeyPickup.serviceTimeStr + "到达)";
        SpannableString spannableString = new SpannableString(flightNo + time);
        spannableString.setSpan(new AbsoluteSizeSpan(ts - ts / 6), flightNo.length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Returns the normal text with the highlighted text appended in a fixed ARGB colour, or an
     * empty string when either part is empty. For example, a normal part of length 7 and a
     * highlighted part of length 5 give a colour span over indices 7 to 12.
     */
    private SpannableString buildHighlightedText(String noraml, String highlighted) {
        if (TextUtils.isEmpty(noraml) || TextUtils.isEmpty(highlighted)) {
            return new SpannableString("");
        }
        SpannableString spannableString = new SpannableString(noraml + highlighted);
        ForegroundColorSpan service_time = new ForegroundColorSpan(0xFF24B5FF);
        // EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge of the span uncoloured.
        spannableString.setSpan(service_time, noraml.length(), (noraml + highlighted).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
