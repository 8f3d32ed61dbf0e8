/*
 * Plain holder read by BaseOrderView.openNavigation, which passes location and poi to MapUtils.
 */
package com.evnevex.guide.widget.order;

/**
 * Tag set on an address row of the order detail: the address shown, the guide's current location
 * ("lng,lat") and the address's own POI. A click on the row opens navigation from the one to the
 * other.
 */
public class AddressTag {
    public String address;
    public String location;
    public String poi;
}
