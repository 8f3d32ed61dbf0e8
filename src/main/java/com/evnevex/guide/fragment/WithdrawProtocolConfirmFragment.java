/*
 * Shows a withdrawal protocol page in a scrolling web view as a second confirmation, and reports
 * the user's choice to the hosting activity. newInstance stores the caller's Bundle as the
 * fragment's arguments. onCreateView binds the views, reads those arguments through getValue,
 * loads the page URL and ties the toolbar divider to the scroll position. onAttach requires the
 * activity to implement WithdrawProtocolFragment.Callback and keeps it until onDetach. The accept
 * and refuse buttons forward the stored account number, and on accept also the amount and type, to
 * that callback.
 */
package com.evnevex.guide.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.activity.BasicActivity;
import com.evnevex.guide.data.entity.WithdrawCheckEntity;
import com.evnevex.guide.widget.ZScrollWebView;
import com.albetor.sdk.instrumentation.Instrumented;
import com.albetor.sdk.instrumentation.WebviewInstrumentation;

@Instrumented
public class WithdrawProtocolConfirmFragment extends BasicFragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.withdraw_protocol_webview)
    ZScrollWebView webView;
    @BindView(R.id.agreement_all_toolbar_line)
    View toolbarLine;
    @BindView(R.id.withdraw_refused)
    TextView withdrawRefused;
    /**
     * Host activity cast to the callback type declared by WithdrawProtocolFragment; it is set in
     * onAttach and nulled in onDetach, so every click checks it for null first.
     */
    WithdrawProtocolFragment.Callback callback;
    /**
     * These fields are copied from the argument Bundle by getValue: url is what the web view
     * loads, accountJsonStr only feeds the web view's value, and the other three are passed
     * unchanged to the callback.
     */
    private String url;
    private String guideAccountNo;
    private String accountJsonStr;
    private String withdrawAmmout;
    private String withdrawType;

    /**
     * Callers must put into the Bundle the keys that getValue reads; keeping it as the arguments
     * lets the framework hand it back if the fragment is recreated.
     */
    public static WithdrawProtocolConfirmFragment newInstance(Bundle bundle){
        WithdrawProtocolConfirmFragment fragment = new WithdrawProtocolConfirmFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_withdraw_web, null);
        // Binding has to come before getValue and every view use below, because the annotated
        // fields stay null until it runs.
        ButterKnife.bind(this, view);
        ((BasicActivity) getActivity()).setSupportActionBar(toolbar);
        ((BasicActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setHasOptionsMenu(true);
        // Fills url and the withdrawal values before the load call below reads url.
        getValue();
        // When the custom view is a WebView, the load goes through WebviewInstrumentation;
        // otherwise loadUrl is called directly, and both paths get the same url.
        if (webView instanceof WebView) {
            WebviewInstrumentation.loadUrl((WebView) webView, url);
        } else {
            webView.loadUrl(url);
        }
        webView.setOnScrollChangeListener(new ZScrollWebView.ScrollChangeListener() {
            @Override
            public void onScrollChanged(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The divider shows only once the page has left the top: scrollY 0 hides it, and
                // scrollY 120 shows it.
                if (scrollY == 0) {
                    toolbarLine.setVisibility(View.GONE);
                } else {
                    toolbarLine.setVisibility(View.VISIBLE);
                }
            }
        });
        // Refuse button label for this confirmation step; WithdrawProtocolFragment sets its own
        // label on the same layout.
        withdrawRefused.setText("仍然拒绝");
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home drops web view focus before going back; for every item, home included, the return
        // value comes from the superclass.
        if (item.getItemId() == android.R.id.home) {
            webView.clearFocus();
            getActivity().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.withdraw_accept, R.id.withdraw_refused})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.withdraw_accept:
                // Accept asks the host to withdraw, using the account number, amount and type read
                // from the arguments.
                if (callback != null) callback.withdraw(guideAccountNo, withdrawAmmout,withdrawType);
                break;
            case R.id.withdraw_refused:
                // Refusing here reports refused with only the account number, whereas
                // WithdrawProtocolFragment's refuse button calls next.
                if (callback != null) callback.refused(guideAccountNo);
                break;
        }
    }

    private void getValue() {
        Bundle bundle = getArguments();
        guideAccountNo = bundle.getString("key_guide_account_no");
        withdrawAmmout = bundle.getString("key_withdraw_ammount");
        withdrawType = bundle.getString("key_withdraw_type");
        accountJsonStr = bundle.getString("key_account_data");
        url = bundle.getString("key_account_url");
        // Account JSON is parsed only when it is present and non-empty; the status is computed
        // with argument 2, where WithdrawProtocolFragment passes 1, and then handed to the web
        // view.
        if (!TextUtils.isEmpty(accountJsonStr)) {
            webView.setValue(WithdrawCheckEntity.getAccountInfoStatus(accountJsonStr, 2));
        }
    }

    @Override
    public void onDestroyView() {
        // Clears web view focus while the view still exists, before the superclass tears it down.
        webView.clearFocus();
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that lacks the callback fails at attach time with a RuntimeException, rather than
        // later when a button is clicked.
        if (context instanceof WithdrawProtocolFragment.Callback) {
            callback = (WithdrawProtocolFragment.Callback) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so the fragment keeps no activity after detach; clicks after
        // this point do nothing.
        callback = null;
    }
}
