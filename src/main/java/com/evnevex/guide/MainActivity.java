/*
 * Hosts the home screen: a tab pager switched through a footer bar, with order-count badges and a
 * set of start-up tasks. onCreate takes its extras from saved state or the intent, wires the
 * footer, builds the pager and picks a tab. It then starts push-alias registration, IM login, the
 * location-switch fetch, the battery-whitelist prompt, a periodic job and the popup plans. Tab
 * changes, resumes and footer clicks call fetchCountInfo, whose throttled reply feeds the footer
 * badges and the order fragment. Location permission is re-requested on tab changes, restarts and
 * an enabled location switch, and each grant starts LocationService; push ids sit in UserPrefs
 * keys that PushReceiver also writes.
 */
package com.evnevex.guide;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.garravex.mobile.permission.PermissionCallback;
import com.garravex.mobile.permission.PermissionDeniedCallback;
import com.garravex.mobile.permission.PermissionUtils;
import com.garravex.mobile.push.PushHelper;
import com.evnevex.guide.activity.BaseMessageHandlerActivity;
import com.evnevex.guide.activity.LoginActivity;
import com.evnevex.im.ImHelper;
import com.evnevex.guide.activity.SetPasswordActivity;
import com.evnevex.guide.activity.WorkCharterOrderDetailActivity;
import com.evnevex.guide.adapter.MainPagerAdapter;
import com.evnevex.guide.data.bean.LocationSwitchBean;
import com.evnevex.guide.data.entity.CountInfo;
import com.evnevex.guide.data.entity.PushMessage;
import com.evnevex.guide.utils.PopupPlanManager;
import com.evnevex.guide.service.HbcJobService;
import com.evnevex.guide.service.LocationService;
import com.evnevex.guide.utils.ActionThrottle;
import com.evnevex.guide.utils.ErrorReporter;
import com.evnevex.guide.utils.LocationTools;
import com.evnevex.guide.utils.MainTabManager;
import com.evnevex.guide.utils.RemoteReporter;
import com.evnevex.guide.utils.SchemaTools;
import com.evnevex.guide.utils.StringUtils;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;
import com.evnevex.guide.widget.CustomScrollViewPager;
import com.evnevex.guide.widget.tab.HomeFooterBar;
import com.evnevex.tools.Logger2;
import com.evnevex.tools.ValueUtil;
import com.syralio.recycler.receiver.StateObservable;

import api.request.DeviceInfoRequest;
import api.request.LeaveConfirm;
import api.request.LocationSwitchRequest;
import api.request.OrderCount;
import api.request.UpdateDeviceCodesRequest;

import app.config.UserPrefs;

import device.AppVersion;

/**
 * 首页
 */
public class MainActivity extends BaseMessageHandlerActivity implements HomeFooterBar.OnFooterItemClickListener {

    public enum MainType {MAIN_TYPE_ORDER, MAIN_TYPE_SERVER, MAIN_TYPE_LETTER, MAIN_TYPE_MINE}

    /**
     * Key under which onSaveInstanceState keeps the current extras so that onCreate can restore
     * them after the activity is recreated.
     */
    public static final String KEY_BUNDLE = "key_bundle";
    public static final String KEY_FROM_PUSH = "key_from_push";
    /**
     * applyMainType checks only whether this key is present: if it is, the extras go to
     * MainTabManager; if it is absent, tab 0 is shown.
     */
    public static final String KEY_MAIN_TYPE = "key_main_type";

    /**
     * Extras of the latest intent, or the copy restored from saved state; null when the intent
     * carried none, which makes applyMainType fall back to tab 0.
     */
    public Bundle bundle;

    /**
     * These three views are assigned by MainActivity_ViewBinding and set back to null by its
     * unbind, which is why the footer setters below check footerBar for null.
     */
    @BindView(R.id.footer_layout)
    HomeFooterBar footerBar;
    @BindView(R.id.guide_page_viewstub)
    ViewStub guidePageViewStub;
    @BindView(R.id.pager)
    CustomScrollViewPager mViewPager;

    /**
     * Replaced each time initViewPager runs; it is null-checked wherever fragments are read,
     * because its fragments may not exist until the pager creates them.
     */
    private MainPagerAdapter mPagerAdapter;

    /**
     * Last order-count reply; null until the first fetchCountInfo response arrives unless
     * setCountInfo supplies one.
     */
    CountInfo countInfo;
    private boolean fromPush = false;

