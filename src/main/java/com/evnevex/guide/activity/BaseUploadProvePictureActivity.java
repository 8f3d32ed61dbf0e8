/*
 * Screen base for attaching proof photos to an order voucher and submitting it. The voucher comes
 * from the saved state or the launching intent. A tapped slot becomes currentPicture, and the
 * photo picker or the edit screen then fills that slot. A picked path is applied to the slot, and
 * 150 ms later an upload helper is built whose success callback stores the remote URL on it. An
 * address broadcast keyed by local file path updates the matching picture. Footer actions either
 * hand the voucher type to a subclass hook or send the voucher as JSON, and back/up navigation
 * asks for confirmation once any picture has a URL.
 */
package com.evnevex.guide.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.adapter.OrderPictureAdapter;
import com.evnevex.guide.adapter.OrderPictureServiceAdapter;
import com.evnevex.guide.data.bean.OrderVoucherPicsBean;
import com.evnevex.guide.data.entity.OrderVoucher;
import com.evnevex.guide.utils.ApiErrorHandler;
import com.evnevex.guide.utils.PhotoPickerHelper;
import com.evnevex.guide.utils.net.APIException;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;
import com.evnevex.guide.utils.okhttp.OssUploadHelper;
import com.evnevex.guide.utils.okhttp.RequestCallbackAdapter;
import com.evnevex.tools.Logger2;

