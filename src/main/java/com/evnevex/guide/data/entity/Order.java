/*
 * Describes one order's full detail as received from the server, extending the list-level order
 * bean with price, journey, flight, car, guest, cancel and contact data that Gson fills by field
 * name. parse is the entry point. It deserializes JSON into the runtime class, reorders the
 * additional cost details and hands the journey list to Travel.classify, so an object built by
 * parse differs from plain Gson output. The isServing, isWaiting, isArrStatus, isRunningg and
 * isFinishing checks group getOrderStatus values into phases, and each returns false for a null
 * status. Nested classes model sub-objects such as the floating price span and flight dynamics.
 */
package com.evnevex.guide.data.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.evnevex.guide.data.bean.ContractInfo;
import com.evnevex.guide.data.bean.GuidePoiBean;
import com.evnevex.guide.data.bean.OrderAirPortInfo;
import com.evnevex.guide.data.bean.OrderGuestBean;
import com.evnevex.guide.data.bean.OrderSetMealBean;
import com.evnevex.guide.data.bean.OrderVoucherPicsBean;
import com.evnevex.guide.data.bean.ServiceProtocol;
import com.evnevex.guide.data.bean.SimpleListOrderBean;
import com.evnevex.guide.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情
 */
public class Order extends SimpleListOrderBean {
    /**
     * Public constant strings. Any code that matches on them depends on their exact text, so
     * changing a value has effects outside this class.
     */
    public static final String KEY_ORDER_DATA = "key_order_data";
    public static final String KEY_ORDER_DATA_UPDATE_WITH_LOCAL = "key_order_data_update_with_local";
    public static final String ORDER_CHANGED_ACTION = "com.evnevex.guide.order.calendar.changed_action";

    /**
     * Boxed Boolean, so it stays null when the JSON omits it, unlike the primitive arriveEnable,
     * which falls back to false.
     */
    private Boolean guideConfirmService;// 司导员是否有确认服务权限 true|false
    private TipsInfo tipsInfo;// 提示信息
    private JourneyDetail journeyDetail;
    private OrderFeeInfo feeInfo;// 费用说明
    private List<OrderCancelRule> cancelRuleList;// 取消规则配置说明
    private ImInfo imInfo;// 用户的云信账号信息
    /**
     * Gson reads this field from the JSON key carpoolSubOrderList, not from the field name. The
     * field can be renamed freely, but changing the annotation value breaks the mapping.
     */
    @SerializedName("carpoolSubOrderList")
    private List<CarpoolSubOrder> carpoolSubOrders;// 包车用户出发信息
    private FxAdvert fxAdvert;// 分享信息
    private String csRemark;// 客服备注、行程修改说明
    /**
     * Public field read directly rather than through a getter. Its own pkCardNumber is separate
     * from this order's pkCardNumber field.
     */
    public GuidePriceSpan guidePriceSpan;//浮动价格相关参数
    public String sameGuideTitle;//特定司导单订单头部
    public String sameGuideTips;

    private List<OrderGuestBean> orderGuestList;//接机跟机司导显示用户信息

    private String guideCarInfo;//司导车信息

    private List<GuidePoiBean> guidePoiList;//目的地推荐列表

    /**
     * Mapped from the JSON key airportExtends. It is declared as ArrayList, so the getter exposes
     * the concrete list type.
     */
    @SerializedName("airportExtends")
    private ArrayList<OrderAirPortInfo> orderAirPortInfos;//接送机信息

    /**
     * After parse this holds the reordered copy from sortDayPriceInfo and is never null, even when
     * the JSON had no such list.
     */
    private List<DayPriceInfo> additionalCostDetails;//附加费用明细

    public GroupClapart groupClapart;//拼车信息
    private String guideAttention;

    public GMerchandiserInfo merchandiserInfo;//管家信息

    private List<AppendmentMainList> appendmentMainList;


    private List<String> specialStateList;

    private double priceChannelCar;

    private String changeRules;

    private String checkInPrice;//入住价格

    private String costDescription;

    private int displayCostDescription;

    private List<OrderSetMealBean> packageRefList;

    public OrderYdjInfo orderYdjExt;
    public String optimumContactTime;
    public String ydjCS;
    public String otherPayGatewayTips;
    public String otherPayGatewayName;
    public String guideReDesc;//司导拒绝原因
    public String cUrl;

    private int isSpecialCar;

    public List<AppendmentMainList> getAppendmentMainList() {
        return appendmentMainList;
    }


