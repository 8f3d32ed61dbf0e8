/*
 * Shows a voucher's proof pictures and remark and resubmits the voucher. The base class provides
 * orderVoucher, the picture list, the recycler view and submitVoucher. This class preloads the
 * voucher's pictures, builds a footer with an input box and a submit action, and answers RESULT_OK
 * when the base class reports success.
 */
package com.evnevex.guide.activity;

import android.os.Bundle;

import com.evnevex.guide.R;
import com.evnevex.guide.adapter.OrderPictureAdapter;

/**
 * 上传凭证: the proof pictures of an order voucher (key_order_vocher) and a remark, sent with the
 * voucher's own type. Answers RESULT_OK once the voucher is uploaded.
 */
public class UploadProvePictureActivity extends BaseUploadProvePictureActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_prove_picture;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a voucher there is nothing to show, and the return stops the rest of onCreate
        // from reading a null voucher.
        if (orderVoucher == null) {
            finish();
            return;
        }
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (orderVoucher.picList != null) {
            // The voucher's existing pictures are loaded before the adapter is built, so the grid
            // starts with them.
            pictures.addAll(orderVoucher.picList);
        }
        initRecyclerView();
    }

    @Override
    public void initAdapter() {
        pictureAdapter = new OrderPictureAdapter(pictures, this, this, 0);
        // The footer state is set before the adapter is attached to the list.
        pictureAdapter.setFooterState(createPresenter());
        recyclerView.setAdapter(pictureAdapter);
    }

    /**
     * The footer: a remark box and the submit button, which sends the voucher with its type.
     */
    @Override
    public OrderPictureAdapter.OrderPictureFooterState createPresenter() {
        OrderPictureAdapter.OrderPictureFooterState footerState = new OrderPictureAdapter.OrderPictureFooterState();
        footerState.showInput = true;
        footerState.actionText = "提交";
        footerState.actionType = orderVoucher.type;
        footerState.inputContent = orderVoucher.remark;
        return footerState;
    }

    /**
     * The footer's submit (3, or 4 for an appeal) sends the voucher with its own type.
     */
    @Override
    public void onVoucherTypeChanged(int type) {
        // The type argument is not used; submitVoucher is always sent the voucher's own type.
        submitVoucher(orderVoucher.type);
    }

    @Override
    public void onVoucherSubmitted(int type) {
        // The caller gets RESULT_OK only after a successful submit. Leaving any other way gives
        // Android's default RESULT_CANCELED.
        setResult(RESULT_OK);
        finish();
    }
}
