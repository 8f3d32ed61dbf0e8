/*
 * A tile for one appeal voucher picture, backed by an OrderVoucherPicsBean and an AppealsActivity.
 * bind picks one of two modes. An uploaded picture shows the server image with its creation time
 * and opens a viewer on tap. A pending picture shows either a demo image with its name or the
 * chosen local file. Taps on a pending tile ask the activity to pick or upload a picture, and a
 * chosen path comes in through setPic, which uploads it and redraws on success. picsBean is shared
 * by all these steps and is changed in place.
 */
package com.evnevex.guide.widget.appeals;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.activity.AppealsActivity;
import com.evnevex.guide.activity.OrderUploadPictureActivity;
import com.evnevex.guide.data.bean.OrderVoucherPicsBean;
import com.evnevex.guide.utils.DateUtils;
import com.evnevex.guide.utils.DeviceUtils;
import com.evnevex.guide.utils.ApiErrorHandler;
import com.evnevex.guide.utils.net.APIException;
import com.evnevex.guide.utils.okhttp.OssUploadHelper;
import com.evnevex.guide.utils.okhttp.RequestCallbackAdapter;
import com.evnevex.tools.Logger2;

import java.io.File;
import java.util.ArrayList;

public class AppealsPicView extends RelativeLayout {

    @BindView(R.id.appeals_pic_image)
    ImageView orderPicture;
    @BindView(R.id.appeals_pic_take_select)
    ImageView takeOrderPicture;
    @BindView(R.id.appeals_pic_intro)
    TextView orderPictureIntro;
    @BindView(R.id.appeals_pic_desc)
    TextView orderPictureDesc;

    @BindView(R.id.appeals_pic_location)
    TextView orderPictureLocation;

    /**
     * Thumbnail size in pixels, set once in the constructor and passed to every Glide load so all
     * images scale alike.
     */
    int picWidth, picHeight;
    AppealsActivity activity;
    /**
     * When true the tile is read-only and onClick does nothing.
     */
    boolean uploaded;
    OrderVoucherPicsBean picsBean;

    public AppealsPicView(Context context) {
        this(context, null);
    }

