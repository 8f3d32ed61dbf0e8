/*
 * Shows a pull-to-refresh paged order list for the user id stored in UserPrefs, using an OrderList
 * request whose first argument is "3". The list view reports each load through noticeViewTask,
 * which asks MainActivity to refresh its counters and resets the empty-state text from the saved
 * signStatus. A top tip banner set by showTopTip reloads the list when tapped, and tapping an
 * order opens WorkOrderInfoActivity.
 */
package com.evnevex.guide.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import api.request.OrderList;

import listener.ListItemClickHost;

import app.config.UserPrefs;

import com.evnevex.guide.MainActivity;
import com.evnevex.guide.R;
import com.evnevex.guide.activity.DrpDetailActivity;
import com.evnevex.guide.activity.WorkOrderInfoActivity;
import com.evnevex.guide.adapter.ServiceOrderAdapter;
import com.evnevex.guide.data.bean.SimpleListOrderBean;
import com.evnevex.guide.widget.recycler.ZListPageView;
import com.syralio.recycler.widget.ZSwipeRefreshLayout;

import org.xutils.x;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@Deprecated
public class OrderCancelFragment extends BasicFragment implements ListItemClickHost.ItemClickCallback {
    @ViewInject(R.id.listview)
    ZListPageView recyclerView;

    @ViewInject(R.id.swipe)
    ZSwipeRefreshLayout swipeRefreshLayout;

    @ViewInject(R.id.cancel_order_empty)
    RelativeLayout emptyLayout;                         //数据为空布局

    @ViewInject(R.id.order_empty_msg)
    TextView emptyMsg;

    @ViewInject(R.id.order_empty_btn)
    Button emptyBtn;

    @ViewInject(R.id.fragment_order_top)
    TextView topTipTextView;

    private ServiceOrderAdapter adapter;                             //定义Adapter

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_cancel, container, false);
        x.view().inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        adapter = new ServiceOrderAdapter(getActivity());
        // The user id defaults to an empty string when none is stored; the request is handed to
        // the list view with the adapter, swipe layout, empty layout, notice callback and click
        // listener, all before super.onViewCreated runs.
        OrderList requestData = new OrderList("3", UserPrefs.getInstance(getActivity()).getString("userid", ""), null);

        recyclerView.setAdapter(adapter);
        recyclerView.setzSwipeRefreshLayout(swipeRefreshLayout);
        recyclerView.setEmptyLayout(emptyLayout);
        recyclerView.setRequestData(requestData);
        recyclerView.setNoticeViewTask(noticeViewTask);
        recyclerView.setOnItemClickListener(this);

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        // Runs before super.onResume so the empty message matches signStatus as it is now, which
        // may have changed while the fragment was in the background.
        flushEmptyView();
        super.onResume();
    }

    private void flushEmptyView() {
        // Only the exact value "2" shows the alternative message with the empty button visible;
        // any other value, including the empty default, shows the no-orders text and hides the
        // button.
        if (UserPrefs.getInstance(getActivity()).getString("signStatus", "").equals("2")) {
            emptyMsg.setText(R.string.no_need_completed_order1);
            emptyBtn.setVisibility(View.VISIBLE);
        } else {
            emptyMsg.setText(R.string.no_cancel_order);
            emptyBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Called by the list view with an object that is ignored here; it triggers the counter refresh
     * and the empty-text update.
     */
    ZListPageView.NoticeCallback noticeViewTask = new ZListPageView.NoticeCallback() {
        @Override
        public void onNotice(Object obj) {
            flushFooterState();
            flushEmptyView();
        }
    };

    @Event(value = {R.id.order_empty_btn, R.id.fragment_order_top, R.id.network_error_reload})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_empty_btn:
                Intent intent = new Intent(getActivity(), DrpDetailActivity.class);
                intent.putExtra("key_title", getString(R.string.title_train_des));
                intent.putExtra("url", "https://info.guideapp.example/guide/train_des.html");
                startActivity(intent);
            // Tapping the top tip or the network reload runs loadData, which hides the tip before
            // refreshing.
            case R.id.fragment_order_top:
            case R.id.network_error_reload:
                loadData();
                break;
        }
    }

    private void flushFooterState() {
        // The counter refresh only applies when hosted by MainActivity; under any other activity,
        // or none, it is skipped.
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).fetchCountInfo();
        }
    }

    public void loadData() {
        // recyclerView is null until onCreateView injects it, so calls arriving earlier are
        // ignored.
        if (recyclerView != null) {
            topTipTextView.setVisibility(View.GONE);
            recyclerView.refresh();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // Handles only clicks whose item view is a direct child of the list view; orders with no
        // order type are skipped because the detail screen is given its code.
        if (itemView.getParent() == recyclerView) {
            SimpleListOrderBean order = (SimpleListOrderBean) adapter.getData().get(position);
            if (order == null || order.getOrderType() == null) return;
            Intent intent = new Intent(getActivity(), WorkOrderInfoActivity.class);
            intent.putExtra("order_no", order.getOrderNo());
            intent.putExtra("order_type", order.getOrderType().getCode());
            // key_source carries the simple class name, here OrderCancelFragment.
            intent.putExtra("key_source", getClass().getSimpleName());
            startActivity(intent);
        }
    }

    public void showTopTip(int currentPage) {
        if (topTipTextView != null) {
            // Example: currentPage 5 formats the tip string with "5" and shows it; 0 or any
            // negative value hides the tip.
            if (currentPage > 0) {
                topTipTextView.setText(String.format(getString(R.string.top_tip_cancel_order), String.valueOf(currentPage)));
                topTipTextView.setVisibility(View.VISIBLE);
            } else {
                topTipTextView.setVisibility(View.GONE);
            }
        }
    }
}
