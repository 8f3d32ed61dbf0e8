/*
 * Turns JSON response strings from the server into the app's entity objects, with one parse method
 * per response shape. Each method builds a fresh org.json object or array from its input and
 * copies fields into a new entity through opt-style getters, so an absent key becomes an empty
 * string, 0 or false instead of an error. Malformed JSON throws JSONException, and so do the few
 * keys read with get-style calls. The methods share no mutable state: the class holds only
 * constant key names and the optStringValue helper. Several results come back as Object[] tuples
 * whose slot order callers must follow, and several methods return null for null or empty input.
 */
package com.evnevex.guide.utils;

import android.text.TextUtils;

import com.evnevex.guide.data.bean.ImListBean;
import com.evnevex.guide.data.entity.CarBrands;
import com.evnevex.guide.data.entity.CarCheckResult;
import com.evnevex.guide.data.entity.CarModel;
import com.evnevex.guide.data.entity.CarModels;
import com.evnevex.guide.data.entity.CarResult;
import com.evnevex.guide.data.entity.Cities;
import com.evnevex.guide.data.entity.City;
import com.evnevex.guide.data.entity.CountInfo;
import com.evnevex.guide.data.entity.Finance;
import com.evnevex.guide.data.entity.GuideCar;
import com.evnevex.guide.data.entity.Letter;
import com.evnevex.guide.data.entity.LetterOrder;
import com.evnevex.guide.data.entity.MineMessage;
import com.evnevex.guide.data.entity.Province;
import com.evnevex.guide.data.entity.PushMessage;
import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.data.entity.Resource;
import com.evnevex.guide.data.entity.ResourceRes;
import com.evnevex.guide.data.entity.TransferGuide;
import com.evnevex.guide.data.entity.TransferGuideCar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * annotation: 解析接口中返回的数据
 */