    public AppealsPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.appeals_pic_layout, this);
        ButterKnife.bind(this, this);
        // A third of the screen width, truncated, in a 120:90 ratio: on a 1080 px screen, 1080 ×
        // 0.333 = 359.64 gives 359, and 359 × 90 / 120 = 269. Multiplying before dividing keeps
        // the integer result precise.
        picWidth = (int) (DeviceUtils.getScreenWidth(getContext()) * 0.333f);
        picHeight = picWidth * 90 / 120;
        orderPicture.getLayoutParams().width = picWidth;
        orderPicture.getLayoutParams().height = picHeight;
    }

    /**
     * Must run before any tap or setPic, since those read activity and picsBean; an uploaded bean
     * with an empty URL hides the whole tile.
     */
    public void bind(final AppealsActivity activity, final OrderVoucherPicsBean picsBean, boolean uploaded) {
        this.activity = activity;
        this.picsBean = picsBean;
        this.uploaded = uploaded;
        if (uploaded) {
            if (!TextUtils.isEmpty(picsBean.getUrl())) {
                orderPictureIntro.setVisibility(GONE);
                takeOrderPicture.setVisibility(GONE);

                formatCreateTime();

                updateLocation();

                Glide.with(getContext()).load(picsBean.getUrl())
                        .apply(new RequestOptions().override(picWidth, picHeight)).into(orderPicture);
                orderPicture.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(activity, OrderUploadPictureActivity.class);
                        ArrayList<OrderVoucherPicsBean> list = new ArrayList<>();
                        list.add(picsBean);
                        intent.putParcelableArrayListExtra("key_order_upload_pciture_infos", list);
                        activity.startActivity(intent);

                    }
                });
            } else {
                setVisibility(GONE);
            }
        } else {
            refreshPic();
        }

    }

    @OnClick(R.id.appeals_pic_container)
    public void onClick(View view) {
        // Acts only on pending tiles after bind has supplied the activity. With no local picture
        // it starts picking one, otherwise it opens the upload step, passing this tile both times.
        if (view.getId() == R.id.appeals_pic_container && !uploaded && activity != null) {
            if (TextUtils.isEmpty(picsBean.getLocalPicPath())) {
                activity.startPictureSelection(this);
            } else {
                activity.openPictureUpload(this);
            }
        }
    }

    private void refreshPic() {
        // With no local file, the placeholder shows the bean's name, the select icon and the demo
        // image if one is set. Otherwise the local file replaces them, with its shooting time and
        // place.
        if (TextUtils.isEmpty(picsBean.getLocalPicPath())) {
            orderPictureIntro.setVisibility(VISIBLE);
            orderPictureIntro.setText(picsBean.getName());
            takeOrderPicture.setVisibility(VISIBLE);
            if (!TextUtils.isEmpty(picsBean.getDemoUrl())) {
                Glide.with(getContext()).load(picsBean.getDemoUrl())
                        .apply(new RequestOptions().override(picWidth, picHeight)).into(orderPicture);
            }
        } else {
            orderPictureIntro.setVisibility(GONE);
            takeOrderPicture.setVisibility(GONE);
            Glide.with(getContext()).load(new File(picsBean.getLocalPicPath()))
                    .apply(new RequestOptions().override(picWidth, picHeight)).into(orderPicture);
            updateShowTime();
            updateLocation();

        }
    }

    private void updateShowTime() {
        if (!TextUtils.isEmpty(picsBean.getShowTime())) {
            orderPictureDesc.setVisibility(VISIBLE);
            // Text already holding 年 skips DateUtils.formatShowTime; the result is written back to
            // the bean, so later refreshes reuse it.
            if (!picsBean.getShowTime().contains("年")) {
                picsBean.setShowTime(DateUtils.formatShowTime(picsBean.getShowTime()));
            }
            String timeIntro = "拍摄时间：" + picsBean.getShowTime();
            orderPictureDesc.setText(timeIntro);
        } else {
            orderPictureDesc.setVisibility(GONE);
        }
    }

    private void formatCreateTime() {
        if (!TextUtils.isEmpty(picsBean.getCreateTime())) {
            orderPictureDesc.setVisibility(VISIBLE);
            // Uploaded pictures show the creation time instead of the show time used by pending
            // ones.
            String timeIntro = "拍摄时间：" + DateUtils.formatCreateTime(picsBean.getCreateTime());
            orderPictureDesc.setText(timeIntro);
        } else {
            orderPictureDesc.setVisibility(GONE);
        }
    }

    public void updateLocation() {
        if (!TextUtils.isEmpty(picsBean.getAddress())) {//有地址时显示地址
            orderPictureLocation.setVisibility(VISIBLE);
            orderPictureLocation.setText("拍摄地点：" + picsBean.getAddress());
        } else {
            orderPictureLocation.setVisibility(GONE);
        }


    }

    public void setPic(String path) {
        Logger2.logInfo("选择的图片地址为：" + path);
        setPictureToCurrentData(path);
    }

    /**
     * With no bean yet the path is dropped and nothing is uploaded.
     */
    private void setPictureToCurrentData(String path) {
        if (picsBean != null) {
            OrderVoucherPicsBean.setAttrs(picsBean, path, YDJApplication.instance);
            uploadPic(path);
        }
    }

    /**
     * refreshPic runs only in onSuccess, which also stores the path and the returned URL in the
     * bean. On error only a network error is shown and the tile is not redrawn.
     */
    private void uploadPic(final String path) {
        File file = new File(path);
        new OssUploadHelper(activity, file.getPath(), new RequestCallbackAdapter() {
            @Override
            public void onSuccess(String imgUrl) {
                picsBean.setLocalPicPath(path);
                picsBean.setUrl(imgUrl);
                refreshPic();
            }

            @Override
            public void onError(APIException error) {
                ApiErrorHandler.showNetworkError(activity, error);
            }
        });
    }

    public OrderVoucherPicsBean getOrderVoucherPicsBean() {
        return picsBean;
    }

    /**
     * The new bean must not be null. Its local path goes through setPic, which calls setAttrs and
     * starts an upload again. The tile is then redrawn at once, without waiting for the upload
     * result.
     */
    public void setOrderVoucherPicsBean(OrderVoucherPicsBean picsBean) {
        this.picsBean = picsBean;
        setPic(picsBean.getLocalPicPath());
        refreshPic();
    }

}
