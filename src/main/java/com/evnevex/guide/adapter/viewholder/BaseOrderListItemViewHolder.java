/*
 * Binds one order summary from a SimpleListOrderBean onto a reused list row. bindItem runs six
 * private binders, and each one reads fields of the bean and sets text, colors and visibility on
 * its own set of views. Most choices are driven by the order type's sub-line code and the product
 * type code. These codes decide which of three content areas is shown: the address pair, the city
 * list or the generated sub-order rows. They also decide whether days or distance appear and how
 * the service date is formatted.
 */
package com.evnevex.guide.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.data.bean.SimpleListOrderBean;
import com.evnevex.guide.data.entity.OrderSub;
import com.evnevex.guide.data.entity.OrderType;
import com.evnevex.guide.data.entity.OrderTypeInit;
import com.evnevex.guide.utils.DateUtils;
import com.evnevex.guide.utils.DeviceUtils;

import java.text.ParseException;
import java.util.List;

public class BaseOrderListItemViewHolder extends BaseViewHolder {
    /**
     * Order type label. bindOrderType writes it, and that method's second switch may overwrite the
     * label chosen by its first switch.
     */
    @BindView(R.id.order_list_item_type)
    public TextView mFlageName;
    @BindView(R.id.order_list_item_urgent_icon)
    public TextView mFlagQuick;
    //订单列表中的拼车标志
    @BindView(R.id.order_list_item_carpooling)
    public TextView mFlagCarpool;
    /**
     * Distance text such as "约12KM", shown for order types that are not day-based. bindDuration
     * shows either this view or mWayLabel, never both.
     */
    @BindView(R.id.order_list_item_distance)
    public TextView mWaySize;
    /**
     * Duration in days, such as "0.5天" or "3天", shown instead of mWaySize for day-based order
     * types.
     */
    @BindView(R.id.order_list_item_order_days)
    public TextView mWayLabel;

    /**
     * Visible only while the order is unread, as set by bindReadStatus.
     */
    @BindView(R.id.frag_order_item_status)
    public TextView mStatus;

    @BindView(R.id.no_contact_icon)
    public View noContactIcon;

    //订单列表中的tags布局
    @BindView(R.id.order_list_tags_layout)
    public View orderTagsLayout;
    /**
     * Guide class tag. Its background and text color come from guideType, and its text comes from
     * guideTypeName.
     */
    @BindView(R.id.frag_order_item_tag_cla)
    public TextView mFlagCla;
    @BindView(R.id.frag_order_item_tag_insted)
    public TextView mFlagInsted;
    @BindView(R.id.frag_order_item_tag_specify)
    public TextView mFlagSpecify;
    @BindView(R.id.frag_order_item_tag_theway)
    public TextView mFlagTheWay;
    @BindView(R.id.frag_order_item_tag_order_like)
    public TextView mFlagFavOrder;
    //订单列表中的服务类型的tag
    @BindView(R.id.frag_order_item_tag_service_type)
    public TextView mFlagServiceType;


    /**
     * One of three content areas toggled by the show*Layout helpers; this one holds the from and
     * to addresses.
     */
    @BindView(R.id.order_list_item_simple_order_address_layout)
    public View simpleOrderAddressLayout;
    @BindView(R.id.frag_order_work_item_from)
    public TextView mContentFrom;
    @BindView(R.id.frag_order_work_item_to)
    public TextView mContentTo;
    /**
     * City route text for day-based and fixed-line orders, filled by bindCities.
     */
    @BindView(R.id.frag_order_work_item_citys)
    public TextView mContentCitys;
    /**
     * Holds one generated TextView per composed sub-order. It is cleared and rebuilt on every
     * bind.
     */
    @BindView(R.id.order_list_item_compose_order_info)
    public LinearLayout mContentCompose;
    @BindView(R.id.frag_order_work_item_daily_date)
    public TextView mContentDate;
    /**
     * Fixed line name, shown only for line and traffic product types.
     */
    @BindView(R.id.order_list_item_line)
    public TextView mLineName;


    /**
     * The constructor leaves every bound field null. BaseOrderListItemViewHolder_ViewBinding
     * assigns them, so bindItem can only run after that binding has happened.
     */
    public BaseOrderListItemViewHolder(View view) {
        super(view);
    }

