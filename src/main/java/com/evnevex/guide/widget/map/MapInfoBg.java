/*
 * Wraps the map InfoWindow background layout and picks its cloud image and title from the object
 * passed to setInfo. That object is either a string key for the start or end marker or a
 * GuidePoiBean for a stop along the line.
 */
package com.evnevex.guide.widget.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnevex.guide.R;
import com.evnevex.guide.data.bean.GuidePoiBean;

/**
 * 地图 InfoWindow背景
 */
public class MapInfoBg extends RelativeLayout {

    @BindView(R.id.map_info_bg)
    RelativeLayout mapInfoBgLayout;
    @BindView(R.id.map_info_view_title)
    TextView tvTitle;

    public MapInfoBg(Context context) {
        this(context, null);
    }

    public MapInfoBg(Context context, AttributeSet attrs) {
        super(context, attrs);
        View v = inflate(context, R.layout.map_info_bg, this);
        ButterKnife.bind(this, v);
    }

    /**
     * info must not be null, because equals is called on it. The two string keys are tested first,
     * and anything that matches none of the three branches leaves the background and title
     * unchanged. For example, "marker_bg2" gives the end cloud with 送达.
     */
    public void setInfo(Object info){
        if (info.equals("marker_bg1")){
            mapInfoBgLayout.setBackgroundResource(R.drawable.map_start_cloud);
            tvTitle.setText("出发");
        }else if (info.equals("marker_bg2")){
            mapInfoBgLayout.setBackgroundResource(R.drawable.map_end_cloud);
            tvTitle.setText("送达");
        }else if (info instanceof GuidePoiBean){
            mapInfoBgLayout.setBackgroundResource(R.drawable.map_line_cloud);
            tvTitle.setText(((GuidePoiBean)info).getName());
        }
    }
}
