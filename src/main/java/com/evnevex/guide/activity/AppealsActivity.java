/*
 * Shows the appeal filed for the order passed as key_order_no. onCreate fetches it with
 * GuideComplainRequest, and showComplain rebuilds contentLayout as text rows, one AppealsPicView
 * per voucher picture, and a log view. Picture views call back into startPictureSelection or
 * openPictureUpload, and both record currentPicView. The picker result (onGalleryResult,
 * onCameraResult) or the viewer result in onActivityResult is later written into that view.
 * currentPicView is the only link between a view and a result that arrives later, so every pick
 * must start through one of those two methods.
 */
package com.evnevex.guide.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnevex.guide.R;
import com.evnevex.guide.data.bean.GuideComplainBean;
import com.evnevex.guide.data.bean.OrderVoucherPicsBean;
import com.evnevex.guide.utils.PhotoPickerHelper;
import com.evnevex.guide.utils.DeviceUtils;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;
import com.evnevex.guide.widget.appeals.AppealsLogView;
import com.evnevex.guide.widget.appeals.AppealsPicView;

import api.request.GuideComplainRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 我要申诉: the guide's appeal on an order and how it was handled. Extra: key_order_no. The
 * appeal's voucher pictures show as AppealsPicViews; one still missing is picked and uploaded.
 */
public class AppealsActivity extends BasicActivity implements PhotoPickerHelper.ResultListener {

    /**
     * Marks the OrderUploadPictureActivity result in onActivityResult; PhotoPickerHelper is still
     * offered every result before this code is checked.
     */
    static final int REQUEST_EDIT_PICTURE = 0x17;

    LinearLayout contentLayout;
    /**
     * Built with this activity as its ResultListener, so picks it completes arrive in
     * onGalleryResult and onCameraResult below.
     */
    PhotoPickerHelper pictureHelper = new PhotoPickerHelper(this);
    /**
     * Set before every picker or viewer launch and never cleared, so a result always goes to the
     * last view that started one.
     */
    AppealsPicView currentPicView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_appeals;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentLayout = (LinearLayout) findViewById(R.id.appeals_content);
        findViewById(R.id.appeals_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String orderNo = getIntent().getStringExtra("key_order_no");
        // Only a GuideComplainBean result is shown; any other result leaves contentLayout as it
        // was.
        new ApiRequest(this, new GuideComplainRequest(orderNo), new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object result) {
                if (result instanceof GuideComplainBean) {
                    showComplain((GuideComplainBean) result);
                }
            }
        }).execute();
    }

    void showComplain(GuideComplainBean bean) {
        // Clearing first means a second call replaces the content instead of appending to it.
        contentLayout.removeAllViews();
        if (!bean.isExist()) {
            addText("该订单暂无申诉", 15, "#888888");
            return;
        }
        // addText skips null or empty text, so a missing scene text or remark just leaves no row.
        addText(bean.getSceneText(), 16, "#151515");
        addText(bean.getRemark(), 14, "#666666");
        if (bean.getServiceVoucherPics() != null) {
            for (OrderVoucherPicsBean picture : bean.getServiceVoucherPics()) {
                AppealsPicView picView = new AppealsPicView(this);
                contentLayout.addView(picView);
                // The view is added before bind. The last argument is true only when the picture
                // already has a URL, so a picture with an empty URL binds with false.
                picView.bind(this, picture, !TextUtils.isEmpty(picture.getUrl()));
            }
        }
        // The log view is added only when there is at least one log entry.
        if (bean.getLogs() != null && !bean.getLogs().isEmpty()) {
            AppealsLogView logView = new AppealsLogView(this);
            contentLayout.addView(logView);
            logView.showLogs(bean.getLogs());
        }
    }

    /**
     * Size is in sp, the colour is a hex string parsed by Color.parseColor, and a 6dp top padding
     * separates stacked rows.
     */
    private void addText(String text, int sizeSp, String color) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TextView textView = new TextView(this);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setTextColor(Color.parseColor(color));
        textView.setPadding(0, DeviceUtils.dpToPx(6), 0, 0);
        textView.setText(text);
        contentLayout.addView(textView);
    }

    public void startPictureSelection(AppealsPicView picView) {
        currentPicView = picView;
        pictureHelper.showPhotoChooserPopup(this);
    }

    /**
     * A picked picture opens in the viewer, where it may be taken again.
     */
    public void openPictureUpload(AppealsPicView picView) {
        currentPicView = picView;
        ArrayList<OrderVoucherPicsBean> list = new ArrayList<>();
        list.add(picView.getOrderVoucherPicsBean());
        Intent intent = new Intent(this, OrderUploadPictureActivity.class);
        intent.putExtra("key_order_picture_mode", 1);
        intent.putParcelableArrayListExtra("key_order_upload_pciture_infos", list);
        startActivityForResult(intent, REQUEST_EDIT_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the helper first so gallery and camera results reach the listener
        // callbacks; this screen's own request code is checked after that.
        pictureHelper.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EDIT_PICTURE && data != null && currentPicView != null) {
            OrderVoucherPicsBean bean = data.getParcelableExtra("key_order_vocher_bean");
            // A returned bean without a local picture path is ignored, and the view keeps its
            // current picture.
            if (bean != null && !TextUtils.isEmpty(bean.getLocalPicPath())) {
                currentPicView.setOrderVoucherPicsBean(bean);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onGalleryResult(String path) {
        // An empty path, or no view having started a pick, leaves everything unchanged.
        if (currentPicView != null && !TextUtils.isEmpty(path)) {
            currentPicView.setPic(path);
        }
    }

    @Override
    public void onCameraResult(String path) {
        // A camera result is handled exactly like a gallery pick.
        onGalleryResult(path);
    }

    @Override
    public void onCropResult(String path) {
    }

    @Override
    public void onAlbumResult(List<String> idList) {
    }
}
