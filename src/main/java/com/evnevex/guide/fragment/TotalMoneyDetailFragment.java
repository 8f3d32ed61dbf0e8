package com.evnevex.guide.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import preference.PreferenceHelper;

import request.AccountMoneyRequest;

import util.MoneyFormatter;

import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.R;
import com.evnevex.guide.utils.net.HttpRequestTask;
import com.evnevex.guide.utils.net.ResponseCallback;
import com.evnevex.tools.Logger;

import inject.ViewInjector;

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

    int totalMoneyValue;
    int activeMoneyValue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.total_money_detail_fragment, container, false);
        ViewInjector.getInstance().inject(this, view);
        setData();
        return view;
    }

    /**
     * Requires arguments to be set; a missing "key_active_money" reads as 0.
     */
    private void setData() {
        Bundle bundle = getArguments();
        activeMoneyValue = bundle.getInt("key_active_money");
        // The amounts are whole-number values formatted by MoneyFormatter.
        totalMoney.setText("￥" + MoneyFormatter.format(totalMoneyValue));
        totalActiveMoney.setText("￥" + MoneyFormatter.format(activeMoneyValue));
        // The frozen amount is total minus active. For example, 500 - 300 = 200.
        totalFrozenMoney.setText("￥" + MoneyFormatter.format(totalMoneyValue - activeMoneyValue));
        // A zero total triggers a fetch from the server, whose result overwrites all three fields.
        if(totalMoneyValue == 0) {
            loadUserData();
        }
    }

    public void loadUserData() {
        // The application context is used to read the user id; an empty string is sent when none
        // is stored.
        AccountMoneyRequest request = new AccountMoneyRequest(PreferenceHelper.getInstance(YDJApplication.instance).getString("userid", ""));
        new HttpRequestTask(getActivity(), request, new ResponseCallback(getActivity()) {
            @Override
            public void onResponse(Object result) {
                // Expects a String array of at least two elements, active amount first and total
                // second. Shorter or null results are ignored.
                String[] res = (String[]) result;
                if (res != null && res.length > 1)
                    resetValue(res);
            }
        }).execute();
    }

    private void resetValue(String[] bean) {
        try {
            float activeMoney = Float.parseFloat(bean[0]);
            float totalMoney = Float.parseFloat(bean[1]);
            // The (int) cast truncates toward zero. For example, 12.9 is shown as 12.
            this.totalMoney.setText("￥" + MoneyFormatter.format((int)totalMoney));
            this.totalActiveMoney.setText("￥" + MoneyFormatter.format((int)activeMoney));
            this.totalFrozenMoney.setText("￥" + MoneyFormatter.format((int)(totalMoney - activeMoney)));
        } catch (Exception e) {
            Logger.log("提现金额," + e);
        }
    }
}