public class ApiResponseParser {
/**
 * JSON 字段名
 */
    /**
     * message
     */
    private static final String messageKey = "message";
    /**
     * guideCarId
     */
    private static final String guideCarIdKey = "guideCarId";
    /**
     * cityName
     */
    private static final String cityNameKey = "cityName";
    /**
     * initial
     */
    private static final String initialKey = "initial";
    /**
     * enName
     */
    private static final String enNameKey = "enName";
    /**
     * spell
     */
    private static final String spellKey = "spell";
    /**
     * countryName
     */
    private static final String countryNameKey ="countryName";
    /**
     * totalSize
     */
    private static final String totalSizeKey = "totalSize";
    /**
     * Most of these keys are read by more than one conversation parser
     * (parseLetterListWithService, parseLetterList, parseLetter), so changing one string changes
     * every parser that uses it.
     */
    private static final String targetAvatarKey = "targetAvatar";
    private static final String targetNameKey ="targetName";
    private static final String targetTypeKey = "targetType";
    private static final String resultBeanKey = "resultBean";
    private static final String targetIdKey = "targetId";
    private static final String lastMsgKey = "lastMsg";
    private static final String inBlackKey = "inBlack";
    private static final String neTargetIdKey ="neTargetId";
    private static final String isCancelKey = "isCancel";
    private static final String guideIdKey = "guideId";

/**
 * RequestResult
 */
    public static RequestResult parseRequestResult(String resultString) throws JSONException {
        // The constructor throws JSONException for malformed text or a root that is not an object.
        // After that, a missing status gives 0 and missing data or message gives an empty string.
        // data keeps its JSON text form even when it is a nested object or array, so a caller can
        // pass it on to another parse method.
        JSONObject jsonObject = new JSONObject(resultString);
        RequestResult requestResult = new RequestResult();
        requestResult.setStatus(jsonObject.optInt("status"));
        requestResult.setData(jsonObject.optString("data"));
        requestResult.setMessage(jsonObject.optString("message"));
        return requestResult;
    }

/**
 * 推送消息
 */
    public static PushMessage parsePushMessage(String resultString) throws JSONException {
        // Every field is optional: an absent string key gives an empty string and an absent tid or
        // recordId gives 0, so a push carrying only a type still parses. The JSON key orderNo is
        // what ends up as the order id.
        PushMessage pushMessage= new PushMessage();
        JSONObject jsonObject = new JSONObject(resultString);
        pushMessage.setType(jsonObject.optString("type"));
        pushMessage.setOrderId(jsonObject.optString("orderNo"));
        pushMessage.setGuideCarId(jsonObject.optString("guideCarId"));
        pushMessage.setOrderType(jsonObject.optString("orderType"));
        pushMessage.setUrl(jsonObject.optString("url"));
        pushMessage.setPushId(jsonObject.optString("pushId"));
        pushMessage.setAction(jsonObject.optString("action"));
        pushMessage.setTid(jsonObject.optInt("tid"));
        pushMessage.setRecordId(jsonObject.optInt("recordId"));
        return pushMessage;
    }

/**
 * 城市列表
 */
    public Cities parseCities(String resourceJson) throws JSONException {
    	
    	// Expects a top-level JSON array, unlike parseProvinces and parseCityList, which expect an
    	// object wrapping listData. Every element must be a JSON object, because optJSONObject
    	// gives null for anything else and the field reads below would then fail.
    	Cities cities = new Cities();
        JSONArray jsonArray = new JSONArray(resourceJson);
        for(int index = 0; index < jsonArray.length(); index++) {
            JSONObject jsonObject = jsonArray.optJSONObject(index);
        	City city = new City();
			city.setCityId(jsonObject.optInt("cityId"));
			// name and cityName are both filled from the same cityName key, so they always receive
			// the same text.
			city.setName(optStringValue(jsonObject, cityNameKey));
			city.setCityName(optStringValue(jsonObject, cityNameKey));
			city.setFirstPy(optStringValue(jsonObject, initialKey));
			city.setEnName(optStringValue(jsonObject, enNameKey));
			city.setSpell(optStringValue(jsonObject, spellKey));
        	cities.getCities().add(city);
        	
        }
    	return cities;
    }

/**
 * 省份信息
 */
    public List<Province> parseProvinces(String resourceJson) throws JSONException {
    	List<Province> provinceList = new ArrayList<Province>();
        JSONObject timeObject = new JSONObject(resourceJson);
        // A missing listData key, or one that is not an array, leaves the returned list empty
        // instead of throwing.
        JSONArray jsonArray = timeObject.optJSONArray("listData");
        if (jsonArray != null) {
            int cout = jsonArray.length();
            for(int index = 0; index < cout; index++) {
            	JSONObject jsonObject = jsonArray.optJSONObject(index);
            	Province province = new Province();
            	province.setProvinceId(jsonObject.optInt("provinceId"));
            	province.setProvinceName(optStringValue(jsonObject, "provinceName"));
            	province.setCountry(jsonObject.optInt("country"));
            	province.setCountryName(optStringValue(jsonObject, countryNameKey));
            	provinceList.add(province);
            }
        }
    	return provinceList;
    }

/**
 * 解析汽车品牌数据
 */
    public List<CarBrands> parseCarBrands(String content) throws JSONException {
        List<CarBrands> list = new ArrayList<>();
        // Reads a top-level array of brand objects in order. An empty array gives an empty list,
        // and a missing brandId gives 0.
        JSONArray jsonArray = new JSONArray(content);
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            CarBrands brand = new CarBrands();
            brand.setBrandId(jsonObject.optInt("brandId"));
            brand.setCnName(optStringValue(jsonObject, "cnName"));
            brand.setEnName(optStringValue(jsonObject, enNameKey));
            brand.setSpell(optStringValue(jsonObject, spellKey));
            brand.setInitial(optStringValue(jsonObject, initialKey));
            list.add(brand);
        }
        return list;
    }

