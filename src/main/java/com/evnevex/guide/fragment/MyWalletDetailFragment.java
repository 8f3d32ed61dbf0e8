package com.evnevex.guide.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.evnevex.guide.R;
import com.evnevex.guide.activity.MyWalletDetailActivity;
import com.evnevex.guide.adapter.MyWalletDetailAdapter;

import guide.WalletDetailPresenter;
import guide.callback.MoneyDetailCallback;

/**
 * One page of MyWalletDetailActivity: the active (TYPE_ACTIVE) or frozen (TYPE_FROZEN) income
 * records, paged by WalletDetailPresenter into MyWalletDetailAdapter rows. Each load also reports
 * the usable and on-the-way totals to the listener set with setChangeMoneyListener.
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
        setupRecyclerView(new MyWalletDetailAdapter(type));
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
