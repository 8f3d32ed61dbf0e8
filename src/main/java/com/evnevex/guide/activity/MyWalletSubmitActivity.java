/*
 * Withdrawal request screen. It reads the wallet summary from the intent extra "home" and either
 * shows the forbid panel with its end date and reason, or loads the user's accounts and shows the
 * first usable one with an amount field. On submit the amount is checked against the account's min
 * and max and the usable balance. A switch check then either opens WithdrawProtocolActivity or
 * posts the withdrawal at once and opens the result detail. The list in finances, its adapter and
 * selectedFinance are shared by loadBankList, showFinance, reportUserStatus and the fade-in
 * account selector.
 */
package com.evnevex.guide.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.adapter.WalletAccountAdapter2;
import com.evnevex.guide.data.entity.BankList;
import com.evnevex.guide.data.entity.Finance;
import com.evnevex.guide.data.entity.MyWalletHome;
import com.evnevex.guide.data.entity.MyWalletSubmitResult;
import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.data.entity.WithdrawCheckEntity;
import com.evnevex.guide.service.HbcService;
import com.evnevex.guide.utils.ServiceCallHelper;
import com.evnevex.guide.utils.SpanBuilder;
import com.evnevex.guide.utils.StringUtils;
import com.evnevex.guide.utils.net.APIException;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;

import api.request.BankListRequest;
import api.request.BaseRequest;
import api.request.WithdrawApplyRequest;
import api.request.WithdrawSwitch;

import app.config.UrlConfig;
import app.config.UserPrefs;

import app.dialog.DialogManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的钱包 -> 提现申请
 */
public class MyWalletSubmitActivity extends BasicActivity {

    @BindView(R.id.toolbar_my_wallet_submit)
    Toolbar toolbar;
    @BindView(R.id.iv_mywallet_submit_img)
    ImageView iv_img;
    @BindView(R.id.tv_mywallet_submit_name)
    TextView tv_type;
    @BindView(R.id.tv_mywallet_submit_email)
    TextView tv_name;
    @BindView(R.id.tv_mywallet_submit_detail)
    TextView tv_detail;
    @BindView(R.id.tv_mywallet_submit_all)
    TextView tv_all;
    @BindView(R.id.tv_mywallet_submit_submit)
    TextView tv_submit;
    @BindView(R.id.tv_mywallet_submit_date)
    TextView tv_date;
    @BindView(R.id.tv_mywallet_submit_reason)
    TextView tv_reason;
    @BindView(R.id.et_mywallet_submit)
    EditText et_sunmit;
    @BindView(R.id.ll_my_wallet_submit)
    LinearLayout ll_submit;
    @BindView(R.id.ll_my_wallet_submit_forbid)
    LinearLayout ll_forbid;
    @BindView(R.id.rl_my_wallet_submit_noaccount)
    RelativeLayout rl_noaccount;
    @BindView(R.id.my_wallet_submit_view_stub)
    ViewStub submitViewStub;

    /**
     * Full account list from the latest loadBankList response; positions in it are the indexes
     * that showFinance and reportUserStatus flag, and the adapter is built over this same list
     * object.
     */
    private List<Finance> finances;
    private WalletAccountAdapter2 financeAdapter;

    View bankView;
    private MyWalletHome walletHome;
    /**
     * Set only by showFinance; submit reads its minAmount and maxAmount as the bounds for the
     * entered amount.
     */
    private Finance selectedFinance;
    /**
     * Copied from the selected account's bankNo and type in showFinance, then passed to the switch
     * check, the protocol screen and the apply request.
     */
    private String accountNo;
    private String withdrawType;

    /**
     * Static handle to the live activity for getInstance; set in onCreate and set back to null in
     * onDestroy.
     */
    public static MyWalletSubmitActivity instance;

    /**
     * Blocks a second switch check while one is in flight: set in onClick before submitWithdraw,
     * cleared in that request's onResponse, onNetworkError and onFailure.
     */
    private Boolean submitting = false;//提现申请网络请求标识

