/*
 * Draws each POI of an AMap PoiOverlay as a marker rendered from an inflated layout. Each marker
 * shows its POI's title on a background drawable chosen by the caller.
 */
package com.evnevex.amap.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.overlay.PoiOverlay;
import com.amap.api.services.core.PoiItem;
import com.evnevex.amap.R;

import java.util.List;

public class PoiMarkerOverlay extends PoiOverlay {

    private Context context;
    /**
     * Drawable resource ID applied as the background of every marker.
     */
    private int backgroundRes;
    public PoiMarkerOverlay(Context context, AMap aMap, List<PoiItem> poiItems, int backgroundRes) {
        super(aMap, poiItems);
        this.context = context;
        this.backgroundRes = backgroundRes;
    }

    @Override
    public void addToMap() {
        super.addToMap();
    }

    @Override
    protected BitmapDescriptor getBitmapDescriptor(int index) {
        // Inflated anew for each index, so each marker gets its own bitmap made by
        // BitmapDescriptorFactory.fromView; the text comes from the base overlay's getTitle.
        View view = View.inflate(context, R.layout.view_poi_layout, null);
        TextView textView = (TextView)view.findViewById(R.id.poi_title);
        textView.setText(getTitle(index));
        view.setBackgroundResource(backgroundRes);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
        return bitmapDescriptor;
    }


}
