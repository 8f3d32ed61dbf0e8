/*
 * Holds a name and an address with no setters. Both stay null when the search result omits them.
 */
package com.evnevex.guide.data.bean;

/**
 * One place found by a place search: its name and address.
 */
public class SearchAddrBean {

    private String placeName;
    private String placeAddress;

    public String getPlaceName() {
        return placeName;
    }

    public String getPlaceAddress() {
        return placeAddress;
    }

}
