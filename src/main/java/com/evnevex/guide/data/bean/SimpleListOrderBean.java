/*
 * Holds one order row for list screens. Most fields are raw server values, with a getter and
 * sometimes a setter. The numeric codes orderStatus, orderType, orderTypeInit and orderGoodsType
 * are turned into enums by switch statements. Each switch has a default, so an unknown or unset
 * code (0) still yields a value and never null. totalDays arrives as a string and is parsed on
 * demand. The review state and type labels are worked out from the appraisement list and from an
 * external Order passed in.
 */
package com.evnevex.guide.data.bean;

import android.text.TextUtils;

import com.evnevex.guide.data.entity.Order;
import com.evnevex.guide.data.entity.OrderGoodsType;
import com.evnevex.guide.data.entity.OrderState;
import com.evnevex.guide.data.entity.OrderSub;
import com.evnevex.guide.data.entity.OrderType;
import com.evnevex.guide.data.entity.OrderTypeInit;
import com.evnevex.guide.data.entity.PriceGuideLocal;

import java.text.DecimalFormat;
import java.util.List;

public class SimpleListOrderBean {
    /**
     * 客情备注
     */
    private int additionalType;
    /**
     * 司导代接单状态
     */
    public int agentOrderStatus;
    /**
     * 代理商订单状态-具体
     */
    public String agentOrderStatusDetail;
    /**
     * 代理商订单状态-标签
     */
    public String agentOrderStatusLabel;
    /**
     * 点评列表
     */
    private List<Appraisement> appraisementList;
    /**
     * 可否聊天
     */
    private boolean canChat;
    /**
     * 取消时间
     */
    private String cancelTime;
    /**
     * 包车游行程城市
     */
    private List<String> cityList;
    /**
     * 完成时间
     */
    private String completeTime;
    /**
     * 0/1
     */
    private int contractStatus;
    /**
     * 送站订单时间
     */
    private String deliverAcpTimeShort;
    /**
     * 送站状态(0未完成,1完成)
     */
    private int deliverStatus;
    /**
     * 目的地
     */
    private String destAddress;
    /**
     * 行程距离
     */
    private String distance;
    /**
     * 是否收藏0/1
     */
    private int favoriteFlag;
    /**
     * 1，2， 3
     */
    private int goodsOrderVersion;
    /**
     * 多组集合信息 列表内容
     */
    private List<OrderSub> groupSubOrderList;
    /**
     * 是否点评过 大于0表示点过
     */
    private int guideCommentReplay;
    public String guideType;
    public String guideTypeName;
    /**
     * 半日租订单
     */
    private int halfDaily;
    /**
     * 客情（1：有）
     */
    private int hasAttachment;
    /**
     * 是否有新轨迹
     */
    private boolean hasNewTrack;
    /**
     * 1标准跨境订单
     */
    private int isClaIndustry;
    /**
     * 是否客人指定的订单(0：否，1：是)
     */
    private int isCustmerAssign;
    /**
     * 是否已读0，1
     */
    private int isRead;
    /**
     * 总天数
     */
    private int journeyDays;
    /**
     * 班次号
     */
    private String journeyNum;
    /**
     * 当包车游订单时，表示线路名称
     */
    private String lineName;
    /**
     * 漏单原因
     */
    private String missedReason;
    /**
     * 订单类别：3为拼车
     */
    private int orderCategory;
    /**
     * 商品类型
     */
    private int orderGoodsType;
    /**
     * 订单编号
     */
    private String orderNo;
    /**
     * 主订单状态
     */
    private int orderStatus;
    /**
     * 订单类型：888代表组合单类型
     */
    private int orderType;
    /**
     * 订单初始端类型：888代表组合单类型，其余和orderType相同
     */
    private int orderTypeInit;
    /**
     * 司导奖励费用（人民币单位）
     */
    private double priceGuide;
    /**
     * 显示本地司导时的费用对象
     */
    private PriceGuideLocal priceGuideLocal;
    /**
     * 订单是否为连续订单
     */
    private int serialFlag;
    /**
     * 服务地城市
     */
    private String serviceCityName;
    /**
     * 结束城市
     */
    private String serviceEndCityname;
    /**
     * 服务结束时间
     */
    private String serviceEndTime;
    /**
     * 服务开始时间/用车时间
     */
    private String serviceTime;
    /**
     * Boxed Long, so it can be null when no countdown value is set, and getServiceTimeDown passes
     * that null on.
     */
    private Long serviceTimeDown;
    /**
     * 服务时间倒计时 文案
     */
    private String serviceTimeDownIsRead;
    /**
     * 出发地
     */
    private String startAddress;
    /**
     * 行程天数
     */
    private String totalDays;
    /**
     * 1:优先，2:擦边，3:贴边
     */
    private int urgentFlag;
    /**
     * 用户点评时间
     */
    private String userCommentTime;

