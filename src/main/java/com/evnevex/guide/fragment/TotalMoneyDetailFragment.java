/*
 * Shows three wallet amounts: the total, the withdrawable part, and the frozen part, which is the
 * total minus the withdrawable part. The first values come from the argument key_active_money and
 * the totalMoneyValue field. When the total is zero, a WalletHomeRequest is sent, and its response
 * replaces all three texts through resetValue.
 */
package com.evnevex.guide.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.config.UserPrefs;

import api.request.WalletHomeRequest;

import com.evnevex.guide.utils.NumberFormatter;

import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.R;
import com.evnevex.guide.data.entity.MyWalletHome;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;
import com.evnevex.tools.Logger2;

import org.xutils.x;

import org.xutils.view.annotation.ViewInject;

/**
 * 我的钱包，总金额，可提现和不可提现
 */
public class TotalMoneyDetailFragment extends BasicFragment {

    @ViewInject(R.id.total_money)
    TextView totalMoney;
    @ViewInject(R.id.total_active_money)
    TextView totalActiveMoney;
    @ViewInject(R.id.total_frozen_money)
    TextView totalFrozenMoney;

    /**
     * Whole-number amounts, each shown with a ￥ prefix via NumberFormatter.formatInteger.
     */
    int totalMoneyValue;
    int activeMoneyValue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.total_money_detail_fragment, container, false);
        x.view().inject(this, view);
        // setData writes to the injected text views, so it must run after inject.
        setData();
        return view;
    }

    private void setData() {
        Bundle bundle = getArguments();
        // The fragment needs arguments, and Bundle.getInt returns 0 when key_active_money is
        // absent.
        activeMoneyValue = bundle.getInt("key_active_money");
        totalMoney.setText("￥" + NumberFormatter.formatInteger(totalMoneyValue));
        totalActiveMoney.setText("￥" + NumberFormatter.formatInteger(activeMoneyValue));
        // For example, a total of 500 and an active amount of 320 give a frozen amount of 180.
        totalFrozenMoney.setText("￥" + NumberFormatter.formatInteger(totalMoneyValue - activeMoneyValue));
        // A zero total triggers a server fetch, whose response overwrites all three amounts.
        if(totalMoneyValue == 0) {
            loadUserData();
        }
    }

    public void loadUserData() {
        // The user id comes from preferences through the application instance, with an empty
        // default.
        WalletHomeRequest request = new WalletHomeRequest(UserPrefs.getInstance(YDJApplication.instance).getString("userid", ""));
        new ApiRequest(getActivity(), request, new ErrorHandlingCallback(getActivity()) {
            @Override
            public void onResponse(Object result) {
                // The account balances give the active (useable) amount first and the total
                // second. A null result is ignored.
                MyWalletHome home = (MyWalletHome) result;
                if (home != null)
                    resetValue(new String[]{String.valueOf(home.useableAmount), String.valueOf(home.totalAmount)});
            }
        }).execute();
    }

    private void resetValue(String[] bean) {
        try {
            // bean[0] is the active amount and bean[1] is the total, as strings that are parsed
            // back to floats.
            float activeMoney = Float.parseFloat(bean[0]);
            float totalMoney = Float.parseFloat(bean[1]);
            // The (int) cast truncates. The frozen value is taken from the float difference before
            // truncation, so 100.5 and 20.7 show 100, 20 and 79.
            this.totalMoney.setText("￥" + NumberFormatter.formatInteger((int)totalMoney));
            this.totalActiveMoney.setText("￥" + NumberFormatter.formatInteger((int)activeMoney));
            this.totalFrozenMoney.setText("￥" + NumberFormatter.formatInteger((int)(totalMoney - activeMoney)));
        } catch (Exception e) {
            // A parse failure is logged as a warning, and the previously displayed amounts stay.
            Logger2.logWarn("提现金额," + e);
        }
    }
}