    /**
     * Entry point for each row. The binders write to disjoint sets of views, so none of them
     * depends on another's output.
     */
    public void bindItem(Context mContext,SimpleListOrderBean item) {

        bindOrderType(mContext,item);

        bindReadStatus(mContext, item);

        bindDuration(item);

        //拼车标记
        bindCarpoolFlag(item);

        //所有二级标记
        bindTagFlags(item);

        //服务日期
        bindServiceDate(item);

    }

    /**
     * Two switches run in sequence. The first picks layout and label from the sub-line code. The
     * second, keyed on the product type code, can replace both. For example, sub-line "1" with
     * product type "7" ends as the address layout labelled traffic, and product type "5" switches
     * to the city layout labelled fixline. A code that matches no case changes none of these
     * views.
     */
    private void bindOrderType(Context mContext, SimpleListOrderBean item) {
        try {
            if (item.getOrderType() != null) {
                switch (item.getOrderType().getCode()) {//产品子线
                    // Codes 1, 2 and 4 all use the from/to address layout and differ only in their
                    // label.
                    case "1":
                        showAddressLayout();
                        mFlageName.setText(R.string.pickup);
                        mContentFrom.setText(item.getStartAddress());
                        mContentTo.setText(item.getDestAddress());
                        break;
                    case "2":
                        showAddressLayout();
                        mFlageName.setText(R.string.transfer_send);
                        mContentFrom.setText(item.getStartAddress());
                        mContentTo.setText(item.getDestAddress());
                        break;
                    case "4":
                        showAddressLayout();
                        mFlageName.setText(R.string.rent);
                        mContentFrom.setText(item.getStartAddress());
                        mContentTo.setText(item.getDestAddress());
                        break;
                    // Three sub-line codes share the city layout and the same label.
                    case "3":
                    case "5":
                    case "6":
                        showDailyLayout();
                        mFlageName.setText(R.string.daily);
                        bindCities(item);
                        break;
                    // A composed order gets generated rows per sub-order instead of fixed address
                    // text.
                    case "888":
                        showComposeLayout();
                        mFlageName.setText(R.string.compose);
                        bindComposeOrders(mContext, item);
                        break;
                }

                // This switch runs after the first one, so its layout and label win when both
                // switches match.
                switch (item.getOrderTypeInit().getCode()){//产品类型
                    case "7":
                        showAddressLayout();
                        mFlageName.setText(R.string.traffic);
                        mContentFrom.setText(item.getStartAddress());
                        mContentTo.setText(item.getDestAddress());
                        break;
                    case "5":
                        showDailyLayout();
                        mFlageName.setText(R.string.fixline);
                        bindCities(item);
                        break;
                }
            }
        } catch (ParseException e) {
            // Only bindCities declares ParseException. When it is caught here, views set before
            // the throw keep their new values.
            e.printStackTrace();
        }
    }

    private void bindCarpoolFlag(SimpleListOrderBean item) {
        if (item.getOrderCategory() == 3) {//拼车标志
            mFlagCarpool.setVisibility(View.VISIBLE);
        } else {
            mFlagCarpool.setVisibility(View.GONE);
        }

        // The product type code alone decides the final visibility: shown for "7", with suffix
        // text chosen from the sub-line code, and hidden for every other product type. When the
        // type is "7" but the sub-line code is not 1, 2 or 4, the view is shown with its previous
        // text.
        if(item.getOrderTypeInit().getCode().equals("7")){
            switch (item.getOrderType().getCode()) {
                case "1": mFlagCarpool.setText("/ 接机"); break;
                case "2": mFlagCarpool.setText("/ 送机"); break;
                case "4": mFlagCarpool.setText("/ 单次接送"); break;
                default:break;
            }
            mFlagCarpool.setVisibility(View.VISIBLE);
        } else {
            mFlagCarpool.setVisibility(View.GONE);
        }
    }