/**
 * 解析汽车型号数据
 */
    public CarModels parseCarModels(String content) throws JSONException {
        CarModels carModels = new CarModels();
        // Models are appended through getCarModels() in array order. optInt also accepts numeric
        // strings: a seatNum of "7" becomes 7, while a missing or non-numeric value becomes 0.
        JSONArray jsonArray = new JSONArray(content);
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            CarModel carModel = new CarModel();
            carModel.setCarId(jsonObject.optInt("carId"));
            carModel.setCarBrandId(jsonObject.optInt("carBrandId"));
            carModel.setCarModel(optStringValue(jsonObject, "carModel"));
            carModel.setCarType(jsonObject.optInt("carType"));
            carModel.setSeatType(jsonObject.optInt("seatType"));
            carModel.setSeatNum(jsonObject.optInt("seatNum"));
            carModel.setGuestNum(jsonObject.optInt("guestNum"));
            carModel.setLuggageNum(jsonObject.optInt("luggageNum"));
            carModel.setCarClass(jsonObject.optInt("carClass"));
            carModel.setSpell(optStringValue(jsonObject, spellKey));
            carModel.setEnName(optStringValue(jsonObject, enNameKey));
            carModel.setInitial(optStringValue(jsonObject, initialKey));
            carModels.getCarModels().add(carModel);
        }
        return carModels;
    }

    /**
     * 解析国家城市列表数据
     */
    public List<City> parseCityList(String content) throws JSONException {
        List<City> list = new ArrayList<City>();
        JSONObject timeObject = new JSONObject(content);
        JSONArray jsonArray = timeObject.optJSONArray("listData");
        if (jsonArray != null) {
            int cout = jsonArray.length();
            for(int index = 0; index < cout; index++) {
                JSONObject jsonObject = jsonArray.optJSONObject(index);
                City city = new City();
                // The id is read from the key city here, while parseCities reads cityId. Only the
                // id and name are set on each City.
                city.setCityId(jsonObject.optInt("city"));
                city.setName(optStringValue(jsonObject, "cityName"));
                list.add(city);
            }
        }
        return list;
    }

/**
 * 消息列表（含客服会话）
 */
    public  ImListBean parseLetterListWithService (String content) throws JSONException {
        // Null or empty content returns null rather than an empty bean, so callers must check the
        // result.
        if(content != null && !content.isEmpty()) {
            JSONObject jsonObject = new JSONObject(content);
            ImListBean letters = new ImListBean();
            letters.totalSize = jsonObject.optInt(totalSizeKey);
            letters.offset = jsonObject.optInt("offset");
            ArrayList<Letter> arrayList = new ArrayList<>();
            // Service sessions are collected before ordinary conversations, so they always come
            // first in resultBean. Example: one service entry and two conversations give three
            // letters, with the service entry at index 0. Service entries carry only avatar, name,
            // type and unread count.
            JSONArray serviceBean = jsonObject.optJSONArray("serviceBean");
            if (serviceBean != null) {
                for (int i = 0; i < serviceBean.length(); i++) {
                    // The cast requires every array entry to be a JSON object; any other value
                    // throws ClassCastException.
                    JSONObject object = (JSONObject) serviceBean.get(i);
                    Letter customer = new Letter();
                    customer.setTargetAvatar(optStringValue(object, targetAvatarKey));
                    customer.setTargetName(optStringValue(object, targetNameKey));
                    customer.setTargetType(object.optInt(targetTypeKey));
                    customer.setUnRead(object.optInt("unRead"));
                    arrayList.add(customer);
                }
            }
            JSONArray resultArray = jsonObject.optJSONArray(resultBeanKey);
            if (resultArray != null) {
                for (int i = 0; i < resultArray.length(); i++) {
                    JSONObject object = (JSONObject) resultArray.get(i);
                    Letter letter = new Letter();
                    letter.setTargetAvatar(optStringValue(object, targetAvatarKey));
                    letter.setTargetName(optStringValue(object, targetNameKey));
                    letter.setTargetId(optStringValue(object, targetIdKey));
                    letter.setTargetType(object.optInt(targetTypeKey));
                    letter.setLastMsg(optStringValue(object, lastMsgKey));
                    letter.setTimeStamp(object.optLong("timeStamp"));
                    letter.setInBlack(object.optInt(inBlackKey));
                    letter.setNeTargetId(optStringValue(object, neTargetIdKey));
                    letter.setIsCancel(object.optInt(isCancelKey));
                    arrayList.add(letter);
                }
            }
            // Both arrays are merged into the bean in one step. totalSize and offset come from the
            // top level, not from the number of entries parsed.
            letters.resultBean.addAll(arrayList);
            return letters;
        }
        return null;
    }

