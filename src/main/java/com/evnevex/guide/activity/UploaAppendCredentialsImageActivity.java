/*
 * Collects a quote for one additional-cost item: a currency chosen from the order's rate list, an
 * amount, and up to six receipt pictures. Intent extras prefill the fields, and loadRates fetches
 * the rate JSON in the background; the currency popup can open only once that JSON has arrived.
 * Pictures from PhotoPickerHelper all pass through addImage into imageItems, the same list the
 * grid adapter reads. Submitting checks the currency and amount, then uploadImage uploads the
 * pictures one by one, and saveQuote stores and forwards the quote only after the last upload
 * succeeds.
 */
package com.evnevex.guide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.adapter.ImageAdapter;
import com.evnevex.guide.utils.ApiErrorHandler;
import com.evnevex.guide.utils.PhotoPickerHelper;
import com.evnevex.guide.utils.PreferenceStore;
import com.evnevex.guide.utils.net.APIException;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;
import com.evnevex.guide.utils.okhttp.OssUploadHelper;
import com.evnevex.guide.utils.okhttp.RequestCallbackAdapter;
import com.lzy.imagepicker.bean.ImageItem;

import org.json.JSONObject;

import api.request.CurrencyRate;
import app.dialog.CountryRatePopup;
import app.dialog.RateSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Quote of one additional-cost item (opened from AppendDetailAdapter's quote button): the guide
 * picks the currency from the order's rates (CurrencyRate), enters the amount and adds the
 * receipt pictures. Submitting uploads the pictures, keeps the quote under the item's tid in
 * PreferenceStore ("yfr" picture URLs, "yname", "yrate", "ymoney") and goes back to
 * AdditionalOrderActivity with the quote as extras.
 * Extras: orderNo, appendNo, tid, selImageList (pictures chosen before), currencyName,
 * currencyRate, money.
 */
public class UploaAppendCredentialsImageActivity extends BaseMessageHandlerActivity implements PhotoPickerHelper.ResultListener, RateSelectListener {

    /** TradeAppendment holds six picture slots. */
    private static final int MAX_IMAGES = 6;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.append_credentials_currency)
    TextView currencyText;
    @BindView(R.id.append_credentials_money)
    EditText moneyEdit;
    @BindView(R.id.append_credentials_images)
    RecyclerView imageList;

    String orderNo;
    String appendNo;
    String tid;
    String currencyName;
    String currencyRate;
    String money;
    /**
     * This list object is also held by ImageAdapter, so adding to it and then calling
     * notifyDataSetChanged is how the grid updates. The whole list is sent back as the image-group
     * extra.
     */
    ArrayList<ImageItem> imageItems;

    /** The order's currencies and rates, a JSON array as CurrencyRate returns it. */
    String rateData;
    /**
     * Built on the first currency tap and reused afterwards, so it keeps the rateData it was given
     * at that moment.
     */
    CountryRatePopup ratePopup;
    PhotoPickerHelper pictureHelper;
    ImageAdapter imageAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_append_credentials;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        orderNo = intent.getStringExtra("orderNo");
        appendNo = intent.getStringExtra("appendNo");
        tid = intent.getStringExtra("tid");
        currencyName = intent.getStringExtra("currencyName");
        currencyRate = intent.getStringExtra("currencyRate");
        money = intent.getStringExtra("money");
        // A missing extra gives null, and an empty list takes its place so later size() calls
        // never fail.
        imageItems = (ArrayList<ImageItem>) intent.getSerializableExtra("selImageList");
        if (imageItems == null) {
            imageItems = new ArrayList<>();
        }

        pictureHelper = new PhotoPickerHelper(this);
        // The picture grid has four columns, so the six slots take two rows.
        imageList.setLayoutManager(new GridLayoutManager(this, 4));
        imageAdapter = new ImageAdapter(this, imageItems);
        imageList.setAdapter(imageAdapter);
        // Called before loadRates so a prefilled currency shows even if the rate request fails.
        bindCurrency();
        if (money != null) {
            moneyEdit.setText(money);
        }
        // The response only fills rateData, so until it arrives a tap on the currency line does
        // nothing.
        loadRates();
    }

    private void bindCurrency() {
        if (currencyName != null) {
            // The label is the name, a fixed word, then the rate; for example, name "USD" with
            // rate "6.9" gives "USD汇率 6.9". A null name leaves the layout's text unchanged.
            currencyText.setText(currencyName + "汇率 " + currencyRate);
        }
    }

    private void loadRates() {
        new ApiRequest(this, new CurrencyRate(orderNo), new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object result) {
                // Kept as the raw string and handed unparsed to CountryRatePopup.
                rateData = (String) result;
            }
        }).execute();
    }

    @OnClick({R.id.append_credentials_currency, R.id.append_credentials_add_image, R.id.append_credentials_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.append_credentials_currency:
                // Null until loadRates has answered, so early taps are ignored.
                if (rateData != null) {
                    if (ratePopup == null) {
                        ratePopup = new CountryRatePopup(this, this, rateData);
                    }
                    ratePopup.show();
                }
                break;
            case R.id.append_credentials_add_image:
                // Opens the album with only the remaining slots. For example, with 4 pictures the
                // album allows 2 more, and at 6 the button does nothing.
                if (imageItems.size() < MAX_IMAGES) {
                    pictureHelper.openMultiAlbum(this, MAX_IMAGES - imageItems.size());
                }
                break;
            case R.id.append_credentials_submit:
                // The trimmed text is written back to money, so saveQuote stores and forwards the
                // trimmed value. Beyond being non-empty, the amount is not checked.
                money = moneyEdit.getText().toString().trim();
                if (TextUtils.isEmpty(currencyName) || TextUtils.isEmpty(money)) {
                    Toast.makeText(this, "请选择币种并填写金额", Toast.LENGTH_SHORT).show();
                } else {
                    // Starts the chain at index 0 with a fresh list. With no pictures it goes
                    // straight to saveQuote with an empty list.
                    uploadImage(0, new ArrayList<String>());
                }
                break;
        }
    }

    @Override
    public void onRateSelected(int position, JSONObject jsonObject) {
        // optString yields "" for a missing key, and that counts as "no currency" at submit.
        currencyName = jsonObject.optString("currencyName");
        currencyRate = jsonObject.optString("currencyRate");
        bindCurrency();
        ratePopup.dismiss();
    }

    /**
     * Uploads the pictures one after another from index, collecting their addresses; after the
     * last one the quote is saved.
     */
    private void uploadImage(final int index, final ArrayList<String> urls) {
        // The end case of the chain: once index reaches the size, every picture has been uploaded.
        // The URLs are in picture order because each upload starts only after the previous one
        // succeeds.
        if (index >= imageItems.size()) {
            saveQuote(urls);
            return;
        }
        new OssUploadHelper(this, imageItems.get(index).path, new RequestCallbackAdapter() {
            @Override
            public void onSuccess(String url) {
                urls.add(url);
                // The next step starts from this success callback, not from a loop, so uploads
                // never overlap.
                uploadImage(index + 1, urls);
            }

            @Override
            public void onError(APIException apiException) {
                // The chain stops here. Later pictures are not uploaded, nothing is saved and the
                // screen stays open; a new submit starts again from index 0.
                ApiErrorHandler.showNetworkError(UploaAppendCredentialsImageActivity.this, apiException);
            }
        });
    }

    private void saveQuote(List<String> urls) {
        PreferenceStore store = PreferenceStore.getInstance(this);
        // Every key is prefixed with tid so quotes for different items stay apart; for example,
        // tid "42" writes "42yfr", "42yname", "42yrate" and "42ymoney".
        store.putList(tid + "yfr", urls);
        store.putString(tid + "yname", currencyName);
        store.putString(tid + "yrate", currencyRate);
        store.putString(tid + "ymoney", money);

        Intent intent = new Intent(this, AdditionalOrderActivity.class);
        intent.putExtra(AdditionalOrderActivity.EXTRA_APPEND_NO, appendNo);
        intent.putExtra(AdditionalOrderActivity.EXTRA_TID, tid);
        intent.putExtra(AdditionalOrderActivity.EXTRA_CURRENCY_NAME, currencyName);
        intent.putExtra(AdditionalOrderActivity.EXTRA_CURRENCY_RATE, currencyRate);
        intent.putExtra(AdditionalOrderActivity.EXTRA_MONEY, money);
        // The local picture items are forwarded here, while the uploaded URLs go only to the
        // store.
        intent.putExtra(AdditionalOrderActivity.EXTRA_IMAGE_GROUP, imageItems);
        startActivity(intent);
        // Closes this screen after the new AdditionalOrderActivity has been started with the
        // quote.
        finish();
    }

    private void addImage(String path) {
        // Empty paths are ignored. The six-picture cap is checked again here because several
        // results can arrive at once.
        if (!TextUtils.isEmpty(path) && imageItems.size() < MAX_IMAGES) {
            ImageItem item = new ImageItem();
            item.path = path;
            imageItems.add(item);
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGalleryResult(String path) {
        addImage(path);
    }

    @Override
    public void onCameraResult(String path) {
        addImage(path);
    }

    @Override
    public void onCropResult(String path) {
        addImage(path);
    }

    /**
     * Each path goes through addImage, so any path beyond the sixth picture is dropped.
     */
    @Override
    public void onAlbumResult(List<String> idList) {
        if (idList != null) {
            for (String path : idList) {
                addImage(path);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The helper sees the result first, so its requests end in the gallery, camera, crop or
        // album callbacks above.
        pictureHelper.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home closes the screen, and the item is still passed on to the superclass.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
