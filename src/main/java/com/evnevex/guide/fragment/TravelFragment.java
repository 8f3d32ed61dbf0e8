/*
 * Shows a time-ordered list of orders and events in a pull-to-refresh, load-more RecyclerView, fed
 * page by page by TimeLinePresenter through the TimeLineView callbacks this class implements.
 * initViews binds the views, registers a local broadcast receiver and attaches the presenter;
 * onViewCreated then builds the adapter, wires the list and fires the first load. Each load asks
 * for rows after the current last row, and the callbacks append, replace, add an empty view or
 * stop the spinners. Broadcasts either patch one row in place, refresh the list, or make
 * MainActivity refetch counts.
 */
package com.evnevex.guide.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evnevex.guide.MainActivity;
import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.activity.EventDetailActivity;
import com.evnevex.guide.activity.OwnOrderDetailActivity;
import com.evnevex.guide.activity.PreArticlesActivity;
import com.evnevex.guide.activity.WorkCharterOrderDetailActivity;
import com.evnevex.guide.adapter.TravelListAdapter;
import com.evnevex.guide.data.bean.TimeLineListOrderBean;
import com.evnevex.guide.utils.StatisticsTracker;
import com.evnevex.guide.utils.DeviceUtils;
import com.evnevex.guide.widget.AddEventPanel;
import com.evnevex.guide.widget.HbcSwipeRecyclerView;
import com.evnevex.guide.utils.DateUtils;
import com.evnevex.guide.widget.calendar.CalendarUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import order.TimeLinePresenter;