/**
 * 消息列表
 */
    public ImListBean parseLetterList(String content) throws JSONException {
        // Same contract as parseLetterListWithService without the service sessions: null or empty
        // input returns null.
        if (content != null && !content.isEmpty()) {
        	JSONObject messageData = new JSONObject(content);
            ImListBean letters = new ImListBean();
        	letters.totalSize = messageData.optInt(totalSizeKey);
            letters.offset = messageData.optInt("offset");
            ArrayList<Letter> arrayList = new ArrayList<Letter>();
            JSONArray letterList = messageData.optJSONArray(resultBeanKey);
            if(letterList != null) {
                for(int i=0; i<letterList.length(); i++) {
                    JSONObject object = (JSONObject) letterList.get(i);
                    Letter letter = new Letter();
                    letter.setTargetAvatar(optStringValue(object, targetAvatarKey));
                    letter.setTargetName(optStringValue(object, targetNameKey));
                    letter.setTargetId(optStringValue(object, targetIdKey));
                    letter.setTargetType(object.optInt(targetTypeKey));
                    letter.setLastMsg(optStringValue(object, lastMsgKey));
                    letter.setTimeStamp(object.optLong("timeStamp"));
                    letter.setInBlack(object.optInt(inBlackKey));
                    letter.setNeTargetId(optStringValue(object, neTargetIdKey));
                    letter.setIsCancel(object.optInt(isCancelKey));
                    arrayList.add(letter);
                }
                // Letters are added only when resultBean is present. Otherwise the bean is still
                // returned, with totalSize and offset set.
                letters.resultBean.addAll(arrayList);
            }
            return letters;
        }
        return null;
    }

/**
 * 解析订单列表数据
 */
    private ArrayList<LetterOrder> parseLetterOrders(JSONArray letterOrderList) {
        // A null array yields an empty list, so callers never receive null from here. Every field
        // stays a string. Note that the JSON key type fills orderTypeStr, while orderType comes
        // from its own key.
        ArrayList<LetterOrder> arrayList = new ArrayList<LetterOrder>();
        if(letterOrderList != null) {
            for(int i=0; i<letterOrderList.length(); i++) {
                JSONObject object = letterOrderList.optJSONObject(i);
                LetterOrder order = new LetterOrder();
                order.setOrderNo(object.optString("orderNo"));
                order.setStatus(object.optString("status"));
                order.setOrderTypeStr(object.optString("type"));
                order.setStartAddress(object.optString("startAddress"));
                order.setDestAddress(object.optString("destAddress"));
                order.setServiceTime(object.optString("serviceTime"));
                order.setServiceEndTime(object.optString("serviceEndTime"));
                order.setFlightNo(object.optString("flightNo"));
                order.setOrderType(object.optString("orderType"));
                order.setOrderStatus(object.optString("orderStatus"));
                arrayList.add(order);
            }
        }
        return arrayList;
    }

    public Object[] parseOrderListResult(String resultJson) throws JSONException {
        if(resultJson != null && !resultJson.isEmpty()) {
            JSONObject jsonObject = new JSONObject(resultJson);
            // Returns {totalSize as Integer, ArrayList<LetterOrder>}, and callers cast by
            // position. A missing totalSize gives 0 and a missing resultBean gives an empty list.
            return new Object[]{jsonObject.optInt("totalSize"), parseLetterOrders(jsonObject.optJSONArray("resultBean"))};
        }
        return null;
    }

    public String[] parseAmounts(String content) throws JSONException {
        JSONObject jsonObject = new JSONObject(content);
        // Slot order is useableAmount, totalAmount, then onTheWayAmount. Each keeps the server's
        // text, or an empty string when absent, so no number formatting or rounding happens here.
        return new String[]{jsonObject.optString("useableAmount"), jsonObject.optString("totalAmount"), jsonObject.optString("onTheWayAmount")};
    }

