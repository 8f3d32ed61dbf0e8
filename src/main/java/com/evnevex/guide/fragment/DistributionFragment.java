/*
 * Shows a distribution summary screen: one API request fetches an FxConfig. Its order amount and
 * order count fill two text fields, and then the "fx" resource set is loaded through RmsHelper.
 * Resource entries are drawn as a two-column staggered grid when there are more than two,
 * otherwise as a vertical list. A failed or unreachable request switches to an empty layout with
 * the fragment's own toolbar as the activity's action bar; a later success hides it again. The
 * first load starts in onViewCreated, and swipe-to-refresh, the reload link and two summary tiles
 * drive later reloads or detail pages.
 */
package com.evnevex.guide.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.request.BaseRequest;
import api.request.RequestParams;

import com.evnevex.guide.utils.DeviceUtils;
import com.evnevex.guide.utils.NumberFormatter;

import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.MainActivity;
import com.evnevex.guide.R;
import com.evnevex.guide.activity.DrpDetailActivity;
import com.evnevex.guide.adapter.DistributionGridAdapter;
import com.evnevex.guide.adapter.DistributionLineAdapter;
import com.evnevex.guide.data.bean.FxConfig;
import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.rms.bean.ResBean;
import com.evnevex.guide.rms.bean.ResEntity;
import com.evnevex.guide.rms.util.RmsHelper;
import com.evnevex.guide.utils.net.APIException;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;

import org.xutils.x;

import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * Registers itself as the swipe listener in onViewCreated and as the item click listener on every
 * line adapter it builds.
 */
public class DistributionFragment extends BasicFragment implements SwipeRefreshLayout.OnRefreshListener, DistributionLineAdapter.OnItemClickListener2{

    @ViewInject(R.id.toolbar)
    Toolbar toolbar;

    @ViewInject(R.id.fx_swipe_refresh)
    SwipeRefreshLayout refreshLayout;

    @ViewInject(R.id.fx_empty_layout)
    View emptyLayout;

    /**
     * Filled with the formatted total order amount from fxConfig, prefixed with the currency sign
     * ￥.
     */
    @ViewInject(R.id.input_money)
    TextView fxMoney;

    @ViewInject(R.id.input_order)
    TextView fxOrderNum;

    /**
     * Its text is drawn underlined from onCreateView, and clicks on it rerun loadData(true).
     */
    @ViewInject(R.id.reload_page)
    TextView reload;

    @ViewInject(R.id.distribution_list_layout)
    LinearLayout distribution_list_layout;

    @ViewInject(R.id.distribution_list)
    RecyclerView recyclerView;

    /**
     * Rebuilt on every line-list update rather than reused, so it always holds the list from the
     * latest ResEntity.
     */
    DistributionLineAdapter distributionLineAdapter;

    @ViewInject(R.id.distribution_grid_layout)
    LinearLayout distribution_grid_layout;

    @ViewInject(R.id.distribution_grid)
    RecyclerView distributionGrid;

    DistributionGridAdapter distributionGridAdapter;

    /**
     * Latest successful response; null until the first one arrives, and the summary text and both
     * detail clicks do nothing while it is null.
     */
    private FxConfig fxConfig;

