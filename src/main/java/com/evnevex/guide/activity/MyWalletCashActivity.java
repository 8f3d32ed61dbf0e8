/*
 * Shows the user's withdrawal accounts and opens a web page either to add an account or to view a
 * chosen account's withdrawal method. Every onResume clears the list and requests the bank list
 * again. The result either shows an empty-state panel or fills a WalletAccountAdapter with the
 * returned Finance entries. Item clicks and both add controls launch DrpDetailActivity with a
 * "url" extra and "key_top" set to false, so returning from that screen passes through onResume
 * and reloads the accounts. The views are bound before onCreate's own code runs, which relies on
 * the toolbar already being set.
 */
package com.evnevex.guide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.adapter.WalletAccountAdapter;
import com.evnevex.guide.data.entity.BankList;
import com.evnevex.guide.data.entity.Finance;
import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.utils.net.APIException;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;

import api.request.BankListRequest;
import api.request.BaseRequest;
import app.config.UrlConfig;

import java.util.ArrayList;
import java.util.List;

public class MyWalletCashActivity extends BasicActivity {

    @BindView(R.id.toolbar_my_wallet_cash)
    Toolbar toolbar;

    @BindView(R.id.rl_my_wallet_cash_noaccount)
    RelativeLayout rl_no_account;

    @BindView(R.id.tv_my_wallet_add)
    TextView tv_add;

    @BindView(R.id.rv_my_wallet_cash)
    RecyclerView mRecyclerView;

    private WalletAccountAdapter adapter;
    private List<Finance> finances;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wallet_cash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Making the toolbar the action bar lets the up arrow enabled below reach
        // onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setTitle(getTitle());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setLightStatusBar();
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // Detaching the adapter empties the list while the request is in flight, so entries from
        // an earlier load are not shown until the new result arrives.
        adapter = null;
        mRecyclerView.setAdapter(adapter);
        requestBankList();
    }

    private void requestBankList() {
        BankListRequest bankListRequest = new BankListRequest(1);
        new ApiRequest(this, bankListRequest, new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object result) {
                BankList bankList = (BankList) result;
                finances = bankList.resultBean;
                // A null result and an empty result both count as no accounts: the empty panel is
                // shown and the top add label is hidden.
                if (finances == null || finances.size() == 0) {
                    rl_no_account.setVisibility(View.VISIBLE);
                    tv_add.setVisibility(View.GONE);
                } else {
                    // A fresh adapter and item listener are built for each response, so the list
                    // reflects only the latest load.
                    adapter = new WalletAccountAdapter(MyWalletCashActivity.this, (ArrayList<Finance>) finances);
                    adapter.setListener(new WalletAccountAdapter.AccountClickListener() {
                        @Override
                        public void onItemClick(View view, int position, Finance finance) {
                            Intent intent = new Intent(MyWalletCashActivity.this, DrpDetailActivity.class);
                            // Each account carries its own withdrawal-method page address, passed
                            // through the same url extra that the add controls use.
                            intent.putExtra("url", finance.withdrawWayUrl);
                            intent.putExtra("key_top", false);
                            startActivity(intent);
                        }
                    });
                    mRecyclerView.setAdapter(adapter);
                    rl_no_account.setVisibility(View.GONE);
                    tv_add.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(BaseRequest request, RequestResult requestResult) {
                super.onFailure(request, requestResult);
            }

            @Override
            public void onNetworkError(APIException apiException) {
                super.onNetworkError(apiException);
            }
        }).execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // finish closes the screen, but the call still falls through to super, which receives
            // every item, including home.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.tv_my_wallet_add, R.id.tv_my_wallet_add_account})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_my_wallet_add:
            case R.id.tv_my_wallet_add_account:
                intent = new Intent(this, DrpDetailActivity.class);
                // The add page address is built from the configured API base; for example, a base
                // ending in "/" yields base + "account/add".
                intent.putExtra("url", UrlConfig.getApiBaseUrl() + "account/add");
                intent.putExtra("key_top", false);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate refreshes the accounts each time the user
        // returns, for example after adding one in DrpDetailActivity.
        setupRecyclerView();
    }
}
