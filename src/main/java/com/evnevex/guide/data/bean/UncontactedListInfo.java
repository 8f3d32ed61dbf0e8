/*
 * Maps a JSON page of order rows onto plain Java objects with Gson. parse reads the whole document
 * into a new UncontactedListInfo whose resultBean list holds one ResultBeanBean per row. Each row
 * may carry a PriceGuideLocalBean and a list of OrderSub entries. Gson fills the private fields
 * directly by matching JSON keys to field names, so the setters are for callers, not for parsing.
 * Most codes stay raw ints; only orderStatus and orderType are turned into OrderState and
 * OrderType values, and only when their getters are read. Keys absent from the JSON leave 0, false
 * or null.
 */
package com.evnevex.guide.data.bean;

import com.google.gson.Gson;
import com.evnevex.guide.data.entity.OrderState;
import com.evnevex.guide.data.entity.OrderSub;
import com.evnevex.guide.data.entity.OrderType;

import java.util.List;

/**
 * 待处理订单列表数据
 */
@Deprecated
public class UncontactedListInfo {

    /**
     * Taken as is from the JSON key totalSize. Nothing here compares it with the length of
     * resultBean, so callers must not assume it equals resultBean.size().
     */
    private int totalSize;
    /**
     * Null, not an empty list, when the JSON has no resultBean key or sets it to null, so callers
     * must check before iterating.
     */
    private List<ResultBeanBean> resultBean;

