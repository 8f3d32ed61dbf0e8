/*
 * Shows the tracks of one order. TrackAdapter is filled once, from an OrderTrackList request for
 * the key_order_no extra. The result is set before loading, and the back control simply finishes.
 */
package com.evnevex.guide.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevex.guide.R;
import com.evnevex.guide.adapter.TrackAdapter;
import com.evnevex.guide.data.entity.OrderTrack;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;

import java.util.List;

import api.request.OrderTrackList;

/**
 * 订单动态: the changes made to an order, as the server lists them. Extra: key_order_no. Opened
 * for a result so the detail can clear its new-track mark.
 */
public class MovingActivity extends BasicActivity {

    RecyclerView trackList;
    TrackAdapter trackAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_moving;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackList = (RecyclerView) findViewById(R.id.moving_track_list);
        trackList.setLayoutManager(new LinearLayoutManager(this));
        trackAdapter = new TrackAdapter(this);
        trackList.setAdapter(trackAdapter);
        findViewById(R.id.moving_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // RESULT_OK is set early and without a condition, so the caller gets it on every exit,
        // including before the tracks load or after a failed load.
        setResult(RESULT_OK);
        // A missing extra passes null to OrderTrackList.
        String orderNo = getIntent().getStringExtra("key_order_no");
        new ApiRequest(this, new OrderTrackList(orderNo), new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object result) {
                // Any reply that is not a List is ignored and the list stays empty. A List is
                // handed over as OrderTrack rows without checking its elements.
                if (result instanceof List) {
                    trackAdapter.setData((List<OrderTrack>) result);
                }
            }
        }).execute();
    }
}
