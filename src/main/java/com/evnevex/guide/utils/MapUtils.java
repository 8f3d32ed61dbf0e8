/*
 * Offers navigation from a start point, and optionally to an end point, through installed map
 * apps. show checks both coordinate strings and fills mapInstalled with which of Google Maps,
 * Baidu Map and Amap are present. If none are, it opens GoogleMapActivity at once; otherwise it
 * inflates a popup whose ButterKnife-bound buttons appear only for installed apps. onClick
 * dismisses the popup and routes to startMapActivity or an open* method, each building an intent
 * from the same strings. The single instance keeps the last call's context and locations in fields
 * that onClick and startMapActivity read.
 */
package com.evnevex.guide.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.activity.BasicActivity;
import com.evnevex.guide.activity.GoogleMapActivity;

import java.util.ArrayList;
import java.util.List;

public class MapUtils {

    /**
     * The context from the latest show call; show casts it to Activity, and onClick and
     * startMapActivity use it to start activities.
     */
    Context context;
    @BindView(R.id.map_more_google_line)
    View googleLine;
    @BindView(R.id.map_more_google_btn)
    Button googleButton;
    @BindView(R.id.map_more_baidu_line)
    View baiduLine;
    @BindView(R.id.map_more_baidu_btn)
    Button baiduButton;
    @BindView(R.id.map_more_amap_line)
    View amapLine;
    @BindView(R.id.map_more_amap_btn)
    Button amapButton;
    @BindView(R.id.map_more_evnevex_btn)
    Button evnevexButton;
    @BindView(R.id.map_more_cancel)
    Button cancelMapBtn;

    PopupWindow popupWindow;
    String deptLocation, destLocation;
    int countryId;
    String distance;

    /**
     * Flags for Google Maps, Baidu Map and Amap, in that order; 1 means installed.
     */
    int[] mapInstalled = new int[]{0, 0, 0};

    private static MapUtils instance;

