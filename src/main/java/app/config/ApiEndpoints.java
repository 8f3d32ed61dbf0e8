/*
 * Holds the absolute request URLs the app's HTTP calls use, one public static final String per
 * endpoint, with no methods and no state beyond these constants. Most share the gateway host and a
 * /ygapp prefix, then a service segment, a version segment of the form vN.N, usually a short
 * audience segment such as g, and finally the resource path. Each field is a compile-time
 * constant, so Java copies the literal into any class that reads it. Editing a value here
 * therefore takes effect only after those callers are recompiled as well.
 */
package app.config;

/**
 * The class declares no constructor, so Java supplies a public no-argument one, but nothing here
 * uses instance state and callers reach the constants through the class name. Field names are
 * camelCase and are chosen independently of the path text. Find an endpoint by searching for its
 * literal rather than inferring the path from the field name.
 */
public class ApiEndpoints {

    /**
     * newOrderDetail and orderDetail share the trade service and version v1.5 but differ in the
     * resource segment, neworder versus order. They are two distinct routes, not two versions of
     * one route.
     */
    public static final String newOrderDetail = "https://api-gw.example/ygapp/trade/v1.5/g/neworder/detail";
    public static final String orderDetail = "https://api-gw.example/ygapp/trade/v1.5/g/order/detail";
    /**
     * Each URL carries its own version, and endpoints of one service are not kept in step.
     * guidePunish uses supplier v1.0, guidePersonalInfo uses v2.0 and editIdCard uses v1.2.
     * Raising the version in one literal changes no other constant.
     */
    public static final String guidePunish = "https://api-gw.example/ygapp/supplier/v1.0/g/guide/punish";
    public static final String pushClick = "https://api-gw.example/ygapp/communication/v2.0/g/push/click";
    public static final String pushReceive = "https://api-gw.example/ygapp/communication/v2.0/g/push/receive";
    /**
     * This literal and the captcha and registration literals beside it insert a ydj segment after
     * g/. updateGuidePassword below has g/guides/accounts without it, so the reset and update
     * password URLs sit under different path trees.
     */
    public static final String resetGuidePassword = "https://api-gw.example/ygapp/supplier/v1.0/g/ydj/guides/accounts/resetPassword";
    public static final String pushRegLog = "https://api-gw.example/ygapp/communication/v2.0/g/push/reg/log";
    public static final String sendUpdateMobileCaptcha = "https://api-gw.example/ygapp/supplier/v1.0/g/ydj/guides/sendUpdateMobileCaptcha";
    public static final String sendResetPwdCaptcha = "https://api-gw.example/ygapp/supplier/v1.0/g/ydj/guides/sendResetPwdCaptcha";
    public static final String additionCharge = "https://api-gw.example/ygapp/price/v1.0/g/additionCharge";
    public static final String updateGuidePassword = "https://api-gw.example/ygapp/supplier/v1.0/g/guides/accounts/updatePassword";
    public static final String guidePersonalInfo = "https://api-gw.example/ygapp/supplier/v2.0/g/guidepersonal/personalinfo";
    public static final String editIdCard = "https://api-gw.example/ygapp/supplier/v1.2/g/guides/idcard/edit";
    public static final String editCarLicence = "https://api-gw.example/ygapp/supplier/v1.2/g/guides/carlicence/edit";
    /**
     * The request goes out with the literal exactly as written. Renaming the field touches only
     * Java source, while any edit to the string changes the path the server receives.
     */
    public static final String editCarDrivingPhoto = "https://api-gw.example/ygapp/supplier/v1.2/g/guidecar/carddirvingphoto/edit";
    public static final String guideCarDetail = "https://api-gw.example/ygapp/supplier/v1.4/g/guidecar/detail";
    public static final String editCarPhoto = "https://api-gw.example/ygapp/supplier/v1.2/g/guidecar/carphoto/edit";
    public static final String editCarCardPhoto = "https://api-gw.example/ygapp/supplier/v1.2/g/guidecar/cardphoto/edit";
    public static final String leaveConfirm = "https://api-gw.example/ygapp/trade/v1.0/g/order/leaveConfirm";
    /**
     * guideCarCheck and guideCarDetail use supplier v1.4, while the photo-edit constants around
     * them use v1.2. Car-related calls therefore span several versions even inside the single
     * guidecar subtree.
     */
    public static final String guideCarCheck = "https://api-gw.example/ygapp/supplier/v1.4/g/guidecar/check";
    public static final String sendRegisterCaptcha = "https://api-gw.example/ygapp/supplier/v1.0/g/ydj/guides/sendRegisterCaptcha";
    public static final String registerMain = "https://api-gw.example/ygapp/supplier/v1.0/g/ydj/guides/register/main";
    /**
     * cities, provinces and provinceCities all live in the basicdata service at v1.0. provinces
     * adds a cn segment before its resource, so the three paths do not end in a common suffix.
     */
    public static final String cities = "https://api-gw.example/ygapp/basicdata/v1.0/g/cities";
    public static final String cars = "https://api-gw.example/ygapp/basicdata/v1.1/g/cars";
    public static final String registerPerson = "https://api-gw.example/ygapp/supplier/v2.1/g/guides/register/person";
    public static final String provinces = "https://api-gw.example/ygapp/basicdata/v1.0/g/cn/provinces";
    /**
     * accessKeyUrl has no audience segment between the version and the resource, and the same
     * holds for ossToken, updateDeviceInfo, updateDeviceCodes and checkAppVersion in the passport
     * service. These paths are one segment shorter than the g/ routes around them.
     */
    public static final String accessKeyUrl = "https://api-gw.example/ygapp/passport/v1.0/getAccessKey";
    public static final String electronicTransferPlaces = "https://api-gw.example/ygapp/basicdata/v1.0/g/electronic/transfer/places";
    public static final String withdrawDetail = "https://api-gw.example/ygapp/fund/v1.1/g/account/withdraw/detail";
    public static final String cancelTips = "https://api-gw.example/ygapp/trade/v1.0/g/order/getCancelTips";
    public static final String cancelOrder = "https://api-gw.example/ygapp/trade/v1.2/g/order/cancel";
    public static final String pushSoundSet = "https://api-gw.example/ygapp/communication/v1.0/g/push/sound/set";
    public static final String imTargetInfo = "https://api-gw.example/ygapp/communication/v4.0/g/im/target/info";
    public static final String idCardInfo = "https://api-gw.example/ygapp/supplier/v1.0/g/guidepersonal/idcardinfo";
    public static final String driverCardInfo = "https://api-gw.example/ygapp/supplier/v1.0/g/guidepersonal/drivercardinfo";
    public static final String messageList = "https://api-gw.example/ygapp/communication/v2.0/g/message/list";
    public static final String ossToken = "https://api-gw.example/ygapp/passport/v1.0/ossToken";
    public static final String registerWithoutValid = "https://api-gw.example/ygapp/supplier/v1.0/g/guides/register/registerWithoutValid";
    /**
     * guidesCheck and guidesCheckV22 point at the same g/guides/check path under v2.0 and v2.2.
     * Both stay defined, so a caller selects the version simply by which field it reads.
     */
    public static final String guidesCheck = "https://api-gw.example/ygapp/supplier/v2.0/g/guides/check";
    public static final String bankType = "https://api-gw.example/ygapp/supplier/v2.0/g/guides/bankType";
    public static final String position = "https://api-gw.example/ygapp/trade/v1.0/g/position";
    /**
     * The fund service's bank routes are not uniform. freezeBankCard nests under bank/card/, while
     * editBank, bindBank and unbindBank sit directly under bank/ at v1.0, and bankList uses v1.1.
     */
    public static final String freezeBankCard = "https://api-gw.example/ygapp/fund/v1.0/g/account/bank/card/freeze";
    public static final String withdrawSwitch = "https://api-gw.example/ygapp/fund/v1.0/g/account/withdraw/switch";
    public static final String positionSwitch = "https://api-gw.example/ygapp/trade/v1.0/g/position/switch";
    public static final String refuseDelivery = "https://api-gw.example/ygapp/trade/v1.1/g/deliveryorder/refuse";
    public static final String dailyRange = "https://api-gw.example/ygapp/trade/v1.0/g/order/getDailyRange";
    public static final String poiCity = "https://api-gw.example/ygapp/poi/v1.0/g/city";
    public static final String unreadMessages = "https://api-gw.example/ygapp/communication/v2.0/g/message/unread";
    public static final String adviceSource = "https://api-gw.example/ygapp/crm/v1.0/g/advice/source";
    public static final String guideCollege = "https://api-gw.example/ygapp/supplier/v1.0/g/guide/college";
    public static final String poiPlaces = "https://api-gw.example/ygapp/poi/v1.1/g/places";
    public static final String availableLanguages = "https://api-gw.example/ygapp/basicdata/v1.0/g/languages/available";
    public static final String recommendShare = "https://api-gw.example/ygapp/supplier/v2.0/g/guides/recommendShare";
    public static final String carBrands = "https://api-gw.example/ygapp/basicdata/v1.0/g/carbrands";
    public static final String provinceCities = "https://api-gw.example/ygapp/basicdata/v1.0/g/province/cities";
    /**
     * guidesCheckV22 is the only field whose name records its version. Every other name omits the
     * version, so a version bump in any other literal leaves its field name unchanged.
     */
    public static final String guidesCheckV22 = "https://api-gw.example/ygapp/supplier/v2.2/g/guides/check";
    public static final String registerInitInfo = "https://api-gw.example/ygapp/supplier/v1.6/g/guides/register/initInfo";
    public static final String carsByBrandAndModel = "https://api-gw.example/ygapp/basicdata/v1.0/g/cars/findbybrandidandmodel";
    public static final String checkRegisterPassword = "https://api-gw.example/ygapp/supplier/v1.2/g/guides/register/checkPassword";
    public static final String updateDeviceInfo = "https://api-gw.example/ygapp/passport/v1.0/updateDeviceInfo";
    public static final String guideGroupUp = "https://api-gw.example/ygapp/supplier/v2.0/g/guide/groupup";
    public static final String tipClick = "https://api-gw.example/ygapp/supplier/v1.0/g/guidecenter/tip/click";
    public static final String queryBookingExam = "https://api-gw.example/ygapp/supplier/v2.0/g/guide/gQueryAbleBookingExam";
    public static final String bookExam = "https://api-gw.example/ygapp/supplier/v1.4/g/guide/gBookExam";
    public static final String bizError = "https://api-gw.example/ygapp/communication/v2.0/g/biz/error";
    /**
     * hasLoginRecord and guideInvitee use the ucenter service under g/user/. They share that
     * prefix with no other constant here.
     */
    public static final String hasLoginRecord = "https://api-gw.example/ygapp/ucenter/v1.0/g/user/has/login/record";
    public static final String canTransferDelivery = "https://api-gw.example/ygapp/trade/v1.1/g/deliveryorder/cantransfer";
    public static final String judgeReceiveAssign = "https://api-gw.example/ygapp/supplier/v2.0/g/guides/judgeReceiveAssign";
    public static final String guideTransferDelivery = "https://api-gw.example/ygapp/trade/v1.1/g/deliveryorder/guidetransfer";
    public static final String imList = "https://api-gw.example/ygapp/communication/v4.0/g/im/list";
    /**
     * The instant-messaging routes are split across versions. removeImChat, addImBlack,
     * removeImBlack and imToken use communication v3.0, while imList and imTargetInfo use v4.0.
     */
    public static final String removeImChat = "https://api-gw.example/ygapp/communication/v3.0/g/im/chat/remove";
    public static final String addImBlack = "https://api-gw.example/ygapp/communication/v3.0/g/im/black/add";
    public static final String removeImBlack = "https://api-gw.example/ygapp/communication/v3.0/g/im/black/remove";
    public static final String imToken = "https://api-gw.example/ygapp/communication/v3.0/g/im/token";
    public static final String guideCarsList = "https://api-gw.example/ygapp/supplier/v1.5/g/guidecars/lists";
    public static final String deleteGuideCar = "https://api-gw.example/ygapp/supplier/v1.4/g/guidecars/delete";
    public static final String cashDisable = "https://api-gw.example/ygapp/fund/v1.2/g/account/log/cashDisable";
    public static final String cashDisableDetail = "https://api-gw.example/ygapp/fund/v1.1/g/account/log/cashDisable/detail";
    public static final String editBank = "https://api-gw.example/ygapp/fund/v1.0/g/account/bank/edit";
    /**
     * Versions within the fund service also differ. balances is v1.3, cashDisable v1.2,
     * withdrawDetail and cashDisableDetail v1.1, and withdrawSwitch v1.0. A detail endpoint does
     * not necessarily share its list endpoint's version.
     */
    public static final String balances = "https://api-gw.example/ygapp/fund/v1.3/g/account/balances";
    /**
     * addOwnOrder, updateOwnOrder, removeOwnOrder and ownOrderDetail share the stem
     * trade/v1.0/g/order/own/ and differ only in the final segment. Moving that group to another
     * version means editing all four literals.
     */
    public static final String addOwnOrder = "https://api-gw.example/ygapp/trade/v1.0/g/order/own/add";
    public static final String updateOwnOrder = "https://api-gw.example/ygapp/trade/v1.0/g/order/own/update";
    public static final String removeOwnOrder = "https://api-gw.example/ygapp/trade/v1.0/g/order/own/remove";
    public static final String ownOrderDetail = "https://api-gw.example/ygapp/trade/v1.0/g/order/own/detail";
    public static final String dayList = "https://api-gw.example/ygapp/trade/v1.0/g/order/day/list";
    public static final String contract = "https://api-gw.example/ygapp/trade/v1.0/g/order/contract";
    public static final String trackList = "https://api-gw.example/ygapp/trade/v1.0/g/order/getTrackList";
    public static final String collegeView = "https://api-gw.example/ygapp/supplier/v1.0/g/college/view";
    public static final String articleEvaluate = "https://api-gw.example/ygapp/supplier/v1.0/g/article/evaluate";
    public static final String voucherPunish = "https://api-gw.example/ygapp/trade/v1.0/g/voucher/getPunish";
    public static final String messageCenterList = "https://api-gw.example/ygapp/communication/v1.0/g/message/center/list";
    public static final String updateGuidePersonalInfo = "https://api-gw.example/ygapp/supplier/v1.0/g/guidepersonal/updateInfo";
    /**
     * guideAuditInfo uses e where most gateway routes use g. No other constant here has that
     * segment, so a bulk edit of /g/ paths would not reach this one.
     */
    public static final String guideAuditInfo = "https://api-gw.example/ygapp/supplier/v2.0/e/guide/audit/info";
    /**
     * The register constants in this group use supplier v1.6 for carInfo, addcar, audit and
     * carCardLabel, but v2.1 for personinfo and v1.0 for the service-city-and-language pair.
     * Registration steps are therefore versioned separately.
     */
    public static final String registerCarInfo = "https://api-gw.example/ygapp/supplier/v1.6/g/guides/register/carInfo";
    public static final String registerPersonInfo = "https://api-gw.example/ygapp/supplier/v2.1/g/guides/register/personinfo";
    public static final String citiesByCountryHotDesc = "https://api-gw.example/ygapp/basicdata/v1.0/g/citiesbycountryhotdesc";
    public static final String addRegisterCar = "https://api-gw.example/ygapp/supplier/v1.6/g/guides/register/addcar";
    public static final String passCitiesByCityId = "https://api-gw.example/ygapp/basicdata/v1.0/g/passcitiesbycityid";
    public static final String addServiceCityAndLang = "https://api-gw.example/ygapp/supplier/v1.0/g/guides/register/addServiceCityAndLang";
    public static final String serviceCityAndLangInfo = "https://api-gw.example/ygapp/supplier/v1.0/g/guides/register/serviceCityAndLangInfo";
    public static final String registerAudit = "https://api-gw.example/ygapp/supplier/v1.6/g/guides/register/audit";
    public static final String editGuideCar = "https://api-gw.example/ygapp/supplier/v1.6/g/guidecars/editcar";
    /**
     * confVersion, conf and resConf share the stem supplier/v1.0/g/conf/ with different final
     * segments get, getVersion and getResConf.
     */
    public static final String confVersion = "https://api-gw.example/ygapp/supplier/v1.0/g/conf/getVersion";
    public static final String conf = "https://api-gw.example/ygapp/supplier/v1.0/g/conf/get";
    public static final String fxHomeInfo = "https://api-gw.example/ygapp/supplier/v1.0/g/fx/getHomeInfo";
    public static final String carCardLabel = "https://api-gw.example/ygapp/supplier/v1.6/g/guides/register/carCardLabel";
    public static final String recommendGuides = "https://api-gw.example/ygapp/supplier/v2.0/g/guides/recommend";
    public static final String personInfoShare = "https://api-gw.example/ygapp/supplier/v2.0/g/guides/personInfoShare";
    public static final String pushToken = "https://api-gw.example/ygapp/communication/v2.0/g/push/token";
    public static final String resaleHomeAggregation = "https://api-gw.example/ygapp/resale/v1.1/g/home/aggregation";
    public static final String calendarList = "https://api-gw.example/ygapp/trade/v1.0/g/calendar/list";
    public static final String calendarModify = "https://api-gw.example/ygapp/trade/v1.0/g/calendar/modify";
    public static final String queryGuideLevel = "https://api-gw.example/ygapp/trade/v1.0/g/query/guidelev";
    public static final String queryGuideLevelLog = "https://api-gw.example/ygapp/trade/v1.0/g/query/guidelevLog";
    public static final String guidePrivilegeApply = "https://api-gw.example/ygapp/supplier/v1.0/g/guideprivilege/apply";
    public static final String fxUrl = "https://api-gw.example/ygapp/trade/v1.0/g/order/getFxUrl";
    /**
     * peaPrincessCookie places an fx segment before the version, as trade/fx/v1.0. fxUrl above
     * keeps trade/v1.0 and carries fx only in its resource name, so the two literals do not share
     * a prefix.
     */
    public static final String peaPrincessCookie = "https://api-gw.example/ygapp/trade/fx/v1.0/g/peaPrincess/cookie";
    public static final String replyGuideComment = "https://api-gw.example/ygapp/supplier/v1.0/g/guide/comment/reply";
    public static final String uploadGuideVoucher = "https://api-gw.example/ygapp/trade/v1.0/g/guideVoucher/upload";
    public static final String listGuideSelfOrders = "https://api-gw.example/ygapp/trade/v1.0/g/order/listGuideSelf";
    public static final String associableGoods = "https://api-gw.example/ygapp/goods/v1.0/g/associablegoods";
    public static final String associateCondition = "https://api-gw.example/ygapp/goods/v1.0/g/associatecondition";
    public static final String associatedGoods = "https://api-gw.example/ygapp/goods/v1.0/g/associatedgoods";
    /**
     * addGoodsAssociateGuide and deleteGoodsAssociateGuide sit directly under goods/v1.0/g/.
     * saveRecommendedGuide nests under g/guide/, and queryGuideStock uses goods v2.0.
     */
    public static final String addGoodsAssociateGuide = "https://api-gw.example/ygapp/goods/v1.0/g/addGoodsAssociateGuide";
    public static final String saveRecommendedGuide = "https://api-gw.example/ygapp/goods/v1.0/g/guide/saverecommended";
    public static final String deleteGoodsAssociateGuide = "https://api-gw.example/ygapp/goods/v1.0/g/deleteGoodsAssociateGuide";
    public static final String missedOrderList = "https://api-gw.example/ygapp/trade/v1.1/g/order/list/missed";
    public static final String guideInvitee = "https://api-gw.example/ygapp/ucenter/v1.0/g/user/guide/invitee";
    public static final String queryGuideStock = "https://api-gw.example/ygapp/goods/v2.0/g/queryGuideStock";
    /**
     * flights and cityFlights both use flight v1.1. cityFlights adds a city segment before
     * flights, so one path is not a plain prefix of the other.
     */
    public static final String flights = "https://api-gw.example/ygapp/flight/v1.1/g/flights";
    public static final String cityFlights = "https://api-gw.example/ygapp/flight/v1.1/g/city/flights";
    public static final String guideComplain = "https://api-gw.example/ygapp/trade/v1.0/g/voucher/getGuideComplain";
    public static final String bindPayoneer = "https://api-gw.example/ygapp/fund/v1.0/g/account/bindpayoneer";
    /**
     * The guide event routes add, delete, update and select all share trade/v1.0/g/event/guide/.
     * journeyList sits under trade/v1.0/g/journey/, while the journey constants further down
     * belong to the supplier service instead.
     */
    public static final String addGuideEvent = "https://api-gw.example/ygapp/trade/v1.0/g/event/guide/add";
    public static final String deleteGuideEvent = "https://api-gw.example/ygapp/trade/v1.0/g/event/guide/delete";
    public static final String updateGuideEvent = "https://api-gw.example/ygapp/trade/v1.0/g/event/guide/update";
    public static final String journeyList = "https://api-gw.example/ygapp/trade/v1.0/g/journey/list";
    public static final String selectGuideEvent = "https://api-gw.example/ygapp/trade/v1.0/g/event/guide/select";
    public static final String markReadOrder = "https://api-gw.example/ygapp/trade/v1.1/g/order/markread";
    public static final String takingConfirmInfo = "https://api-gw.example/ygapp/trade/v1.0/g/order/takingconfirminfo";
    public static final String uploadGuideAvatar = "https://api-gw.example/ygapp/supplier/v1.0/g/guide/avatar/upload";
    public static final String guideWakeup = "https://api-gw.example/ygapp/supplier/v1.0/g/guide/wakeup";
    /**
     * The five appendment constants share trade/v1.0/g/applet/appendment/ and differ only in their
     * last segment. A version change for that group means editing each of the five literals.
     */
    public static final String checkQuote = "https://api-gw.example/ygapp/trade/v1.0/g/applet/appendment/checkQuote";
    public static final String appendmentMainList = "https://api-gw.example/ygapp/trade/v1.0/g/applet/appendment/mainlist";
    public static final String appendmentDetailList = "https://api-gw.example/ygapp/trade/v1.0/g/applet/appendment/detailList";
    public static final String appendmentCurrencyRate = "https://api-gw.example/ygapp/trade/v1.0/g/applet/appendment/curencyRate";
    public static final String appendmentQuote = "https://api-gw.example/ygapp/trade/v1.0/g/applet/appendment/quote";
    public static final String sdkSwitch = "https://api-gw.example/ygapp/basicdata/v1.0/g/sdk/switch";
    public static final String withdrawInfoList = "https://api-gw.example/ygapp/fund/v1.0/g/account/withdraw/infolist";
    public static final String withdrawInfo = "https://api-gw.example/ygapp/fund/v1.0/g/account/withdraw/getinfo";
    /**
     * agreeDelivery and agreeDeliveryYg end in the same deliveryorder/agree but differ in version,
     * v1.6 versus v1.0, and in audience segment, g versus yg. guidePriceList is the only other
     * constant with the yg segment.
     */
    public static final String agreeDelivery = "https://api-gw.example/ygapp/trade/v1.6/g/deliveryorder/agree";
    public static final String guidePriceList = "https://api-gw.example/ygapp/trade/v1.0/yg/guide/priceList";
    public static final String agreeDeliveryYg = "https://api-gw.example/ygapp/trade/v1.0/yg/deliveryorder/agree";
    public static final String guideConfirmService = "https://api-gw.example/ygapp/trade/v1.0/g/order/guideConfirmService";
    public static final String updateDeviceCodes = "https://api-gw.example/ygapp/passport/v1.0/updateDeviceCodes";
    /**
     * pushDevice is the bare stem communication/v1.0/g/push/device. pushDeviceLogin and
     * pushDeviceLogout each append one segment to it, so the three remain separate URLs.
     */
    public static final String pushDevice = "https://api-gw.example/ygapp/communication/v1.0/g/push/device";
    public static final String pushDeviceLogin = "https://api-gw.example/ygapp/communication/v1.0/g/push/device/login";
    public static final String pushDeviceLogout = "https://api-gw.example/ygapp/communication/v1.0/g/push/device/logout";
    /**
     * The favourite-message routes list, add and del share the messagefavorite/ stem at
     * communication v1.0. messageList and unreadMessages use message/ at v2.0.
     */
    public static final String favoriteMessageList = "https://api-gw.example/ygapp/communication/v1.0/g/messagefavorite/list";
    public static final String addFavoriteMessage = "https://api-gw.example/ygapp/communication/v1.0/g/messagefavorite/add";
    public static final String deleteFavoriteMessage = "https://api-gw.example/ygapp/communication/v1.0/g/messagefavorite/del";
    public static final String liveChange = "https://api-gw.example/ygapp/supplier/v1.0/g/live/change";
    public static final String guideWelcomeInfo = "https://api-gw.example/ygapp/supplier/v1.0/g/guidepersonal/getGuideWelcomeInfo";
    public static final String journeyRecommend = "https://api-gw.example/ygapp/supplier/v1.0/g/journey/recommend";
    public static final String myJourney = "https://api-gw.example/ygapp/supplier/v1.0/g/journey/myJourney";
    public static final String sendJourneyToCustomer = "https://api-gw.example/ygapp/supplier/v1.0/g/journey/sendToCustomer";
    public static final String editJourney = "https://api-gw.example/ygapp/supplier/v1.0/g/journey/editJourney";
    public static final String journeyCarService = "https://api-gw.example/ygapp/supplier/v1.0/g/journey/carService";
    public static final String copyJourney = "https://api-gw.example/ygapp/supplier/v1.0/g/journey/copyJourney";
    public static final String resConf = "https://api-gw.example/ygapp/supplier/v1.0/g/conf/getResConf";
    public static final String uncontactedCount = "https://api-gw.example/ygapp/trade/v1.0/g/order/uncontacted/count";
    public static final String uncontactedList = "https://api-gw.example/ygapp/trade/v1.0/g/order/uncontacted/list";
    public static final String preArticles = "https://api-gw.example/ygapp/trade/v1.0/g/prearticles";
    public static final String editGuideWelcomeInfo = "https://api-gw.example/ygapp/supplier/v1.0/g/guidepersonal/editGuideWelcomeInfo";
    /**
     * popupPlanList, popupPlanRead and popupPlanRecord share communication/v1.0/g/popupplan/ and
     * differ only in the final segment.
     */
    public static final String popupPlanList = "https://api-gw.example/ygapp/communication/v1.0/g/popupplan/list";
    public static final String popupPlanRead = "https://api-gw.example/ygapp/communication/v1.0/g/popupplan/read";
    public static final String popupPlanRecord = "https://api-gw.example/ygapp/communication/v1.0/g/popupplan/getRecord";
    public static final String weatherInfo = "https://api-gw.example/ygapp/trade/v1.0/g/order/weatherInfo";
    public static final String weChatSwitchCondition = "https://api-gw.example/ygapp/trade/v1.0/g/weChat/getSwitchCondition";
    public static final String weChatPushOrderSwitch = "https://api-gw.example/ygapp/trade/v1.0/g/weChat/pushOrderSwitch";
    public static final String pkingOrderList = "https://api-gw.example/ygapp/trade/v1.0/g/order/list/pking";
    public static final String updateGuideContact = "https://api-gw.example/ygapp/supplier/v1.0/g/ydj/guides/gUpdateContact";
    public static final String checkAppVersion = "https://api-gw.example/ygapp/passport/v1.0/checkAppVersion";

