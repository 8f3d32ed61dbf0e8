/*
 * Shows one journey as a card with a cover image, a title, the day count with an optional start
 * time, and the start city. A tap on the entry area opens the journey's web page in
 * DrpDetailActivity, once setData has supplied a journey with a URL.
 */
package com.evnevex.guide.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnevex.guide.R;
import com.evnevex.guide.activity.DrpDetailActivity;
import com.evnevex.guide.data.entity.JourneyDetail;
import com.evnevex.guide.utils.GlideUtils;

public class JourneyDetailView extends LinearLayout {
    @BindView(R.id.enter_h5)
    RelativeLayout enter_h5;
    @BindView(R.id.image_journey_detail)
    ImageView image_journey_detail;
    @BindView(R.id.title_journey_detail)
    TextView title_journey_detail;
    @BindView(R.id.time_journey_detail)
    TextView time_journey_detail;
    @BindView(R.id.location_journey_detail)
    TextView location_journey_detail;
    /**
     * Set by setData and read by the click handler, so a tap before setData does nothing.
     */
    JourneyDetail journeyDetail;

    LayoutInflater inflater;
    Context context;

    /**
     * This constructor delegates to the attrs constructor, which inflates and binds the child
     * views.
     */
    public JourneyDetailView(Context context) {
        this(context,null);
    }

    public JourneyDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.journey_detail_layout,this,true);
        setOrientation(VERTICAL);
        ButterKnife.bind(this,this);
        // The page opens only when the journey URL is non-null; key_top false is passed along with
        // the url.
        enter_h5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(journeyDetail != null && journeyDetail.getJourneyUrl() != null){
                    Intent drpDetailIntent = new Intent(context, DrpDetailActivity.class);
                    drpDetailIntent.putExtra("url",journeyDetail.getJourneyUrl());
                    drpDetailIntent.putExtra("key_top",false);
                    context.startActivity(drpDetailIntent);
                }
            }
        });
    }

    /**
     * d must be non-null, as its getters are called directly.
     */
    public void setData(JourneyDetail d){
        this.journeyDetail = d;
        GlideUtils.loadImageWithLoadingPlaceholder(context,image_journey_detail,d.getJourneyCover());
        title_journey_detail.setText(d.getJourneyTitle());
        // With a start time, 3 days and "08:00" render as "3天·08:00出发"; without one the text is
        // just "3天".
        if(!TextUtils.isEmpty(d.getJourneyServiceTime())){
            time_journey_detail.setText(d.getJourneyDays() + "天·" + d.getJourneyServiceTime() + "出发");
        }else{
            time_journey_detail.setText(d.getJourneyDays() + "天");
        }
        // Only the first city is shown. With a null or empty list the text is left unchanged, so a
        // reused view keeps its previous city.
        if(d.getJourneyCityNames() != null && d.getJourneyCityNames().size() > 0){
            location_journey_detail.setText(d.getJourneyCityNames().get(0) + "出发");
        }
    }
}
