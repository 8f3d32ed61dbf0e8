/*
 * Shows the detail of one withdrawal request: on creation it requests the record whose number came
 * in the intent, and when the response arrives it fills the amount, the account and a step list,
 * then reveals the detail block. The step list's adapter reports taps back here, and a tap on the
 * final step opens a service call dialog unless that step's status is 1. A boolean intent extra
 * decides whether the header title is shown.
 */
package com.evnevex.guide.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evnevex.guide.R;
import com.evnevex.guide.adapter.WalletSubmitDetailAdapter;
import com.evnevex.guide.data.entity.MyWalletSubmitDetail;
import com.evnevex.guide.utils.ServiceCallHelper;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;

import api.request.WithdrawDetail;

public class MyWalletSubmitDetailActivity extends BaseMessageHandlerActivity {
    @BindView(R.id.toolbar_my_wallet_submit_detail)
    Toolbar toolbar;
    @BindView(R.id.tv_my_submit_money)
    TextView money;
    @BindView(R.id.tv_my_submit_account)
    TextView account;
    @BindView(R.id.tv_my_submit_title)
    TextView title;
    @BindView(R.id.ll_my_submit_detail)
    LinearLayout ll_detail;
    @BindView(R.id.rv_my_submit)
    RecyclerView mRecyclerView;
    WalletSubmitDetailAdapter stepAdapter;

    /**
     * Intent extra keys: EXTRA_DRAW_NO carries the withdrawal number sent in the request, and
     * EXTRA_TITLE is a boolean that shows the header title when true.
     */
    public static final String EXTRA_DRAW_NO = "drawNo";
    public static final String EXTRA_TITLE = "title";

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wallet_submit_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getTitle());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setLightStatusBar();
        // The request is sent on every creation, including after a rotation, so the views are
        // filled again from a fresh response.
        onRetry2();
    }

    private void onRetry2() {
        // If the extra is missing, getStringExtra gives null, and that null is passed to the
        // request unchanged.
        WithdrawDetail withdrawDetail = new WithdrawDetail(getIntent().getStringExtra(EXTRA_DRAW_NO));
        new ApiRequest(this, withdrawDetail, new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object data) {
                // The callback receives an untyped object, and this cast expects the request to
                // yield a MyWalletSubmitDetail.
                showDetail((MyWalletSubmitDetail) data);
            }
        }).execute();
    }

    private void showDetail(MyWalletSubmitDetail detail) {
        // The extra defaults to false, so callers that omit it get the title hidden.
        if (getIntent().getBooleanExtra(EXTRA_TITLE, false)) {
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }
        // The amount is shown with a yuan sign in front, so a price of 150 reads "¥150".
        money.setText("¥" + detail.price);
        account.setText(detail.withdrawFinBank);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        stepAdapter = new WalletSubmitDetailAdapter(this, detail.stepList);
        mRecyclerView.setAdapter(stepAdapter);
        stepAdapter.setClickListener(new WalletSubmitDetailAdapter.SubmitDetailClickListener() {
            @Override
            public void onItemClick(View view, int position, MyWalletSubmitDetail.SubmitDetailInfo stepInfo) {
                // The last step that has not succeeded offers a call to customer service
                if ((position + 1) == detail.stepList.size() && stepInfo.status != 1) {
                    // With three steps, only position 2 reaches here, and only when its status is
                    // not 1.
                    ServiceCallHelper.getInstance().showCallDialog(MyWalletSubmitDetailActivity.this);
                }

            }
        });
        // The detail block stays hidden until a response has been bound to the views above.
        ll_detail.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up finishes the screen, and the superclass result is still returned.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
