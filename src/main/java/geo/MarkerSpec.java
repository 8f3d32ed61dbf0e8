/*
 * An immutable set of values for one marker's look, which the drawing code reads through the
 * accessors.
 */
package geo;

/**
 * How CCGoogleMapView draws one marker: its title, icon resource and anchor (fractions of the
 * icon's width and height, 0.5/1.0 being the bottom centre).
 */
public final class MarkerSpec {

    private final String title;
    private final int iconRes;
    /**
     * Anchors are fractions of the icon, so anchorU 0.5 with anchorV 1.0 puts the bottom centre on
     * the point, and 0 with 0 puts the top left corner there.
     */
    private final float anchorU;
    private final float anchorV;

    public MarkerSpec(String title, int iconRes, float anchorU, float anchorV) {
        this.title = title;
        this.iconRes = iconRes;
        this.anchorU = anchorU;
        this.anchorV = anchorV;
    }

    public String title() {
        return title;
    }

    public int iconRes() {
        return iconRes;
    }

    public float anchorU() {
        return anchorU;
    }

    public float anchorV() {
        return anchorV;
    }
}
