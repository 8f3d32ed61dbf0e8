/*
 * Describes one city row that Room stores in table city_world and that is also passed between
 * Android components as a Parcelable. Room maps each private field to the column named in its
 * @ColumnInfo and reaches it through the getter and setter pairs. The Parcel constructor and
 * writeToParcel copy the same 22 fields in one fixed order. Apart from the int primary key, every
 * column is a String, including numeric flags and weights.
 */
package com.evnevex.guide.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "city_world")
public class WorldCity implements Parcelable{

    @PrimaryKey
    @ColumnInfo(name = "city_id")
    private int id;

    @ColumnInfo(name = "cn_name")
    private String cnName;//城市中文名称
    @ColumnInfo(name = "area_code")
    private String areaCode;//区号
    @ColumnInfo(name = "initial")
    private String initial;//英文全称. 取自pinyin表
    @ColumnInfo(name = "en_name")
    private String enName;//英文全称
    @ColumnInfo(name = "location")
    private String location;//经纬度
    @ColumnInfo(name = "place_name")
    private String placeName;//所属国家
    @ColumnInfo(name = "childseat_switch")
    private String childSeatSwitch;//0表示支持儿童座椅；1表示不支持儿童座椅
    @ColumnInfo(name = "group_id")
    private String groupId;//一级城市id
    @ColumnInfo(name = "is_daily")
    private String isDaily;
    @ColumnInfo(name = "is_single")
    private String isSingle;//租车使用
    @ColumnInfo(name = "is_city_code")
    private String isCityCode;//0-不是开城城市，1-开城城市
    /**
     * Flags such as this are stored as text, so compare them with "0" or "1" as strings.
     */
    @ColumnInfo(name = "is_hot")
    private String isHot;//是否是热门城市：0-否
    /**
     * Stored as text, so sorting on this column orders lexically: "10" comes before "9".
     */
    @ColumnInfo(name = "hot_weight")
    private String hotWeight;//热门城市权重
    @ColumnInfo(name = "daily_tip")
    private String dailyTip;//租车提示语
    @ColumnInfo(name = "guide_count")
    private String guideCount;//导游数量
    @ColumnInfo(name = "has_airport")
    private String hasAirport;//是否有机场 0-否
    @ColumnInfo(name = "neighbour_tip")
    private String neighbourTip;//附近城市提示语
    @ColumnInfo(name = "is_passcity_hot")
    private String isPasscityHot;// 是否经过热门地：0-否，1-是
    @ColumnInfo(name = "passcity_hot_weight")
    private String passcityHotWeight;// 经过热门地权重
    @ColumnInfo(name = "place_id")
    private String placeId;//城市所属国家copy
    @ColumnInfo(name = "has_goods")
    private String hasGoods;// 是否有goods


    /**
     * Public no-arg constructor through which Room can create an instance and then fill it with
     * the setters.
     */
    public WorldCity() {}
    /**
     * Reads the int id first, then 21 strings in exactly the order writeToParcel writes them. A
     * field added or moved in only one of the two shifts every later value into the wrong field.
     * Parcel keeps null strings as null.
     */
    protected WorldCity(Parcel in) {
        id = in.readInt();
        cnName = in.readString();
        areaCode = in.readString();
        initial = in.readString();
        enName = in.readString();
        location = in.readString();
        placeName = in.readString();
        childSeatSwitch = in.readString();
        groupId = in.readString();
        isDaily = in.readString();
        isSingle = in.readString();
        isCityCode = in.readString();
        isHot = in.readString();
        hotWeight = in.readString();
        dailyTip = in.readString();
        guideCount = in.readString();
        hasAirport = in.readString();
        neighbourTip = in.readString();
        isPasscityHot = in.readString();
        passcityHotWeight = in.readString();
        placeId = in.readString();
        hasGoods = in.readString();

    }

    /**
     * Android finds this factory through the static field named CREATOR when unparcelling, so its
     * name and modifiers must stay as they are.
     */
    public static final Creator<WorldCity> CREATOR = new Creator<WorldCity>() {
        @Override
        public WorldCity createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which consumes the values in write order.
            return new WorldCity(in);
        }

        @Override
        public WorldCity[] newArray(int size) {
            // Returns an array of the given size filled with nulls, for the framework to fill.
            return new WorldCity[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getChildSeatSwitch() {
        return childSeatSwitch;
    }

    public void setChildSeatSwitch(String childSeatSwitch) {
        this.childSeatSwitch = childSeatSwitch;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getIsDaily() {
        return isDaily;
    }

    public void setIsDaily(String isDaily) {
        this.isDaily = isDaily;
    }

    public String getIsSingle() {
        return isSingle;
    }

    public void setIsSingle(String isSingle) {
        this.isSingle = isSingle;
    }

    public String getIsCityCode() {
        return isCityCode;
    }

    public void setIsCityCode(String isCityCode) {
        this.isCityCode = isCityCode;
    }

    public String getIsHot() {
        return isHot;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public String getHotWeight() {
        return hotWeight;
    }

    public void setHotWeight(String hotWeight) {
        this.hotWeight = hotWeight;
    }

    public String getDailyTip() {
        return dailyTip;
    }

    public void setDailyTip(String dailyTip) {
        this.dailyTip = dailyTip;
    }

    public String getGuideCount() {
        return guideCount;
    }

    public void setGuideCount(String guideCount) {
        this.guideCount = guideCount;
    }

    public String getHasAirport() {
        return hasAirport;
    }

    public void setHasAirport(String hasAirport) {
        this.hasAirport = hasAirport;
    }

    public String getNeighbourTip() {
        return neighbourTip;
    }

    public void setNeighbourTip(String neighbourTip) {
        this.neighbourTip = neighbourTip;
    }

    public String getIsPasscityHot() {
        return isPasscityHot;
    }

    public void setIsPasscityHot(String isPasscityHot) {
        this.isPasscityHot = isPasscityHot;
    }

    public String getPasscityHotWeight() {
        return passcityHotWeight;
    }

    public void setPasscityHotWeight(String passcityHotWeight) {
        this.passcityHotWeight = passcityHotWeight;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getHasGoods() {
        return hasGoods;
    }

    public void setHasGoods(String hasGoods) {
        this.hasGoods = hasGoods;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors, only an int and strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must mirror the read order in the Parcel constructor: id as an int, then cnName through
        // hasGoods.
        dest.writeInt(id);
        dest.writeString(cnName);
        dest.writeString(areaCode);
        dest.writeString(initial);
        dest.writeString(enName);
        dest.writeString(location);
        dest.writeString(placeName);
        dest.writeString(childSeatSwitch);
        dest.writeString(groupId);
        dest.writeString(isDaily);
        dest.writeString(isSingle);
        dest.writeString(isCityCode);
        dest.writeString(isHot);
        dest.writeString(hotWeight);
        dest.writeString(dailyTip);
        dest.writeString(guideCount);
        dest.writeString(hasAirport);
        dest.writeString(neighbourTip);
        dest.writeString(isPasscityHot);
        dest.writeString(passcityHotWeight);
        dest.writeString(placeId);
        dest.writeString(hasGoods);
    }
}
