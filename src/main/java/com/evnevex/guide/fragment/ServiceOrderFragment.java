/*
 * Shows one filtered list of orders inside the list machinery of BaseListFragment, with the filter
 * chosen by an integer type passed through the fragment arguments. onCreateView reads the type and
 * hands it as a string to an OrderStatusListPresenter, which is attached and registered as the
 * list presenter before the base view is built. The adapter, the click handling and the first load
 * wait until loadDataFromVisible first runs, and hasLoadData limits that to once per view. A local
 * broadcast receiver lives from onCreateView to onDestroyView and either patches one row in place
 * or refreshes the whole list.
 */
package com.evnevex.guide.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.activity.ServiceOrderActivity;
import com.evnevex.guide.activity.WorkCharterOrderDetailActivity;
import com.evnevex.guide.adapter.ServiceOrderAdapter;
import com.evnevex.guide.data.bean.SimpleListOrderBean;
import com.evnevex.guide.data.entity.OrderType;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import order.OrderStatusListPresenter;

import java.util.List;

public class ServiceOrderFragment extends BaseListFragment {

    OrderStatusListPresenter prescenter;

    /**
     * List type read from the arguments; 1, 2 and 3 each get their own empty-list message, and 1
     * is used when there is no argument bundle or no order_list_type key.
     */
    int type = 1;

    /**
     * Set after the first visible load and cleared in onDestroyView, so a recreated view repeats
     * the adapter setup and the initial load.
     */
    boolean hasLoadData = false;

    /**
     * Stores type under order_list_type, the key onCreateView reads back; a fragment built with
     * the bare constructor falls back to type 1.
     */
    public static ServiceOrderFragment newInstance(int type) {
        ServiceOrderFragment fragment = new ServiceOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("order_list_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (null != bundle) {
            type = bundle.getInt("order_list_type", 1);
        }
        // A new presenter is made on each view creation and detached in onDestroyView, so these
        // two calls must stay paired.
        prescenter = new OrderStatusListPresenter(String.valueOf(type));
        prescenter.attachView(this);
        setListMvpPresenter(prescenter);
        // Registered here and unregistered in onDestroyView; keep the two calls paired so each
        // view has exactly one live registration.
        registerBrocastReceiver();
        return super.onCreateView(inflater,container,savedInstanceState);
    }

