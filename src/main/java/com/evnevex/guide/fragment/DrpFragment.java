/*
 * Shows a distribution page in one of two forms: a server-supplied address loaded in a web view
 * or, when no address is known, a native list filled from a second request. requestDrpUrl runs on
 * create and on each pull-to-refresh, stores the address in url and hands off to setDrpUrl, which
 * picks the branch. The page can also take a photo upload: a number and script function name are
 * stored, permissions are asked, and the captured or picked image is written to car.jpg in the
 * external image folder and shrunk. It is then uploaded, and the outcome goes back to the page as
 * javascript: URLs carrying that number.
 */
package com.evnevex.guide.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garravex.mobile.permission.PermissionCallback;
import com.garravex.mobile.permission.PermissionDeniedCallback;
import com.garravex.mobile.permission.PermissionUtils;
import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.activity.DrpDetailActivity;
import com.evnevex.guide.activity.LoginActivity;
import com.evnevex.guide.adapter.DrpServiceGridAdapter;
import com.evnevex.guide.data.entity.DrpEntity;
import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.utils.FileUriUtils;
import com.evnevex.guide.utils.ImageFileUtils;
import com.evnevex.guide.utils.ImagePickHelper;
import com.evnevex.guide.utils.net.APIException;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;
import com.evnevex.guide.utils.okhttp.OssUploadHelper;
import com.evnevex.guide.utils.okhttp.RequestCallbackAdapter;
import com.evnevex.guide.widget.DrpWebView;
import com.evnevex.guide.widget.ZWebView;
import com.evnevex.tools.Logger2;
import com.albetor.sdk.instrumentation.Instrumented;
import com.albetor.sdk.instrumentation.WebviewInstrumentation;
import com.syralio.recycler.widget.ZSwipeRefreshLayout;

import api.request.BaseRequest;
import api.request.DistributionHomeRequest;
import api.request.OrderFxUrlRequest;

import app.config.UserPrefs;

import java.io.File;
import java.io.FileNotFoundException;

@Instrumented
public class DrpFragment extends Fragment {

    @BindView(R.id.drp_webview)
    DrpWebView drpWebView;

    @BindView(R.id.drp_descr_tip)
    TextView drpDescrTipView;

    @BindView(R.id.drp_tip_layout)
    View drpTipLayout;

    @BindView(R.id.drp_native_view)
    ListView drpNaiveView;

    @BindView(R.id.drp_page_swipe)
    ZSwipeRefreshLayout swipeRefreshLayout;

    /**
     * Last home data from requestDrpEntity; setValues and the header click handlers read it, and
     * each new response replaces it.
     */
    DrpEntity drpEntity;