    public void setHasNewTrack(boolean hasNewTrack) {
        this.hasNewTrack = hasNewTrack;
    }

    public int getGoodsOrderVersion() {
        return goodsOrderVersion;
    }

    public void setGoodsOrderVersion(int goodsOrderVersion) {
        this.goodsOrderVersion = goodsOrderVersion;
    }

    public String getAgentOrderStatusLabel() {
        return agentOrderStatusLabel;
    }

    public int getAgentOrderStatus() {
        return agentOrderStatus;
    }

    public String getAgentOrderStatusDetail() {
        return agentOrderStatusDetail;
    }

    /**
     * 是否浮动价订单
     */
    public int isFloatPrice;

    public int getIsFloatPrice() {
        return isFloatPrice;
    }

    public void setIsFloatPrice(int isFloatPrice) {
        this.isFloatPrice = isFloatPrice;
    }

    public String getGuideType() {
        return guideType;
    }

    public void setGuideType(String guideType) {
        this.guideType = guideType;
    }

    public String getGuideTypeName() {
        return guideTypeName;
    }

    public void setGuideTypeName(String guideTypeName) {
        this.guideTypeName = guideTypeName;
    }

    /**
     * 总天数
     */
    public int getJourneryDays() {
        return journeyDays;
    }

    public void setJourneyDays(int journeyDays) {
        this.journeyDays = journeyDays;
    }

    public String getUserCommentTime() {
        return userCommentTime;
    }

    public List<Appraisement> getAppraisementList() {
        return appraisementList;
    }