/**
 * 解析资源版本信息
 */
    public Resource parseResource(String resourceJson) throws JSONException {
        JSONObject jsonObject = new JSONObject(resourceJson);
        Resource resource = new Resource();
        // Note the key mappings: fileMd5 feeds appFileMD5, and buildNo feeds the app version code.
        resource.setAppVersion(optStringValue(jsonObject, "appVersion"));
        resource.setAppDownloadLink(optStringValue(jsonObject, "appDownloadLink"));
        resource.setAppFileMD5(optStringValue(jsonObject, "fileMd5"));
        resource.setReleaseNote(optStringValue(jsonObject, "releaseNote"));
        // forceUpdate is read as text and then parsed, so both a JSON boolean true and the string
        // "TRUE" give true. Anything else, including a missing key (default "false"), gives false.
        resource.setForceUpdate(Boolean.parseBoolean(jsonObject.optString("forceUpdate", "false")));
        resource.setDbVersion(optStringValue(jsonObject, "dbVersion"));
        resource.setDbDownloadLink(optStringValue(jsonObject, "dbDownloadLink"));
        resource.setAppVersionCode(optStringValue(jsonObject, "buildNo"));
        resource.setDebugMod(jsonObject.optBoolean("debugMod", false));
        resource.setHasAppUpdate(jsonObject.optBoolean("hasAppUpdate", false));
        resource.setGrayUpdate(jsonObject.optBoolean("grayUpdate", false));
        // Unlike the other reads, resUpdates uses getJSONArray, so the response must contain it as
        // an array or the whole parse throws JSONException. An empty array gives an empty resource
        // list.
        JSONArray jsonArray = jsonObject.getJSONArray("resUpdates");
        List<ResourceRes> reses = new ArrayList<>();
        for(int index = 0; index < jsonArray.length(); index++) {
	        // Each resUpdates entry must be a JSON object for this cast to succeed.
	        JSONObject resJsonObject = (JSONObject)jsonArray.get(index);
            ResourceRes resourceRes = new ResourceRes();
            resourceRes.setResName(optStringValue(resJsonObject, "resName"));
            resourceRes.setResVersion(optStringValue(resJsonObject, "resVersion"));
            resourceRes.setResDownloadLink(optStringValue(resJsonObject, "resDownloadLink"));
        	reses.add(resourceRes);
        }
        resource.setReses(reses);
        return resource;
    }	

    /**
     * 解析结算银行卡列表
     * @throws JSONException
     */
    public Object[] parseFinanceList(String content) throws JSONException{
    	Object[] objects = new Object[2];
        JSONObject timeObject = new JSONObject(content);
        // totalSize is kept as a String here, while parseOrderListResult stores it as an int.
        String totalSize = optStringValue(timeObject, "totalSize");
        objects[0] = totalSize;
        String recommend = optStringValue(timeObject, "recommend");
        List<Finance> arrayList = new ArrayList<Finance>();
        // resultBean is fetched as text and re-parsed. A missing key yields an empty string, which
        // the JSONArray constructor rejects with JSONException, so the key is effectively
        // required.
        JSONArray jsonArray =  new JSONArray(optStringValue(timeObject, "resultBean"));
        for(int i=0; i<jsonArray.length(); i++) {
            JSONObject jsonObject = (JSONObject) jsonArray.get(i);
            Finance finance = new Finance();
            // The account id comes from bankNo, and this is the value compared with recommend
            // below.
            finance.setGuideFinanceId(optStringValue(jsonObject, "bankNo"));
            finance.setGuideId(optStringValue(jsonObject, "guideId"));
            finance.setName(optStringValue(jsonObject, "accountHolderName"));
            finance.setAccount(optStringValue(jsonObject, "account"));
            finance.setBank(optStringValue(jsonObject, "bank"));
            finance.setCityName(optStringValue(jsonObject, "cityName"));
            finance.setCurrency(optStringValue(jsonObject, "currency"));
            finance.setSwift(optStringValue(jsonObject, "swift"));
            finance.setIsValidated(optStringValue(jsonObject, "isValid"));
            finance.setIsUsed(optStringValue(jsonObject, "isUsed"));
            finance.setType(optStringValue(jsonObject, "type"));
            finance.setCountryName(optStringValue(jsonObject, "countryName"));
            finance.setBankType(jsonObject.optInt("bankType"));
            // Flags the card whose bankNo equals recommend. Example: with recommend "B2" and cards
            // B1 and B2, only B2 is flagged. An empty recommend flags none, and setRecommond is
            // never called with false.
            if(!TextUtils.isEmpty(recommend) && finance.getGuideFinanceId().equals(recommend)){
            	finance.setRecommond(true);
            }
            arrayList.add(finance);
        }
        // Returns {totalSize as String, List<Finance>} in that slot order.
        objects[1] = arrayList;
        return objects;
    }
    
    /**
     * 结算账户详情
     * @throws JSONException 
     */
    public Finance parseFinance(String content) throws JSONException{
    	Finance f = new Finance();
    	JSONObject jsonObject = new JSONObject(content);
        // Uses the same field mapping as each entry in parseFinanceList, plus guideCardNo and
        // guideCardType. No recommend flag is set here.
        f.setGuideFinanceId(optStringValue(jsonObject, "bankNo"));
        f.setGuideId(optStringValue(jsonObject, "guideId"));
        f.setName(optStringValue(jsonObject, "accountHolderName"));
        f.setAccount(optStringValue(jsonObject, "account"));
        f.setBank(optStringValue(jsonObject, "bank"));
        f.setCityName(optStringValue(jsonObject, "cityName"));
        f.setCurrency(optStringValue(jsonObject, "currency"));
        f.setSwift(optStringValue(jsonObject, "swift"));
        f.setIsValidated(optStringValue(jsonObject, "isValid"));
        f.setIsUsed(optStringValue(jsonObject, "isUsed"));
        f.setType(optStringValue(jsonObject, "type"));
        f.setCountryName(optStringValue(jsonObject,"countryName"));
        f.setBankType(jsonObject.optInt("bankType"));
        f.setGuideCardNo(optStringValue(jsonObject, "guideCardNo"));
        f.setGuideCardType(jsonObject.optInt("guideCardType"));
    	return f;
    }

    private static String optStringValue(JSONObject obj, String key) {
    	// Delegates to optString, which gives an empty string for an absent key. Most string reads
    	// in this class go through this helper.
    	return obj.optString(key);
    }

    public String parseUrl(String resourceJson) throws JSONException{
        // Reads only url. Other keys are ignored, and an absent url gives an empty string.
        JSONObject jsonObject = new JSONObject(resourceJson);
        return optStringValue(jsonObject,"url");
    }