    /**
     * Empty means no web address is known, so setDrpUrl shows the native list; it starts empty and
     * is kept as-is when the address request fails.
     */
    private String url = "";
    /**
     * Inflated once by setValues and added as the list header, so repeated refreshes update one
     * header instead of stacking new ones.
     */
    View headerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_drp_page, container, false);
        ButterKnife.bind(this, view);
        // The same listener re-runs requestDrpUrl, so a pull repeats the whole web-or-native
        // decision.
        swipeRefreshLayout.setOnRefreshListener(listener);
        // The web view is given the refresh layout to work with the pull gesture; the spinner is
        // turned off in every address-request callback.
        drpWebView.setSwipeRefreshLayout(swipeRefreshLayout);
        // The first load starts here, before any refresh gesture, while url is still empty.
        requestDrpUrl();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        drpWebView.resume();
    }

    SwipeRefreshLayout.OnRefreshListener listener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Each response, failure or network error clears the refreshing indicator, so the
            // spinner cannot stay on after a pull.
            requestDrpUrl();
        }
    };

    /**
     * 请求资源地址
     */
    private void requestDrpUrl() {
        OrderFxUrlRequest request = new OrderFxUrlRequest();
        ApiRequest apiRequest = new ApiRequest(getActivity(), request, new ErrorHandlingCallback(getActivity()) {
            @Override
            public void onResponse(Object obj) {
                swipeRefreshLayout.setRefreshing(false);
                // A non-String or null result leaves url at its previous value and only sets page
                // type 2.
                if (obj != null && obj instanceof String) {
                    String urlString = (String) obj;
                    // Any String is stored, even one without an http prefix; setDrpUrl then loads
                    // it because it is not empty.
                    url = urlString;
                    // Type 1 only for a non-empty string beginning "http"; for example "abc" gives
                    // type 2 but is still stored in url.
                    if (!TextUtils.isEmpty(url) && urlString.startsWith("http")) {
                        ZWebView.pageType = 1;
                    } else {
                        ZWebView.pageType = 2;
                    }
                } else {
                    ZWebView.pageType = 2;
                }
                // The page is chosen before ZWebView is told the type changed, so the web view
                // already holds the new address when listeners run.
                setDrpUrl();
                ZWebView.onPageTypeChanged();
            }

            @Override
            public void onFailure(BaseRequest apiRequest, RequestResult result) {
                super.onFailure(apiRequest, result);
                swipeRefreshLayout.setRefreshing(false);
                // On failure url keeps its last value: the first failed load falls back to the
                // native list, a failed refresh reloads the previous address.
                setDrpUrl();
            }

            @Override
            public void onNetworkError(APIException apiException) {
                super.onNetworkError(apiException);
                swipeRefreshLayout.setRefreshing(false);
                setDrpUrl();
            }
        });
        apiRequest.setShowDialog(false);
        apiRequest.execute();
    }

    public void setDrpUrl() {
        // A non-empty url wins; the native list and its home request are used only when url is
        // empty.
        if (!TextUtils.isEmpty(url)) {
            drpWebView.setVisibility(View.VISIBLE);
            drpNaiveView.setVisibility(View.GONE);
            gotoUrlStr(url);
            return;
        }
        drpWebView.setVisibility(View.GONE);
        drpNaiveView.setVisibility(View.VISIBLE);
        // The native branch issues its own request, so each refresh without an address also
        // refetches the home data.
        requestDrpEntity();
    }

    private void setDrpDescrTextStyle() {
        if (drpDescrTipView == null) {
            return;
        }
        // The tip text comes from the application's resources, so it does not depend on the
        // fragment being attached.
        String drpDescr = YDJApplication.instance.getResources().getString(R.string.drp_descr_pop_content);
        SpannableString spannableString = new SpannableString(drpDescr);// 定义spannableString
        ForegroundColorSpan fContent = new ForegroundColorSpan(0xff000000);// 黑色
        // Characters 23 to 26 (end index 27 is exclusive) turn black; the string resource must
        // have at least 27 characters or setSpan throws.
        spannableString.setSpan(fContent, 23, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 黑色字体
        drpDescrTipView.setText(spannableString);
    }

    private void requestDrpEntity() {
        DistributionHomeRequest request = new DistributionHomeRequest();
        new ApiRequest(getActivity(), request, new ErrorHandlingCallback(getActivity()) {
            @Override
            public void onResponse(Object obj) {
                // The result is cast straight to DrpEntity; setValues then returns early if it or
                // its resaleInfo is null.
                drpEntity = (DrpEntity) obj;
                setValues();
            }
        }).execute();
    }

    private void setValues() {
        if (drpEntity == null || drpEntity.resaleInfo == null) {
            return;
        }
        if (headerView == null) {
            // Inflated with a null parent, so the layout's root layout parameters are not applied
            // by the inflater.
            headerView = LayoutInflater.from(YDJApplication.instance).inflate(R.layout.native_drp_header, null);
            drpNaiveView.addHeaderView(headerView);
        }
        TextView drpValue = (TextView) headerView.findViewById(R.id.drp_value);
        TextView drpMonthValue = (TextView) headerView.findViewById(R.id.drp_month_value);
        TextView drpOrderCount = (TextView) headerView.findViewById(R.id.drp_order_count);
        // The total is shown as plain text with no suffix, unlike the month and order values
        // below.
        drpValue.setText(String.valueOf(drpEntity.resaleInfo.resaleTotalAmount));
        String monthValue = String.valueOf(drpEntity.resaleInfo.resaleMonthAmount) + "元";
        SpannableString monthSpannableString = new SpannableString(monthValue);
        // Only the trailing unit character is shrunk to two thirds, in pixels; the cast comes
        // before the integer division, so a 40.0px size gives 40/3 = 13, then 26px.
        monthSpannableString.setSpan(new AbsoluteSizeSpan((int) drpMonthValue.getTextSize() / 3 * 2), monthValue.length() - 1, monthValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        drpMonthValue.setText(monthSpannableString);

        // Same layout as the month value: count plus a one-character unit whose span covers only
        // the last character.
        String orderCount = drpEntity.resaleInfo.resaleTotalOrders + "单";
        SpannableString orderCountSpannableString = new SpannableString(orderCount);
        orderCountSpannableString.setSpan(new AbsoluteSizeSpan((int) drpOrderCount.getTextSize() / 3 * 2), orderCount.length() - 1, orderCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        drpOrderCount.setText(orderCountSpannableString);
        setDrpDescrTextStyle();

        // Listeners are set again on every setValues call; each set replaces the earlier one on
        // the same view.
        headerView.findViewById(R.id.drp_tip_btn_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drpTipLayout.setVisibility(View.VISIBLE);
            }
        });
        headerView.findViewById(R.id.drp_order_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entity is read again at click time, so a tap uses whatever the latest
                // response stored.
                if (drpEntity == null || drpEntity.resaleInfo == null) {
                    return;
                }
                // An empty address means the tap does nothing; otherwise DrpDetailActivity gets it
                // under the "url" extra.
                if (!TextUtils.isEmpty(drpEntity.resaleInfo.orderList)) {
                    Intent intent = new Intent(getActivity(), DrpDetailActivity.class);
                    intent.putExtra("url", drpEntity.resaleInfo.orderList);
                    startActivity(intent);
                }
            }
        });

        headerView.findViewById(R.id.drp_order_settle_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drpEntity == null || drpEntity.resaleInfo == null) {
                    return;
                }
                if (!TextUtils.isEmpty(drpEntity.resaleInfo.settleList)) {
                    Intent intent = new Intent(getActivity(), DrpDetailActivity.class);
                    intent.putExtra("url", drpEntity.resaleInfo.settleList);
                    startActivity(intent);
                }
            }
        });
        // A new adapter is created from resaleInfoList on each refresh; the header added above
        // stays in place.
        drpNaiveView.setAdapter(new DrpServiceGridAdapter(drpEntity.resaleInfoList, getActivity()));
    }

    @OnClick({R.id.drp_descr_tip_close, R.id.drp_descr_pop_inner_layout, R.id.drp_tip_layout})
    public void onClick(View view) {
        // The inner popup layout is bound but matches no case, so taps on it do nothing; only the
        // close button and the tip layout itself hide the tip.
        switch (view.getId()) {
            case R.id.drp_descr_tip_close:
            case R.id.drp_tip_layout:
                drpTipLayout.setVisibility(View.GONE);
                break;
        }
    }

    private void gotoUrlStr(String url) {
        Logger2.logWarn("url=" + url);
        // When the view is a WebView the load goes through WebviewInstrumentation; otherwise
        // loadUrl is called directly. The script calls below use the same branching.
        if (!(drpWebView instanceof WebView)) {
            drpWebView.loadUrl(url);
        } else {
            WebviewInstrumentation.loadUrl((WebView) drpWebView, url);
        }
    }

    /**
     * Number sent back to the page in every upload success, failure and cancel script call, set by
     * startUploadWindow.
     */
    private String sequenceNum;
    /**
     * Points at the image to shrink and upload; both picker paths set it to car.jpg in the
     * external image folder.
     */
    private Uri imageUri;
    /**
     * Name of the page's script function called on success with the number and uploaded address.
     */
    private String uploadPicCallback;
    /**
     * Request codes used by onActivityResult to tell camera results from gallery results.
     */
    private final static int REQUE_CODE_CAMERA = 1;
    private final static int REQUEST_CODE_IMAGE_GET = 2;

    private void uploadPic(Uri uri) {
        imageUri = uri;
        // Resizing must run first because it may overwrite the file at imageUri's path, which
        // startUploadPic then reads.
        resizeImg();//大图压缩
        startUploadPic();//上传图片
    }

    /**
     * 上传车辆图片
     */
    private void startUploadPic() {
        // Only the path is used, so imageUri must be a file Uri like those built in
        // onActivityResult.
        String filePath = imageUri.getPath();
        Logger2.logInfo("上传车辆图片开始==>" + filePath);
        new OssUploadHelper(getActivity(), filePath, new RequestCallbackAdapter() {
            @Override
            public void onSuccess(String result) {
                Logger2.logInfo("上传车辆图片返回地址为==>" + result + ",图片序列为==>" + sequenceNum);
                if (!(drpWebView instanceof WebView)) {
                    // For callback name f, number 3 and result r this loads
                    // "javascript:f('3','r')"; the values are placed inside quotes unescaped.
                    drpWebView.loadUrl("javascript:" + uploadPicCallback + "('" + sequenceNum + "','" + result + "')");
                } else {
                    WebviewInstrumentation.loadUrl((WebView) drpWebView, "javascript:" + uploadPicCallback + "('" + sequenceNum + "','" + result + "')");
                }
            }

            @Override
            public void onError(APIException result) {
                Logger2.logInfo("上传车辆图片失败==>" + result.getException().getLocalizedMessage());
                uploadImageFail();
            }
        });
    }

    /**
     * 上传图片失败回调
     */
    private void uploadImageFail() {
        // Runs the script call on the UI thread, since the web view is touched from an upload
        // error callback.
        getActivity().runOnUiThread(new Runnable() {

            public void run() {
                if (!(drpWebView instanceof WebView)) {
                    drpWebView.loadUrl("javascript:uploadFailed('" + sequenceNum + "')");
                } else {
                    WebviewInstrumentation.loadUrl((WebView) drpWebView, "javascript:uploadFailed('" + sequenceNum + "')");
                }
            }
        });
    }

    /**
     * 图片压缩
     */
    private void resizeImg() {
        // decodeFile returns null if the file cannot be decoded, and the next line would then
        // throw.
        Bitmap bm = BitmapFactory.decodeFile(imageUri.getPath());
        int with = bm.getWidth();
        int height = bm.getHeight();
        Logger2.logInfo("压缩前图片" + with + " | " + height + " | " + bm.getByteCount());
        // Only images wider or taller than 1080 are touched; a 4000x3000 photo is wider than tall,
        // so it is scaled by width to 1080.
        if (with > 1080 || height > 1080) {
            if (with > height) {
                bm = ImageFileUtils.scaleBitmapToWidth(bm, 1080);
            } else {
                bm = ImageFileUtils.scaleBitmapToHeight(bm, 1080);
            }
            Logger2.logInfo("压缩后图片" + bm.getWidth() + " | " + bm.getHeight() + " | " + bm.getByteCount());
            // The result is always written to car.jpg in the image folder, the same file imageUri
            // points at in both picker paths, so the upload reads the shrunk copy.
            ImageFileUtils.saveBitmap(bm, YDJApplication.instance.getExternalFilesDir("image").getPath(), "car.jpg");
        }
    }

    @Override
    @SuppressWarnings( {"unchecked", "deprecation"})
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUE_CODE_CAMERA: //相机拍照
                if (resultCode == Activity.RESULT_OK) {
                    File file = YDJApplication.instance.getExternalFilesDir("image");
                    // The camera wrote to the file passed as EXTRA_OUTPUT in requestPhoneSuccess,
                    // so the path is rebuilt here rather than read from data.
                    imageUri = Uri.fromFile(new File(file.getPath(), "car.jpg"));

                    uploadPic(imageUri);
                } else {
                    Logger2.logInfo("取消拍照");
                    uploadImageCancel();
                }
                break;
            case REQUEST_CODE_IMAGE_GET: //相册获取图片
                if (resultCode == Activity.RESULT_OK) {
                    // The gallery result is copied into car.jpg via setPicToView so upload and
                    // resize work on one local file path.
                    Uri uri = data.getData();
                    ContentResolver cr = getActivity().getContentResolver();
                    try {
                        Bitmap bitmap = BitmapFactory.decodeStream(cr.openInputStream(uri));
                        String path = setPicToView(bitmap);
                        // The decoded bitmap is recycled once saved; the upload reads the file,
                        // not this bitmap.
                        bitmap.recycle();
                        imageUri = Uri.fromFile(new File(path));

                        uploadPic(imageUri);
                    } catch (FileNotFoundException e) {
                        // If the picked image cannot be opened, the stack trace is printed and the
                        // page gets no upload or cancel call.
                        e.printStackTrace();
                    }
                } else {
                    Logger2.logInfo("取消选择照片");
                    uploadImageCancel();
                }
                break;
        }
        // The superclass call runs for every request code, after the cases above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private String setPicToView(Bitmap mBitmap) {
        // Returns the full car.jpg path when saving succeeds and an empty string when it fails.
        String filePath = "";
        File file = YDJApplication.instance.getExternalFilesDir("image");
        filePath = file.getPath() + File.separator + "car.jpg";
        if (ImageFileUtils.saveBitmap(mBitmap, file.getPath(), "car.jpg")) {
            return filePath;
        }

        return "";
    }

    /**
     * Stores the number and callback name that later script calls use, then starts the
     * storage-permission step that leads to the chooser.
     */
    private void startUploadWindow(String num, String url) {
        this.sequenceNum = num;
        this.uploadPicCallback = url;
        //启动上传图片选择器
        grantSdcard();
    }

    private void grantSdcard() {
        // Success opens the image chooser; denial shows the dialog built in requestSdcardFailed.
        PermissionUtils.requestPermissions(getActivity(), new PermissionCallback() {
            @Override
            public void onAllowed(String permission, String permissionGroup) {
                requestSdcardSuccess();
            }
        }, new PermissionDeniedCallback() {
            @Override
            public void onDenied(String permission, String permissionGroup) {
                requestSdcardFailed();
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public void requestSdcardSuccess() {
        // The chooser's three outcomes each lead back to the page: camera and album via
        // onActivityResult, cancel via uploadImageCancel.
        ImagePickHelper chooseImageHelper = new ImagePickHelper(getActivity(), LayoutInflater.from(YDJApplication.instance));
        chooseImageHelper.showChooseDialog(new ImagePickHelper.ImageChooserCancelListener() {
            @Override
            public void onCamera() {
                grantCamera();//相机拍照
            }

            @Override
            public void onAlbum() {
                //相册
                Intent intentFromGallery = new Intent(Intent.ACTION_PICK, null);
                // ACTION_PICK on the media store's external images; the chosen image comes back as
                // data.getData() with REQUEST_CODE_IMAGE_GET.
                intentFromGallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intentFromGallery, REQUEST_CODE_IMAGE_GET);
            }

            @Override
            public void onCancel2() {
                uploadImageCancel();
            }
        });
    }


    /**
     * 图片上传按钮回调
     */
    private void uploadImageCancel() {
        // Tells the page the upload numbered sequenceNum was cancelled; used for chooser cancel
        // and for non-OK camera or gallery results.
        getActivity().runOnUiThread(new Runnable() {

            public void run() {
                if (!(drpWebView instanceof WebView)) {
                    drpWebView.loadUrl("javascript:uploadCancel('" + sequenceNum + "')");
                } else {
                    WebviewInstrumentation.loadUrl((WebView) drpWebView, "javascript:uploadCancel('" + sequenceNum + "')");
                }
            }
        });
    }

    public void requestSdcardFailed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Not cancelable, so the user must choose retry (when offered) or exit.
        builder.setCancelable(false);
        builder.setTitle(R.string.grant_fail_title);
        // No rationale to show means only the generic message and the exit button; otherwise a
        // retry button asks for storage again.
        if (!androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            builder.setMessage(R.string.grant_fail_phone1);
        } else {
            builder.setMessage(R.string.grant_fail_sdcard);
            builder.setPositiveButton(R.string.grant_fail_btn, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    grantSdcard();
                }
            });
        }
        builder.setNegativeButton(R.string.grant_fail_btn_exit, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The exit button on both denial dialogs closes the whole app through the
                // application's exitApp.
                YDJApplication.getInstance().exitApp();
            }
        });
        builder.show();
    }


    private void grantCamera() {
        // Camera permission is asked only after the user picks the camera in the chooser; success
        // launches the capture intent.
        PermissionUtils.requestPermissions(getActivity(), new PermissionCallback() {
            @Override
            public void onAllowed(String permission, String permissionGroup) {
                requestPhoneSuccess();
            }
        }, new PermissionDeniedCallback() {
            @Override
            public void onDenied(String permission, String permissionGroup) {
                requestPhoneFailed();
            }
        }, Manifest.permission.CAMERA);
    }


    public void requestPhoneSuccess() {
        File file = YDJApplication.instance.getExternalFilesDir("image");

        //用于保存调用相机拍照后所生成的文件
        File imagePath = new File(file.getPath(), "car.jpg");

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 转化File Uri
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUriUtils.getFileUri(YDJApplication.instance, imagePath));
        startActivityForResult(intent, REQUE_CODE_CAMERA);  //用户点击了从相机获取
    }

    public void requestPhoneFailed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        builder.setTitle(R.string.grant_fail_title);
        // Same dialog logic as the storage case, but the retry button asks for the camera
        // permission again.
        if (!androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
            builder.setMessage(R.string.grant_fail_phone1);
        } else {
            builder.setMessage(R.string.grant_fail_camera);
            builder.setPositiveButton(R.string.grant_fail_btn, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    grantCamera();
                }
            });
        }
        builder.setNegativeButton(R.string.grant_fail_btn_exit, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                YDJApplication.getInstance().exitApp();
            }
        });
        builder.show();
    }

    /**
     * Shows a non-cancelable notice with loginCodeMessage; the button clears the stored user id,
     * sets "isFlag" to "1" and opens LoginActivity with the country and phone values passed as
     * extras.
     */
    private void goLogin(final String countryName, final String countryCode, final String loginPhone, final String loginCodeMessage) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        builder.setTitle(getResources().getString(
                R.string.app_name));
        builder.setMessage(loginCodeMessage);
        builder.setPositiveButton(getResources().getString(
                R.string.register_reload), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                UserPrefs.getInstance(YDJApplication.instance).putString("isFlag", "1");
                UserPrefs.getInstance(YDJApplication.instance).putString("userid", "");
                Intent intent = new Intent(YDJApplication.instance, LoginActivity.class);
                intent.putExtra("country_name", countryName);
                intent.putExtra("country_code", countryCode);
                intent.putExtra("login_phone", loginPhone);
                startActivity(intent);
            }
        });
        builder.create().show();
    }
}
