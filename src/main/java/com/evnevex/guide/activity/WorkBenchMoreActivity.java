/*
 * Shows the workbench header with today's date and refreshes its three counters from OrderCount
 * each time the screen comes back to the foreground.
 */
package com.evnevex.guide.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.evnevex.guide.R;
import com.evnevex.guide.data.entity.CountInfo;
import com.evnevex.guide.utils.DateUtils;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;
import com.evnevex.guide.widget.order.ServiceHeaderView;

import api.request.OrderCount;

import java.util.Calendar;

/**
 * The order tab's workbench ("more"): the service header with links to all orders, new orders, the
 * calendar and the articles to prepare, with the unread counts (servicing, cancelled, to be
 * settled) fetched from OrderCount, the same counts the order tab's workbench dot shows.
 */
public class WorkBenchMoreActivity extends BasicActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.work_bench_header)
    ServiceHeaderView headerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_bench_more;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The date is set once, from the device clock in yyyy-MM-dd form, so a screen left open
        // past midnight keeps showing the earlier date.
        headerView.setDateViewText(DateUtils.formatDate("yyyy-MM-dd", Calendar.getInstance().getTimeInMillis()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed in onResume so the counts update after returning from the screens the header
        // links to.
        fetchCounts();
    }

    private void fetchCounts() {
        ApiRequest apiRequest = new ApiRequest(this, new OrderCount(), new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object o) {
                // Any other result type is ignored, and the counters keep their previous values.
                if (o instanceof CountInfo) {
                    CountInfo countInfo = (CountInfo) o;
                    // The arguments go in this order: servicing, cancelled, to be settled.
                    headerView.updateUnreadTips(countInfo.getServicingOrderCount(),
                            countInfo.getCancelledOrderCount(), countInfo.getToBeSettledOrderCount());
                }
            }
        });
        // No progress dialog is shown, since this is a background refresh on every resume.
        apiRequest.setShowDialog(false);
        apiRequest.execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            // Returning true consumes the home press here.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