/**
 * 订单数量统计
 */
    public CountInfo parseCountInfo(String json) throws JSONException {
        // Each count defaults to 0 when its key is absent or not numeric.
        CountInfo countInfo = new CountInfo();
        JSONObject jsonObject = new JSONObject(json);
        countInfo.setToBeSettledOrderCount(jsonObject.optInt("toBeSettledOrderCount"));
        countInfo.setDeliverCount(jsonObject.optInt("deliverCount"));
        countInfo.setServiceSum(jsonObject.optInt("serviceSum"));
        countInfo.setFinishedOrderCount(jsonObject.optInt("finishedOrderCount"));
        countInfo.setCancelledOrderCount(jsonObject.optInt("cancelledOrderCount"));
        countInfo.setServicingOrderCount(jsonObject.optInt("servicingOrderCount"));
        countInfo.setReadInterval(jsonObject.optInt("readInterval"));
        return countInfo;
    }

/**
 * 司导车辆信息
 */
    public Object[] parseGuideCars(String jsonString) throws JSONException {
        // Null or empty input returns null before any parsing.
        if(jsonString == null || jsonString.isEmpty()) {
            return null;
        }
        JSONObject jsonObject = new JSONObject(jsonString);
        String addCarFlag = jsonObject.optString("addCarFlag");
        JSONArray jsonArray = jsonObject.optJSONArray("carLists");
        List<GuideCar> carList = new ArrayList<GuideCar>();
        if(jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject car = (JSONObject) jsonArray.get(i);
                GuideCar guideCar = new GuideCar();
                guideCar.setCarBrandId(car.optString("carBrandId"));
                guideCar.setCarBrandName(car.optString("carBrandName"));
                guideCar.setCarType(car.optString("carType"));
                guideCar.setCarClass(car.optString("carClass"));
                guideCar.setCarModel(car.optString("carModel"));
                guideCar.setCarModelId(car.optString("carModelId"));
                guideCar.setCarName(car.optString("carName"));
                guideCar.setBookingTime(car.optString("bookingTime"));
                guideCar.setGuideCarId(car.optString("guideCarId"));
                guideCar.setCarLicenceNo(car.optString("carLicenceNo"));
                guideCar.setGuideId(car.optString("guideId"));
                guideCar.setSignStatus(car.optString("signStatus"));
                guideCar.setSignStatusName(car.optString("signStatusName"));
                carList.add(guideCar);
            }
        }
        // Slot 0 is always 0, slot 1 is the car list (empty if carLists is absent or empty), and
        // slot 2 is addCarFlag as text. Callers index by these positions.
        return new Object[]{0, carList, addCarFlag};
    }