    /**
     * Day-based types show a day count and all other types show distance. For example, halfDaily
     * 0, journeyDays 0 and totalDays 3 give "3天", while a transfer with distance 12 gives "约12KM".
     */
    private void bindDuration(SimpleListOrderBean item) {
        if (item.getOrderType() != null) {
            if (item.getOrderType() == OrderType.DAILY
                    || item.getOrderType() == OrderType.DAILYFREE
                    || item.getOrderType() == OrderType.LINENT
                    || item.getOrderType() == OrderType.COMPOSE) {
                // The half-day flag takes precedence over both day counts.
                if (item.getHalfDaily() == 1) {
                    mWayLabel.setText("0.5" + "天");
                } else {
                    // A journey day count of zero or less falls back to totalDays.
                    if (item.getJourneryDays() > 0) {
                        mWayLabel.setText(item.getJourneryDays() + "天");
                    } else {
                        mWayLabel.setText(item.getTotalDays() + "天");
                    }
                }
                mWayLabel.setVisibility(View.VISIBLE);
                mWaySize.setVisibility(View.GONE);
            } else {
                mWayLabel.setVisibility(View.GONE);
                mWaySize.setVisibility(View.VISIBLE);
                mWaySize.setText("约" + item.getDistance() + "KM");
            }

            //固定线路名称
            if (item.getOrderTypeInit() == OrderTypeInit.LINENT ||
                    item.getOrderTypeInit() == OrderTypeInit.TRAFFIC) {
                mLineName.setText(item.getLineName());
                mLineName.setVisibility(View.VISIBLE);
            } else {
                mLineName.setVisibility(View.GONE);
            }
        } else {
            // With no order type, neither measure is shown and mLineName is left as it was.
            mWayLabel.setVisibility(View.GONE);
            mWaySize.setVisibility(View.GONE);
        }
    }

