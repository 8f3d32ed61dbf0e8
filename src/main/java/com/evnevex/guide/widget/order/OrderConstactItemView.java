/*
 * Shows the contacts of one carpool sub-order on the order page. bind caches the order, the
 * sub-order, its contract info and its IM info, then fills the booker row, one row per passenger
 * and per extra user, the departure address, the hotel row, the passenger counts and the remark.
 * Clicks pass the hotel number, the first contact's mobile, or the first user's name and WeChat id
 * to OrderConstactView. They also open the map or IM, or toggle the detail. toggleDetail switches
 * between a one-line summary and the expanded contact list, call row and address detail, asking
 * the OrderConstactView3 listener to refresh before expanding.
 */
package com.evnevex.guide.widget.order;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.data.bean.CarpoolSubContractInfo;
import com.evnevex.guide.data.entity.CarpoolSubOrder;
import com.evnevex.guide.data.entity.Customer;
import com.evnevex.guide.data.entity.Order;
import com.evnevex.guide.data.entity.UserMobile;
import com.evnevex.guide.utils.GlideUtils;
import com.evnevex.guide.utils.MapUtils;
import com.evnevex.guide.utils.ServiceCallHelper;

import java.util.List;

/**
 * desc:订单联系人
 */
public class OrderConstactItemView extends RelativeLayout {

    private final static String ORDER_TYPE_KEY = "order_type";

    @BindView(R.id.order_info_constact_downorder)
    TextView downorderName;
    @BindView(R.id.order_info_constact_carpool_img)
    ImageView headImage;
    @BindView(R.id.order_info_constact_downorder_tag)
    TextView downorderNameTag;
    @BindView(R.id.order_info_constact_weixin)
    TextView downorderWeixin;
    @BindView(R.id.order_info_constact_simple)
    TextView downorderSimpleInfo;
    @BindView(R.id.order_info_constact_more_arrow)
    ImageView ivMore;
    @BindView(R.id.order_info_constact_more_arrowtxt)
    TextView tvArrowTxt;
    @BindView(R.id.order_info_constact_wx)
    RelativeLayout weixinBtn;

    @BindView(R.id.order_info_constact_call_layout)
    LinearLayout callLayout;
    @BindView(R.id.order_info_constact_line)
    View callLine;
    @BindView(R.id.order_info_constact_child_layout)
    LinearLayout constactChildLayout;//所有联系人的承载容器
    @BindView(R.id.constact_carpool_from_detail_layout)
    LinearLayout constactCarpoolDetailLayout;
    @BindView(R.id.order_info_constact_tips_layout)
    ConstactTipsView constactTipsView;

    @BindView(R.id.constact_carpool_from_layout)
    RelativeLayout fromAddrLayout;
    @BindView(R.id.constact_carpool_from)
    TextView fromAddr;
    @BindView(R.id.constact_carpool_fromm)
    TextView fromAddrDetail;
    @BindView(R.id.constact_carpool_hotel_layout)
    LinearLayout fromHotelLayout;

    @BindView(R.id.constact_carpool_updata)
    TextView upCarTime;
    @BindView(R.id.order_constact_carpool_map)
    TextView seeMap;

    @BindView(R.id.constact_carpool_info_passenger)
    TextView passenger;
    @BindView(R.id.constact_carpool_info_guestmsg_layout)
    LinearLayout guestMsgLayout;
    @BindView(R.id.constact_carpool_info_guestmsg)
    TextView guestMsg;

    /**
     * Receives the number and WeChat requests from clicks and is handed to every child
     * ConstactItemView. It stays null until bind runs.
     */
    OrderConstactView constactView;
    Order order;
    CarpoolSubOrder carpoolOrder;
    CarpoolSubContractInfo contractInfo;
    /**
     * Taken from carpoolOrder.getLetter() in bind. The IM click does nothing while this is null.
     */
    Order.ImInfo imInfo;
    /**
     * Called with refreshItems each time the detail expands, never when it collapses.
     */
    OrderConstactView3 expandListener;

    public OrderConstactItemView(Context context) {
        this(context, null);
    }

