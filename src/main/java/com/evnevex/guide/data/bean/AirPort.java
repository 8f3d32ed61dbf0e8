/*
 * Maps one row of the Room table airport onto public fields, each named by its ColumnInfo column.
 * The switch columns are stored as booleans, and isFirst is kept out of the table for the list
 * display.
 */
package com.evnevex.guide.data.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * An airport of the static database (table airport), with the city it serves. Serializable so a
 * chosen airport can be returned in an Intent.
 */
@Entity(tableName = "airport")
public class AirPort implements Serializable {

    /**
     * Primary key, so each airport id appears only once in the table.
     */
    @PrimaryKey
    @ColumnInfo(name = "airport_id")
    public int airportId;

    @ColumnInfo(name = "airport_name")
    public String airportName;

    @ColumnInfo(name = "area_code")
    public String areaCode;

    /**
     * The initial letter of the city, the section the airport is listed under.
     */
    @ColumnInfo(name = "city_initial")
    public String cityFirstLetter;

    @ColumnInfo(name = "city_id")
    public int cityId;

    @ColumnInfo(name = "city_name")
    public String cityName;

    @ColumnInfo(name = "airport_location")
    public String location;

    @ColumnInfo(name = "place_name")
    public String placeName;

    @ColumnInfo(name = "airport_code")
    public String airportCode;

    /**
     * Room stores these boolean columns as 0 or 1.
     */
    @ColumnInfo(name = "childseat_switch")
    public boolean childSeatSwitch;

    @ColumnInfo(name = "banner_switch")
    public boolean bannerSwitch;

    @ColumnInfo(name = "landing_visa_switch")
    public boolean visaSwitch;

    @ColumnInfo(name = "is_hot")
    public boolean isHot;

    @ColumnInfo(name = "hot_weight")
    public int hotWeight;

    /**
     * Set by a list for the first airport of a section, which shows the section header; not a
     * column.
     */
    @Ignore
    public boolean isFirst;
}