    /**
     * The blank line above only separates groups of declarations. Order and grouping have no
     * effect on any value, because each field is an independent literal.
     */
    public static final String guideComments = "https://api-gw.example/ygapp/supplier/v1.1/g/guide/comments";
    public static final String orderCount = "https://api-gw.example/ygapp/trade/v1.2/g/order/count";
    public static final String logoutGuide = "https://api-gw.example/ygapp/supplier/v1.0/g/guides/accounts/logout";
    public static final String bindBank = "https://api-gw.example/ygapp/fund/v1.0/g/account/bank/bind";
    public static final String bankList = "https://api-gw.example/ygapp/fund/v1.1/g/account/bank/list";
    public static final String unbindBank = "https://api-gw.example/ygapp/fund/v1.0/g/account/bank/unbind";
    public static final String forceAnnounce = "https://api-gw.example/ygapp/communication/v3.0/g/announce/force";
    public static final String acpOrderPerm = "https://api-gw.example/ygapp/supplier/v1.3/g/guides/acpOrderPerm";
    public static final String historyOrderList = "https://api-gw.example/ygapp/trade/v1.0/g/order/list/history";
    public static final String imOrderList = "https://api-gw.example/ygapp/trade/v1.0/g/order/list/im";
    public static final String loginGuide = "https://api-gw.example/ygapp/supplier/v1.2/g/guides/accounts/login";
    /**
     * direction is the only constant outside the gateway host and its /ygapp prefix, using another
     * host under /proxy/v1.0. A change to the gateway host has to be applied to every other
     * literal but not to this one.
     */
    public static final String direction = "https://api5.example/proxy/v1.0/direction";
    public static final String applyWithdraw = "https://api-gw.example/ygapp/fund/v1.1/g/account/withdraw/apply";
    public static final String withdrawHistory = "https://api-gw.example/ygapp/fund/v1.2/g/account/withdraw/history";
    public static final String guideCenterDetail = "https://api-gw.example/ygapp/supplier/v2.1/g/guidecenter/detail";
    /**
     * orderList is the plain order/list route at trade v1.1. historyOrderList, imOrderList,
     * purposeOrderList, missedOrderList and pkingOrderList each append one segment to that path at
     * their own version, either v1.0 or v1.1.
     */
    public static final String orderList = "https://api-gw.example/ygapp/trade/v1.1/g/order/list";
    public static final String guideArrive = "https://api-gw.example/ygapp/trade/v1.1/g/order/guidearrive";
    /**
     * guideArrive, completeOrder and receiveGuest share trade v1.1 under g/order/, while
     * confirmCost beside them stays at v1.0. Order-flow steps are therefore not on one common
     * version.
     */
    public static final String completeOrder = "https://api-gw.example/ygapp/trade/v1.1/g/order/complete";
    public static final String confirmCost = "https://api-gw.example/ygapp/trade/v1.0/g/order/confirmcost";
    public static final String receiveGuest = "https://api-gw.example/ygapp/trade/v1.1/g/order/receivegust";
    public static final String purposeOrderList = "https://api-gw.example/ygapp/trade/v1.1/g/order/list/purpose";

}
