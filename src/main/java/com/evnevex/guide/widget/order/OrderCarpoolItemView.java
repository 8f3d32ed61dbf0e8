/*
 * Shows one guest of a carpool order: a numbered label, the passenger counts, an optional remark,
 * the pickup time, the start address and an optional hotel row. setData saves the sub-order and
 * fills each part through small helpers that show or hide their layout. A tap on the hotel row
 * uses the saved sub-order to ask the action view to show a tip. Tips can only appear after both
 * setData and setIOrderDetailStatusActionView have supplied their values.
 */
package com.evnevex.guide.widget.order;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.data.entity.CarpoolSubOrder;

import callback2.OrderActionView;

public class OrderCarpoolItemView extends RelativeLayout {
    /**
     * Fields stay package-private so that the binding class can assign them. All of them are
     * filled by the time the constructor returns.
     */
    @BindView(R.id.order_constact_carpool_line)
    View carpoolLine;
    @BindView(R.id.constact_carpool_from_layout)
    RelativeLayout fromAddrLayout;
    @BindView(R.id.constact_carpool_hotel_layout)
    LinearLayout fromHotelLayout;

    @BindView(R.id.constact_carpool_info_guestmsg)
    TextView guestMsg;
    @BindView(R.id.constact_carpool_info_guestmsg_layout)
    LinearLayout guestMsgLayout;
    @BindView(R.id.constact_carpool_from)
    TextView fromAddr;
    @BindView(R.id.constact_carpool_fromm)
    TextView fromAddrDetail;

    @BindView(R.id.constact_carpool_view1_label)
    TextView nameLabel;
    @BindView(R.id.constact_carpool_info_passenger)
    TextView passenger;
    @BindView(R.id.constact_carpool_updata)
    TextView upCarTime; //上车时间
    /**
     * Kept so that a later tap on the hotel row can read the sub-order that was shown.
     */
    CarpoolSubOrder subOrder;

    /**
     * Optional. Without it, hotel taps do nothing.
     */
    public OrderActionView actionView;
    /**
     * Must be called to enable the hotel tip. The item does not check it apart from the null test
     * on tap.
     */
    public void setIOrderDetailStatusActionView(OrderActionView actionView) {
        this.actionView = actionView;
    }

    public OrderCarpoolItemView(Context context) {
        this(context, null);
    }

    public OrderCarpoolItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ButterKnife.bind(this, inflate(context, R.layout.order_carpool_view_item, this));
    }

    /**
     * 点击酒店栏
     *
     * @param view
     */
    @OnClick({R.id.constact_carpool_hotel_layout
    })
    public void onClick(View view) {
        // The tip text joins the area code and the address phone with nothing between them. For
        // example, "86" and "123" give "86123", sent with type 1. Both checks guard against a tap
        // arriving before setData or without an action view.
        if (view.getId() == R.id.constact_carpool_hotel_layout) {
            if (subOrder != null && actionView != null) {
                actionView.showTip(subOrder.getServiceAreaCode() + subOrder.getServiceAddressTel(), 1);
            }

        }
    }

    /**
     * 填充详情，index 第几
     */
    public void setData(CarpoolSubOrder carpoolSubOrder, int index) {
        subOrder = carpoolSubOrder;
        // A null sub-order is stored but leaves the views unchanged, so earlier contents stay on
        // screen.
        if (subOrder == null) {
            return;
        }
        // index starts at 1, so the first guest has no divider above it and every later guest
        // does. For example, guests 1, 2 and 3 show the divider only above 2 and 3.
        carpoolLine.setVisibility(index == 1 ? View.GONE : View.VISIBLE); //是否分割线
        nameLabel.setText("客人" + index);
        passenger.setText(buildPassengerText(subOrder));
        setGuestMessage(subOrder);

        // With an empty time string the text view is not touched and keeps its earlier or layout
        // text.
        if (!TextUtils.isEmpty(subOrder.getServiceTimeStr())) {
            upCarTime.setText(subOrder.getServiceTimeStr() + "上车");
        }

        //起点
        setFromAddress(subOrder);
        // The hotel row is shown only when both values are present, which are the same two values
        // the tap joins into the tip.
        setHotelVisibility(subOrder);
    }

    private void setHotelVisibility(CarpoolSubOrder item) {
        if (!TextUtils.isEmpty(item.getServiceAreaCode()) && !TextUtils.isEmpty(item.getServiceAddressTel())) {
            fromHotelLayout.setVisibility(View.VISIBLE);
        } else {
            fromHotelLayout.setVisibility(View.GONE);
        }

    }

    /**
     * 设置出发地址信息
     */
    private void setFromAddress(CarpoolSubOrder item) {
        // When the start address is present the detail is set as well, even if the detail is
        // empty. When there is no start address, the whole block is hidden.
        if (!TextUtils.isEmpty(item.getStartAddress())) {
            fromAddrLayout.setVisibility(View.VISIBLE);
            fromAddr.setText(item.getStartAddress());
            fromAddrDetail.setText(item.getStartAddressDetail());
        } else {
            fromAddrLayout.setVisibility(GONE);
        }
    }

    private void setGuestMessage(CarpoolSubOrder item) {
        if (!TextUtils.isEmpty(item.getUserRemark())) {
            guestMsgLayout.setVisibility(View.VISIBLE);
            guestMsg.setText(item.getUserRemark());
        } else {
            guestMsgLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the counts from the non-zero parts only, joined by " / ". For example, 2 adults, 0
     * children and 1 child seat give "2成人 / 1儿童座椅". Null passenger info, or all counts at 0, give
     * an empty string.
     */
    private String buildPassengerText(CarpoolSubOrder item) {
        StringBuilder passengerStringBuilder = new StringBuilder();
        if (item.getPassengerInfo() != null) {
            if (item.getPassengerInfo().getAdultNum() > 0) {
                passengerStringBuilder.append(item.getPassengerInfo().getAdultNum() + "成人");
            }
            if (item.getPassengerInfo().getChildNum() > 0) {
                if (passengerStringBuilder.length() > 0) {
                    passengerStringBuilder.append(" / ");
                }
                passengerStringBuilder.append(item.getPassengerInfo().getChildNum() + "儿童");
            }
            if (item.getPassengerInfo().getChildSeatNum() > 0) {
                if (passengerStringBuilder.length() > 0) {
                    passengerStringBuilder.append(" / ");
                }
                passengerStringBuilder.append(item.getPassengerInfo().getChildSeatNum() + "儿童座椅");
            }
        }
        return passengerStringBuilder.toString();
    }
}