    private MapUtils() {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public synchronized static MapUtils getInstance() {
        if (instance == null) {
            instance = new MapUtils();
        }
        return instance;
    }

    /**
     * Fields are stored before validation, so even a rejected call replaces the previous
     * locations.
     */
    public void show(Context context, View v, String deptLocation, String destLocation, int countryId, String distance) {
        this.context = context;
        this.deptLocation = deptLocation;
        this.destLocation = destLocation;
        this.countryId = countryId;
        this.distance = distance;
        // The start point is required and must contain a comma, e.g. "39.9,116.4"; otherwise
        // nothing happens.
        if (TextUtils.isEmpty(deptLocation) || !deptLocation.contains(",")) {
            return;
        }
        // An empty end point is allowed and means a single place is shown. A non-empty end point
        // without a comma aborts.
        if (!TextUtils.isEmpty(destLocation) && !destLocation.contains(",")) {
            return;
        }
        detectInstalledMaps();
        if (mapInstalled[0] == 0 && mapInstalled[1] == 0 && mapInstalled[2] == 0) {
            startMapActivity();
        } else {
            View layout = BasicActivity.layoutInflater.inflate(R.layout.map_more_view, null);
            ButterKnife.bind(this, layout);
            updateMapButtons();
            // The context must be an Activity here, or the cast throws.
            ViewLayoutUtils.fixNavigationBarPadding((Activity) context, layout);
            popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The popup is full-screen with a transparent background and is anchored at the bottom
            // of v's window.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00));
            popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        }
    }

    @OnClick({R.id.map_more_cancel, R.id.map_more_evnevex_btn, R.id.map_more_google_btn, R.id.map_more_baidu_btn, R.id.map_more_amap_btn})
    public void onClick(View view) {
        // Every branch dismisses the popup first. popupWindow is set because these buttons are
        // bound only on show's popup path.
        switch (view.getId()) {
            case R.id.map_more_cancel:
                popupWindow.dismiss();
                break;
            case R.id.map_more_evnevex_btn:
                popupWindow.dismiss();
                startMapActivity();
                break;

            case R.id.map_more_google_btn:
                popupWindow.dismiss();
                openGoogleMap(context, deptLocation, destLocation);
                break;
            case R.id.map_more_baidu_btn:
                popupWindow.dismiss();
                openBaiduMap(context, deptLocation, destLocation);
                break;
            case R.id.map_more_amap_btn:
                popupWindow.dismiss();
                openAmap(context, deptLocation, destLocation);
                break;
        }
    }

    /**
     * Each app's divider and button are shown or hidden together; e.g. mapInstalled {1,0,1} leaves
     * only Google and Amap visible.
     */
    private void updateMapButtons() {
        if (mapInstalled[0] == 1) {
            googleLine.setVisibility(View.VISIBLE);
            googleButton.setVisibility(View.VISIBLE);
        } else {
            googleLine.setVisibility(View.GONE);
            googleButton.setVisibility(View.GONE);
        }
        if (mapInstalled[1] == 1) {
            baiduLine.setVisibility(View.VISIBLE);
            baiduButton.setVisibility(View.VISIBLE);
        } else {
            baiduLine.setVisibility(View.GONE);
            baiduButton.setVisibility(View.GONE);
        }
        if (mapInstalled[2] == 1) {
            amapLine.setVisibility(View.VISIBLE);
            amapButton.setVisibility(View.VISIBLE);
        } else {
            amapLine.setVisibility(View.GONE);
            amapButton.setVisibility(View.GONE);
        }
    }

    private void startMapActivity() {
        Intent intent = new Intent(context, GoogleMapActivity.class);
        intent.putExtra("country_id", countryId);
        intent.putExtra("deptLocation", deptLocation);
        // An empty or null end point sends empty strings for both destLocation and distance, so no
        // distance is passed without a destination.
        if (TextUtils.isEmpty(destLocation)) {
            intent.putExtra("destLocation", "");
            intent.putExtra("distance", "");
        } else {
            intent.putExtra("destLocation", destLocation);
            intent.putExtra("distance", distance);
        }
        context.startActivity(intent);
    }

    public static void openBaiduMap(Context context, String deptLocation, String destLocation) {
        Intent intent = new Intent();
        // With no end point it shows a marker at the start point; otherwise it asks for driving
        // directions from start to end, with both in WGS84.
        if (TextUtils.isEmpty(destLocation)) {
            intent.setData(Uri.parse("baidumap://map/marker?location=" + deptLocation + "&title=位置&traffic=on&coord_type=wgs84"));
        } else {
            intent.setData(Uri.parse("baidumap://map/direction?region=beijing&origin=" + deptLocation + "&destination=latlng:" + destLocation + "|name:结束&mode=driving&coord_type=wgs84"));
        }
        context.startActivity(intent);
    }

    public static void openAmap(Context context, String deptLocation, String destLocation) {
        Intent intent = new Intent();
        // deptLocation must contain a comma, or changg[1] is out of range. The first part becomes
        // lat and the second lon, e.g. "39.9,116.4" gives lat=39.9, lon=116.4.
        String changg[] = deptLocation.split(",");
        if (TextUtils.isEmpty(destLocation)) {
            intent.setData(Uri.parse("androidamap://viewMap?sourceApplication=com.yundijie.android.guide&poiname=位置&lat=" + changg[0] + "&lon=" + changg[1] + "&dev=0"));
        } else {
            // The end point is split the same way into dlat and dlon.
            String chanel[] = destLocation.split(",");
            intent.setData(Uri.parse("amapuri://route/plan/?sid=BGVIS1&slat=" + changg[0] + "&slon=" + changg[1] + "&sname=开始&did=BGVIS2&dlat=" + chanel[0] + "&dlon=" + chanel[1] + "&dname=结束&dev=0&t=0"));
        }
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        context.startActivity(intent);
    }

    public static void openGoogleMap(Context context, String deptLocation, String destLocation) {
        // With no end point it searches for the start point; otherwise it asks for driving
        // directions between the two points.
        Intent intent = new Intent("android.intent.action.VIEW");
        if (TextUtils.isEmpty(destLocation)) {
            intent.setData(Uri.parse("http://ditu.google.cn/maps" + "?q=" + deptLocation + "(位置)"));
        } else {
            intent.setData(Uri.parse("http://ditu.google.cn/maps?f=d&source=s_d" + "&saddr=" + deptLocation + "(开始)" + "&daddr=" + destLocation + "(结束)" + "&hl=zh&mode=d"));
        }
        intent.addFlags(0);
        // setPackage limits the VIEW intent to the Google Maps app.
        intent.setPackage(GOOGLE_MAPS_PACKAGE);
        context.startActivity(intent);
    }

    /**
     * Only destLocation is used, as the navigation target; deptLocation is ignored, and an empty
     * end point leaves the intent without data.
     */
    public static void openWaze(Context context, String deptLocation, String destLocation) {
        Intent intent = new Intent("android.intent.action.VIEW");
        if (!TextUtils.isEmpty(destLocation)) {
            intent.setData(Uri.parse("https://waze.com/ul?ll=" + destLocation + "&navigate=yes"));
        }
        intent.addFlags(0);
        intent.setPackage("com.waze");
        context.startActivity(intent);
    }

    /**
     * Both points must be non-empty to set a car route from start to end; otherwise the intent
     * carries no data.
     */
    public static void openDaumMap(Context context, String deptLocation, String destLocation) {
        Intent intent = new Intent("android.intent.action.VIEW");
        if (!TextUtils.isEmpty(destLocation) && !TextUtils.isEmpty(deptLocation)) {
            intent.setData(Uri.parse("daummaps://route?sp=" + deptLocation + "&ep=" + destLocation + "&by=CAR"));
        }
        intent.addFlags(0);
        intent.setPackage("net.daum.android.map");
        context.startActivity(intent);
    }

    /**
     * getInstalledPackages always returns a list, so all three flags are rewritten on every call.
     */
    private void detectInstalledMaps() {
        List<String> packages = getInstalledPackages(YDJApplication.instance);
        if (packages != null) {
            mapInstalled[0] = hasGoogleMaps(packages) ? 1 : 0;
            mapInstalled[1] = hasBaiduMap(packages) ? 1 : 0;
            mapInstalled[2] = hasAmap(packages) ? 1 : 0;
        }
    }

    /**
     * Collects the name of each installed package. It returns an empty list, not null, when the
     * package manager returns none.
     */
    public static List<String> getInstalledPackages(Context context) {
        List<String> names = new ArrayList<String>();
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packageList = pm.getInstalledPackages(0);
        if (packageList != null) for (int i = 0; i < packageList.size(); i++) {
            names.add(packageList.get(i)
                    .packageName);
        }
        return names;
    }

    private static final String GOOGLE_MAPS_PACKAGE = "com.google.android.apps.maps";

    /**
     * These checks are exact matches against names returned by getInstalledPackages.
     */
    public static boolean hasGoogleMaps(List<String> packages) {
        return packages.contains(GOOGLE_MAPS_PACKAGE);
    }

    public static boolean hasBaiduMap(List<String> packages) {
        return packages.contains("com.baidu.BaiduMap");
    }

    public static boolean hasAmap(List<String> packages) {
        return packages.contains("com.autonavi.minimap");
    }

    public static boolean hasWaze(List<String> packages) {
        return packages.contains("com.waze");
    }

    public static boolean hasDaumMap(List<String> packages) {
        return packages.contains("net.daum.android.map");
    }
}
