/*
 * Runs the withdrawal agreement in one container by swapping two fragments, and sends the
 * withdrawal request when either fragment reports acceptance through the Callback methods.
 * withdrawBundle goes unchanged to both fragments. The submitting flag blocks repeated requests
 * while one is in flight, and every response path clears it.
 */
package com.evnevex.guide.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evnevex.guide.R;
import com.evnevex.guide.data.entity.MyWalletSubmitResult;
import com.evnevex.guide.fragment.WithdrawProtocolConfirmFragment;
import com.evnevex.guide.fragment.WithdrawProtocolFragment;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;

import api.request.WithdrawApplyRequest;

import app.config.UserPrefs;

/**
 * 提现协议: MyWalletSubmitActivity opens it with the withdrawal under the "key_withdraw" bundle.
 * The protocol page comes first; refusing it shows the confirm page (back returns to the
 * protocol). Accepting on either page applies for the withdrawal and opens its detail; refusing
 * on the confirm page closes the screen without withdrawing.
 */
public class WithdrawProtocolActivity extends BasicActivity implements WithdrawProtocolFragment.Callback {

    public static final String KEY_WITHDRAW = "key_withdraw";

    private Bundle withdrawBundle;
    /**
     * True from sending the request until its success, failure or network error.
     */
    private boolean submitting;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_protocol;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        withdrawBundle = getIntent().getBundleExtra(KEY_WITHDRAW);
        if (withdrawBundle == null) {
            // An empty bundle takes the place of a missing one, so the fragments always receive a
            // non-null argument.
            withdrawBundle = new Bundle();
        }
        // On recreation the fragment manager restores the shown fragment itself, so adding it
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            showFragment(WithdrawProtocolFragment.newInstance(withdrawBundle), false);
        }
    }

    private void showFragment(Fragment fragment, boolean addToBackStack) {
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Replace rather than add keeps exactly one page in the container.
        transaction.replace(R.id.withdraw_protocol_container, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        // This allows committing after the state has been saved, but such a change is not kept if
        // the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void withdraw(String guideAccountNo, String withdrawAmmout, String type) {
        if (submitting) {
            return;
        }
        submitting = true;
        // The fund account id comes from UserPrefs and defaults to "" when it is absent.
        WithdrawApplyRequest request = new WithdrawApplyRequest(UserPrefs.getInstance(this).getString("fundAccountId", ""), withdrawAmmout, guideAccountNo);
        ApiRequest apiRequest = new ApiRequest(this, request, new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object object) {
                submitting = false;
                MyWalletSubmitResult result = (MyWalletSubmitResult) object;
                Intent intent = new Intent(WithdrawProtocolActivity.this, MyWalletSubmitDetailActivity.class);
                intent.putExtra("drawNo", result.drawNo);
                // The detail screen receives a "title" flag set to true.
                intent.putExtra("title", true);
                startActivity(intent);
                // Finishing means back from the detail screen skips the agreement.
                finish();
            }

            @Override
            public void onFailure(api.request.BaseRequest baseRequest, com.evnevex.guide.data.entity.RequestResult result) {
                submitting = false;
                super.onFailure(baseRequest, result);
            }

            @Override
            public void onNetworkError(com.evnevex.guide.utils.net.APIException e) {
                submitting = false;
                super.onNetworkError(e);
            }
        });
        apiRequest.execute();
    }

    @Override
    public void next() {
        // Added to the back stack, so back pops from the confirm page to the agreement page.
        showFragment(WithdrawProtocolConfirmFragment.newInstance(withdrawBundle), true);
    }

    @Override
    public void refused(String guideAccountNo) {
        // Leaves without sending any request.
        finish();
    }
}