    public List<String> getSpecialStateList() {
        return specialStateList;
    }

    public void setSpecialStateList(List<String> specialStateList) {
        this.specialStateList = specialStateList;
    }

    public double getPriceChannelCar(){
        return priceChannelCar;
    }
    public void setPriceChannelCar(double priceChannelCar){
        this.priceChannelCar = priceChannelCar;
    }
    public String getChangeRules() {
        return changeRules;
    }

    public void setChangeRules(String changeRules) {
        this.changeRules = changeRules;
    }

    public void setCheckInPrice(String checkInPrice) {
        this.checkInPrice = checkInPrice;
    }

    public String getCostDescription() {
        return costDescription;
    }

    public void setCostDescription(String costDescription) {
        this.costDescription = costDescription;
    }

    public int getDisplayCostDescription() {
        return displayCostDescription;
    }

    public void setDisplayCostDescription(int displayCostDescription) {
        this.displayCostDescription = displayCostDescription;
    }

    public String getGuideAttention() {
        return guideAttention;
    }

    public void setGuideAttention(String guideAttention) {
        this.guideAttention = guideAttention;
    }

    public List<OrderSetMealBean> getPackageRefList() {
        return packageRefList;
    }

    public void setPackageRefList(List<OrderSetMealBean> packageRefList) {
        this.packageRefList = packageRefList;
    }

    //浮动价格相关参数类
    public static class GuidePriceSpan implements Serializable {
        public static final String SERIAL_KEY = "key_guide_price_span";
        public static final int REQUEST_CODE_ADDPRICE = 123;
        public int floatId;//浮动ID
        /**
         * These prices are longs, so they carry no fractional part, unlike the double
         * priceChannelCar and applyFee on the order.
         */
        public long minFloatPrice;
        public long maxFloatPrice;
        public long priceGuideRaise;//标准浮动价格
        public long acceptableFloatPrice;//司导可接受的最小浮动价格

        /**
         * Separate from Order's own pkCardNumber, so the setter below changes only the span's
         * copy.
         */
        public int pkCardNumber;

        public void setPkCardNumber(int pkCardNumber){
            this.pkCardNumber = pkCardNumber;
        }
    }

    public String getSameGuideTitle() {
        return sameGuideTitle;
    }

    public String getSameGuideTips() {
        return sameGuideTips;
    }

    public OrderYdjInfo getOrderYdjExt() {
        return orderYdjExt;
    }
    /**
     * The getter name differs from the field guideConfirmService. The result is null when the JSON
     * lacks the field, so callers must null-check it before unboxing.
     */
    public Boolean getConfirmService() {
        return guideConfirmService;
    }

    /**
     * Order-level counterpart of GuidePriceSpan.pkCardNumber. This class gives it no setter, so
     * its value comes from the JSON and defaults to 0 when absent.
     */
    private int pkCardNumber;

    public int getPkCardNumber() {
        return pkCardNumber;
    }

    private String serviceCityId;

    public String getServiceCityId() {
        return serviceCityId;
    }

    public void setServiceCityId(String serviceCityId) {
        this.serviceCityId = serviceCityId;
    }

    //拼车组订单列表 有调度信息
    private String allocatGno;

    public String getAllocatGno() {
        return allocatGno;
    }
    //拼车
    public static class GroupClapart{
        public String groupServiceName;
    }
    public static class ImInfo {
        public String neTargetId;
        public long timeStamp;
        public String targetAvatar;
    }

    /**
     * Builds a new Order from JSON rather than filling this one. The receiver only supplies the
     * runtime class, so calling parse on a subclass instance yields that subclass. After Gson
     * runs, additionalCostDetails is replaced by its sorted copy, and Travel.classify receives
     * journeyList, which is null when the JSON has no such key. The input must hold a JSON object,
     * because a null result from Gson is dereferenced on the next line, and malformed JSON throws
     * from Gson before either step.
     */
    public Order parse(String data) {
        Order order = new Gson().fromJson(data, getClass());
        order.setAdditionalCostDetails(sortDayPriceInfo(order.getAdditionalCostDetails()));
        Travel.classify(order.getJourneyList());
        return order;
    }