import api.request.UploadVoucher;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseUploadProvePictureActivity extends BaseMessageHandlerActivity implements OrderPictureAdapter.OrderPictureListener, OrderPictureServiceAdapter.ServicePictureListener, PhotoPickerHelper.ResultListener {

    /**
     * Extra key used both for the launching intent and for the saved-instance bundle, so restore
     * and first launch read the voucher the same way.
     */
    public static final String ORDER_VOUCHER_KEY = "key_order_vocher";

    /**
     * Request code passed to startActivityForResult in onPictureClick and matched in
     * onActivityResult to recognise the edit screen's result.
     */
    public static final int REQUEST_CODE_EDIT_PICTURE = 0x00000016;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.upload_prove_recyclerview)
    RecyclerView recyclerView;

    /**
     * Voucher being filled in; its remark and type are overwritten from footer input before it is
     * serialized in submitVoucher.
     */
    protected OrderVoucher orderVoucher;
    protected OrderPictureAdapter pictureAdapter;

    /**
     * Created in onCreate only when a voucher was found; every activity result is passed to it
     * first.
     */
    PhotoPickerHelper pictureHelper;

    /**
     * Slot the user last tapped; picker results, upload callbacks and edit results all write into
     * it.
     */
    protected OrderVoucherPicsBean currentPicture;

    /**
     * Read each time uploadPicture runs and passed to setSlowNetworkEnabled, so changing it
     * affects only later uploads.
     */
    public boolean uploadEnabled = false;

    /**
     * Searched by the address receiver and by hasUploadedPictures; this class only reads it.
     */
    List<OrderVoucherPicsBean> pictures = new ArrayList<OrderVoucherPicsBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Prefers the saved bundle, so a recreated activity keeps the voucher, including its
        // remark, as it was at save time.
        loadOrderVoucher(savedInstanceState);
        // Without a voucher, setup stops before the picker helper is created and before the
        // receiver is registered.
        if (orderVoucher == null) {
            return;
        }

        pictureHelper = new PhotoPickerHelper(this);

        // Registered only here and unregistered in onDestroy; it updates picture addresses sent
        // with this action.
        LocalBroadcastManager.getInstance(this).registerReceiver(addressReceiver, new IntentFilter("action_get_picture_address"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(addressReceiver);
    }

    private void loadOrderVoucher(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            orderVoucher = savedInstanceState.getParcelable(ORDER_VOUCHER_KEY);
        } else {
            Intent intent = getIntent();
            orderVoucher = intent.getParcelableExtra(ORDER_VOUCHER_KEY);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (orderVoucher != null) {
            outState.putParcelable(ORDER_VOUCHER_KEY, orderVoucher);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation asks for confirmation once any picture carries an uploaded URL; otherwise
        // the screen finishes.
        if (item.getItemId() == android.R.id.home) {
            if (hasUploadedPictures()) {
                confirmLeave();
                return true;
            } else {
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets a vertical linear layout with fixed size, then lets the subclass build its adapter
     * through initAdapter.
     */
    protected void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        initAdapter();
    }

    /**
     * applyPicturePath calls pictureAdapter without a null check, so the implementation has to
     * assign pictureAdapter before a photo result can arrive.
     */
    public abstract void initAdapter();

    public abstract OrderPictureAdapter.OrderPictureFooterState createPresenter();

    /**
     * Hook for footer types 3 and 4; empty here.
     */
    public void onVoucherTypeChanged(int type) {

    }

    /**
     * Called after the voucher request succeeds, with the status that was submitted; empty here.
     */
    public void onVoucherSubmitted(int type) {

    }

    @Override
    public void onTakePhotoClick(OrderVoucherPicsBean info) {
        // Remembers the slot before opening the chooser, because the chosen path comes back later
        // through onCameraResult or onGalleryResult and is applied to currentPicture.
        this.currentPicture = info;
        pictureHelper.showPhotoChooserPopup(BaseUploadProvePictureActivity.this);
    }

    @Override
    public void onFooterAction(int type, String remark) {
        // The remark is stored before branching, so both the type-change hook and submission see
        // it; for example, type 1 goes to submitVoucher, while 3 or 4 go to onVoucherTypeChanged.
        if (orderVoucher != null) {
            orderVoucher.remark = remark;
        }

        if (type == 3 || type == 4) {
            onVoucherTypeChanged(type);
        } else {
            submitVoucher(type);
        }
    }

    @Override
    public void onExtraAction(String statusMsg) {
        // Replaces the voucher remark with the status message, then lets subclasses react through
        // onRemarkUpdated.
        if (orderVoucher != null) {
            orderVoucher.remark = statusMsg;
        }

        onRemarkUpdated();
    }

    public void onRemarkUpdated() {
        // nothing.
    }

    @Override
    public void onPictureClick(OrderVoucherPicsBean item) {
        // Opens the edit screen in mode 1 with a one-element list holding this picture; the edited
        // bean comes back under its own extra and is applied to currentPicture in
        // onActivityResult.
        currentPicture = item;
        Intent intent = new Intent(this, OrderUploadPictureActivity.class);
        ArrayList<OrderVoucherPicsBean> list = new ArrayList<>();
        list.add(item);
        intent.putExtra("key_order_picture_mode", 1);
        intent.putParcelableArrayListExtra("key_order_upload_pciture_infos", list);
        startActivityForResult(intent, REQUEST_CODE_EDIT_PICTURE);
    }

    /**
     * Finds the first picture whose local path equals the broadcast file path, sets its address
     * and refreshes the list; a path with no match changes nothing.
     */
    BroadcastReceiver addressReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            String address = intent.getStringExtra("key_address");
            final String filePath = intent.getStringExtra("key_filepath");
            for (OrderVoucherPicsBean item : pictures) {
                if (filePath.equals(item.getLocalPicPath())) {
                    item.setAddress(address);
                    if (pictureAdapter != null) {
                        pictureAdapter.notifyDataSetChanged();
                    }
                    break;
                }
            }
        }
    };

    private void applyPicturePath(final String path) {
        // Does nothing when no slot was tapped. Otherwise the slot is filled from the path and the
        // list refreshed. The upload is posted on the RecyclerView with a 150 ms delay and is
        // skipped if that view is null.
        if (currentPicture != null) {
            OrderVoucherPicsBean.setAttrs(currentPicture, path, YDJApplication.instance);
            pictureAdapter.notifyDataSetChanged();
            onPicturesChanged();
            if (recyclerView != null) {
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        uploadPicture(path);
                    }
                }, 150);
            }
        }
    }

    public void onPicturesChanged() {
        // overrides in sub-classes.
    }

    private void uploadPicture(final String compressFilePath) {
        File file = new File(compressFilePath);
        // The success callback writes the URL into the picture that was current when the upload
        // began, even if the user picks another slot in the meantime.
        final OrderVoucherPicsBean uploadingPicture = currentPicture;
        OssUploadHelper uploadHelper = new OssUploadHelper(this, file.getPath(), new RequestCallbackAdapter() {
            @Override
            public void onSuccess(String path) {
                // On success the remote path becomes the picture's URL, which hasUploadedPictures
                // then counts as uploaded.
                if (uploadingPicture != null) {
                    uploadingPicture.setUrl(path);
                    if (pictureAdapter != null) {
                        pictureAdapter.notifyDataSetChanged();
                        onPicturesChanged();
                    }
                }
            }

            @Override
            public void onError(APIException apiException) {
                ApiErrorHandler.showNetworkError(BaseUploadProvePictureActivity.this, apiException);
            }
        });
        // Applies the flag as it stands when this upload helper is built.
        uploadHelper.setSlowNetworkEnabled(uploadEnabled);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The picker helper sees every result first, so camera and gallery results reach
        // onCameraResult or onGalleryResult before the edit result is checked.
        pictureHelper.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_EDIT_PICTURE && data != null) {
            OrderVoucherPicsBean bean = data.getParcelableExtra("key_order_vocher_bean");
            if (bean != null && currentPicture != null) {
                String path = bean.getLocalPicPath();
                // Copies the edited fields only when the returned local path is non-empty and
                // differs from the slot's current one; an unchanged path leaves the slot
                // untouched.
                if (!TextUtils.isEmpty(path) && !path.equals(currentPicture.getLocalPicPath())) {
                    currentPicture.setLocalPicPath(path);
                    currentPicture.setShowTime(bean.getShowTime());
                    currentPicture.setCreateTime(bean.getCreateTime());
                    currentPicture.setAddress(bean.getAddress());
                    currentPicture.setUrl(bean.getUrl());
                    if (pictureAdapter != null) {
                        pictureAdapter.notifyDataSetChanged();
                        onPicturesChanged();
                    }
                }
            }
        }
        // The parent handles the result after this class has finished with it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Does nothing without a voucher. When the footer state exists, it sets the type and takes the
     * remark from the footer input, so that text replaces any remark set earlier. Otherwise the
     * type is left unchanged. The JSON is logged, sent with a progress dialog, and
     * onVoucherSubmitted runs only on a successful response.
     */
    public void submitVoucher(final int orderStatus) {
        if (orderVoucher == null) {
            return;
        }

        if (pictureAdapter != null && pictureAdapter.getFooterState() != null) {
            orderVoucher.type = orderStatus;
            orderVoucher.remark = pictureAdapter.getFooterState().inputContent;
        }

        String param = OrderVoucher.generateObjectToJsonStr(orderVoucher);
        Logger2.logInfo(param);

        final UploadVoucher uploadVoucher = new UploadVoucher(param);
        ApiRequest voucherRequest = new ApiRequest(this, uploadVoucher, new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object result) {
                onVoucherSubmitted(orderStatus);
            }
        });
        voucherRequest.setShowDialog(true);
        voucherRequest.execute();
    }

    @Override
    public void onCameraResult(String path) {
        // A null or empty path shows a failure toast instead of touching the slot.
        if (!TextUtils.isEmpty(path)) {
            applyPicturePath(path);
        } else {
            Toast.makeText(YDJApplication.getInstance(), "选择图片失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAlbumResult(List<String> paths) {
        // Album results are only logged; nothing in this class uses them.
        Logger2.logDebug("not use!");
    }

    @Override
    public void onGalleryResult(String path) {
        // Same handling as the camera result: an empty path gives the toast, anything else goes
        // into the current slot.
        if (!TextUtils.isEmpty(path)) {
            applyPicturePath(path);
        } else {
            Toast.makeText(YDJApplication.getInstance(), "选择图片失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCropResult(String path) {
        // Crop results are only logged; nothing in this class uses them.
        Logger2.logDebug("not use!");
    }

    /**
     * True as soon as one picture has a non-empty URL, whether set by an upload or copied from the
     * edit screen; a null or empty list gives false.
     */
    protected boolean hasUploadedPictures() {
        if (pictures != null) {
            for (OrderVoucherPicsBean item : pictures) {
                if (!TextUtils.isEmpty(item.getUrl())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back uses the same guard as the up button.
        if (hasUploadedPictures()) {
            confirmLeave();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The negative button only closes the dialog; the positive one closes it and finishes the
     * activity.
     */
    protected void confirmLeave() {
        AlertDialog.Builder builder = new AlertDialog.Builder(BaseUploadProvePictureActivity.this);
        builder.setTitle("确认离开？");
        builder.setMessage("您上传的证明资料还没有提交，确定要离开吗？");
        builder.setNegativeButton("继续添加", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定离开", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.show();
    }

}