    /**
     * 0 when no user id is stored and 1 otherwise; set in the alias callback and passed to
     * RemoteReporter.sendLog.
     */
    int userState;

    /**
     * Back does not finish this screen: it opens the home launcher in a new task and consumes the
     * key, so this activity stays in its stack. Other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state is preferred because onSaveInstanceState stored the extras last in use,
        // including ones that arrived through onNewIntent, which getIntent() would not return.
        if (savedInstanceState != null) {
            bundle = savedInstanceState.getBundle(KEY_BUNDLE);
        } else {
            bundle = getIntent().getExtras();
        }
        setLightStatusBar();

        // The footer is wired before initPageState because applyMainType may call
        // reportUserStatus, which binds footerBar into MainTabManager and selects a tab.
        setupFooterBar();

        initPageState();

        // Phone-state permission, and through it push-alias registration, is requested only while
        // a non-empty session string is stored.
        if (!StringUtils.isEmpty(UserPrefs.getInstance(this).getString("session", ""))) {
            // 请求手机状态权限
            requestPhonePermission();
        }

        // 登录云信, with the IM account stored at login
        ImHelper.loginNim(this, UserPrefs.getInstance(this).getString(UserPrefs.NIM_USER_ID, ""), UserPrefs.getInstance(this).getString(UserPrefs.NIM_USER_TOKEN, ""), null);

        // 拉取轨迹上报开关
        fetchLocationSwitch();

        // 请求电池白名单
        requestBatteryWhitelist();

        // 注册定时服务
        scheduleJobService();

        // The popup plans are loaded first; then the automatic ones and page 49's show.
        PopupPlanManager.loadPlans(this, new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object response) {
                onRetry();
                showRecordPopup(49, "接单");
            }
        });
        requestGuideInfo();
        // On recreation the Uri action has already run for this intent, so it runs only on a fresh
        // start; later intents run theirs in onNewIntent.
        if (savedInstanceState == null) {
            runHandedAction(getIntent());
        }
    }

    /**
     * An action the push dispatcher hands on (its Uri as the intent's data) runs on this screen.
     */
    private void runHandedAction(Intent intent) {
        // Intents without data, such as a plain launch, run no action.
        if (intent.getData() != null) {
            SchemaTools.getIns().doAction(this, intent.getData());
        }
    }



    /**
     * 上传司导设备信息
     */
    private void requestGuideInfo() {
        // Uploads device codes through the application context with no callback and no progress
        // dialog, so the result is not seen here.
        UpdateDeviceCodesRequest request = new UpdateDeviceCodesRequest(this);
        ApiRequest myRequest = new ApiRequest(YDJApplication.instance, request, null);
        myRequest.setShowDialog(false);
        myRequest.execute();
    }

    private void setupFooterBar() {
        footerBar.setOnFooterItemClickListener(this);
        footerBar.initView();
    }


    private void initPageState() {
        if (bundle != null) {
            fromPush = bundle.getBoolean(KEY_FROM_PUSH);
        }
        // The pager must have its adapter before applyMainType sets its current item.
        initViewPager();
        applyMainType();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new extras replace bundle outright; if the new intent has none, bundle becomes null
        // and tab 0 is selected.
        bundle = intent.getExtras();
        applyMainType();
        // Unlike in onCreate, the Uri action runs on every new intent.
        runHandedAction(intent);
    }

    private void applyMainType() {
        if (bundle != null) {
            fromPush = bundle.getBoolean(KEY_FROM_PUSH);
            // Only the presence of KEY_MAIN_TYPE is tested here; MainTabManager reads its value
            // from the bundle and moves the pager.
            if (bundle.get(KEY_MAIN_TYPE) != null) {
                MainTabManager.getInstance().self()
                        .setViewPager(mViewPager).dispatchMainType(this, bundle);
            } else {
                // Default path: report tab 0 (counts, location check, footer selection) and show
                // page 0. The no-key branch and the null-bundle branch do the same thing.
                reportUserStatus(0);
                mViewPager.setCurrentItem(0);
            }
        } else {
            reportUserStatus(0);
            mViewPager.setCurrentItem(0);
        }
    }