    /**
     * True for GET, ARRIVED, PICKED_UP and STROKE_END. GET also counts as waiting, so an order in
     * GET satisfies both isServing and isWaiting.
     */
    public boolean isServing() {
        if (getOrderStatus() == null) {
            return false;
        }
        if (getOrderStatus() == OrderState.GET || getOrderStatus() == OrderState.ARRIVED
                || getOrderStatus() == OrderState.PICKED_UP || getOrderStatus() == OrderState.STROKE_END) {
            return true;
        }
        return false;
    }
    /**
     * The same states as isServing without GET: ARRIVED, PICKED_UP and STROKE_END.
     */
    public boolean isArrStatus(){
        if (getOrderStatus() == null) {
            return false;
        }
        if (getOrderStatus() == OrderState.ARRIVED|| getOrderStatus() == OrderState.PICKED_UP
                || getOrderStatus() == OrderState.STROKE_END) {
            return true;
        }
        return false;
    }

    /**
     * Covers only NOT_EVALUATED and COMPLETE, and neither of these states is checked by the other
     * status methods.
     */
    public boolean isFinishing() {
        if (getOrderStatus() == null) {
            return false;
        }
        if (getOrderStatus() == OrderState.NOT_EVALUATED || getOrderStatus() == OrderState.COMPLETE) {
            return true;
        }
        return false;
    }

    /**
     * Tests the identical three states as isArrStatus, so the two return the same result for every
     * status.
     */
    public boolean isRunningg() {
        if (getOrderStatus() == null) {
            return false;
        }
        if (getOrderStatus() == OrderState.ARRIVED || getOrderStatus() == OrderState.PICKED_UP
                || getOrderStatus() == OrderState.STROKE_END) {
            return true;
        }
        return false;
    }

    /**
     * INITSTATE, AGREE and GET. A status outside all five checks, or a null one, makes every check
     * return false.
     */
    public boolean isWaiting() {
        if (getOrderStatus() == null) {
            return false;
        }
        if (getOrderStatus() == OrderState.INITSTATE || getOrderStatus() == OrderState.AGREE
                || getOrderStatus() == OrderState.GET) {
            return true;
        }
        return false;
    }

    /**
     * Splits entries by StringUtils.isModifyMode on each daily date, putting non-modify entries
     * first and modify entries after them. The loop walks from the end, so each group comes out in
     * reverse input order: [A normal, B modify, C normal] gives normal [C, A], modify [B], result
     * [C, A, B]. Null or empty input returns a new empty list, never null, and the input list
     * itself is left unchanged.
     */
    private List<DayPriceInfo> sortDayPriceInfo(List<DayPriceInfo> data) {
        List<DayPriceInfo> normalList = new ArrayList<>();
        List<DayPriceInfo> modifyList = new ArrayList<>();
        if (data != null && data.size() > 0) {
            for (int i = data.size() - 1; i >= 0; i--) {
                DayPriceInfo priceInfo = data.get(i);
                if (StringUtils.isModifyMode(priceInfo.getDailyDate())) {
                    modifyList.add(priceInfo);
                } else {
                    normalList.add(priceInfo);
                }
            }
            normalList.addAll(modifyList);
        }
        return normalList;
    }

    public ArrayList<OrderAirPortInfo> getOrderAirPortInfos() {
        return orderAirPortInfos;
    }

    public String getBizType() {
        return bizType;
    }

    private String bizType;//接送机类型

    public OrderPrice getPriceInfo() {
        return priceInfo;
    }

    public List<DayPriceInfo> getAdditionalCostDetails() {
        return additionalCostDetails;
    }

    public void setAdditionalCostDetails(List<DayPriceInfo> additionalCostDetails) {
        this.additionalCostDetails = additionalCostDetails;
    }

    /**
     * Nested price breakdown, which Gson maps onto OrderPrice's public fields.
     */
    private OrderPrice priceInfo;//订单费用明细类
    private String deliverEndTime;//预计送达时间
    private String destAddressDetail;//抵达目的地
    private String destAddressPoi;//抵达目的地
    private String expectedCompTime;//预计完成时间
    private String estimateTotalTime;//预计行程时间
    private String flightNo;//航班号
    private String flightFlyTimeStr;//飞行时间
    private String flightArriveTimeStr;//降落时间
    private String guideDealTime;//司导领取时间
    private List<OrderTrack> orderTracks;//订单跟踪
    private String seatCategory;//座位类型
    private String advanceTips;//取消规则说明
    private String serviceAddressTel;//上车点电话
    private String serviceAreaCode;//上车点区域号

    private ArrayList<OrderVoucherPicsBean> serviceVoucherPics;//凭证照片信息

    private String startAddressDetail;//出发地
    private String startAddressPoi;//出发地
    private String type;//订单类型
    private String userGetOnDate;//航班起飞或到达时间
    private String userRemark;//下单备注
    private String customNum;// 用户订单客服备注
    private String flightBrandSign;//品牌标识
    private String carTypeAndSeatInfo;//车型和座位信息

