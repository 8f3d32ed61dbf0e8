/*
 * A Room entity that maps each private field to a column of table country, reached through the
 * getters and setters Room needs for private fields. Two fields are marked @Ignore, so Room
 * neither stores nor loads them: passCities and the flag selected. Serializing an instance also
 * writes passCities, which works because City is Serializable.
 */
package com.evnevex.guide.data.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.List;

/**
 * A country of the static database (table country): its id, Chinese and English names, the
 * initial letter it is sorted and indexed by, and its telephone area code. Serializable so a
 * chosen country can be returned in an Intent.
 */
@Entity(tableName = "country")
public class Country implements Serializable {

    /**
     * country_id is the primary key, so no two rows can share an id.
     */
    @PrimaryKey
    @ColumnInfo(name = "country_id")
    private int id;

    @ColumnInfo(name = "cn_name")
    private String name;

    @ColumnInfo(name = "en_name")
    private String enName;

    /**
     * Stored in the column named initial, even though the field is named firstPy.
     */
    @ColumnInfo(name = "initial")
    private String firstPy;

    /**
     * The area code without a leading plus, e.g. "86".
     */
    @ColumnInfo(name = "area_code")
    private String code;

    /**
     * Only for countries built from a server reply (passed cities); not a column.
     */
    @Ignore
    private List<City> passCities;

    /**
     * The country a linked city list currently shows; not a column.
     */
    @Ignore
    public boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getFirstPy() {
        return firstPy;
    }

    public void setFirstPy(String firstPy) {
        this.firstPy = firstPy;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassCities(List<City> passCities) {
        this.passCities = passCities;
    }
}
