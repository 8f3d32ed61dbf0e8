/*
 * Shows one append order fetched by its append number. When a quoted amount was passed in, it also
 * rebuilds the quoted items from per-tid values stored in preferences and recomputes the totals
 * and fee before the user submits them. onCreate reads the intent extras and starts the detail
 * request. The request's callback stores the response and calls bindDetail, which fills the views,
 * sets up the item list and, only when money is non-null, builds appendments and the two totals.
 * Submit needs that list to be non-empty and sends it with both totals in one quote request,
 * closing the screen on success.
 */
package com.evnevex.guide.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.adapter.AppendDetailAdapter;
import com.evnevex.guide.data.bean.TradeAppendment;
import com.evnevex.guide.data.entity.AppendMentDetailEntity;
import com.evnevex.guide.data.entity.AppendmentDetail;
import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.utils.PreferenceStore;
import com.evnevex.guide.utils.net.APIException;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;
import com.evnevex.guide.widget.FullyLinearLayoutManager;
import com.lzy.imagepicker.bean.ImageItem;

import api.request.AppendDetailList;
import api.request.AppendQuote;
import api.request.BaseRequest;

import java.util.ArrayList;
import java.util.List;

public class AdditionalOrderActivity extends BaseMessageHandlerActivity {
    @BindView(R.id.activity_additional_detail_orderno)
    TextView activity_additional_detail_orderno;
    @BindView(R.id.activity_additional_detail_orderTip)
    TextView activity_additional_detail_orderTip;
    @BindView(R.id.activity_additional_detail_tag_type)
    ImageView activity_additional_detail_tag_type;
    @BindView(R.id.activity_additional_detail_total_amount)
    TextView activity_additional_detail_total_amount;
    @BindView(R.id.activity_additional_detail_actual_total_amount)
    TextView activity_additional_detail_actual_total_amount;
    @BindView(R.id.activity_additional_detail_poundage)
    TextView activity_additional_detail_poundage;
    @BindView(R.id.activity_additional_detail_payment_method)
    TextView activity_additional_detail_payment_method;
    @BindView(R.id.activity_additional_detail_tips)
    TextView activity_additional_detail_tips;
    @BindView(R.id.activity_additional_detail_tip)
    LinearLayout activity_additional_detail_tip;
    @BindView(R.id.activity_additional_detail_recycView)
    RecyclerView activity_additional_detail_recycView;
    @BindView(R.id.activity_additional_detail_submit)
    TextView activity_additional_detail_submit;
    /**
     * Keys for the intent extras read in onCreate; EXTRA_TID and EXTRA_TID_FALLBACK hold the same
     * key text, so either one reads the same extra.
     */
    public static final String EXTRA_APPEND_NO = "appendNo";
    public static final String EXTRA_TID = "tid";
    public static final String EXTRA_CURRENCY_NAME = "currencyName";
    public static final String EXTRA_CURRENCY_RATE = "currencyRate";
    public static final String EXTRA_MONEY = "money";
    public static final String EXTRA_IMAGE_GROUP = "imageGroup";
    public static final String EXTRA_FR = "fr";
    public static final String EXTRA_TID_FALLBACK = "tid";
    /**
     * Copied from the launching intent in onCreate; any missing extra stays null, and a null money
     * is what skips the local quote rebuild in bindDetail.
     */
    String appendNo;
    String tid;
    String currencyName;
    String currencyRate;
    String money;
    ArrayList<ImageItem> imageGroup;
    AppendDetailAdapter adapter;
    /**
     * Response of the detail request; it stays null until the success callback runs, and every
     * read in bindDetail depends on it.
     */
    AppendMentDetailEntity appendDetail;
    List<AppendmentDetail> appendDetails;
    /**
     * Quoted items sent on submit; built only in bindDetail when money is non-null, so onClick
     * treats null or empty as nothing quoted yet.
     */
    List<TradeAppendment> appendments;
    /**
     * Set together with appendments: totalAmount is the summed quoted amount before conversion,
     * and totalWithPoundage is that amount converted to CNY plus the clamped fee.
     */
    Double totalAmount;
    Double totalWithPoundage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_additional_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appendNo = getIntent().getStringExtra(EXTRA_APPEND_NO);
        tid = getIntent().getStringExtra(EXTRA_TID);
        currencyName = getIntent().getStringExtra(EXTRA_CURRENCY_NAME);
        currencyRate = getIntent().getStringExtra(EXTRA_CURRENCY_RATE);
        money = getIntent().getStringExtra(EXTRA_MONEY);
        // Unchecked cast of the serialized extra; it is null when the extra is absent and is
        // handed unchanged to the adapter.
        imageGroup = (ArrayList) getIntent().getSerializableExtra(EXTRA_IMAGE_GROUP);
        // The request starts after the extras are read because bindDetail passes them to the
        // adapter and uses money and currencyRate.
        loadDetail();
    }

    /**
     * On success the entity is cast to AppendMentDetailEntity and bound; network errors and
     * failures only get ErrorHandlingCallback's default handling, so the views stay unfilled.
     */
    private void loadDetail() {
        AppendDetailList appendDetail = new AppendDetailList(appendNo);
        new ApiRequest(AdditionalOrderActivity.this, appendDetail, new ErrorHandlingCallback(AdditionalOrderActivity.this) {

            @Override
            public void onResponse(Object entity) {
                // Qualified with the activity name because loadDetail's local request variable has
                // the same name, appendDetail.
                AdditionalOrderActivity.this.appendDetail = (AppendMentDetailEntity) entity;
                bindDetail();
            }

            @Override
            public void onNetworkError(APIException exception) {
                super.onNetworkError(exception);
            }

            @Override
            public void onFailure(BaseRequest request, RequestResult result) {
                super.onFailure(request, result);
            }
        }).execute();
    }

    /**
     * Must run only after appendDetail is set; when money was passed in, the totals and fee shown
     * from the server are overwritten by values rebuilt from preferences.
     */
    private void bindDetail() {
        activity_additional_detail_orderno.setText(appendDetail.getAppendNo());
        // Status picks the tag image: 1 also shows the submit button, and 3 and 5 also show the
        // tip row with orderTips when present; any other value leaves the tag image unchanged.
        if (appendDetail.getAppendStatus() == 1) {
            activity_additional_detail_tag_type.setImageDrawable(getResources().getDrawable(R.mipmap.addcost_offer));
            activity_additional_detail_submit.setVisibility(View.VISIBLE);
        } else if (appendDetail.getAppendStatus() == 2) {
            activity_additional_detail_tag_type.setImageDrawable(getResources().getDrawable(R.mipmap.addcost_payment));
        } else if (appendDetail.getAppendStatus() == 3) {
            activity_additional_detail_tag_type.setImageDrawable(getResources().getDrawable(R.mipmap.addcost_refuse));
            activity_additional_detail_tip.setVisibility(View.VISIBLE);
            if (appendDetail.getOrderTips() != null) {
                activity_additional_detail_orderTip.setText(appendDetail.getOrderTips());
            }
        } else if (appendDetail.getAppendStatus() == 4) {
            activity_additional_detail_tag_type.setImageDrawable(getResources().getDrawable(R.mipmap.addcost_comlete));
        } else if (appendDetail.getAppendStatus() == 5) {
            activity_additional_detail_tip.setVisibility(View.VISIBLE);
            activity_additional_detail_tag_type.setImageDrawable(getResources().getDrawable(R.mipmap.addcost_refund));
            if (appendDetail.getOrderTips() != null) {
                activity_additional_detail_orderTip.setText(appendDetail.getOrderTips());
            }
        }
        // Only pay type 1 sets the payment method text; other types keep what the layout already
        // shows.
        if (appendDetail.getPayType() == 1) {
            activity_additional_detail_payment_method.setText("实报实销");
        }
        activity_additional_detail_tips.setText(appendDetail.getPayTips());
        // Server totals are shown first; the money branch below replaces the total, fee and actual
        // amount texts.
        activity_additional_detail_total_amount.setText(appendDetail.getCurrencyName() + " " + appendDetail.getAllAmount());
        activity_additional_detail_poundage.setText("已包含CNY" + appendDetail.getPriceGuide() + "作为此订单手续费");
        activity_additional_detail_actual_total_amount.setText("CNY " + appendDetail.getShouldPayAmount());
        appendDetails = appendDetail.getAppendmentDetailList();
        // The adapter receives the whole entity plus the intent values, not the appendDetails
        // list.
        adapter = new AppendDetailAdapter(appendDetail, this, appendNo, tid, imageGroup, currencyName, currencyRate, money);
        activity_additional_detail_recycView.setAdapter(adapter);
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this);
        activity_additional_detail_recycView.setLayoutManager(linearLayoutManager);
        activity_additional_detail_recycView.setNestedScrollingEnabled(false);
        activity_additional_detail_recycView.setHasFixedSize(true);
        activity_additional_detail_recycView.setFocusable(false);
        if (money != null) {
            appendments = new ArrayList<>();
            // Running sum of the integer ymoney values across all items; an item without a stored
            // ymoney adds nothing.
            int yAmount = 0;
            // Rebuild each quoted item from the values stored per tid in preferences
            for (int i = 0; i < appendDetails.size(); i++) {
                // Each key is the item's tid followed by a fixed suffix: yfr holds the image URL
                // list, and yname, yrate and ymoney hold the currency name, rate and amount.
                List<String> fr = PreferenceStore.getInstance(this).getList(appendDetails.get(i).getTid() + "yfr");
                String yfr = PreferenceStore.getInstance(this).getString(appendDetails.get(i).getTid() + "yname", null);
                String yRate = PreferenceStore.getInstance(this).getString(appendDetails.get(i).getTid() + "yrate", null);
                String yMoney = PreferenceStore.getInstance(this).getString(appendDetails.get(i).getTid() + "ymoney", null);
                if (yMoney != null) {
                    // ymoney must be integer text, since Integer.parseInt throws
                    // NumberFormatException otherwise; yrate must likewise parse as a float below.
                    yAmount += Integer.parseInt(yMoney);
                }

                TradeAppendment tradeAppendment = new TradeAppendment();
                tradeAppendment.setAppendOrderNo(appendDetails.get(i).getAppendOrderNo());
                tradeAppendment.setTid(appendDetails.get(i).getTid());
                // Stored values are applied only when present, so any missing one keeps
                // TradeAppendment's default.
                if (yfr != null) {
                    tradeAppendment.setCurrencyName(yfr);
                }
                if (yRate != null) {
                    tradeAppendment.setCurrencyRate(Float.parseFloat(yRate));
                }
                if (yMoney != null) {
                    tradeAppendment.setAppendTotalMount(Double.parseDouble(yMoney));
                }
                tradeAppendment.setAttachmentUrl(appendDetails.get(i).getAttachmentUrl());
                // The first six URLs fill image slots 1 to 6 in order; any URL beyond the sixth is
                // ignored.
                if (fr != null && fr.size() > 0) {
                    for (int j = 0; j < fr.size(); j++) {
                        if (j == 0) {
                            tradeAppendment.setImage1Url(fr.get(0));
                        } else if (j == 1) {
                            tradeAppendment.setImage2Url(fr.get(1));
                        } else if (j == 2) {
                            tradeAppendment.setImage3Url(fr.get(2));
                        } else if (j == 3) {
                            tradeAppendment.setImage4Url(fr.get(3));
                        } else if (j == 4) {
                            tradeAppendment.setImage5Url(fr.get(4));
                        } else if (j == 5) {
                            tradeAppendment.setImage6Url(fr.get(5));
                        }
                    }
                }
                appendments.add(tradeAppendment);
            }
            // The sum is turned into text and parsed back for each calculation, so every use below
            // sees the same integer value.
            String yAmounts = yAmount + "";
            activity_additional_detail_total_amount.setText(currencyName + " " + Integer.parseInt(yAmounts));
            // Fee is ceil(amount × currencyRate × pricePercent). With amount 100, rate "6.5" and
            // percent 0.02, that is ceil(13.0) = 13. A downLimit of 20 then raises it to 20, and
            // an upLimit of 10 lowers it to 10. currencyRate must be numeric text here, or
            // parseDouble throws.
            int poundage = (int) Math.ceil((Double.parseDouble(yAmounts) * Double.parseDouble(currencyRate)) * appendDetail.getPricePercent());
            // The fee is kept between the lower and upper limit
            int poundages;
            if (poundage < appendDetail.getDownLimit()) {
                poundages = appendDetail.getDownLimit();
            } else if (poundage > appendDetail.getUpLimit()) {
                poundages = appendDetail.getUpLimit();
            } else {
                // Inside the limits, the fee is the same ceiling value computed above.
                poundages = (int) Math.ceil((Double.parseDouble(yAmounts) * Double.parseDouble(currencyRate)) * appendDetail.getPricePercent());
            }
            activity_additional_detail_poundage.setText("已包含" + poundages + "作为此订单手续费");
            // The actual CNY total is the converted amount rounded up plus the fee; in the example
            // above, ceil(650.0) + 20 = 670.
            activity_additional_detail_actual_total_amount.setText("CNY " + ((int) Math.ceil(Double.parseDouble(yAmounts) * Double.parseDouble(currencyRate)) + poundages));
            // The same total is kept as a double for the submit request, while totalAmount keeps
            // the unconverted sum, for example 100.0.
            totalWithPoundage = Math.ceil(Double.parseDouble(yAmounts) * Double.parseDouble(currencyRate)) + poundages;
            totalAmount = Double.parseDouble(yAmounts);
        }
    }

    /**
     * Handles both submit and back; submit needs at least one rebuilt item, and otherwise shows a
     * short toast asking for a quote first.
     */
    @OnClick({R.id.activity_additional_detail_submit, R.id.activity_additional_price_detail_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_additional_detail_submit:
                if (appendments != null && appendments.size() > 0) {
                    submitAppend();
                } else {
                    Toast.makeText(AdditionalOrderActivity.this, "请对订单进行报价", Toast.LENGTH_SHORT).show();
                }


                break;
            case R.id.activity_additional_price_detail_back:
                finish();
                break;
        }
    }

    /**
     * Sends appendNo, the rebuilt items and both totals in one request; the screen closes only on
     * success, and errors get ErrorHandlingCallback's default handling.
     */
    private void submitAppend() {
        AppendQuote appendBill = new AppendQuote(appendNo, appendments, totalWithPoundage, totalAmount);
        new ApiRequest(AdditionalOrderActivity.this, appendBill, new ErrorHandlingCallback(AdditionalOrderActivity.this) {
            @Override
            public void onResponse(Object target) {
                finish();
            }

            @Override
            public void onNetworkError(APIException exception) {
                super.onNetworkError(exception);
            }

            @Override
            public void onFailure(BaseRequest request, RequestResult result) {
                super.onFailure(request, result);
            }
        }).execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