    public static MyWalletSubmitActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // toolbar is used straight after super.onCreate, so the bound views must already be in
        // place by then.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getTitle());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setLightStatusBar();
        instance = this;
        initWalletView();
    }

    /**
     * Without a "home" extra this returns early, sending no request and leaving the panels as laid
     * out. withdrawStatus 0 shows the forbid panel, where an empty forbitEnddate reads as a
     * permanent ban and any other value is shown as given. Any other status hides nothing, starts
     * the account load and builds the balance line.
     */
    private void initWalletView() {
        walletHome = getIntent().getParcelableExtra("home");
        if (walletHome == null) {
            return;
        }

        if (walletHome != null && walletHome.withdrawStatus == 0) {
            ll_forbid.setVisibility(View.VISIBLE);
            ll_submit.setVisibility(View.GONE);
            if (TextUtils.isEmpty(walletHome.forbitEnddate)) {
                tv_date.setText("解禁日期: 永久禁止");
            } else {
                tv_date.setText("解禁日期: " + walletHome.forbitEnddate);
            }
            tv_reason.setText(walletHome.forbitReason);
        } else {
            loadBankList();
            // Three 13-size spans, the last in the link color; the whole tv_all view is the
            // "withdraw all" click target. For useableAmount 1234.5 under a locale with comma
            // grouping, the middle span reads "1,234.5,".
            tv_all.setText(SpanBuilder.create(MyWalletSubmitActivity.this)
                    .append("可提现金额 ¥", R.dimen.text_size_13, ContextCompat.getColor(MyWalletSubmitActivity.this, R.color.fx_order_descrption_color))
                    .append(formatAmount("" + (walletHome != null ? walletHome.useableAmount : 0)) + ",", R.dimen.text_size_13, ContextCompat.getColor(MyWalletSubmitActivity.this, R.color.fx_order_descrption_color))
                    .append(" 全部提现", R.dimen.text_size_13, ContextCompat.getColor(MyWalletSubmitActivity.this, R.color.hbc_common_light_blue_color))
                    .build());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wallet_submit;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the screen, and the event still goes on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 请求账户列表信息
     */
    private void loadBankList() {
        BankListRequest bankListRequest = new BankListRequest(1);
        ApiRequest apiRequest = new ApiRequest(this, bankListRequest, new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object object) {
                // The response is cast straight to BankList, and its list replaces finances; the
                // adapter is rebuilt on every load over that list.
                BankList result = (BankList) object;
                finances = result.resultBean;
                // An empty or missing list shows the no-account panel and hides the form.
                if (finances == null || finances.size() == 0) {
                    rl_noaccount.setVisibility(View.VISIBLE);
                    ll_submit.setVisibility(View.GONE);
                } else {
                    rl_noaccount.setVisibility(View.GONE);
                    ll_submit.setVisibility(View.VISIBLE);
                    //获取适配器
                    financeAdapter = new WalletAccountAdapter2(MyWalletSubmitActivity.this, (ArrayList<Finance>) finances);
                    List<Finance> contentFinances = new ArrayList<>();
                    int defaultIndex = 0;
                    // Collects usable accounts in list order: type "4" needs both isValidated and
                    // isUsed equal to "1", any other type only isUsed. defaultIndex keeps the
                    // position in finances of the first match. For [type 1 unused, type 2 used,
                    // type 4 used but not validated] one account is kept and defaultIndex is 1.
                    for (int i = 0; i < finances.size(); i++) {//根据Used字段判断是否可用
                        if (finances.get(i).getType().equals("4")) {//Payoneer需同时判断valid和used字段
                            if (finances.get(i).getIsValidated().equals("1") & finances.get(i).getIsUsed().equals("1")) {//过滤出valid和used均为1的payoneer
                                if (contentFinances.size() == 0) {
                                    defaultIndex = i;
                                }
                                contentFinances.add(finances.get(i));
                            }
                        }else {
                            if (finances.get(i).getIsUsed().equals("1")) {
                                if (contentFinances.size() == 0) {
                                    defaultIndex = i;
                                }
                                contentFinances.add(finances.get(i));
                            }
                        }
                    }
                    // Only the first usable account is shown; when none is usable the no-account
                    // panel appears just as for an empty list.
                    if (contentFinances.size() > 0) {
                        showFinance(contentFinances.get(0), defaultIndex);
                    } else {
                        rl_noaccount.setVisibility(View.VISIBLE);
                        ll_submit.setVisibility(View.GONE);
                    }
                }
            }
        });
        apiRequest.execute();
    }

    /**
     * Makes finance the current account. The icon and label follow type "1", "2", "4", "5" or "6",
     * and any other type keeps the previous ones. Then it sets name, remark, amount hint, a
     * submit-button watcher, accountNo and withdrawType, and flags location, which must be a valid
     * index into finances.
     */
    private void showFinance(Finance finance, int location) {
        selectedFinance = finance;
        if ("1".equals(finance.getType())) {
            iv_img.setImageResource(R.mipmap.icon_domestic);
            tv_type.setText("提现账户 (中国大陆银行卡)");
        } else if ("2".equals(finance.getType())) {
            iv_img.setImageResource(R.mipmap.icon_alipay);
            tv_type.setText("提现账户 (支付宝)");
        } else if ("4".equals(finance.getType())) {
            iv_img.setImageResource(R.mipmap.icon_payoneer);
            tv_type.setText("提现账户 (Payoneer)");
        } else if ("5".equals(finance.getType())) {
            iv_img.setImageResource(R.mipmap.icon_international);
            tv_type.setText("提现账户 (国际电汇)");
        }else if ("6".equals(finance.getType())) {
            iv_img.setImageResource(R.mipmap.icon_airwallex);
            tv_type.setText("提现账户 (Airwallex)");
        }
        tv_name.setText(finance.withdrawFinBank);
        tv_detail.setText(finance.withdrawRemark);

        // A minAmount that is not positive is shown as 0; the 19dp size span covers the whole hint
        // text.
        SpannableString s = new SpannableString(" 最低提现金额" + (finance.minAmount > 0 ? finance.minAmount : 0) + "元");
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(19, true);
        s.setSpan(ass, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannedString ss = new SpannedString(s);
        et_sunmit.setHint(ss);
        // The submit button is enabled and the text bold only while the field holds text; clearing
        // the field disables the button and restores its grey background.
        et_sunmit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    tv_submit.setBackgroundResource(R.drawable.order_bottom_menu_red_angel_bg);
                    tv_submit.setEnabled(true);
                    et_sunmit.getPaint().setFakeBoldText(true);
                } else {
                    tv_submit.setEnabled(false);
                    tv_submit.setBackgroundResource(R.drawable.my_wallet_submit_submit_bg);
                    et_sunmit.getPaint().setFakeBoldText(false);
                }
                // setFakeBoldText changes the Paint directly, which does not redraw the view by
                // itself.
                et_sunmit.invalidate();
            }
        });
        accountNo = finance.bankNo;
        withdrawType = finance.getType();
        reportUserStatus(location);
    }

    /**
     * Clears the flag on every account, then sets it at index s alone, so exactly one entry is
     * flagged; the adapter shares this list and is told to redraw.
     */
    private void reportUserStatus(int s) {
        for (int i = 0; i < finances.size(); i++) {
            finances.get(i).setFlag(false);//将所有都改为false
        }
        finances.get(s).setFlag(true);//最后设置true
        financeAdapter.notifyDataSetChanged();
    }

    /**
     * Parses the string as a double and formats it with the device locale's default number format,
     * so grouping and decimal marks follow that locale; a non-numeric string throws
     * NumberFormatException.
     */
    public String formatAmount(String string) {
        return DecimalFormat.getInstance().format(Double.parseDouble(string));
    }

    @OnClick({R.id.rl_mywallet_submit, R.id.tv_mywallet_submit_service, R.id.tv_my_wallet_add_account, R.id.tv_mywallet_submit_all, R.id.tv_mywallet_submit_submit})
    public void onClick(View v) {
        // One handler for all five bound click targets, chosen by view id.
        switch (v.getId()) {
            case R.id.rl_mywallet_submit://选择账户
                showBankSelector();
                break;
            case R.id.tv_mywallet_submit_all://全部提现
                if (walletHome != null) {
                    // The whole available amount is written as a plain string, which submit parses
                    // as a decimal number.
                    et_sunmit.setText("" + walletHome.useableAmount);
                }
                break;
            case R.id.tv_mywallet_submit_service://服务热线
                ServiceCallHelper.getInstance().showCallDialog(this);
                break;
            case R.id.tv_my_wallet_add_account:
                // Opens the add-account web page at the API base URL plus "account/add"; onResume
                // reloads the account list when the user comes back with withdrawStatus 1.
                Intent intentwallet = new Intent(this, DrpDetailActivity.class);
                intentwallet.putExtra("url", UrlConfig.getApiBaseUrl() + "account/add");
                intentwallet.putExtra("key_top", false);
                startActivity(intentwallet);
                break;
            case R.id.tv_mywallet_submit_submit://点击提现
                // Checks run in order and stop at the first failure: empty, not positive, below
                // minAmount, above the usable balance, above maxAmount, then a request already in
                // flight. With min 100, usable 500 and max 300, "50" fails the minimum, "400"
                // passes the balance check but fails the maximum, and "250" is sent.
                String tx = et_sunmit.getText().toString();
                if (StringUtils.isEmpty(tx)) {
                    Toast.makeText(MyWalletSubmitActivity.this, R.string.bill_input_money, Toast.LENGTH_SHORT).show();
                } else if (Double.parseDouble(tx) <= 0) {
                    Toast.makeText(MyWalletSubmitActivity.this, R.string.bill_input_money_format, Toast.LENGTH_SHORT).show();
                } else if (Double.parseDouble(tx) < selectedFinance.minAmount) {//最低提现
                    Toast.makeText(MyWalletSubmitActivity.this, "您输入的金额小于最低提现金额", Toast.LENGTH_SHORT).show();
                } else if (Double.parseDouble(tx) > walletHome.useableAmount) {
                    Toast.makeText(MyWalletSubmitActivity.this, R.string.bill_input_money_large, Toast.LENGTH_SHORT).show();
                } else if (Double.parseDouble(tx) > selectedFinance.maxAmount) {//最高提现
                    Toast.makeText(MyWalletSubmitActivity.this, "您输入的金额大于最高提现金额(" + selectedFinance.maxAmount + "元)", Toast.LENGTH_SHORT).show();
                } else if (!submitting){
                    // Set before the request goes out, so a tap before the reply only shows the
                    // wait toast.
                    submitting = true;
                    submitWithdraw(accountNo, tx);//申请提现状态检测接口
                } else {
                    Toast.makeText(MyWalletSubmitActivity.this, "提现申请中，请稍后", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 调用接口检查后提交申请或打开提现协议界面
     */
    private void submitWithdraw(final String accountNo, final String tx) {
        // Runs the switch check for the chosen account with setShowDialog(false); the amount
        // travels in the callback through the final parameters.
        WithdrawSwitch withdrawSwitch = new WithdrawSwitch(accountNo);
        ApiRequest apiRequest = new ApiRequest(this, withdrawSwitch, new ErrorHandlingCallback(MyWalletSubmitActivity.this) {

            @Override
            public void onResponse(Object result) {
                // The flag is cleared before the result is examined, so any reply allows a new
                // submit. Only a WithdrawCheckEntity proceeds: isLimit 1 opens the protocol screen
                // with the account info and URL from the reply, any other value applies at once.
                submitting = false;
                if (result != null && result instanceof WithdrawCheckEntity) {
                    WithdrawCheckEntity withdrawCheckEntity = (WithdrawCheckEntity) result;

                    //有提现限制时打开提现协议页面，否则直接申请提现
                    if (withdrawCheckEntity.getIsLimit() == 1) {
                        openWithdrawProtocol(accountNo, tx,withdrawType, withdrawCheckEntity.getAccountInfo(), withdrawCheckEntity.getClickUrl());
                    } else {
                        doWithdraw(accountNo, tx);
                    }
                }
            }

            @Override
            public void onNetworkError(APIException e) {
                // The shared error handling runs first, then the flag is cleared so the user can
                // try again.
                super.onNetworkError(e);
                submitting = false;
            }

            @Override
            public void onFailure(BaseRequest request, RequestResult result) {
                super.onFailure(request, result);
                submitting = false;
            }
        });
        apiRequest.setShowDialog(false);
        apiRequest.execute();
    }

    // 打开提现协议页面
    private void openWithdrawProtocol(String accountNo, String tx,String type, String accountInfo, String clickUrl) {
        // All five values go into one Bundle under the extra "key_withdraw"; unlike the direct
        // path, this screen stays open beneath the protocol screen.
        Bundle bundle = new Bundle();
        bundle.putString("key_guide_account_no", accountNo);
        bundle.putString("key_withdraw_ammount", tx);
        bundle.putString("key_withdraw_type", type);
        bundle.putString("key_account_data", accountInfo);
        bundle.putString("key_account_url", clickUrl);
        Intent intent = new Intent(this, WithdrawProtocolActivity.class);
        intent.putExtra("key_withdraw", bundle);
        startActivity(intent);
    }


    /**
     * 申请提现
     */
    private void doWithdraw(String accountNo, String tx) {
        // fundAccountId is read from user preferences, with an empty string when it was never
        // stored.
        WithdrawApplyRequest request = new WithdrawApplyRequest(UserPrefs.getInstance(this).getString("fundAccountId", ""), tx, accountNo);
        ApiRequest apiRequest = new ApiRequest(this, request, new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object object) {
                // The amount field is cleared on success and on failure alike, so any retry starts
                // from an empty field.
                et_sunmit.setText("");
                MyWalletSubmitResult result = (MyWalletSubmitResult) object;
                openSubmitDetail(result.drawNo);
            }

            @Override
            public void onFailure(BaseRequest request, RequestResult result) {
                et_sunmit.setText("");
                // Status 89006 gets a non-cancelable dialog whose only button closes this screen;
                // every other failure falls back to the shared handling.
                if (89006 == result.getStatus()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(HbcService.appContext);
                    builder.setCancelable(false);
                    builder.setTitle(YDJApplication.instance.getResources().getString(R.string.tips));
                    if (request != null) {
                        // The request code is added in brackets after the message whenever a
                        // request object is present.
                        builder.setMessage(result.getMessage() + "(" + request.getCode() + ")");//(code)
                    } else {
                        builder.setMessage(result.getMessage());
                    }
                    builder.setPositiveButton(YDJApplication.instance.getResources().getString(R.string.i_know), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
                    DialogManager.getInstance().showDialog(builder.create());
                } else {
                    super.onFailure(request, result);
                }
            }
        });
        apiRequest.execute();
    }

    private void openSubmitDetail(String drawNo) {
        // Opens the detail for drawNo with the title flag set, then finishes so back navigation
        // skips the submitted form.
        Intent intent = new Intent(this, MyWalletSubmitDetailActivity.class);
        intent.putExtra("drawNo", drawNo);
        intent.putExtra("title", true);
        startActivity(intent);
        finish();
    }

    private void showBankSelector() {
        // The stub is inflated once and the view reused; the empty listener on its root makes it
        // clickable, so taps on the overlay do not reach the form below.
        if (bankView == null) {
            bankView = submitViewStub.inflate();
            bankView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            bankView.findViewById(R.id.my_wallet_submit_bank_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideBankSelector();
                }
            });
        }
        // Layout manager, adapter and item listener are set again on each open, so the list
        // follows the adapter from the latest load. Picking an item shows that account and closes
        // the overlay.
        RecyclerView recyclerView = (RecyclerView) bankView.findViewById(R.id.rv_my_wallet_submit_bank);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(financeAdapter);
        financeAdapter.setClickListener(new WalletAccountAdapter2.AccountClickListener() {
            @Override
            public void onItemClick(View v, int location, Finance finance) {
                showFinance(finance, location);
                hideBankSelector();
            }
        });
        bankView.setVisibility(View.VISIBLE);
        // Fades the overlay in from fully transparent over 300 ms.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(bankView, View.ALPHA, 0.0f, 1.0f);
        objectAnimator.setDuration(300);
        objectAnimator.start();
    }

    private void hideBankSelector() {
        // Does nothing unless the overlay exists and is shown; the view is hidden only when the
        // 300 ms fade-out ends, so it stays on screen while fading.
        if (bankView != null && bankView.isShown()) {
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(bankView, View.ALPHA, 1.0f, 0.0f);
            objectAnimator.setDuration(300);
            objectAnimator.start();
            objectAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    bankView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the static handle so it no longer points at this destroyed screen.
        instance = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume with status 1, picking up accounts added in the web page; on first
        // start it follows the load already sent by initWalletView.
        if (walletHome != null && 1 == walletHome.withdrawStatus) {
            loadBankList();
        }
    }
}