    public String getDailySec() {
        return dailySec;
    }

    private String dailySec;// 日租时间描述
    private String journeyComment;
    private int demandDeal;//日租行程需求

    private String serialOrderTip;//接送机 系列订单提示

    /**
     * Public field read directly. Gson fills the nested flight object when the JSON has it;
     * otherwise the field stays null.
     */
    public FlightDynamicInfoVo flightDynamicInfoVo;//接送机动态信息
    private double applyFee;//申请酬劳

    private String lineDescription;
    private String lineSubject;

    private String crExpireTimeStr;//价格失效时间
    private ContractInfo contractInfo;//出境游合同
    private OrderPassengerInfo passengerInfo;//出境游游客信息

    private String resaleTips;// 转单提示

    private String serviceTimeStr;

    private String journeyFilePath;//行程单json
    private String journeyH5Url;//行程单H5地址
    /**
     * This is the list parse passes to Travel.classify right after deserialization.
     */
    private List<Travel> journeyList;//行程单
    private List<JourneyJob> jobList;

    public List<JourneyJob> getJobList() {
        return jobList;
    }

    public String getDeliverEndTime() {
        return deliverEndTime;
    }

    public String getDestAddressDetail() {
        return destAddressDetail;
    }

    public String getDestAddressPoi() {
        return destAddressPoi;
    }

    public String getExpectedCompTime() {
        return expectedCompTime;
    }

