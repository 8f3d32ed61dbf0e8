/*
 * Lists frozen-money trade records in a ZListPageView that takes the adapter, swipe layout, empty
 * layout and request data; the fragment only configures it in onCreateView and calls refresh.
 * Load-more is turned off, so data arrives through a refresh, both on creation and from the
 * network-error reload button. Tapping a row opens FrozenMoneyDetailActivity for that record's
 * order number.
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

import api.request.FrozenMoneyRequestData;

import listener.ListItemClickHost;

import com.evnevex.guide.R;
import com.evnevex.guide.activity.FrozenMoneyDetailActivity;
import com.evnevex.guide.adapter.TradeListAdapter;
import com.evnevex.guide.data.entity.FrozenTradeDetail;
import com.evnevex.guide.widget.recycler.ZListPageView;
import com.syralio.recycler.widget.ZSwipeRefreshLayout;

import org.xutils.x;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * Receives row taps through ListItemClickHost, registered on the list view in onCreateView.
 */
public class FrozenMoneyFragment extends BasicFragment implements ListItemClickHost.ItemClickCallback {

    @ViewInject(R.id.swipe)
    ZSwipeRefreshLayout swipeRefreshLayout;

    @ViewInject(R.id.listview)
    ZListPageView recyclerView;

    private TradeListAdapter adapter;

    @ViewInject(R.id.bill_empty)
    RelativeLayout emptyLayout;

    @ViewInject(R.id.empty_money_list_text)
    private TextView emptyMoneyListText;

    @ViewInject(R.id.order_error_layout)
    private RelativeLayout networkErrorLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frozen_bill_fragment, container, false);
        x.view().inject(this, view);
        adapter = new TradeListAdapter(getActivity());
        FrozenMoneyRequestData frozenMoneyRequestData = new FrozenMoneyRequestData();
        // Every setter call on the list view comes before loadData, so the first refresh runs with
        // adapter, swipe layout, empty layout, request data and click listener already attached.
        recyclerView.setAdapter(adapter);
        recyclerView.setCanLoadMore(false);
        recyclerView.setzSwipeRefreshLayout(swipeRefreshLayout);
        recyclerView.setEmptyLayout(emptyLayout);
        recyclerView.setRequestData(frozenMoneyRequestData);
        recyclerView.setOnItemClickListener(this);
        emptyMoneyListText.setText(R.string.empty_frozen_money_list);

        loadData();
        return view;
    }

    /**
     * Bound by xUtils to the reload button of the network error layout; it reruns the same refresh
     * as the initial load.
     */
    @Event(value = {R.id.network_error_reload})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.network_error_reload:
                loadData();
                break;
        }
    }

    private void loadData() {
        recyclerView.refresh();
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // Items are read back from the adapter by position and cast to FrozenTradeDetail; the
        // order number travels under key_orderno.
        Intent intent = new Intent(getActivity(), FrozenMoneyDetailActivity.class);
        intent.putExtra("key_orderno", ((FrozenTradeDetail) adapter.getData().get(position)).getOrderNo());
        startActivity(intent);
    }
}