    private void initViewPager() {
        MainTabManager.getInstance().self().setViewPager(mViewPager).configurePager();
        mPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), this);
        mViewPager.setAdapter(mPagerAdapter);
        // pageChangeListener is a field initialised at construction, so it already exists when
        // onCreate gets here; each page selection it reports calls reportUserStatus with the page
        // index.
        mViewPager.addOnPageChangeListener(pageChangeListener);
        mViewPager.setPagingEnabled(false);
    }

    private void requestPhonePermission() {
        // A grant leads to onRetry2 (push alias and device report); a denial leads to
        // onPhonePermissionDenied, whose retry button comes back here.
        PermissionUtils.requestPermissions(this, new PermissionCallback() {
            @Override
            public void onAllowed(String permission, String requestCodeName) {
                onRetry2();
            }
        }, new PermissionDeniedCallback() {
            @Override
            public void onDenied(String permission, String requestCodeName) {
                onPhonePermissionDenied();
            }
        }, Manifest.permission.READ_PHONE_STATE);
    }

    public void onRetry2() {
        // The JPush registration id is passed to PushHelper.setAlias; the work below runs in its
        // callback with the registration id that the callback reports.
        PushHelper.setAlias(YDJApplication.instance, JPushInterface.getRegistrationID(this), new PushHelper.AliasCallback() {
            @Override
            public void onRegistrationId(String registrationId) {
                final String userId = UserPrefs.getInstance(YDJApplication.instance).getString("userid", "");
                Logger2.logInfo("JPush用户注册成功,guideId:" + userId + "regId" + registrationId);

                // Example: an empty stored user id gives userState 0, and any non-empty id gives
                // 1. PushReceiver.savePushId applies the same rule.
                if (TextUtils.isEmpty(userId)) {
                    userState = 0;
                } else {
                    userState = 1;
                }
                // The id is stored under the key PushReceiver uses for push type 0. It is then
                // reported together with the three ids PushReceiver stores for types 1 to 3, each
                // read as an empty string if it has not arrived yet.
                UserPrefs.getInstance(MainActivity.this).putString("jiguang_id", registrationId);
                String miPush = UserPrefs.getInstance(MainActivity.this).getString("xiaomi_id", "");
                String huaweiPush = UserPrefs.getInstance(MainActivity.this).getString("huawei_id", "");
                String getuiPush = UserPrefs.getInstance(MainActivity.this).getString("getui_id", "");
                RemoteReporter.sendLog(MainActivity.this, AppVersion.getVersionCode(), huaweiPush, miPush, getuiPush, registrationId, userState);
                DeviceInfoRequest updateDeviceRequest;
                // After reporting, the device record is updated in the background without a
                // dialog.
                updateDeviceRequest = new DeviceInfoRequest(YDJApplication.instance, DeviceInfoRequest.DeviceRequestType.REQUEST_TYPE_UPDATE);
                ApiRequest myRequest = new ApiRequest(YDJApplication.instance, updateDeviceRequest, null);
                myRequest.setShowDialog(false);
                myRequest.execute();
            }
        });
    }

    public void onPhonePermissionDenied() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(R.string.grant_fail_title);
        // shouldShowRequestPermissionRationale is false when the system will not show the prompt
        // again, so no retry button is offered. The other message comes with a button that calls
        // requestPhonePermission again.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
            builder.setMessage(R.string.grant_fail_phone1);
        } else {
            builder.setMessage(R.string.grant_fail_phone);
            builder.setPositiveButton(R.string.grant_fail_btn, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    requestPhonePermission();
                }
            });
        }
        // The dialog cannot be cancelled, so the user must either retry, when that is offered, or
        // exit the app.
        builder.setNegativeButton(R.string.grant_fail_btn_exit, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                YDJApplication.getInstance().exitApp();
            }
        });
        builder.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns to the foreground, so the weak-password dialog
        // reappears for as long as the stored flag stays "true".
        checkWeakPassword();
        fetchCountInfo();
        refreshNoticeCount();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-requesting on restart picks up a location permission that was granted or revoked in
        // system settings while this screen was stopped.
        requestLocationPermission();
    }

    /**
     * positon is the tab index to select; callers are the page listener, applyMainType (with 0)
     * and switchToMineTab (with 3). Each call refreshes counts (subject to the throttle), re-runs
     * the location permission flow and selects the footer tab.
     */
    public void reportUserStatus(int positon)
    {
        fetchCountInfo();
        recheckLocationPermission();
        MainTabManager.getInstance().self().bindFooter(footerBar).selectTab(positon);
    }
    /**
     * 重新检测定位权限
     */
    private void recheckLocationPermission() {
        requestLocationPermission();
    }

    /**
     * 请求加入电池优化白名单
     */
    @TargetApi(23)
    private void requestBatteryWhitelist() {
        // The version check guards the API 23 call at run time. The system request screen opens
        // only while the app is not yet exempt from battery optimizations, so once the user grants
        // it, later starts skip the prompt.
        PowerManager mPowerManager = (PowerManager) getSystemService(POWER_SERVICE);
        try {
            if (Build.VERSION.SDK_INT >= 23) {
                if (!mPowerManager.isIgnoringBatteryOptimizations(getPackageName())) {
                    // 使APP不在电池使用白名单中时增加到白名单中
                    Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).setData(
                            Uri.parse("package:" + getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onDestroy() {
        StateObservable.getInstance().deleteObservers();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null bundle is not saved, so on recreation onCreate gets null from getBundle and falls
        // back to tab 0.
        if (bundle != null) {
            outState.putBundle(KEY_BUNDLE, this.bundle);
        }
    }

    /**
     * activity_main must contain the pager, footer_layout and guide_page_viewstub ids, which
     * MainActivity_ViewBinding looks up as required views.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }


    @Override
    public void onFooterItemClick(View view) {
        // Counts refresh before the tab switch, though ActionThrottle skips the refresh if one ran
        // recently. MainTabManager then handles the click with the current pager and adapter, and
        // any exception it throws is dropped.
        fetchCountInfo();
        try {
            MainTabManager.getInstance()
                    .setViewPager(mViewPager).setTabAdapter(mPagerAdapter).self().onFooterClick(view, this);
        }catch (Exception e){}
    }

    /**
     * 拉取订单计数
     */
    public void fetchCountInfo() {
        // markAction is recorded before the request is sent, so any calls within the interval are
        // skipped, including calls made before this reply arrives.
        if (ActionThrottle.getInstance().isAllowed()) {
            ActionThrottle.getInstance().markAction();
            OrderCount myRequest = new OrderCount();
            ApiRequest apiRequest = new ApiRequest(this, myRequest, new ErrorHandlingCallback(this) {
                @Override
                public void onResponse(Object o) {
                    // The reply is cast to CountInfo, and its read interval then sets how far
                    // apart later fetches may be.
                    countInfo = (CountInfo) o;
                    ActionThrottle.getInstance().setIntervalSeconds(countInfo.getReadInterval());
                    updateBadges(countInfo);
                }
            });
            apiRequest.setShowDialog(false);
            apiRequest.execute();
        }
    }

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

        @Override
        public void onPageSelected(int position) {
            // Each page change, whether it comes from a swipe or from setCurrentItem, goes through
            // reportUserStatus with the new index.
            reportUserStatus(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {}
    };

    public void setLetterPointVisible(boolean enabled) {
        // footerBar is null before binding and after unbind, so calls made then are ignored.
        if (footerBar != null)
            footerBar.setLetterPointVisible(enabled);
    }

    /**
     * 设置“我的”红点显示
     */
    public void setMinePointVisible(Boolean mineCount) {
        if (footerBar != null) {
            footerBar.setMinePointVisible(mineCount);
        }
    }

    /**
     * 提供红点的显示
     */
    private void updateBadges(CountInfo countInfo) {
        // Example: a deliverCount of 3 sets the order tab badge to 3 and passes 3 to the order
        // fragment's top tip, while serviceSum sets the work tab badge.
        setDeliverBadge(countInfo.getDeliverCount());
        setServiceBadge(countInfo.getServiceSum());
        // The order fragment or its view may not exist yet; its view applies countInfo when made.
        if (mPagerAdapter != null && mPagerAdapter.getOrderFragment() != null) {
            mPagerAdapter.getOrderFragment().setUnReadOrderCount(countInfo.getServicingOrderCount(),
                    countInfo.getCancelledOrderCount(), countInfo.getToBeSettledOrderCount());
        }
    }

    public void setCountInfo(CountInfo countInfo) {
        this.countInfo = countInfo;
    }

    public CountInfo getCountInfo() {
        // Returns null until a count reply arrives or setCountInfo supplies a value.
        return countInfo;
    }

    private void setServiceBadge(int serviceBadge) {
        if (footerBar != null)
            footerBar.setWorkPointCount(serviceBadge);
    }



    public void setDeliverBadge(int deliverBadge) {
        if (footerBar != null)
            footerBar.setOrderPointCount(deliverBadge);
        Logger2.logDebug("refreshWaitOrderNum=" + deliverBadge);
        // The fragment is checked separately from footerBar, so the footer badge still updates
        // when the order fragment has not been created yet.
        if (mPagerAdapter != null && mPagerAdapter.getOrderFragment() != null)
            mPagerAdapter.getOrderFragment().showTopTip(deliverBadge);
    }
    /**
     * 弱密码提示
     */
    private void checkWeakPassword() {
        // Both values are stored as strings; only the exact text "true" shows the dialog, and a
        // missing key reads as "false".
        String weakPassword = UserPrefs.getInstance(this).getString("weakPassword", "false");
        String weakPasswordMsg = UserPrefs.getInstance(this).getString("weakPasswordMsg", "");
        if (weakPassword.equals("true")) {
            // The dialog is not cancellable: the user must either set a new password or go to the
            // login screen.
            new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setTitle(R.string.app_name)
                    .setMessage(weakPasswordMsg)
                    .setPositiveButton(R.string.mime_weak_password_go, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            startActivity(new Intent(MainActivity.this, SetPasswordActivity.class));
                        }
                    })
                    .setNegativeButton(R.string.mime_weak_password_login, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                            // The login screen replaces the task; clearing the user id and name
                            // logs the user out.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            UserPrefs.getInstance(MainActivity.this).putString("userid", "");
                            UserPrefs.getInstance(MainActivity.this).putString("username", "");
                            startActivity(intent);
                        }
                    }).show();
        }
    }

    /**
     * 生成并弹出距离出发不足24小时的确认提示窗
     */
    private void showOrderPushDialog(final PushMessage pushMessage, String message) {
        if (pushMessage.getType().equals("G2")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(message);
            builder.setPositiveButton(R.string.i_see_order, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // 点击“查看订单”，跳转订单详情页
                    Intent intent = new Intent();
                    intent.setClass(MainActivity.this, WorkCharterOrderDetailActivity.class);
                    intent.putExtra("order_no", pushMessage.getOrderId());
                    intent.putExtra("order_type", pushMessage.getOrderType());
                    startActivity(intent);
                }
            });
            builder.setNegativeButton(R.string.i_know, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    //点击知道了，发送汇报接口，告知该司导看到了
                    submitOrderConfirm(pushMessage.getOrderId());
                }
            });
            builder.setCancelable(false);
            final AlertDialog dialog = builder.create();
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    /**
     * 向服务器汇报点击了知道了
     */
    private void submitOrderConfirm(final String orderNo) {
        LeaveConfirm myRequest = new LeaveConfirm(orderNo);
        ApiRequest apiRequest = new ApiRequest(this, myRequest, new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object o) {
                Logger2.logInfo("订单24小时确认，汇报成功，订单号" + orderNo);
            }
        });
        apiRequest.setShowDialog(false);
        apiRequest.execute();
    }

    /**
     * 处理推送消息中的动作
     */
    private void handlePushAction(String actionJson,PushMessage pushMessage)
    {
        if(pushMessage!=null) {
            try {
                pushMessage.getType();
                SchemaTools.SchemaAction action = pushMessage.getActionEntity();
                if(action!=null && action.version==30 && mPagerAdapter!=null) {
                    mPagerAdapter.getNIMSessionListFragment();
                }
            }
            catch (Exception e) {}
        }
    }

    private void fetchLocationSwitch() {
        LocationSwitchRequest locationSwitchRequest = new LocationSwitchRequest();
        ApiRequest myRequest = new ApiRequest(this, locationSwitchRequest, new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object o) {
                // A reply of any other type is ignored, which leaves LocationTools unchanged.
                if (o instanceof LocationSwitchBean) {
                    LocationSwitchBean locationSwitchBean = (LocationSwitchBean) o;
                    applyLocationSwitch(locationSwitchBean);
                }
            }
        });
        // Unlike the other background requests here, this one never calls setShowDialog, so
        // ApiRequest's default dialog setting applies.
        myRequest.execute();
    }

    private void applyLocationSwitch(LocationSwitchBean locationSwitchBean) {
        // Tracking is configured only when the switch text is exactly "1"; a null bean or any
        // other value changes nothing and requests no permission here.
        if (locationSwitchBean != null && TextUtils.equals(locationSwitchBean.getSwitchh(), "1")) {
            Integer timeInterval = ValueUtil.parseIntOrZero(locationSwitchBean.getTimeInterval());
            // Intervals are floored at 30 seconds: "10" becomes 30 and gives 30000 ms, while "45"
            // gives 45000 ms. A result of 0 also becomes 30.
            timeInterval = timeInterval < 30 ? 30 : timeInterval;
            LocationTools.minUpdateIntervalMs = timeInterval * 1000;
            // These static LocationTools fields are set before requestLocationPermission, so they
            // are in place before startLocationService can run.
            LocationTools.accuracyLevel = locationSwitchBean.getDesiredAccuracy();
            LocationTools.distanceLevel = locationSwitchBean.getDistanceFilter();
            // The GPS prompt and the permission request are independent of each other; the
            // permission flow runs whether or not GPS is on.
            promptEnableGps();
            requestLocationPermission();
        }
    }

    public void requestLocationPermission() {
        // Coarse and fine location are requested together; a grant starts LocationService and a
        // denial shows showLocationDeniedDialog. This method is called from onRestart, from every
        // reportUserStatus, from applyLocationSwitch and from the dialog's retry button.
        PermissionUtils.requestPermissions(this, new PermissionCallback() {
            @Override
            public void onAllowed(String permission, String requestCodeName) {
                startLocationService();
            }
        }, new PermissionDeniedCallback() {
            @Override
            public void onDenied(String permission, String requestCodeName) {
                // 拒绝授权，弹出窗口，引导用户开启权限
                showLocationDeniedDialog();
            }
        }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public void startLocationService() {
        // The static flag is set before startService; it is state shared with LocationService.
        LocationService.keepRunning = true;
        startService(new Intent(this, LocationService.class));
    }

    public void showLocationDeniedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(R.string.grant_fail_title);
        // When neither permission would show a rationale, the system will not prompt again. The
        // button therefore opens this app's details page in system settings instead of
        // re-requesting, and onRestart re-checks the permission when the user comes back.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)
                && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            builder.setMessage(R.string.grant_location_failure2);
            builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                }
            });
        } else {
            builder.setMessage(R.string.grant_location_failure);
            builder.setPositiveButton(R.string.grant_location_request, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    requestLocationPermission();
                }
            });
        }
        // Declining reports the missing permission through ErrorReporter; if that report fails,
        // the exception is only printed.
        builder.setNegativeButton(R.string.grant_location_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 拒绝定位权限时，汇报服务器。
                try {
                    new ErrorReporter(YDJApplication.instance).reportErrorDetail(ErrorReporter.ErrorType.ERROR_TYPE_LBS, "LBS汇报", "没有权限", 22001, "获取ACCESS_FINE_LOCATION权限授权失败");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        builder.show();
    }

    private void promptEnableGps() {
        // The prompt appears only while GPS is off, and its cancel button just closes it.
        if (!LocationTools.isGpsEnabled(this)) {
            // Prompt user to enable GPS
            new AlertDialog.Builder(this)
                    .setMessage("没有开启GPS定位,请到设置里开启")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            LocationTools.openLocationSettings(MainActivity.this);
                        }
                    })
                    .show();
        }
    }

    public void refreshNoticeCount(){
        // The session list fragment may not exist yet, in which case nothing is refreshed.
        if (mPagerAdapter != null && mPagerAdapter.getNIMSessionListFragment() != null)
            mPagerAdapter.getNIMSessionListFragment().requestNoticeMsgCount();
    }

    public void refreshCurrentFragment() {
        if (mPagerAdapter == null) return;
        // loadData runs only when the order fragment is attached to the activity.
        if (mPagerAdapter.getOrderFragment() != null && mPagerAdapter.getOrderFragment().isAdded())
            mPagerAdapter.getOrderFragment().loadData();
        if (mPagerAdapter.getTravelFragment() != null)
            mPagerAdapter.getTravelFragment().isAdded();
    }

    private void scheduleJobService() {
        try {
            // Job id 1 is fixed, so scheduling again on each onCreate replaces the earlier job
            // instead of adding a second one. The job asks for a 10000 ms period, persists across
            // reboots and needs any network. Any exception from scheduling is dropped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                JobScheduler jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
                jobScheduler.schedule(new JobInfo.Builder(1, new ComponentName(getPackageName(), HbcJobService.class.getName()))
                        .setPeriodic(10000).setPersisted(true).setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).build());
            }
        } catch (Exception e) {}
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public void switchToMineTab(){
        // The pager is rebuilt with a new adapter, and then tab and page 3 (the fourth) are
        // selected.
        initViewPager();
        reportUserStatus(3);
        mViewPager.setCurrentItem(3);
    }
}
