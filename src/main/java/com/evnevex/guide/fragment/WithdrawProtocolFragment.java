/*
 * Shows the first withdrawal protocol page in a scrolling web view and lets the user accept it or
 * move on. newInstance stores the caller's Bundle as the fragment's arguments. onCreateView binds
 * the views, copies the argument values through getValue, loads the URL, and shows or hides the
 * toolbar divider as the page scrolls. The hosting activity must implement the nested Callback,
 * which is held from onAttach to onDetach: accept calls withdraw with the stored account number,
 * amount and type, and refuse calls next. Callback also declares refused, which
 * WithdrawProtocolConfirmFragment calls from its own refuse button.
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
public class WithdrawProtocolFragment extends BasicFragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.withdraw_protocol_webview)
    ZScrollWebView webView;
    @BindView(R.id.agreement_all_toolbar_line)
    View toolbarLine;
    @BindView(R.id.withdraw_refused)
    TextView withdrawRefused;
    /**
     * Host activity set in onAttach and nulled in onDetach; every click checks it for null.
     */
    Callback callback;
    /**
     * Starts empty, but getValue replaces it before the load with whatever the arguments hold
     * under the URL key, which is null if that key is absent.
     */
    private String url = "";
    private String guideAccountNo;
    private String accountJsonStr;
    private String withdrawAmmout;
    private String withdrawType;

    /**
     * The Bundle must carry the keys that getValue reads; stored as arguments, it is returned to a
     * recreated fragment.
     */
    public static WithdrawProtocolFragment newInstance(Bundle bundle) {
        WithdrawProtocolFragment fragment = new WithdrawProtocolFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_withdraw_web, null);
        // Must run before getValue and before any view use below, since the bound fields are null
        // until then.
        ButterKnife.bind(this, view);
        ((BasicActivity) getActivity()).setSupportActionBar(toolbar);
        ((BasicActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setHasOptionsMenu(true);
        getValue();
        // A WebView is loaded through WebviewInstrumentation; otherwise loadUrl is called directly
        // with the same url.
        if (webView instanceof WebView) {
            WebviewInstrumentation.loadUrl((WebView) webView, url);
        } else {
            webView.loadUrl(url);
        }
        webView.setOnScrollChangeListener(new ZScrollWebView.ScrollChangeListener() {
            @Override
            public void onScrollChanged(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // At scrollY 0 the divider is hidden; any other value, such as 40, shows it.
                if (scrollY == 0) {
                    toolbarLine.setVisibility(View.GONE);
                } else {
                    toolbarLine.setVisibility(View.VISIBLE);
                }
            }
        });
        // Label for the refuse button on this first page; the confirmation fragment reuses the
        // layout with its own label.
        withdrawRefused.setText("拒绝");
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home clears web view focus and then goes back; the superclass result is returned for
        // every item.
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
                if (callback != null) callback.withdraw(guideAccountNo, withdrawAmmout,withdrawType);
                break;
            case R.id.withdraw_refused:
                // Refuse here only asks the host to move on through next, without passing any
                // values.
                if (callback != null) callback.next();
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
        // Account JSON is parsed only if non-empty, with argument 1, where the confirmation
        // fragment passes 2; the result is set on the web view.
        if (!TextUtils.isEmpty(accountJsonStr)) {
            webView.setValue(WithdrawCheckEntity.getAccountInfoStatus(accountJsonStr, 1));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without Callback fails here with a RuntimeException, not later on a click.
        if (context instanceof Callback) {
            callback = (Callback) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    public void onDestroyView() {
        // Clears web view focus before the superclass destroys the view.
        webView.clearFocus();
        super.onDestroyView();
    }

    /**
     * Contract the host activity implements for both withdrawal fragments: withdraw carries the
     * chosen values, next comes from this fragment's refuse button, and refused comes from the
     * confirmation fragment's refuse button.
     */
    public interface Callback {
        void withdraw(String guideAccountNo, String withdrawAmmout,String type);
        void next();
        void refused(String guideAccountNo);
    }
}