    public static DistributionFragment newInstance() {
        DistributionFragment distributionFragment = new DistributionFragment();
        return distributionFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.distribution_fragment_line_layout, container, false);
        // xUtils fills every @ViewInject field from this view; they stay null until this line
        // runs, so none may be touched earlier.
        x.view().inject(this, view);
        // Sets the paint flags to underline only, so the reload text draws as a link.
        reload.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        refreshLayout.setOnRefreshListener(this);
        // The first request passes true as the refresh flag, which later reaches RmsHelper.load as
        // its reload argument.
        loadData(true);
    }

    /**
     * Runs only after a successful response; refresh is the flag loadData received and is
     * forwarded unchanged to loadRes.
     */
    private void setContentValues(boolean refresh) {
        if (fxConfig != null) {
            fxMoney.setText("￥" + NumberFormatter.formatInteger(fxConfig.fxOrderAmount));
            fxOrderNum.setText(NumberFormatter.formatInteger(fxConfig.fxOrderNum));
            loadRes("fx", refresh);
        }
    }

    private void loadRes(String resLocation, boolean reload) {
        // The cached resources are shown at once; the listener shows them again once updated
        updateRecyclerView(new RmsHelper.Builder(YDJApplication.instance)
                .setResUpdateListener(new RmsHelper.ResUpdateListener() {
                    @Override
                    public void updateResComplete(ResEntity resEntity) {
                        updateRecyclerView(resEntity);
                    }
                    @Override
                    public void updateResFail() {
                    }
                })
                .load(resLocation, reload));
    }

    /**
     * Chooses the layout from the entry count: 3 or more entries use the grid, 1 or 2 use the
     * vertical list; for example 5 entries give a two-column grid and 2 entries give two list
     * rows.
     */
    private void updateRecyclerView(ResEntity resEntity) {
        if (resEntity == null) {
            return;
        }
        List<ResBean> list = resEntity.res;
        if (list != null && list.size() > 0) {
            if (list.size() > 2) {
                initGridRecyclerView(list);
            } else {
                initLineRecyclerView(list);
            }
        } else {
            // An empty or null list only replaces the display when the entity carries a version,
            // in which case the line list is rebuilt with that empty content; without a version
            // the current display stays as it is.
            if (!TextUtils.isEmpty(resEntity.resVersion)) { //空响应
                if (list == null || list.size() == 0) {
                    initLineRecyclerView(list);
                }
            }
        }
    }

    private void initLineRecyclerView(List<ResBean> list) {
        // Only one of the two containers is visible at a time; the grid path does the reverse.
        distribution_list_layout.setVisibility(View.VISIBLE);
        distribution_grid_layout.setVisibility(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(YDJApplication.instance);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Removing before adding keeps a single copy of the decoration, since this method runs
        // again for the cached result, the updated result and every refresh.
        recyclerView.removeItemDecoration(linearItemDecoration);
        recyclerView.addItemDecoration(linearItemDecoration);
        recyclerView.setHasFixedSize(true);
        distributionLineAdapter = new DistributionLineAdapter(getContext(), list);
        distributionLineAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(distributionLineAdapter);
    }

    /**
     * Gives each list row 3dp left, 7dp top and 4dp right spacing with no bottom inset, so the 7dp
     * top acts as the gap between rows.
     */
    RecyclerView.ItemDecoration linearItemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(DeviceUtils.dpToPx(getContext(), 3), DeviceUtils.dpToPx(getContext(), 7), DeviceUtils.dpToPx(getContext(), 4), 0);
        }
    };

    private void initGridRecyclerView(List<ResBean> list) {
        distribution_grid_layout.setVisibility(View.VISIBLE);
        distribution_list_layout.setVisibility(View.GONE);
        // Two columns, vertical scrolling; item heights may differ between cells.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        distributionGrid.setLayoutManager(staggeredGridLayoutManager);
        distributionGrid.removeItemDecoration(staggeredGridItemDecoration);
        distributionGrid.addItemDecoration(staggeredGridItemDecoration);
        initRecyclerAdapter(list);
    }

    /**
     * Horizontal inset comes from screen width: width × 0.008 / 2, so a 1080px screen gives 4.32,
     * truncated to 4px on each side and about 8px between neighbouring columns; the top inset is a
     * fixed 3dp.
     */
    RecyclerView.ItemDecoration staggeredGridItemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            float scale = 0.008f;
            scale = DeviceUtils.getScreenWidth(YDJApplication.instance) * scale / 2.0f;
            outRect.set((int) scale, DeviceUtils.dpToPx(getContext(), 3), (int) scale, 0);
        }
    };

    /**
     * Creates a fresh grid adapter for each update instead of swapping data in an existing one.
     */
    private void initRecyclerAdapter(List<ResBean> list) {
        distributionGridAdapter = new DistributionGridAdapter(getContext(), list);
        distributionGrid.setAdapter(distributionGridAdapter);
    }

    /**
     * Sends a request with empty parameters and no progress dialog; the callback either fills the
     * screen or, after the base error handling, shows the empty state.
     */
    public void loadData(final boolean refresh) {
        RequestParams params = new RequestParams();
        ApiRequest httpTask = new ApiRequest(getActivity(), params, new ErrorHandlingCallback(getActivity()) {
            @Override
            public void onFailure(BaseRequest request, RequestResult requestResult) {
                super.onFailure(request, requestResult);
                showEmpty();
            }

            @Override
            public void onNetworkError(APIException apiException) {
                super.onNetworkError(apiException);
                showEmpty();
            }

            @Override
            public void onResponse(Object data) {
                // The response can arrive after the fragment is detached; returning here avoids
                // touching views and casting a null activity.
                if (DistributionFragment.this.getActivity() == null) {
                    return;
                }
                // Undoes what showEmpty did on an earlier failure: content visible again and the
                // spinner stopped.
                refreshLayout.setVisibility(View.VISIBLE);
                refreshLayout.setRefreshing(false);
                // The response data is expected to be an FxConfig; any other type throws
                // ClassCastException here.
                fxConfig = (FxConfig)data;
                setContentValues(refresh);
                emptyLayout.setVisibility(View.GONE);
                // The toolbar is only needed while the empty layout shows; clearing the activity's
                // support action bar detaches it again.
                toolbar.setVisibility(View.GONE);
                ((MainActivity) (DistributionFragment.this.getActivity())).setSupportActionBar(null);
            }
        });
        httpTask.setShowDialog(false);
        httpTask.execute();
    }

    /**
     * Swaps the content for the empty layout and installs this fragment's toolbar as
     * MainActivity's action bar with a blank title; skipped when the fragment is detached.
     */
    private void showEmpty() {
        if (getActivity() == null) {
            return;
        }
        refreshLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        toolbar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).setSupportActionBar(toolbar);
        ((MainActivity) getActivity()).getSupportActionBar().setTitle("");
    }

    @Override
    public void onItemClick(int position) {
    }

    /**
     * xUtils binds this private method to the three ids; the two summary tiles open
     * DrpDetailActivity with the matching URL from fxConfig and key_top false, and do nothing when
     * fxConfig or that URL is missing.
     */
    @Event({R.id.fx_order_money_layout, R.id.fx_order_count_layout, R.id.reload_page})
    private void onClick(View view){
        switch (view.getId()) {
            case R.id.fx_order_money_layout:   //总收益
                if (fxConfig != null && !TextUtils.isEmpty(fxConfig.fxOrderAmountUrl)) {
                    Intent intent = new Intent(getActivity(), DrpDetailActivity.class);
                    intent.putExtra("key_top", false);
                    intent.putExtra("url", fxConfig.fxOrderAmountUrl);
                    startActivity(intent);
                }
                break;
            case R.id.fx_order_count_layout:   //总分销订单
                if (fxConfig != null && !TextUtils.isEmpty(fxConfig.fxOrderNumUrl)) {
                    Intent intent = new Intent(getActivity(), DrpDetailActivity.class);
                    intent.putExtra("key_top", false);
                    intent.putExtra("url", fxConfig.fxOrderNumUrl);
                    startActivity(intent);
                }
                break;
            case R.id.reload_page:
                // The reload link repeats the initial load with refresh set to true.
                loadData(true);
                break;
            default:
                break;
        }

    }


    @Override
    public void onRefresh() {
        // The spinner is dismissed straight away instead of waiting for the response, and the
        // swipe path reloads with refresh false.
        refreshLayout.setRefreshing(false);
        loadData(false);
        // 刷新
    }

}