    /**
     * Builds and returns a new object rather than filling this one, so callers must use the return
     * value. getClass() makes Gson target the runtime class, so a subclass instance would yield
     * that subclass. Malformed JSON makes Gson throw JsonSyntaxException, which is not caught
     * here.
     */
    public UncontactedListInfo parse(String json) {
        return new Gson().fromJson(json, getClass());
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public List<ResultBeanBean> getResultBean() {
        return resultBean;
    }

    public void setResultBean(List<ResultBeanBean> resultBean) {
        this.resultBean = resultBean;
    }

    @Deprecated
    public static class ResultBeanBean {
        private int complexType;
        private int contractStatus;
        private int customNum;
        /**
         * Time values such as this one, serviceTime and serviceEndTime are kept as the raw JSON
         * strings; no parsing or format check happens in this class.
         */
        private String deliverAcpTime;
        private String deliverAcpTimeShort;
        private int deliverStatus;
        private int guideCommentStatus;
        private int guideGrain;
        private int halfDaily;
        private int hasAttachment;
        /**
         * Read as a JSON boolean, unlike the int flags around it.
         */
        private boolean hasNewTrack;
        private int imCount;
        private int isClaIndustry;
        private int isCustmerAssign;
        private int journeyNum;
        private int orderCategory;
        private int orderGoodsType;
        private String orderNo;
        /**
         * Raw numeric status from the JSON. getOrderStatus returns an OrderState instead of this
         * int, while setOrderStatus takes the int back in.
         */
        private int orderStatus;
        /**
         * Raw numeric type code, which getOrderType converts to OrderType on each call.
         */
        private int orderType;
        private int priceGuide;
        /**
         * Nested currency and price pair; null when the row carries no priceGuideLocal object.
         */
        private PriceGuideLocalBean priceGuideLocal;
        private int secondsBeforeOperate;
        private int serialFlag;
        private int serviceCityId;
        private String serviceCityName;
        private String serviceEndCityname;
        private String serviceEndTime;
        private String serviceTime;
        private int serviceTimeDown;
        private String startAddress;
        private int totalDays;
        private int urgentFlag;
        private int userCommentStatus;
        private String destAddress;
        private boolean canChat;// 是否可以聊天
        private double distance;// 订单离向导的距离
        private List<String> cityList;// 订单途经的城市
        private List<OrderSub> groupSubOrderList;// 复合订单详情列表

        /**
         * Gson reads and writes the field canChat by its name and does not use this getter, so
         * renaming the method does not change parsing.
         */
        public boolean isCanChat() {
            return canChat;
        }

        public void setCanChat(boolean canChat) {
            this.canChat = canChat;
        }

        public int getComplexType() {
            return complexType;
        }

        public void setComplexType(int complexType) {
            this.complexType = complexType;
        }

        public int getContractStatus() {
            return contractStatus;
        }

        public void setContractStatus(int contractStatus) {
            this.contractStatus = contractStatus;
        }

        public int getCustomNum() {
            return customNum;
        }

        public void setCustomNum(int customNum) {
            this.customNum = customNum;
        }

        public String getDeliverAcpTime() {
            return deliverAcpTime;
        }

        public void setDeliverAcpTime(String deliverAcpTime) {
            this.deliverAcpTime = deliverAcpTime;
        }

        public String getDeliverAcpTimeShort() {
            return deliverAcpTimeShort;
        }

        public void setDeliverAcpTimeShort(String deliverAcpTimeShort) {
            this.deliverAcpTimeShort = deliverAcpTimeShort;
        }

        public int getDeliverStatus() {
            return deliverStatus;
        }

        public void setDeliverStatus(int deliverStatus) {
            this.deliverStatus = deliverStatus;
        }

        public int getGuideCommentStatus() {
            return guideCommentStatus;
        }

        public void setGuideCommentStatus(int guideCommentStatus) {
            this.guideCommentStatus = guideCommentStatus;
        }

        public int getGuideGrain() {
            return guideGrain;
        }

        public void setGuideGrain(int guideGrain) {
            this.guideGrain = guideGrain;
        }

        public int getHalfDaily() {
            return halfDaily;
        }

        public void setHalfDaily(int halfDaily) {
            this.halfDaily = halfDaily;
        }

        public int getHasAttachment() {
            return hasAttachment;
        }

        public void setHasAttachment(int hasAttachment) {
            this.hasAttachment = hasAttachment;
        }

        public boolean isHasNewTrack() {
            return hasNewTrack;
        }

        public void setHasNewTrack(boolean hasNewTrack) {
            this.hasNewTrack = hasNewTrack;
        }

        public int getImCount() {
            return imCount;
        }

        public void setImCount(int imCount) {
            this.imCount = imCount;
        }

        public int getIsClaIndustry() {
            return isClaIndustry;
        }

        public void setIsClaIndustry(int isClaIndustry) {
            this.isClaIndustry = isClaIndustry;
        }

        public int getIsCustmerAssign() {
            return isCustmerAssign;
        }

        public void setIsCustmerAssign(int isCustmerAssign) {
            this.isCustmerAssign = isCustmerAssign;
        }

        public int getJourneyNum() {
            return journeyNum;
        }

        public void setJourneyNum(int journeyNum) {
            this.journeyNum = journeyNum;
        }

        public int getOrderCategory() {
            return orderCategory;
        }

        public void setOrderCategory(int orderCategory) {
            this.orderCategory = orderCategory;
        }

        public int getOrderGoodsType() {
            return orderGoodsType;
        }

        public void setOrderGoodsType(int orderGoodsType) {
            this.orderGoodsType = orderGoodsType;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        /**
         * Maps codes 1 to 10 onto OrderState in order; for example, 5 gives PICKED_UP and 10 gives
         * COMPLAINT. Any other value, including the 0 left by a missing key or an unknown code
         * such as 11, falls back to INITSTATE. Callers therefore cannot tell those cases apart
         * from code 1.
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

        /**
         * Stores the raw code unchanged. A value returned by getOrderStatus is an enum and cannot
         * be passed back here without first mapping it to its number.
         */
        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        /**
         * Codes 1 to 6 map to the listed OrderType values and 888 maps to COMPOSE. Code 0, code 7
         * or any other unlisted code returns DAILY, the same result as code 3.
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
         * Takes the raw code, for instance 888 for a value that getOrderType reports as COMPOSE.
         */
        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public int getPriceGuide() {
            return priceGuide;
        }

        public void setPriceGuide(int priceGuide) {
            this.priceGuide = priceGuide;
        }

        public PriceGuideLocalBean getPriceGuideLocal() {
            return priceGuideLocal;
        }

        public void setPriceGuideLocal(PriceGuideLocalBean priceGuideLocal) {
            this.priceGuideLocal = priceGuideLocal;
        }

        public int getSecondsBeforeOperate() {
            return secondsBeforeOperate;
        }

        public void setSecondsBeforeOperate(int secondsBeforeOperate) {
            this.secondsBeforeOperate = secondsBeforeOperate;
        }

        public int getSerialFlag() {
            return serialFlag;
        }

        public void setSerialFlag(int serialFlag) {
            this.serialFlag = serialFlag;
        }

        public int getServiceCityId() {
            return serviceCityId;
        }

        public void setServiceCityId(int serviceCityId) {
            this.serviceCityId = serviceCityId;
        }

        public String getServiceCityName() {
            return serviceCityName;
        }

        public void setServiceCityName(String serviceCityName) {
            this.serviceCityName = serviceCityName;
        }

        public String getServiceEndCityname() {
            return serviceEndCityname;
        }

        public void setServiceEndCityname(String serviceEndCityname) {
            this.serviceEndCityname = serviceEndCityname;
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

        public int getServiceTimeDown() {
            return serviceTimeDown;
        }

        public void setServiceTimeDown(int serviceTimeDown) {
            this.serviceTimeDown = serviceTimeDown;
        }

        public String getStartAddress() {
            return startAddress;
        }

        public void setStartAddress(String startAddress) {
            this.startAddress = startAddress;
        }

        public int getTotalDays() {
            return totalDays;
        }

        public void setTotalDays(int totalDays) {
            this.totalDays = totalDays;
        }

        public int getUrgentFlag() {
            return urgentFlag;
        }

        public void setUrgentFlag(int urgentFlag) {
            this.urgentFlag = urgentFlag;
        }

        public int getUserCommentStatus() {
            return userCommentStatus;
        }

        public void setUserCommentStatus(int userCommentStatus) {
            this.userCommentStatus = userCommentStatus;
        }

        public String getDestAddress() {
            return destAddress;
        }

        public void setDestAddress(String destAddress) {
            this.destAddress = destAddress;
        }

        /**
         * Held as a double, so fractional values from the JSON are kept, unlike the int fields of
         * this row.
         */
        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        /**
         * Returns the held list itself, so changes made through it show up in this row.
         */
        public List<String> getCityList() {
            return cityList;
        }

        public void setCityList(List<String> cityList) {
            this.cityList = cityList;
        }

        public List<OrderSub> getGroupSubOrderList() {
            return groupSubOrderList;
        }

        public void setGroupSubOrderList(List<OrderSub> groupSubOrderList) {
            this.groupSubOrderList = groupSubOrderList;
        }

        /**
         * Gson fills both fields from the nested JSON object. price is an int, so the JSON must
         * give a whole number for it or parsing fails.
         */
        public static class PriceGuideLocalBean {
            private String currency;
            private int price;

            public String getCurrency() {
                return currency;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }
        }
    }
}