    private void bindReadStatus(Context mContext, SimpleListOrderBean item) {
        // An isRead value of 1 hides the status. Any other value, including 0, shows the unread
        // text in red.
        if (item.getIsRead() == 1) {
            mStatus.setVisibility(View.GONE);
        } else {
            mStatus.setVisibility(View.VISIBLE);
            mStatus.setText(R.string.order_list_status_noread);
            mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.hbc_common_red_color));
        }
    }

    /**
     * Each tag sets its own visibility and, when shown, also sets hasOrderTag. The surrounding tag
     * row is therefore hidden when no tag at all is visible.
     */
    private void bindTagFlags(SimpleListOrderBean item) {
        boolean hasOrderTag = false;

        if (item.getUrgentFlag() == 1) {//是否加急单显示 1 加急
            hasOrderTag = true;
            mFlagQuick.setVisibility(View.VISIBLE);
        } else {
            mFlagQuick.setVisibility(View.GONE);
        }

        // guideType only picks the style, while visibility depends on guideTypeName. A known type
        // with an empty name stays hidden. An unlisted type leaves the background and color
        // unchanged.
        if (!TextUtils.isEmpty(item.getGuideType())) {
            switch (item.getGuideType()) {
                case "gold":
                    mFlagCla.setBackgroundResource(R.drawable.order_list_tag_ydj_bg_jinpai);
                    mFlagCla.setTextColor(0XFFFFA500);
                    break;
                case "normal":
                    mFlagCla.setBackgroundResource(R.drawable.order_list_tag_ydj_bg_yanxuan);
                    mFlagCla.setTextColor(0XFF059DD2);
                    break;
                case "official":
                    mFlagCla.setBackgroundResource(R.drawable.order_list_tag_ydj_bg_lvpai);
                    mFlagCla.setTextColor(0XFFF26F22);
                    break;
                /* 合规单 */
                case "compliance":
                    mFlagCla.setBackgroundResource(R.drawable.order_list_tag_ydj_bg_lvpai);
                    mFlagCla.setTextColor(0XFFF26F22);
                    break;
                case "affordable":
                    mFlagCla.setBackgroundResource(R.drawable.order_list_tag_ydj_bg_huixuan);
                    mFlagCla.setTextColor(0XFF6D7478);
                    break;
                case "driver":
                    mFlagCla.setBackgroundResource(R.drawable.order_list_tag_ydj_bg_huixuan);
                    mFlagCla.setTextColor(0XFF6D7478);
                    break;
                case "foreign":
                    mFlagCla.setBackgroundResource(R.drawable.order_list_tag_ydj_bg_huixuan);
                    mFlagCla.setTextColor(0XFF6D7478);
                    break;
                case "foreignCompliance":
                    mFlagCla.setBackgroundResource(R.drawable.order_list_tag_ydj_bg_lvpai);
                    mFlagCla.setTextColor(0XFFF26F22);
                    break;
            }

            if (TextUtils.isEmpty(item.getGuideTypeName())) {
                mFlagCla.setVisibility(View.GONE);
            } else {
                hasOrderTag = true;
                mFlagCla.setText(item.getGuideTypeName());
                mFlagCla.setVisibility(View.VISIBLE);
            }
        } else {
            mFlagCla.setVisibility(View.GONE);
        }

        if (item.getHasAttachment() == 1) {
            hasOrderTag = true;
            mFlagInsted.setVisibility(View.VISIBLE);
        } else {
            mFlagInsted.setVisibility(View.GONE);
        }

        if (item.getIsCustmerAssign() == 1) {
            hasOrderTag = true;
            mFlagSpecify.setVisibility(View.VISIBLE);
        } else {
            mFlagSpecify.setVisibility(View.GONE);
        }

        if (item.getSerialFlag() == 1) {
            hasOrderTag = true;
            mFlagTheWay.setVisibility(View.VISIBLE);
        } else {
            mFlagTheWay.setVisibility(View.GONE);
        }
        if (item.getFavoriteFlag() == 1) {//订单喜欢
            hasOrderTag = true;
            mFlagFavOrder.setVisibility(View.VISIBLE);
        } else {
            mFlagFavOrder.setVisibility(View.GONE);
        }

        // Only sub-line codes "1" and "2" get a service sub-type tag, chosen by additionalType 2,
        // 3 or 4. Any other additionalType, or any other code, hides the tag.
        if(item.getOrderType().getCode().equals("1")){//接机订单增加子类型
            if(item.getAdditionalType() == 2){
                mFlagServiceType.setText("捷应接机");
                mFlagServiceType.setVisibility(View.VISIBLE);
                mFlagServiceType.setBackgroundResource(R.drawable.order_list_tag_service_type_bg_youxuan);
                hasOrderTag = true;
            }else if(item.getAdditionalType() == 3){
                mFlagServiceType.setText("安心接机");
                mFlagServiceType.setVisibility(View.VISIBLE);
                mFlagServiceType.setBackgroundResource(R.drawable.order_list_tag_service_type_bg_anxin);
                hasOrderTag = true;
            }else if(item.getAdditionalType() == 4){
                mFlagServiceType.setText("管家接机");
                mFlagServiceType.setVisibility(View.VISIBLE);
                mFlagServiceType.setBackgroundResource(R.drawable.order_list_tag_service_type_bg_guanjia);
                hasOrderTag = true;
            }else{
                mFlagServiceType.setVisibility(View.GONE);
            }
        }else if(item.getOrderType().getCode().equals("2")){//送机订单增加子类型
            if(item.getAdditionalType() == 2){
                mFlagServiceType.setText("捷应接机");
                mFlagServiceType.setVisibility(View.VISIBLE);
                mFlagServiceType.setBackgroundResource(R.drawable.order_list_tag_service_type_bg_youxuan);
                hasOrderTag = true;
            }else if(item.getAdditionalType() == 3){
                mFlagServiceType.setText("安心接机");
                mFlagServiceType.setVisibility(View.VISIBLE);
                mFlagServiceType.setBackgroundResource(R.drawable.order_list_tag_service_type_bg_anxin);
                hasOrderTag = true;
            }else if(item.getAdditionalType() == 4){
                mFlagServiceType.setText("管家接机");
                mFlagServiceType.setVisibility(View.VISIBLE);
                mFlagServiceType.setBackgroundResource(R.drawable.order_list_tag_service_type_bg_guanjia);
                hasOrderTag = true;
            }else{
                mFlagServiceType.setVisibility(View.GONE);
            }
        }else{
            mFlagServiceType.setVisibility(View.GONE);
        }


        // This check comes last, so every tag above has had its chance to set the flag.
        if (hasOrderTag) {
            orderTagsLayout.setVisibility(View.VISIBLE);
        } else {
            orderTagsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Codes 1, 2 and 4 show a single formatted service time. Codes 3, 5 and 6 do the same for
     * half-day orders. Otherwise the start and end times are each formatted, joined with a colon
     * and passed to formatTimeRange. Composed orders ("888") always use this range form.
     */
    private void bindServiceDate(SimpleListOrderBean item) {
        try {
            if (item.getOrderType() != null) {
                switch (item.getOrderType().getCode()) {
                    case "1":
                    case "2":
                    case "4":
                        mContentDate.setText(DateUtils.formatDate(item.getServiceTime()));
                        break;
                    case "3":
                    case "5":
                    case "6":
                        if (item.getHalfDaily() == 1) {
                            mContentDate.setText(DateUtils.formatDate(item.getServiceTime()));
                        } else {
                            String time = DateUtils.formatTime(item.getServiceTime()) + ":" + DateUtils.formatTime(item.getServiceEndTime());
                            mContentDate.setText(DateUtils.formatTimeRange(time));
                        }
                        break;
                    case "888":
                        String time = DateUtils.formatTime(item.getServiceTime()) + ":" + DateUtils.formatTime(item.getServiceEndTime());
                        mContentDate.setText(DateUtils.formatTimeRange(time));
                        break;
                }
            }
        } catch (Exception e) {
            // Any exception from date handling is printed, and mContentDate keeps its previous
            // text.
            e.printStackTrace();
        }
    }

    private void bindComposeOrders(Context mContext, SimpleListOrderBean item) {
        // Clearing first is needed because the holder is reused. Without it, rows from an earlier
        // bound order would pile up beneath the new ones.
        mContentCompose.removeAllViews();
        List<OrderSub> orderList = item.getGroupSubOrderList();
        // A null or empty sub-order list leaves the container empty.
        if (orderList != null && orderList.size() > 0) {//子单数据
            for (OrderSub orderSub:orderList) {
                TextView tv = new TextView(mContext);
                tv.setTextColor(0xff111111);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tv.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                // The 3dp bottom padding is converted to pixels using the application instance
                // rather than mContext.
                tv.setPadding(0, 0, 0, DeviceUtils.dpToPx(YDJApplication.instance, 3));
                tv.setMaxLines(1);
                // Sub-orders with codes other than 1, 2 and 3 add no row. For example, code 1 with
                // name N and start address S gives "[N]  S".
                switch (orderSub.getOrderType().getCode()) {
                    case "1":
                        tv.setText("[" + orderSub.getOrderType().getName() + "]  " + orderSub.getStartAddress());
                        mContentCompose.addView(tv);
                        break;
                    case "2":
                        tv.setText("[" + orderSub.getOrderType().getName() + "]  " + orderSub.getDestAddress());
                        mContentCompose.addView(tv);
                        break;
                    case "3":
                        tv.setText("[包车]  " + joinSubOrderCities(orderSub));
                        mContentCompose.addView(tv);
                        break;
                }
            }
        }


    }

    /**
     * Joins cities by appending a dash after each one and then trimming the last dash, so
     * ["A","B"] becomes "A-B-" and then "A-B". A null or empty list returns an empty string.
     */
    private String joinSubOrderCities(OrderSub orderSub) {
        List<String> cityList = orderSub.getCityList();
        StringBuilder sb = new StringBuilder();

        try {
            if (cityList != null && cityList.size() > 0) {
                for (String city : cityList) {
                    sb.append(city);
                    sb.append("-");
                }
                if (sb.length() > 0) {
                    sb.delete(sb.length() - 1, sb.length());
                }
            }
        }catch(Exception e){
            // ignored, returns what was joined so far
        }
        return sb.toString();

    }


    /**
     * Does nothing when serviceCityName is empty. Otherwise it writes "start-end" when the two
     * names differ (X and Y give "X-Y") or just the end name when they match. If a city list
     * exists, the joined list then replaces that text, so an empty non-null list leaves an empty
     * string.
     */
    private void bindCities(SimpleListOrderBean item) throws ParseException {
        if (!TextUtils.isEmpty(item.getServiceCityName())) {
            if (!item.getServiceCityName().equals(item.getServiceEndCityname())) {
                mContentCitys.setText(item.getServiceCityName() + "-" + item.getServiceEndCityname());
            } else {
                mContentCitys.setText(item.getServiceEndCityname());
            }
            if (item.getCityList() != null){
                StringBuffer sb = new StringBuffer();
                for(String city:item.getCityList()){
                    sb.append(city);
                    sb.append("-");
                }
                // Drops the trailing dash. The length check keeps an empty list from failing here.
                if(sb.length()>0) {
                    sb.delete(sb.length()-1, sb.length());
                }
                mContentCitys.setText(sb.toString());
            }
        }
    }

    /**
     * Each show helper makes exactly one of the three content areas visible and hides the other
     * two.
     */
    private void showAddressLayout() {
        simpleOrderAddressLayout.setVisibility(View.VISIBLE);
        mContentCitys.setVisibility(View.GONE);
        mContentCompose.setVisibility(View.GONE);
    }

    private void showDailyLayout() {
        simpleOrderAddressLayout.setVisibility(View.GONE);
        mContentCitys.setVisibility(View.VISIBLE);
        mContentCompose.setVisibility(View.GONE);
    }

    private void showComposeLayout() {
        simpleOrderAddressLayout.setVisibility(View.GONE);
        mContentCitys.setVisibility(View.GONE);
        mContentCompose.setVisibility(View.VISIBLE);
    }
}
