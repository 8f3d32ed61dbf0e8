/*
 * Holds the title shown for an info marker.
 */
package geo;

/**
 * What CCMapView.addInfoMarker stores as a marker's object; its title becomes the marker title.
 */
public class MarkerInfo {

    public String title;
}