    public String getEstimateTotalTime() {
        return estimateTotalTime;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public void setFlightNo(String n) {
        this.flightNo = n;
    }

    public String getFlightFlyTimeStr() {
        return flightFlyTimeStr;
    }

    public String getFlightArriveTimeStr() {
        return flightArriveTimeStr;
    }

    public String getGuideDealTime() {
        return guideDealTime;
    }

    public List<OrderTrack> getOrderTracks() {
        return orderTracks;
    }

    public String getSeatCategory() {
        return seatCategory;
    }

    public String getAdvanceTips() {
        return advanceTips;
    }

    public String getServiceAddressTel() {
        return serviceAddressTel;
    }


    public String getServiceAreaCode() {
        return serviceAreaCode;
    }

    public String getStartAddressDetail() {
        return startAddressDetail;
    }

    public String getStartAddressPoi() {
        return startAddressPoi;
    }

    public String getType() {
        return type;
    }

    public void setType(String n) {
        this.type = n;
    }

    public String getUserGetOnDate() {
        return userGetOnDate;
    }

    public String getUserRemark() {
        return userRemark;
    }

    public String getCustomNum() {
        return customNum;
    }

    public String getFlightBrandSign() { return flightBrandSign; }

    public String getCarTypeAndSeatInfo() { return carTypeAndSeatInfo; }

    public String getCheckInPrice() {
        return checkInPrice;
    }

    public String getSerialOrderTip() {
        return serialOrderTip;
    }

    public double getApplyFee() {
        return applyFee;
    }

    public String getLineDescription() {
        return lineDescription;
    }

    public String getLineSubject() {
        return lineSubject;
    }

    public String getJourneyComment() {
        return journeyComment;
    }

    public int getDemandDeal() {
        return demandDeal;
    }

    public String getResaleTips() {
        return resaleTips;
    }

    public ContractInfo getContractInfo() {
        return contractInfo;
    }

    public String getCsRemark() {
        return csRemark;
    }

    public OrderPassengerInfo getPassengerInfo() {
        return passengerInfo;
    }

    public String getServiceTimeStr() {
        return serviceTimeStr;
    }

    public void setServiceTimeStr(String serviceTimeStr) {
        this.serviceTimeStr = serviceTimeStr;
    }

    public String getCrExpireTimeStr() {
        return crExpireTimeStr;
    }

    public String getJourneyFilePath() {
        return journeyFilePath;
    }

    public void setJourneyFilePath(String n) {
        this.journeyFilePath = n;
    }

    public String getJourneyH5Url() {
        return journeyH5Url;
    }

    public List<Travel> getJourneyList() {
        return journeyList;
    }

    public TipsInfo getTipsInfo() {
        return tipsInfo;
    }

    public OrderFeeInfo getFeeInfo() {
        return feeInfo;
    }

    public List<OrderCancelRule> getCancelRuleList() {
        return cancelRuleList;
    }

    public ImInfo getImInfo() {
        return imInfo;
    }

    public List<CarpoolSubOrder> getCarpoolSubOrders() {
        return carpoolSubOrders;
    }

    public List<GuideCar> getGuideCars() {
        return guideCars;
    }

    public String getCarName() {
        return carName;
    }

    public String getCarLinsenceNo() {
        return carLinsenceNo;
    }

    public String getCarModelId() {
        return carModelId;
    }

    public String getGuideReDesc() {
        return guideReDesc;
    }

    public void setGuideReDesc(String guideReDesc) {
        this.guideReDesc = guideReDesc;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String n) {
        this.carId = n;
    }

    private OrderTags tags;

    /**
     * When the JSON gave no tags, the first call creates and stores an empty OrderTags. Callers
     * therefore never get null, and later calls return that same instance.
     */
    public OrderTags getTags() {
        if (null == tags) {
            tags = new OrderTags();
        }
        return tags;
    }

    private String serviceCountryName;

    public String getServiceCountryName() {
        return serviceCountryName;
    }

    private List<ServiceProtocol> serviceProtocol;

    public List<ServiceProtocol> getServiceProtocol() {
        return serviceProtocol;
    }

    /**
     * Primitive, so a missing JSON value reads as false. getArriveEnable boxes it and therefore
     * never returns null, and isArriveEnable returns the same value.
     */
    private boolean arriveEnable;

    public Boolean getArriveEnable() {
        return arriveEnable;
    }

    public boolean isArriveEnable() {
        return arriveEnable;
    }

    private OrderCancelInfo cancelInfo;

    public OrderCancelInfo getCancelInfo() {
        return cancelInfo;
    }

    private String carBrandName;
    private String carId;
    private String carName;
    private String carLinsenceNo;
    private String carModelId;
    private List<GuideCar> guideCars;// 司导车辆信息列表

    public String getCarBrandName() {
        return carBrandName;
    }

    public int getServiceCountryId() {
        return serviceCountryId;
    }

    /**
     * The getter name differs in case from the field serviceEndCityid, and it is the field's
     * spelling that Gson matches against the JSON key.
     */
    public int getServiceEndCityId() {
        return serviceEndCityid;
    }

    /**
     * Int fields default to 0 when the JSON lacks them, so 0 cannot be told apart from a missing
     * value here.
     */
    private int serviceCountryId;

    private int serviceEndCityid;

    private List<FloatPriceRule> floatPriceRuleList;

    private int complexType;

    private int cancelType;

    public List<FloatPriceRule> getFloatPriceRuleList() {
        return floatPriceRuleList;
    }

    public int getComplexType() {
        return complexType;
    }

    public int getCancelType() {
        return cancelType;
    }

    public List<GuidePoiBean> getGuidePoiList() {
        return guidePoiList;
    }

    public ArrayList<OrderVoucherPicsBean> getServiceVoucherPics() {
        return serviceVoucherPics;
    }

    public void setServiceVoucherPics(ArrayList<OrderVoucherPicsBean> serviceVoucherPics) {
        this.serviceVoucherPics = serviceVoucherPics;
    }

    public List<OrderGuestBean> getOrderGuestList() {
        return orderGuestList;
    }

    public String getGuideCarInfo() {
        return guideCarInfo;
    }

    public FxAdvert getFxAdvert() {
        return fxAdvert;
    }

    public JourneyDetail getJourneyDetail() {
        return journeyDetail;
    }

    /**
     * Declared as a non-static inner class, so each instance is tied to an enclosing Order, unlike
     * the static nested classes in this file.
     */
    public class GMerchandiserInfo {
        public String avatar;
        public String name;
        public String areaCode;
        public String mobile;
        public String tips;
        public String wchat;
    }

    /**
     * Flight status snapshot. All times are kept as strings and the two status codes as ints, with
     * no parsing or checks in this class.
     */
    public static class FlightDynamicInfoVo {
        public String flightCompany;
        public String flightNo;
        public String flightDepAirport;
        public String flightDepCity;
        public String flightDepTerminal;
        public int flightStatus;
        public String flightArrAirport;
        public String flightArrCity;
        public String flightArrTerminal;
        public String flightArrtimePlanDate;
        public String flightArrtimeReadyDate;
        public String flightArrtimeDate;
        public String flightDeptimePlanDate;
        public String flightDeptimeReadyDate;
        public String flightDeptimeDate;
        public int dynamicInfoStatus;
        public String friendlyReminder;
        public String variFlightStatusName;

    }
}