import callback2.TimeLineView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TravelFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, HbcSwipeRecyclerView.ScrollStatusListener, TimeLineView {

    /**
     * Extra keys read by orderChangedReceiver; ServiceOrderFragment reads the same strings as
     * literals, so a change here must be mirrored there.
     */
    public static final String KEY_ORDER_NUM = "key_order_num";
    public static final String KEY_UPDATE_CONTACT = "key_update_contact";
    public static final String KEY_UPDATE_TRACK = "key_update_track";

    @BindView(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.listview)
    public HbcSwipeRecyclerView recyclerView;
    /**
     * Created in onViewCreated; the load-more listener, the click handler and all the presenter
     * callbacks go through it.
     */
    public TravelListAdapter adapter;
    @BindView(R.id.event_panel_view)
    AddEventPanel addEventPanel;

    TimeLinePresenter travelPresenter;

    /**
     * The empty-state view currently added as a header, kept so it can be removed when real data
     * arrives or before a new one is added.
     */
    View emptyView;

    @Override
    protected View initViews() {
        View view = inflater.inflate(R.layout.travel_fragment, container, false);
        ButterKnife.bind(this, view);
        // This registration pairs with the unregister in onDestroyView.
        registerBrocastReceiver();
        travelPresenter = new TimeLinePresenter();
        travelPresenter.attachView(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must exist before setupRecyclerView, which attaches it to the list and sets its
        // load-more listener.
        adapter = new TravelListAdapter(getActivity());
        // A zero-offset decoration is passed, so the 10dp spacing branch in setupRecyclerView is
        // not taken from here.
        setupRecyclerView(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, 0);
            }
        });
        // First load with isRefresh true while the list is still empty, so loadData computes start
        // 0 and an empty date cursor.
        loadData(true);
        addHeadView();
        setEventPanelDate();
        addEventPanel.setDefalut_show_tip(true);
    }

    /**
     * journeyType 1 and 2 each map order type codes "1", "2" and "4" to their own labels and any
     * other code to a default for that journey type; any other journeyType keeps the initial
     * label.
     */
    private String getEventAttrValue(int journeyType, String orderType) {
        String value = "事件";
        switch (journeyType) {
            case 1://司导行程类型
                switch (orderType) {
                    case "1":
                        value = "接机";
                        break;
                    case "2":
                        value = "送机";
                        break;
                    case "4":
                        value = "单次接送";
                        break;
                    default:
                        value = "包车";
                        break;
                }
                break;
            case 2://自营行程类型
                switch (orderType) {
                    case "1":
                        value = "自营接机";
                        break;
                    case "2":
                        value = "自营送机";
                        break;
                    case "4":
                        value = "自营单次接送";
                        break;
                    default:
                        value = "自营包车";
                        break;
                }
                break;
        }

        return value;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    private void setEventPanelDate() {
        Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
        int year = ca.get(Calendar.YEAR); //获取年份
        int month = ca.get(Calendar.MONTH); //获取月份
        int day = ca.get(Calendar.DATE); //获取日

        // month is Calendar's zero-based value and is passed to the panel unchanged, so March
        // arrives as 2.
        addEventPanel.setDate(year, month, day);
    }

    private void addHeadView() {
        View mHeaderView = this.getLayoutInflater().inflate(R.layout.serviced_order_header, null);
        // Tapping the preparation tip records a tracking event before opening PreArticlesActivity.
        mHeaderView.findViewById(R.id.ll_service_prepare_tip).setOnClickListener(v -> {
            StatisticsTracker.getInstance().trackEvent("check_the_goods_ygapp");
            Intent intent = new Intent(getContext(), PreArticlesActivity.class);
            getContext().startActivity(intent);
        });
        adapter.addHeaderView(mHeaderView);
    }

    /**
     * 显示空view
     */
    @Override
    public void addEmptyView(int dispatchType) {
        // Runs only when the list has no rows, and dispatchType is used as the layout resource to
        // inflate; since the list is already empty, the row clear inside removeEmptyView loses
        // nothing.
        if (adapter != null && (adapter.getData() == null || adapter.getData().size() == 0)) {
            removeEmptyView(emptyView);
            emptyView = View.inflate(getActivity(), dispatchType, null);
            TextView orderMsg = (TextView) emptyView.findViewById(R.id.order_empty_msg);
            orderMsg.setText("暂无相关订单");
            emptyView.findViewById(R.id.order_empty_detail).setVisibility(View.VISIBLE);
            adapter.addHeaderView(emptyView);
        }
    }

    @Override
    public void onRefresh() {
        // Also reached from orderChangedReceiver, where no swipe has started the spinner, so it is
        // shown explicitly before reloading from scratch.
        swipeRefreshLayout.setRefreshing(true);
        loadData(true);
    }

    /**
     * With a null decoration each item gets 10dp of bottom spacing converted to pixels; otherwise
     * the given decoration is used as is.
     */
    public void setupRecyclerView(RecyclerView.ItemDecoration itemDecoration) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(this);
        }
        recyclerView.setOnViewScrollStatusListener(TravelFragment.this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.hasFixedSize();
        if (itemDecoration == null) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.set(0, 0, 0, DeviceUtils.dpToPx(YDJApplication.instance, 10));
                }
            });
        } else {
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Paging is skipped while a refresh runs and while fewer than 5 rows exist, a
                // short-list case that isEnoughOnePage handles; adapter here is the fragment
                // field.
                if (swipeRefreshLayout.isRefreshing()) {
                    return;
                }
                if (adapter != null && adapter.getData() != null && adapter.getData().size() < 5) {
                    return;
                }
                loadData(false);
            }
        }, recyclerView);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against an empty list or a position past the last row before
                // get(position).
                if (adapter.getData() == null || adapter.getData().size() <= 0) {
                    return;
                }
                if (position >= adapter.getData().size()) {
                    return;
                }
                if (adapter instanceof TravelListAdapter) {
                    TimeLineListOrderBean orderBean = (TimeLineListOrderBean) ((TravelListAdapter) adapter).getData().get(position);
                    // journeyType picks the screen: 1 opens WorkCharterOrderDetailActivity with
                    // order number and type code, 2 opens OwnOrderDetailActivity, 3 opens
                    // EventDetailActivity; any other value opens nothing.
                    switch (orderBean.journeyType) {
                        case 1:
                            if (null != orderBean && orderBean.getOrderType() != null) {
                                Intent intent = new Intent(getActivity(), WorkCharterOrderDetailActivity.class);
                                intent.putExtra("order_no", orderBean.getOrderNo());
                                intent.putExtra("order_type", orderBean.getOrderType().getCode());
                                intent.putExtra("key_source", getClass().getSimpleName());
                                startActivity(intent);
                            }
                            break;
                        case 2:
                            Intent intent = new Intent(getActivity(), OwnOrderDetailActivity.class);
                            intent.putExtra("self_order_num", orderBean.getOrderNo());
                            Calendar calendar = Calendar.getInstance();
                            // The expiry flag is computed from the row's own day (today if it has
                            // none), with a zero-based month.
                            Date orderDate = DateUtils.parseDate(orderBean.currentOrderDate);
                            if (orderDate != null) {
                                calendar.setTime(orderDate);
                            }
                            intent.putExtra("is_expire_time", CalendarUtils.isExpireTime(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE)));
                            startActivity(intent);
                            break;
                        case 3:
                            // Same date derivation as case 2, but the extras go under the
                            // key_event_no and key_is_expire_time keys.
                            Calendar calendarEvent = Calendar.getInstance();
                            Date eventDate = DateUtils.parseDate(orderBean.currentOrderDate);
                            if (eventDate != null) {
                                calendarEvent.setTime(eventDate);
                            }
                            Intent intentEvent = new Intent(getActivity(), EventDetailActivity.class);
                            intentEvent.putExtra("key_event_no", orderBean.getOrderNo());
                            intentEvent.putExtra("key_is_expire_time", CalendarUtils.isExpireTime(calendarEvent.get(Calendar.YEAR), calendarEvent.get(Calendar.MONTH), calendarEvent.get(Calendar.DATE)));
                            startActivity(intentEvent);
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void updateSelectDate() {
        // Relies on the LinearLayoutManager installed in setupRecyclerView for the cast.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        updateSelectDate(layoutManager.findFirstVisibleItemPosition());
    }

    @Override
    public void hide(int type) {

    }

    @Override
    public void show(int type) {

    }

    public void loadData(boolean isRefresh) {
        // Pages by offset and date cursor: start is the current row count and the cursor is the
        // last row's currentOrderDate, or empty when there are no rows. With 12 rows loaded, start
        // is 12 and the cursor is the 12th row's date. Both come from the list as it stands,
        // whatever isRefresh is.
        int start = adapter.getData() == null ? 0 : adapter.getData().size();
        String currentOrderDate = start == 0 ? "" : ((TimeLineListOrderBean) adapter.getData().get(adapter.getData().size() - 1)).currentOrderDate;
        travelPresenter.loadTimeLine(isRefresh, start, currentOrderDate);
    }

    private void updateSelectDate(int position) {

    }

    @Override
    public void addTravelInfo(List<TimeLineListOrderBean> data, boolean isShowDivider) {
        // The empty header is removed whenever any data arrives, before the rows are placed.
        if (emptyView != null) {
            adapter.removeHeaderView(emptyView);
        }
        // isShowDivider true replaces the list: rows are cleared and redrawn, the view jumps to
        // the top and data is inserted at index 0; false appends data to the end.
        if (isShowDivider) {
            if (adapter.getData() != null) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            }
            recyclerView.scrollToPosition(0);
            adapter.addData(0, data);
        } else {
            adapter.addData(data);
        }
    }

    @Override
    public void setLoadMoreEnd() {
        if (adapter != null) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void setCurrDate(String today) {
        if (adapter != null) {
            adapter.setToday(today);
        }
    }

    @Override
    public void removeEmptyView(View emptyView) {
        // Clears every row from the adapter's list as well as removing the header, and issues no
        // notify of its own.
        if (adapter.getData() != null) {
            adapter.getData().clear();
        }
        if (emptyView != null) {
            adapter.removeHeaderView(emptyView);
        }
    }

    /**
     * Fills a short first screen: with under 5 rows it requests the next page with isRefresh
     * false, the case the load-more listener declines.
     */
    @Override
    public void isEnoughOnePage() {
        if (adapter.getData() != null && adapter.getData().size() < 5) {//数据少于5条就继续加载下一页
            loadData(false);
        }
    }

    /**
     * Ends both the pull-to-refresh spinner and the adapter's load-more state after a load.
     */
    @Override
    public void loadComplete() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);// 关闭加载圈
        }
        if (adapter != null) {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void postError() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);// 关闭加载圈
        }
        // The load-more failure state is set only when rows exist; on an empty list only the
        // spinner stops.
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration made in initViews.
        unRegisterBrocastReceiver();
    }

    public void setUnReadOrderCount(int dispatchCount, int unAcceptCount, int waitAssignCount) {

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
            // Broadcasts with key_from set do not touch the list; they cast the host to
            // MainActivity and call its fetchCountInfo.
            if (intent.getBooleanExtra("key_from", false)) {
                ((MainActivity) getActivity()).fetchCountInfo();
            } else {
                try {
                    // Contact takes precedence over track; a set flag with an empty order number
                    // does nothing, and with neither flag the list reloads through onRefresh.
                    boolean updatedContact = intent.getBooleanExtra(KEY_UPDATE_CONTACT, false);
                    boolean updatedTrack = intent.getBooleanExtra(KEY_UPDATE_TRACK, false);
                    String orderNo = intent.getStringExtra(KEY_ORDER_NUM);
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
     * Changes only the first row whose order number matches: updateType 0 sets contract status to
     * 1, any other value clears hasNewTrack. One notifyDataSetChanged follows and the scan ends;
     * with no match nothing is redrawn.
     */
    private void updateSingleOrderInfo(String orderNo, int updateType) {
        if (adapter != null) {
            List<TimeLineListOrderBean> list = adapter.getData();
            if (list != null) {
                for (TimeLineListOrderBean travelInfo : list) {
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