/**
 * 车辆审核结果
 */
    public CarCheckResult parseCarCheckResult(String resourceJson) throws JSONException{
        // When reasonList is absent, setCarResult is never called, instead of being given an empty
        // list.
        CarCheckResult carCheckResult = new CarCheckResult();
        JSONObject jsonObject = new JSONObject(resourceJson);
        carCheckResult.setTitle(jsonObject.optString("reasonTitle"));
        carCheckResult.setSignStatus(jsonObject.optString("signStatus"));
        carCheckResult.setSignStatusName(jsonObject.optString("signStatusName"));
        JSONArray jsonArray = jsonObject.optJSONArray("reasonList");
        if (jsonArray != null) {
            List<CarResult> list = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = (JSONObject) jsonArray.get(i);
                CarResult result = new CarResult();
                result.setTitle(optStringValue(object, "title"));
                result.setContent(optStringValue(object, "content"));
                list.add(result);
            }
            carCheckResult.setCarResult(list);
        }
        return carCheckResult;
    }
	
	/**
	 * 解析云通讯账号与令牌
	 * @throws JSONException
	 */
	public Object parseNeUser(String content) throws JSONException{
		// Returns a String[2] typed as Object: neUserId then neToken, each an empty string when
		// absent.
		JSONObject obj = new JSONObject(content);
		String[] objects = new String[2];
		objects[0] = optStringValue(obj, "neUserId");
		objects[1] = optStringValue(obj, "neToken");
		return objects;
		
	}
	
	/**
	 * 解析 result、message、tag
	 * @throws JSONException
	 */
	public Object[] parseResultTriple(String content) throws JSONException{
		// Backed by a String[] though declared Object[], so storing anything but a String into it
		// throws ArrayStoreException. Slot order is result, message, tag.
		JSONObject obj = new JSONObject(content);
		String[] objects = new String[3];
		objects[0] = optStringValue(obj, "result");
		objects[1] = optStringValue(obj, "message");
		objects[2] = optStringValue(obj, "tag");
		return objects;
	}

    public TransferGuide parseTransferGuide(String jsonString) throws JSONException {
        // When cars is absent or empty, setGuideCars is never called. Each car entry must be a
        // JSON object.
        JSONObject jsonObject = new JSONObject(jsonString);
        TransferGuide guide = new TransferGuide();
        guide.setGuideId(jsonObject.optString("guideId"));
        guide.setGuideName(jsonObject.optString("guideName"));
        JSONArray carArray = jsonObject.optJSONArray("cars");
        if (carArray != null && carArray.length() > 0) {
            List<TransferGuideCar> cars = new ArrayList<TransferGuideCar>();
            for (int i = 0; i < carArray.length(); i++) {
                TransferGuideCar car = new TransferGuideCar();
                JSONObject carObject = carArray.optJSONObject(i);
                car.setGuideCarId(carObject.optString("guideCarId"));
                car.setCarInfo1(carObject.optString("carInfo1"));
                car.setCarInfo2(carObject.optString("carInfo2"));
                cars.add(car);
            }
            guide.setGuideCars(cars);
        }
        return guide;
    }
    /**
     * 解析 result、message、tag
     * @throws JSONException
     */
    public Object[] parseStatusMessageTag(String content) throws JSONException{
        // Reads the same three keys in the same order as parseResultTriple and returns the same
        // String-backed shape.
        JSONObject obj = new JSONObject(content);
        String[] objects = new String[3];
        objects[0] = optStringValue(obj, "result");
        objects[1] = optStringValue(obj, "message");
        objects[2] = optStringValue(obj, "tag");
        return objects;
    }

    public Object[] parseCodeAndDesc(String json) throws JSONException {
        // Null or empty input returns two empty strings instead of throwing, so callers can always
        // index both slots.
        if(TextUtils.isEmpty(json)) {
            return new String[]{"", ""};
        }
        JSONObject jsonObject = new JSONObject(json);
        String[] objects = new String[2];
        objects[0] = jsonObject.optString("code");

        // Joins the descArr items with newlines, adding a separator only once the builder already
        // holds text. Example: ["a","b","c"] gives "a\nb\nc". ["", "b"] gives "b", because the
        // empty first item leaves nothing to separate. A missing array gives an empty string.
        StringBuilder stringBuilder = new StringBuilder();
        JSONArray jsonArray = jsonObject.optJSONArray("descArr");
        if(jsonArray != null && jsonArray.length() > 0) {
            for(int i=0; i<jsonArray.length(); i++) {
                if(stringBuilder.length() > 0) {
                    stringBuilder.append("\n");
                }
                stringBuilder.append(jsonArray.optString(i));
            }
        }
        objects[1] = stringBuilder.toString();
        return objects;
    }

    /**
     * 解析单个会话对象
     * */
    public Letter parseLetter(String content) throws JSONException {
        // Null or empty input returns null. Unlike the list parsers, no timeStamp is read, but
        // city_name, country_name, gender, orderNos and decisionMaker are added.
        if (content != null && !content.isEmpty()) {
            JSONObject messageData = new JSONObject(content);
            Letter letter = new Letter();
            letter.setTargetAvatar(optStringValue(messageData, targetAvatarKey));
            letter.setTargetName(optStringValue(messageData, targetNameKey));
            letter.setTargetId(optStringValue(messageData, targetIdKey));
            letter.setTargetType(messageData.optInt(targetTypeKey));
            letter.setLastMsg(optStringValue(messageData, lastMsgKey));
            letter.setInBlack(messageData.optInt(inBlackKey));
            letter.setNeTargetId(optStringValue(messageData, neTargetIdKey));
            letter.setIsCancel(messageData.optInt(isCancelKey));
            letter.city_name = optStringValue(messageData, "city_name");
            letter.country_name = optStringValue(messageData, "country_name");
            letter.setGender(messageData.optInt("gender"));
            letter.orderNos = messageData.optInt("orderNos");
            letter.decisionMaker = messageData.optInt("decisionMaker");
            return letter;
        }

        return null;
    }

    /**
     * 我的消息
     */
    public Object[] parseMineMessages(String json) throws JSONException {
        if (json != null && !json.isEmpty()) {
            JSONObject object = new JSONObject(json);
            // total is kept as text. The result is {total, List<MineMessage>}, or null for null or
            // empty input.
            String total = object.optString("total");
            List<MineMessage> list = new ArrayList<>();
            JSONArray jsonArray = object.optJSONArray("messages");
            // "messages" is read with optJSONArray; a missing key leaves the list empty.
            for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                MineMessage mineMessage = new MineMessage();
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                mineMessage.setItem(jsonObject.optString("item"));
                mineMessage.setReadStatus(jsonObject.optString("readStatus"));
                mineMessage.setSubTitle(jsonObject.optString("subTitle"));
                mineMessage.setPubTime(jsonObject.optString("pubTime"));
                mineMessage.setTitle(jsonObject.optString("title"));
                mineMessage.setJumpUrl(jsonObject.optString("jumpUrl"));
                mineMessage.setMessageId(jsonObject.optString("messageId"));
                list.add(mineMessage);
            }
            return new Object[]{total, list};
        }
        return null;
    }
}