    @Override
    protected View initViews() {
        View view = inflater.inflate(R.layout.fragment_work, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    private void initRequest() {
        // The adapter is built on first visibility, not at view creation, and only after that does
        // the click listener get attached.
        setupRecyclerView(new ServiceOrderAdapter(getActivity()));
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores taps when there is no data or the position is past the last row, so
                // get(position) below cannot go out of range.
                if (adapter.getData() == null || adapter.getData().size() <= 0) {
                    return;
                }
                if (position >= adapter.getData().size()) {
                    return;
                }
                if (adapter instanceof ServiceOrderAdapter) {
                    SimpleListOrderBean orderBean = (SimpleListOrderBean) ((ServiceOrderAdapter) adapter).getData().get(position);
                    // Rows without an order type are not opened, because getOrderType().getCode()
                    // is needed for the order_type extra.
                    if (null != orderBean && orderBean.getOrderType() != null) {
                        Intent intent = new Intent(getActivity(), WorkCharterOrderDetailActivity.class);
                        intent.putExtra("order_no", orderBean.getOrderNo());
                        intent.putExtra("order_type", orderBean.getOrderType().getCode());
                        intent.putExtra("key_source", getClass().getSimpleName());
                        startActivity(intent);
                    }
                }
            }
        });
    }

    private String getEventAttrValue(OrderType orderType) {
        String value = "";
        // PICKUP, SEND and RENT each get their own label; every other OrderType value falls to the
        // default label.
        switch (orderType) {
            case PICKUP:
                value = "接机";
                break;
            case SEND:
                value = "送机";
                break;
            case RENT:
                value = "单次接送";
                break;
            default:
                value = "包车游";
                break;
        }
        return value;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unRegisterBrocastReceiver();
        prescenter.detachView();
        // Clearing the flag lets loadDataFromVisible rebuild the adapter and reload when the view
        // is created again.
        hasLoadData = false;
    }

    public void loadData() {
        loadData(true);
    }

    @Override
    public void addEmptyHeaderView() {
        addEmptyHeaderView(R.layout.fragment_work_empty);
    }

    private void addEmptyHeaderView(int layoutResId) {
        // The previous empty view is handed to removeEmptyView while its reference is still held,
        // before emptyView is replaced by the new inflation.
        removeEmptyView(emptyView);
        emptyView = View.inflate(getActivity(), layoutResId, null);
        TextView orderMsg = (TextView) emptyView.findViewById(R.id.order_empty_msg);
        // Types other than 1, 2 and 3 keep whatever text the layout itself defines for
        // order_empty_msg.
        switch (type) {
            case 1:
                orderMsg.setText(getString(R.string.no_need_completed_order));
                break;
            case 2:
                orderMsg.setText(getString(R.string.no_been_completed_order));
                break;
            case 3:
                orderMsg.setText(getString(R.string.no_cancel_order));
                break;
        }
        adapter.addHeaderView(emptyView);
    }

    @Override
    protected void loadDataFromVisible() {
        // On the first visible call only, sets up the adapter and click listener and then loads
        // with refresh true; later calls do nothing until onDestroyView resets the flag.
        if (!hasLoadData) {
            initRequest();
            loadData();
            hasLoadData = !hasLoadData;
        }
    }

    /**
     * 注册订单管理广播监听器
     */
    private void registerBrocastReceiver() {
        IntentFilter intentFilter = new IntentFilter("com.evnevex.guide.order.calendar.changed_action");
        LocalBroadcastManager.getInstance(YDJApplication.instance).registerReceiver(orderChangedReceiver, intentFilter);
    }

    /**
     * 取消广播监听器
     */
    private void unRegisterBrocastReceiver() {
        LocalBroadcastManager.getInstance(YDJApplication.instance).unregisterReceiver(orderChangedReceiver);
    }

    BroadcastReceiver orderChangedReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts with key_from set never touch the list; on a ServiceOrderActivity host
            // with key_push_cancel_order set, they only call incrementCancelledCount on the host.
            if (intent.getBooleanExtra("key_from", false)) {
                if (getActivity() instanceof ServiceOrderActivity && intent.getBooleanExtra("key_push_cancel_order", false)) {
                    ((ServiceOrderActivity) getActivity()).incrementCancelledCount();
                }
            } else {
                try {
                    // Contact takes precedence over track when both flags are set; a set flag with
                    // an empty order number does nothing, not even a refresh, and with neither
                    // flag the whole list reloads through onRefresh.
                    boolean updatedContact = intent.getBooleanExtra("key_update_contact", false);
                    boolean updatedTrack = intent.getBooleanExtra("key_update_track", false);
                    String orderNo = intent.getStringExtra("key_order_num");
                    if (updatedContact) {//更新行程联系人信息
                        if (!TextUtils.isEmpty(orderNo)) {
                            updateSingleOrderInfo(orderNo, 0);
                        }
                    } else if (updatedTrack) {//更新轨迹信息
                        if (!TextUtils.isEmpty(orderNo)) {
                            updateSingleOrderInfo(orderNo, 1);
                        }
                    } else {
                        onRefresh();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Scans rows in order and changes only the first whose order number equals orderNo: updateType
     * 0 sets contract status to 1, any other value clears the new-track flag. One
     * notifyDataSetChanged follows and the scan stops; with no match nothing is redrawn. Every row
     * is cast to SimpleListOrderBean.
     */
    private void updateSingleOrderInfo(String orderNo, int updateType) {
        if (adapter != null) {
            List list = adapter.getData();
            if (list != null) {
                for (Object item : list) {
                    SimpleListOrderBean travelInfo = (SimpleListOrderBean) item;
                    if (!orderNo.equals(travelInfo.getOrderNo())) {
                        continue;
                    }
                    if (updateType == 0) {
                        travelInfo.setContractStatus(1);
                    } else {
                        travelInfo.setHasNewTrack(false);
                    }
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }
}
