/*
 * A plain, mutable latitude and longitude pair that is passed between map and order code and
 * changed in place.
 */
package geo;

/**
 * A latitude/longitude pair shared by the map views and the order beans. The fields are public
 * and mutable: MapUtils2.convertToGps rewrites a point in place.
 */
public class GeoPoint {

    public double latitude;
    public double longitude;

    /**
     * Leaves both coordinates at 0.0 until the fields are set.
     */
    public GeoPoint() {
    }

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
