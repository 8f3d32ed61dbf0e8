/*
 * Shows the signed-in user's order list for status code "2" inside a paged, swipe-refreshable list
 * (ZListPageView) that runs an OrderList request itself. Once the list has loaded, the notice
 * callback asks MainActivity to fetch its counts again and updates the empty-state message from
 * the stored signStatus. Tapping a row opens WorkOrderInfoActivity for that order. ServerFragment
 * uses it as its second tab: it sends the tab's count into showTopTip and calls loadData when its
 * tab header is tapped again.
 */
package com.evnevex.guide.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.config.UserPrefs;

import api.request.OrderList;

import listener.ListItemClickHost;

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

/**
 * 工作 ；已完成
 */
@Deprecated
public class OrderFinishFragment extends BasicFragment implements ListItemClickHost.ItemClickCallback {
    @ViewInject(R.id.listview)
    ZListPageView recyclerView;
    @ViewInject(R.id.swipe)
    ZSwipeRefreshLayout swipeRefreshLayout;
    @ViewInject(R.id.finish_order_empty)
    RelativeLayout emptyLayout;
    @ViewInject(R.id.order_empty_btn)
    Button emptyBtn;
    @ViewInject(R.id.order_empty_msg)
    TextView emptyMsg;
    /**
     * Created in onViewCreated, so loadData and onItemClick work only after the view exists.
     * loadData checks recyclerView, which is injected earlier in onCreateView, so it does nothing
     * before injection.
     */
    private ServiceOrderAdapter adapter;
    @ViewInject(R.id.fragment_order_top)
    TextView topTipTextView;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.order_finish, container, false);
        // Injection fills the annotated fields and binds the @Event onClick handler. onViewCreated
        // and onResume use these fields, so injection must run here, before either.
        x.view().inject(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        adapter = new ServiceOrderAdapter(getActivity());
        // Status code "2" and the user id stored in UserPrefs, with an empty string as the default
        // when no id is saved. The list view runs this request itself.
        OrderList request = new OrderList("2", UserPrefs.getInstance(getActivity()).getString("userid", ""), null);
        recyclerView.setAdapter(adapter);
        // Swipe layout, empty layout, request, notice callback and click listener are all handed
        // to the list before super.onViewCreated runs.
        recyclerView.setzSwipeRefreshLayout(swipeRefreshLayout);
        recyclerView.setEmptyLayout(emptyLayout);
        recyclerView.setRequestData(request);
        recyclerView.setNoticeViewTask(noticeViewTask);
        recyclerView.setOnItemClickListener(this);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        // signStatus in preferences may have changed while the fragment was hidden, so the empty
        // message is recomputed on every resume.
        flushEmptyView();
        super.onResume();
    }

    @Event({R.id.network_error_reload, R.id.order_empty_btn, R.id.fragment_order_top})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.network_error_reload:
            // Tapping the top tip reloads the same way the network-error button does, and loadData
            // also hides the tip.
            case R.id.fragment_order_top:
                loadData();
                break;
            case R.id.order_empty_btn:
                // The empty-state button opens a web page in DrpDetailActivity, passing the title
                // and the URL as extras.
                Intent intent = new Intent(getActivity(), DrpDetailActivity.class);
                intent.putExtra("key_title", getString(R.string.title_train_des));
                intent.putExtra("url", "https://info.carhire.example/guide/train_des.html");
                startActivity(intent);
                break;
        }
    }

    /**
     * The list view calls this after a load; param is not read.
     */
    ZListPageView.NoticeCallback noticeViewTask = new ZListPageView.NoticeCallback() {
        @Override
        public void onNotice(Object param) {
            flushFooterState();
            flushEmptyView();
        }
    };

    private void flushFooterState() {
        // instanceof is already false for null. Counts are fetched again only when the host is
        // MainActivity.
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).fetchCountInfo();
        }
    }

    public void loadData() {
        if (recyclerView != null) {
            topTipTextView.setVisibility(View.GONE);
            recyclerView.refresh();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(View sourceView, int position) {
        // Only clicks whose view sits directly in this list are handled. The position indexes the
        // adapter's data directly.
        if (sourceView.getParent() == recyclerView) {
            SimpleListOrderBean order = (SimpleListOrderBean) adapter.getData().get(position);
            // Rows with no order type are ignored, because the type code is a required extra.
            if (order != null && order.getOrderType() != null) {
                Intent intent = new Intent(getActivity(), WorkOrderInfoActivity.class);
                intent.putExtra("order_no", order.getOrderNo());
                intent.putExtra("order_type", order.getOrderType().getCode());
                intent.putExtra("key_source", this.getClass().getSimpleName());
                startActivity(intent);
            }
        }
    }

    private void flushEmptyView() {
        String signStatus = UserPrefs.getInstance(getActivity()).getString("signStatus", "");
        // "2" shows no_need_completed_order1 with the button visible. Any other value, including
        // the empty default, shows no_been_completed_order and hides the button.
        if (signStatus.equals("2")) {
            emptyMsg.setText(R.string.no_need_completed_order1);
            emptyBtn.setVisibility(View.VISIBLE);
        } else {
            emptyMsg.setText(R.string.no_been_completed_order);
            emptyBtn.setVisibility(View.GONE);
        }
    }

    public void showTopTip(int count) {
        if (topTipTextView != null) {
            // For example, count 3 formats top_tip_finish_order with "3" and shows it. A count of
            // 0 or below hides the tip.
            if (count > 0) {
                topTipTextView.setText(String.format(getString(R.string.top_tip_finish_order), String.valueOf(count)));
                topTipTextView.setVisibility(View.VISIBLE);
            } else {
                topTipTextView.setVisibility(View.GONE);
            }
        }
    }
}
