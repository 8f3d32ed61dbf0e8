/*
 * A Room row of table day_price_other, tied to its day price only through the dayPriceId column.
 * No foreign key is declared, so Room neither checks that the referenced row exists nor deletes
 * these rows with it.
 */
package com.evnevex.guide.data.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One other cost (name and amount) of a day's price, stored under the day's DayPriceInfo id.
 */
@Entity(tableName = "day_price_other")
public class DayPriceOther {

    /**
     * autoGenerate is not set, so the caller must assign a unique id before inserting.
     */
    @PrimaryKey()
    @ColumnInfo(name = "id")
    private int id;

    @ColumnInfo(name = "day_price_id")
    private int dayPriceId;

    @ColumnInfo(name = "day_price_other_name")
    private String name;

    @ColumnInfo(name = "day_price_other_value")
    private double value;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDayPriceId() {
        return dayPriceId;
    }

    public void setDayPriceId(int dayPriceId) {
        this.dayPriceId = dayPriceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
