package com.evnevex.guide.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evnevex.guide.R;
import com.evnevex.guide.activity.ActiveMoneyDetailActivity;
import com.evnevex.guide.activity.FrozenMoneyDetailActivity;
import com.evnevex.guide.activity.MyWalletDetailActivity;
import com.evnevex.guide.adapter.MyWalletDetailAdapter;
import com.evnevex.guide.data.entity.MyWalletTradeDetail;

import guide.WalletDetailPresenter;
import guide.callback.MoneyDetailCallback;

/**
 * One page of MyWalletDetailActivity: the active (TYPE_ACTIVE) or frozen (TYPE_FROZEN) income
 * records, paged by WalletDetailPresenter into MyWalletDetailAdapter rows. Each load also reports
 * the usable and on-the-way totals to the listener set with setChangeMoneyListener. The frozen list
 * comes in one request (it takes no offset), so it has no load-more. A row opens its detail.
 */
public class MyWalletDetailFragment extends BaseListFragment implements MoneyDetailCallback {

    private static final String KEY_TYPE = "key_wallet_detail_type";

    private static ChangeMoneyListener changeMoneyListener;

    private int type = MyWalletDetailActivity.TYPE_ACTIVE;
    private WalletDetailPresenter presenter;
    private boolean loaded;

    public static MyWalletDetailFragment newInstance(int type) {
        MyWalletDetailFragment fragment = new MyWalletDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static void setChangeMoneyListener(ChangeMoneyListener listener) {
        changeMoneyListener = listener;
    }

    @Override
    protected View initViews() {
        if (getArguments() != null) {
            type = getArguments().getInt(KEY_TYPE, MyWalletDetailActivity.TYPE_ACTIVE);
        }
        View view = inflater.inflate(R.layout.fragment_my_wallet_detail, container, false);
        ButterKnife.bind(this, view);
        presenter = new WalletDetailPresenter(type);
        presenter.attachView(this);
        setListMvpPresenter(presenter);
        setLoadMoreEnable(type == MyWalletDetailActivity.TYPE_ACTIVE);
        setupRecyclerView(new MyWalletDetailAdapter(type));
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                openDetail((MyWalletTradeDetail) adapter.getData().get(position));
            }
        });
        loaded = false;
        return view;
    }

    @Override
    protected void loadDataFromVisible() {
        // The first time the page is shown its list is loaded; later visits keep what is shown.
        if (!loaded) {
            loaded = true;
            loadData(true);
        }
    }

    /**
     * An active entry opens by its trade number, a frozen one by its order number.
     */
    private void openDetail(MyWalletTradeDetail detail) {
        Intent intent;
        if (type == MyWalletDetailActivity.TYPE_ACTIVE) {
            intent = new Intent(getActivity(), ActiveMoneyDetailActivity.class);
            intent.putExtra(ActiveMoneyDetailActivity.EXTRA_TRADE_NUMBER, detail.logNo);
            intent.putExtra(ActiveMoneyDetailActivity.EXTRA_FX_ORDER, detail.fxOrder);
        } else {
            intent = new Intent(getActivity(), FrozenMoneyDetailActivity.class);
            intent.putExtra("key_orderno", detail.orderNo);
        }
        startActivity(intent);
    }

    @Override
    public void detailMoney(String useableAmount, String onTheWayAmount) {
        if (changeMoneyListener != null) {
            changeMoneyListener.money(useableAmount, onTheWayAmount);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    public interface ChangeMoneyListener {
        void money(String active_money, String frozen_money);
    }
}