    public void setAppraisementList(List<Appraisement> appraisementList) {
        this.appraisementList = appraisementList;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public int getGuideCommentReplay() {
        return guideCommentReplay;
    }

    public Long getServiceTimeDown() {
        return serviceTimeDown;
    }

    public void setServiceTimeDown(Long serviceTimeDown) {
        this.serviceTimeDown = serviceTimeDown;
    }

    /**
     * Boxes the primitive canChat, so the result is never null. isCanChat returns the same value
     * unboxed.
     */
    public Boolean getCanChat() {
        return canChat;
    }

    public boolean isCanChat() {
        return canChat;
    }

    public int getDeliverStatus() {
        return deliverStatus;
    }

    public String getDestAddress() {
        return destAddress;
    }

    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    public String getMissedReason() {
        return missedReason;
    }

    public void setMissedReason(String missedReason) {
        this.missedReason = missedReason;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    /**
     * Maps codes 1 to 10 one to one onto OrderState. Any other value, including the default 0 of
     * an unset field, also gives INITSTATE. So a missing status and status 1 look the same; for
     * example, 7 gives NOT_EVALUATED and 0 gives INITSTATE.
     */
    public OrderState getOrderStatus() {
        switch (orderStatus) {
            case 1:
                return OrderState.INITSTATE;
            case 2:
                return OrderState.AGREE;
            case 3:
                return OrderState.GET;
            case 4:
                return OrderState.ARRIVED;
            case 5:
                return OrderState.PICKED_UP;
            case 6:
                return OrderState.STROKE_END;
            case 7:
                return OrderState.NOT_EVALUATED;
            case 8:
                return OrderState.COMPLETE;
            case 9:
                return OrderState.CANCELLED;
            case 10:
                return OrderState.COMPLAINT;
            default:
                return OrderState.INITSTATE;
        }
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Stores the raw code; getOrderStatus does the enum mapping each time it is read.
     */
    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getServiceCityName() {
        return serviceCityName;
    }

    public String getServiceEndCityname() {
        return serviceEndCityname;
    }

    public String getServiceEndTime() {
        return serviceEndTime;
    }

    public void setServiceEndTime(String serviceEndTime) {
        this.serviceEndTime = serviceEndTime;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public void setContractStatus(int contractStatus) {
        this.contractStatus = contractStatus;
    }

    /**
     * Maps codes 1 to 6 and 888. Every other value gives DAILY, including 0 and 7. Code 7 is
     * mapped only by getOrderTypeInit, so an order with orderType 7 reads as DAILY here.
     */
    public OrderType getOrderType() {
        switch (orderType) {
            case 1:
                return OrderType.PICKUP;

            case 2:
                return OrderType.SEND;

            case 3:
                return OrderType.DAILY;
            case 4:
                return OrderType.RENT;
            case 5:
                return OrderType.LINENT;
            case 6:
                return OrderType.DAILYFREE;
            case 888:
                return OrderType.COMPOSE;
            default:
                return OrderType.DAILY;
        }
    }

    /**
     * Same mapping as getOrderType plus code 7 for TRAFFIC. For example, orderTypeInit 7 gives
     * TRAFFIC, while 9 or 0 gives DAILY.
     */
    public OrderTypeInit getOrderTypeInit() {
        switch (orderTypeInit) {
            case 1:
                return OrderTypeInit.PICKUP;

            case 2:
                return OrderTypeInit.SEND;
            case 3:
                return OrderTypeInit.DAILY;
            case 4:
                return OrderTypeInit.RENT;
            case 5:
                return OrderTypeInit.LINENT;
            case 6:
                return OrderTypeInit.DAILYFREE;
            case 7:
                return OrderTypeInit.TRAFFIC;
            case 888:
                return OrderTypeInit.COMPOSE;
            default:
                return OrderTypeInit.DAILY;
        }
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getDeliverAcpTimeShort() {
        return deliverAcpTimeShort;
    }

    public String getTotalDays() {
        return totalDays;
    }

    /**
     * Returns 0 when totalDays is null or empty. When it does not parse as an int, the exception
     * is printed and 0 is returned. For example, "3" gives 3, and "2.5" gives 0.
     */
    public int getIntegerTotalDays() {
        int totalDaysInt = 0;
        if (!TextUtils.isEmpty(totalDays)) {
            try {
                totalDaysInt = Integer.parseInt(totalDays);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return totalDaysInt;
    }

    public int getHalfDaily() {
        return halfDaily;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    /**
     * Codes 1 to 7 each map to their own constant. Any other code, including 0, gives DAILY, the
     * same result as code 3.
     */
    public OrderGoodsType getOrderGoodsType() {
        switch (orderGoodsType) {
            case 1:
                return OrderGoodsType.PICKUP;
            case 2:
                return OrderGoodsType.SEND;
            case 3:
                return OrderGoodsType.DAILY;
            case 4:
                return OrderGoodsType.RENT;
            case 5:
                return OrderGoodsType.LINENT;
            case 6:
                return OrderGoodsType.DAILYSMALL;
            case 7:
                return OrderGoodsType.DAILYLARGE;
            default:
                return OrderGoodsType.DAILY;
        }
    }

    public String getServiceTimeDownIsRead() {
        return serviceTimeDownIsRead;
    }

    public PriceGuideLocal getPriceGuideLocal() {
        return priceGuideLocal;
    }

    public double getPriceGuide() {
        return priceGuide;
    }

    /**
     * Formats with the default locale's number format, so grouping and decimal marks depend on the
     * device locale. For example, 1234.5 gives "1,234.5" in an English locale. The default pattern
     * keeps at most three fraction digits.
     */
    public String getPriceGuideFormat() {
        return DecimalFormat.getInstance().format(priceGuide);
    }

    public int getIsClaIndustry() {
        return isClaIndustry;
    }

    public int getAdditionalType() {
        return additionalType;
    }

    public int getHasAttachment() {
        return hasAttachment;
    }

    public int getIsCustmerAssign() {
        return isCustmerAssign;
    }

    public int getUrgentFlag() {
        return urgentFlag;
    }

    public int getSerialFlag() {
        return serialFlag;
    }

    public int getOrderCategory() {
        return orderCategory;
    }

    public List<OrderSub> getGroupSubOrderList() {
        return groupSubOrderList;
    }

    public boolean isHasNewTrack() {
        return hasNewTrack;
    }

    public List<String> getCityList() {
        return cityList;
    }

    public String getDistance() {
        return distance;
    }

    public int getContractStatus() {
        return contractStatus;
    }

    /**
     * Counts appraisals that have a non-empty guide reply and appraisals that have a non-zero
     * total score. With a null or empty list, or with no scored appraisal, the result is "waiting
     * for the guest's review". With scores but no replies, it is "the guest has reviewed", and
     * with at least one reply it is "the guide has replied". For example, scores 5 and 0, with a
     * reply on the second, give comment 1 and reply 1, so the result is "the guide has replied".
     */
    public String getGuideCommentState() {
        int comment = 0;
        int commentReplay = 0;
        if (appraisementList != null) {
            for (Appraisement appraisement : appraisementList) {
                if (!TextUtils.isEmpty(appraisement.getGuideReply())) {
                    commentReplay++;
                }
                if (appraisement.getTotalScore() != 0) {
                    comment++;
                }
            }
            if (comment == 0) {
                return "等待客人评价";
            }
            if (commentReplay == 0) {
                return "客人已评价";
            } else {
                return "司导已回评";
            }
        }
        return "等待客人评价";
    }

    /**
     * True only for the PICKUP (1), SEND (2) and RENT (4) codes. Since getOrderType maps unknown
     * codes to DAILY, unknown codes give false.
     */
    public boolean isGenerOrder() {
        if (getOrderType() != null) {
            return getOrderType() == OrderType.PICKUP || getOrderType() == OrderType.SEND || getOrderType() == OrderType.RENT;
        }
        return false;
    }

    public int getFavoriteFlag() {
        return favoriteFlag;
    }

    /**
     * Uses only the arguments, not this object's fields. RENT, SEND, PICKUP and COMPOSE have fixed
     * labels. Any other constant, such as DAILY, falls through to order.getOrderCategory(): 3
     * gives the carpool label and anything else gives the charter-tour label. order is read only
     * on that fall-through path.
     */
    public String getOrderTypeName(Order order, OrderType orderType) {
        switch (orderType) {
            case RENT:
                return "单次接送";
            case SEND:
                return "送机";
            case PICKUP:
                return "接机";
            case COMPOSE:
                return "组合单";
        }

        if (order.getOrderCategory() == 3) {
            return "拼车";
        } else {
            return "包车游";
        }
    }

    /**
     * Same as the OrderType overload, with two more fixed labels: TRAFFIC and LINENT. So LINENT
     * gets its own label here, but with OrderType it falls through to the category check.
     */
    public String getOrderTypeName(Order order, OrderTypeInit orderType) {
        switch (orderType) {
            case RENT:
                return "单次接送";
            case SEND:
                return "送机";
            case PICKUP:
                return "接机";
            case COMPOSE:
                return "组合单";
            case TRAFFIC:
                return "交通接驳";
            case LINENT:
                return "固定线路";
        }

        if (order.getOrderCategory() == 3) {
            return "拼车";
        } else {
            return "包车游";
        }
    }
}