    public OrderConstactItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = inflate(context, R.layout.order_constact_carpool_view, this);
        ButterKnife.bind(this, view);
        // Returning false leaves the long click unconsumed, so the TextView's default long-press
        // handling, such as text selection when bindWeixin made it selectable, still runs.
        downorderWeixin.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });
    }

    @OnClick({R.id.constact_carpool_hotel_layout, R.id.order_constact_carpool_map,
            R.id.order_info_constact_call1, R.id.order_info_constact_im, R.id.order_info_constact_more_layout,
            R.id.order_info_constact_wx, R.id.order_info_constact_weixin})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.constact_carpool_hotel_layout: {
//                酒店
                if (carpoolOrder != null && constactView != null) {
                    // The hotel row is visible only when both the area code and the tel are
                    // non-empty (see bindHotelLayout). The two are joined with a space, e.g. "81"
                    // and "312345678" give "81 312345678".
                    constactView.copyText(carpoolOrder.getServiceAreaCode() + " " + carpoolOrder.getServiceAddressTel(), 1);
                }
                break;
            }
            case R.id.order_constact_carpool_map: {
//                地图
                MapUtils.getInstance().show(getContext(), this,
                        carpoolOrder.getStartAddressPoi(), "", 0,"");
                break;
            }
            case R.id.order_info_constact_call1: {
//                电话
                if (contractInfo != null) {
                    // Copies the first user's first contact mobile, when there is one.
                    List<Customer> users = contractInfo.getUsers();
                    // Each nested level, users and then mobiles, is checked for null or empty and
                    // breaks out of the switch. A contract without users or mobiles makes this
                    // button do nothing.
                    if (users == null || users.isEmpty()) {
                        break;
                    }
                    Customer customer = users.get(0);
                    List<UserMobile> mobiles = customer.getContactMobiles();
                    if (mobiles == null || mobiles.isEmpty()) {
                        break;
                    }
                    UserMobile userMobile = mobiles.get(0);
                    if (constactView != null) {
                        constactView.copyText(userMobile.getUserAreaCode() + " " + userMobile.getUserMobile(), 1);
                    }
                }
                break;
            }
            case R.id.order_info_constact_im: {
//                即时通信
                if (imInfo != null) {
                    ServiceCallHelper.getInstance().handleImInfo(getContext(), imInfo);
                }
                break;
            }
            case R.id.order_info_constact_more_layout: {
//                展开 联系人
                toggleDetail();
                break;
            }
            case R.id.order_info_constact_wx: {
//                复制微信号
                List<Customer> users = contractInfo.getUsers();
                if (users != null && users.size() > 0) {
                    Customer customer = users.get(0);
                    if (customer != null) {
                        constactView.copyContact(customer.getName(), customer.getWeChat(), 1);
                    }
                }
                break;
            }
        }
    }

    public void bind(OrderConstactView orderConstactView, Order order,
                     CarpoolSubOrder carpoolOrder, OrderConstactView3 listener) {
        // A null sub-order returns before any field is touched, so the cached data and views from
        // an earlier bind stay as they were.
        if (carpoolOrder == null) {
            return;
        }
        this.constactView = orderConstactView;
        this.order = order;
        this.carpoolOrder = carpoolOrder;
        // Contract and IM info are cached here so that later clicks use the values from the latest
        // bind.
        this.contractInfo = carpoolOrder.getContractInfo();
        this.imInfo = carpoolOrder.getLetter();
        this.expandListener = listener;
        // bindCustomers sets the WeChat line text that toggleDetail later reads when expanding, so
        // it must run before the first toggle.
        bindCustomers();
        bindFromAddress();
        bindHotelLayout(carpoolOrder);
        passenger.setText(buildPassengerCountText(carpoolOrder));
        // Counts go on the first line and the address and time on the second. For example, 2
        // adults, 1 child, start "Airport" and short time "10:00" give "2成人 / 1儿童\nAirport
        // 10:00上车". When both parts are empty the text is just "\n".
        downorderSimpleInfo.setText(buildPassengerCountText(carpoolOrder) + "\n" + buildAddressSummary());
        // The boarding time is set only when non-empty. Otherwise upCarTime keeps whatever text it
        // already had.
        if (!TextUtils.isEmpty(carpoolOrder.getServiceTimeStr())) {
            upCarTime.setText(carpoolOrder.getServiceTimeStr() + "上车");
        }
        if (!TextUtils.isEmpty(carpoolOrder.getUserRemark())) {
            guestMsgLayout.setVisibility(VISIBLE);
            guestMsg.setText(carpoolOrder.getUserRemark());
        } else {
            guestMsgLayout.setVisibility(GONE);
        }
    }

    /**
     * The space goes in only between two non-empty parts, and the "上车" suffix is added only if
     * something was appended. For example, only a time of "09:30" gives "09:30上车", and no address
     * or time gives "".
     */
    private String buildAddressSummary() {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(carpoolOrder.getStartAddress())) {
            builder.append(carpoolOrder.getStartAddress());
        }
        if (!TextUtils.isEmpty(carpoolOrder.getServiceTimeShort())) {
            if (builder.length() > 0) {
                builder.append(" ");
            }
            builder.append(carpoolOrder.getServiceTimeShort());
        }
        if (builder.length() > 0) {
            builder.append("上车");
        }
        return builder.toString();
    }

    private void bindCustomers() {
        // Only the first user fills the header row (name, tag, avatar, WeChat). Users after index
        // 0 become rows in the loop further down.
        List<Customer> users = contractInfo.getUsers();
        if (users != null && users.size() > 0) {
            Customer customer = users.get(0);
            downorderName.setText(customer.getName());
            //有乘车人,才显示[预约人][乘车人]标签
            if (contractInfo.getPassengers() != null && contractInfo.getPassengers().size() > 0) {
                downorderNameTag.setVisibility(VISIBLE);//预约人
            } else {
                downorderNameTag.setVisibility(GONE);//预约人
            }
            GlideUtils.loadImageWithDefaultPlaceholder(YDJApplication.instance, headImage, customer.getUserAvatar());
            bindWeixin(downorderWeixin, customer.getWeChat());
        }

        // Old rows are removed first so that binding again does not duplicate them.
        constactChildLayout.removeAllViews();
        List<Customer> passengers = contractInfo.getPassengers();
        if (passengers != null && passengers.size() > 0) {
            //乘车人
            for (int i = 0; i < passengers.size(); i++) {
                Customer customer = passengers.get(i);
                ConstactItemView constactItemView = new ConstactItemView(getContext());
                // The first passenger gets state 1. Every later passenger and every extra user
                // gets state 2.
                int itemState = 2;
                if (i == 0) {
                    itemState = 1;
                }
                // The first row added to the container gets line type 1000 and later rows get
                // 1002. Passengers are added first, so an extra user gets 1000 only when there are
                // no passengers.
                int lineType = constactChildLayout.getChildCount() == 0 ? 1000 : 1002;
                constactItemView.bind(constactView, order, customer, itemState, lineType);
                constactChildLayout.addView(constactItemView);
            }
        }

        // Starts at index 1 because index 0 is already shown in the header. Null entries are
        // skipped here, unlike in the passenger loop.
        if (users != null && users.size() > 1) {
            //去掉预约人 展开项
            for (int j = 1; j < users.size(); j++) {
                Customer tmpCustomer = users.get(j);
                if (tmpCustomer != null) {
                    ConstactItemView constactItemView = new ConstactItemView(getContext());
                    int itemState = 2;
                    int lineType = constactChildLayout.getChildCount() == 0 ? 1000 : 1002;
                    constactItemView.bind(constactView, order, tmpCustomer, itemState, lineType);
                    constactChildLayout.addView(constactItemView);
                }
            }
        }
    }

    private void bindWeixin(TextView textView, String weixinStr) {
        // An empty id is replaced by the constact_wechat_empty string, made non-selectable, and
        // the tips and WeChat button are hidden. A present id is selectable and shows both. Either
        // way, the value is formatted into the order_constact_weixin template.
        if (TextUtils.isEmpty(weixinStr)) {
            textView.setTextIsSelectable(false);
            weixinStr = getContext().getString(R.string.constact_wechat_empty);
            constactTipsView.updateVisibility(false);
            weixinBtn.setVisibility(View.GONE);
        } else {
            textView.setTextIsSelectable(true);
            constactTipsView.updateVisibility(true);
            weixinBtn.setVisibility(View.VISIBLE);
        }
        String allWeixinTmp = getContext().getString(R.string.order_constact_weixin);
        textView.setText(String.format(allWeixinTmp, weixinStr));
    }

    /**
     * 展示订单的出发地址
     */
    private void bindFromAddress() {
        // The see-map link is hidden together with the address, since the map click works on the
        // start address POI.
        if (!TextUtils.isEmpty(carpoolOrder.getStartAddress())) {
            fromAddrLayout.setVisibility(VISIBLE);
            fromAddr.setText(carpoolOrder.getStartAddress());
            if (!TextUtils.isEmpty(carpoolOrder.getStartAddressDetail())) {
                fromAddrDetail.setVisibility(VISIBLE);
                fromAddrDetail.setText(carpoolOrder.getStartAddressDetail());
            } else {
                fromAddrDetail.setVisibility(GONE);
            }
            seeMap.setVisibility(VISIBLE);
        } else {
            fromAddrLayout.setVisibility(GONE);
            seeMap.setVisibility(GONE);
        }
    }

    private void bindHotelLayout(CarpoolSubOrder carpoolOrder) {
        // If either value is empty the hotel row is hidden, so the hotel click can only fire when
        // both are present.
        if (TextUtils.isEmpty(carpoolOrder.getServiceAreaCode()) || TextUtils.isEmpty(carpoolOrder.getServiceAddressTel())) {
            fromHotelLayout.setVisibility(GONE);
        } else {
            fromHotelLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * Appends only the counts above zero, joined with " / ". For example, adults 2, children 0 and
     * seats 1 give "2成人 / 1儿童座椅". Null passenger info or all zeros give "".
     */
    private String buildPassengerCountText(CarpoolSubOrder carpoolOrderInfo) {
        StringBuilder textBuilder = new StringBuilder();
        if (carpoolOrderInfo.getPassengerInfo() != null) {
            if (carpoolOrderInfo.getPassengerInfo().getAdultNum() > 0) {
                textBuilder.append(carpoolOrderInfo.getPassengerInfo().getAdultNum() + "成人");
            }
            if (carpoolOrderInfo.getPassengerInfo().getChildNum() > 0) {
                if (textBuilder.length() > 0) {
                    textBuilder.append(" / ");
                }
                textBuilder.append(carpoolOrderInfo.getPassengerInfo().getChildNum() + "儿童");
            }
            if (carpoolOrderInfo.getPassengerInfo().getChildSeatNum() > 0) {
                if (textBuilder.length() > 0) {
                    textBuilder.append(" / ");
                }
                textBuilder.append(carpoolOrderInfo.getPassengerInfo().getChildSeatNum() + "儿童座椅");
            }
        }
        return textBuilder.toString();
    }

    public void toggleDetail() {
        // The visibility of constactChildLayout serves as the expanded flag, and collapseDetail
        // relies on the same check.
        if (constactChildLayout.getVisibility() == VISIBLE) {
            constactChildLayout.setVisibility(GONE);
            ivMore.setImageResource(R.mipmap.content_arrow_down_w);
            tvArrowTxt.setText(R.string.constact_carpool_arrow_txt1);
            callLayout.setVisibility(GONE);
            callLine.setVisibility(GONE);
            downorderSimpleInfo.setVisibility(VISIBLE);
            // Collapsing always hides the WeChat line. Expanding shows it again only under the
            // condition below.
            downorderWeixin.setVisibility(GONE);
            constactTipsView.updateVisibility(false);
            constactCarpoolDetailLayout.setVisibility(GONE);
        } else {
            if (expandListener != null) {
                // The listener is asked to refresh before this item's detail becomes visible.
                expandListener.refreshItems();
            }
            constactChildLayout.setVisibility(VISIBLE);
            ivMore.setImageResource(R.mipmap.content_arrow_up_w);
            tvArrowTxt.setText(R.string.constact_carpool_arrow_txt2);
            callLayout.setVisibility(VISIBLE);
            callLine.setVisibility(VISIBLE);
            downorderSimpleInfo.setVisibility(GONE);
            //当前的微信号不为空时才显示
            if (!getContext().getString(R.string.constact_wechat_empty).equals(downorderWeixin.getText())) {
                downorderWeixin.setVisibility(VISIBLE);
            }
            constactTipsView.updateVisibility(true);
            constactCarpoolDetailLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * Acts only when expanded, so calling it on a collapsed item does nothing, unlike
     * toggleDetail.
     */
    public void collapseDetail() {
        if (constactChildLayout.getVisibility() == VISIBLE) {
            toggleDetail();
        }
    }
}
