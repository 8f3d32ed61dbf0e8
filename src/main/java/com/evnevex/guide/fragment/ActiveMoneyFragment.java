/*
 * Shows a paged list of trade details. xUtils injects the views, and the list view is then wired
 * to the adapter, the swipe layout, the empty layout and a TradeDetailRequest before it is
 * refreshed to load data. Tapping a row opens ActiveMoneyDetailActivity with that row's log number
 * and order value. The reload button on the network error layout triggers the same refresh.
 */
package com.evnevex.guide.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import api.request.TradeDetailRequest;

import listener.ListItemClickHost;

import com.evnevex.guide.R;
import com.evnevex.guide.activity.ActiveMoneyDetailActivity;
import com.evnevex.guide.adapter.TradeDetailAdapter;
import com.evnevex.guide.data.entity.TradeDetail;
import com.evnevex.guide.widget.recycler.ZListPageView;
import com.syralio.recycler.widget.ZSwipeRefreshLayout;

import org.xutils.x;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class ActiveMoneyFragment extends BasicFragment implements ListItemClickHost.ItemClickCallback {

    @ViewInject(R.id.listview)
    ZListPageView recyclerView;
    @ViewInject(R.id.order_error_layout)
    private RelativeLayout networkErrorLayout;
    @ViewInject(R.id.bill_empty)
    RelativeLayout emptyLayout;
    @ViewInject(R.id.empty_money_list_text)
    private TextView emptyMoneyListText;
    @ViewInject(R.id.swipe)
    ZSwipeRefreshLayout swipeRefreshLayout;

    private TradeDetailAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.active_bill_fragment, container, false);
        // Injection must run before the field uses below, because each @ViewInject field is null
        // until then.
        x.view().inject(this, view);
        adapter = new TradeDetailAdapter(getActivity());
        TradeDetailRequest request = new TradeDetailRequest();
        recyclerView.setAdapter(adapter);
        recyclerView.setzSwipeRefreshLayout(swipeRefreshLayout);
        recyclerView.setEmptyLayout(emptyLayout);
        // The request is handed to the list view rather than sent here; loadData only asks the
        // list view to refresh.
        recyclerView.setRequestData(request);
        recyclerView.setOnItemClickListener(this);
        emptyMoneyListText.setText(R.string.empty_active_money_list);
        loadData();
        return view;
    }

    @Override
    public void onItemClick(View itemView, int pos) {
        Intent intent = new Intent(getActivity(), ActiveMoneyDetailActivity.class);
        // pos is used as an index into the adapter's data list, and the cast requires that item to
        // be a TradeDetail.
        TradeDetail tradeDetail = (TradeDetail) adapter.getData().get(pos);
        intent.putExtra("key_trade_number", tradeDetail.getLogNo());
        intent.putExtra("key_fx_order", tradeDetail.getFxOrder());
        startActivity(intent);
    }

    /**
     * xUtils binds this private handler to the reload view by its id; any other id reaching it
     * falls to default and does nothing.
     */
    @Event({R.id.network_error_reload
    })
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.network_error_reload:
                loadData();
                break;
            default:
                break;
        }
    }

    /**
     * Loading is always a full refresh of the list view, both at creation and on reload.
     */
    private void loadData() {
        recyclerView.refresh();
    }
}
