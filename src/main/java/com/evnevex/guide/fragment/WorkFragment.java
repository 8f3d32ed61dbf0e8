/*
 * Lists orders through an OrderStatusListPresenter that loads pages of 50. Each page passes
 * through postData, which filters the rows, fills the adapter, shows an empty header when nothing
 * remains, and ends load-more on a short page. The list reloads on resume, on any handler message
 * or received broadcast, on an activity result with request code 202, and from the network-reload
 * button. Tapping a row opens WorkOrderInfoActivity with the order number and type. The notice
 * callback asks MainActivity to fetch counts again, and ServerFragment calls loadData and
 * showTopTip on this fragment as its first tab.
 */
package com.evnevex.guide.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evnevex.guide.MainActivity;
import com.evnevex.guide.R;
import com.evnevex.guide.activity.DrpDetailActivity;
import com.evnevex.guide.activity.WorkOrderInfoActivity;
import com.evnevex.guide.adapter.ServiceOrderAdapter;
import com.evnevex.guide.data.bean.ListOrder;
import com.evnevex.guide.data.bean.SimpleListOrderBean;
import com.evnevex.guide.widget.recycler.ZListPageView;

import order.OrderStatusListPresenter;

import org.xutils.x;

import java.util.ArrayList;

import org.xutils.view.annotation.Event;

/**
 * 包车工作
 */
@Deprecated
public class WorkFragment extends BaseListFragment {
    /**
     * The current empty-state header, kept so the next one can replace it instead of stacking.
     */
    View emptyView;
    OrderStatusListPresenter presenter;

    /**
     * After a list notice, asks the host for fresh counts; param is not read.
     */
    ZListPageView.NoticeCallback noticeViewTask = new ZListPageView.NoticeCallback() {
        @Override
        public void onNotice(Object param) {
            flushFooterState();
            flushEmptyView();
        }
    };

    /**
     * Any message, whatever its contents, triggers a full reload.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            loadData();
        }
    };

    /**
     * Whatever intent arrives, the list is reloaded.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadData();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 202 reloads, and resultCode and data are not checked.
        if (requestCode == 202)
            loadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the view; this class supplies the layout through initViews.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The "1" argument selects this tab's order list for the stored user; each page goes to
        // postData. Set before setupRecyclerView, which reads its load-more flag.
        presenter = new OrderStatusListPresenter("1") {
            @Override
            public void onLoaded(ListOrder order) {
                if (!isViewDetached()) {
                    postData(order, loadingMore);
                }
            }
        };
        // The page size of 50 matches the threshold that postData compares pageCount against to
        // end load-more.
        presenter.setPageSize(50);
        // attachView is paired with detachView in onDestroyView. onLoaded checks isViewDetached
        // before posting a page.
        presenter.attachView(this);
        setListMvpPresenter(presenter);
        setupRecyclerView(new ServiceOrderAdapter(getActivity()));
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter.getData() != null && adapter.getData().size() > 0) {
                    // A position at or past the end of the data is ignored, so get(position) below
                    // stays in range.
                    if (position >= adapter.getData().size()) {
                        return;
                    }
                    if (adapter instanceof ServiceOrderAdapter) {
                        ServiceOrderAdapter orderAdapter = (ServiceOrderAdapter) adapter;
                        SimpleListOrderBean listOrderBean = (SimpleListOrderBean) orderAdapter.getData().get(position);
                        // Rows with no order type are skipped, because the type code is sent as an
                        // extra.
                        if (listOrderBean != null && listOrderBean.getOrderType() != null) {
                            Intent intent = new Intent(getActivity(), WorkOrderInfoActivity.class);
                            intent.putExtra("order_no", listOrderBean.getOrderNo());
                            intent.putExtra("order_type", listOrderBean.getOrderType().getCode());
                            intent.putExtra("key_source", this.getClass().getSimpleName());
                            startActivity(intent);
                        }
                    }
                }
            }
        });
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        flushEmptyView();
        // The list is reloaded every time the fragment resumes.
        loadData();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached after the base teardown so later loads stop posting into this
        // view.
        presenter.detachView();
    }

    @Event({R.id.network_error_reload, R.id.order_empty_btn, R.id.fragment_order_top, R.id.order_empty_info})
    private void onClick(View view) {
        // Only reload and the empty-state button act here; the other bound ids fall to default.
        switch (view.getId()) {
            case R.id.network_error_reload:
                loadData();
                break;
            case R.id.order_empty_btn:
                Intent intent = new Intent(getActivity(), DrpDetailActivity.class);
                intent.putExtra("key_title", getString(R.string.title_train_des));
                intent.putExtra("url", "https://info.carhire.example/guide/train_des.html");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void flushFooterState() {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).fetchCountInfo();
        }
    }

    public void loadData() {
        loadDatas(false);
    }

    public void loadDatas(boolean isScrollTop) {
        // Forwards to the base class's loadData with true.
        loadData(true);
    }

    private void flushEmptyView() {

    }

    public void showTopTip(int point1plus) {
    }


    @Override
    protected View initViews() {
        // Uses the inflater and container fields inherited from the base class. The view is bound
        // by both xUtils (for @Event) and ButterKnife.
        View view = inflater.inflate(R.layout.fragment_work, container, false);
        x.view().inject(this, view);
        ButterKnife.bind(this, view);
        return view;
    }


    public void postData(Object object, boolean isAddData) {
        if(object instanceof ListOrder) {
            ListOrder listOrder = (ListOrder) object;
            // A null result is replaced by an empty list, so the filter and counts below never see
            // null.
            if(listOrder.getResultBean() == null) {
                listOrder.setResultBean(new ArrayList<SimpleListOrderBean>());
            }
            // The size is taken before filtering, so dropped rows do not make a full page look
            // like the last one.
            int pageCount = listOrder.getResultBean().size();
            // keep only chartered-industry orders
            for (int i = 0; i < listOrder.getResultBean().size(); i++) {
                // Removing at i shifts the next row into i, and i-- re-checks that slot. For
                // example, flags [1, 0, 0, 1] leave [1, 1].
                if (listOrder.getResultBean().get(i).getIsClaIndustry() != 1) {
                    listOrder.getResultBean().remove(i);
                    i--;
                }
            }
            // When isAddData is true, existing rows are cleared, the list scrolls to the top, and
            // the page is inserted at index 0. Otherwise the page is appended.
            if (isAddData) {
                if(adapter.getData() != null) {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();

                }
                recyclerView.scrollToPosition(0);
                adapter.addData(0, listOrder.getResultBean());
            } else {
                adapter.addData(listOrder.getResultBean());
            }
            if(adapter.getData() == null || adapter.getData().size() == 0) {
                // The empty header is added only when the adapter holds no rows after the page is
                // applied.
                addEmptyHeaderView(R.layout.fragment_work_empty);
            }
            // A page with fewer than 50 items, counted before filtering, ends load-more.
            if (pageCount < 50) {
                adapter.loadMoreEnd();
            }
        }else {
            // Anything that is not a ListOrder, including null, is treated as an error. The
            // order-empty layout is shown if no rows exist.
            postError();
            if (adapter.getData() == null || adapter.getData().size() == 0) {
                addEmptyHeaderView(R.layout.fragment_order_empty);
            }
        }
    }

    private void addEmptyHeaderView(int layoutId) {
        // The previous header is removed first, so this method leaves at most one empty header.
        // The new view is inflated without a parent.
        removeEmptyView(emptyView);
        emptyView = View.inflate(getActivity(), layoutId, null);
        adapter.addHeaderView(emptyView);
    }

}
