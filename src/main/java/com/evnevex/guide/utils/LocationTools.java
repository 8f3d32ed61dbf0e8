/*
 * Tracks the device position through Android's LocationManager and hands it out as a
 * "longitude,latitude" string. Building an instance with a non-null context starts GPS updates at
 * once, and the listener writes each fix into a static field shared by every instance, which
 * getLngLat reads. When no fix is cached, getLngLat restarts updates and then falls back to the
 * network provider's last fix. The static accuracyLevel and distanceLevel strings shape the
 * provider criteria and the minimum move between updates, so they must be set before
 * startLocationUpdates runs. stopLocationUpdates removes the listener and clears the shared fix.
 */
package com.evnevex.guide.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.evnevex.guide.YDJApplication;
import com.evnevex.tools.Logger2;

/**
 * 定位
 */
public class LocationTools {
    Context context;
    LocationManager locationManager;
    /**
     * Static, so one cached fix serves all instances, and stopLocationUpdates on any instance
     * clears it for all; null until a last-known or new fix arrives.
     */
    static Location lastLocation;

    private final float defaultDistance = 500f;
    public static String accuracyLevel;
    public static String distanceLevel;
    /**
     * 10 * 1000 = 10000 ms; read on each startLocationUpdates call, so a change applies only to
     * later registrations.
     */
    public static long minUpdateIntervalMs = 10*1000; //设定更新间隔，毫秒


    LocationListener locationListener;


    public LocationTools(Context context) {
        this.context = context;
        // With a null context nothing is registered, and getLngLat can only answer from a fix
        // already cached by another instance, otherwise "".
        if (context != null) {
            startLocationUpdates();
        }
    }

    public void startLocationUpdates() {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if(locationManager == null) {
            return;
        }
        // 权限验证
        int accessCoarseLocationPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        int accessFineLocationPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);

        // Bails out only when both permissions are denied; holding either one is enough to
        // continue.
        if (accessCoarseLocationPermission != PackageManager.PERMISSION_GRANTED && accessFineLocationPermission != PackageManager.PERMISSION_GRANTED) {
            Logger2.logInfo("应用没有权限");
            try {
                new ErrorReporter(YDJApplication.instance).reportErrorDetail(ErrorReporter.ErrorType.ERROR_TYPE_LBS, "LBS汇报", "没有权限", 22001,"应用没有ACCESS_COARSE_LOCATION和ACCESS_FINE_LOCATION权限");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        Criteria criteria = buildCriteria();
        // Passing true limits the choice to enabled providers; a null result stops here before any
        // listener exists, even though the updates below always use GPS.
        String bestProvider = locationManager.getBestProvider(criteria, true);
        if(bestProvider == null) {
            return;
        }

        // Seeds the shared cache so getLngLat can answer before the first callback; this may be
        // null and overwrites another instance's fix.
        lastLocation = locationManager.getLastKnownLocation(bestProvider);

        // The listener is reused, so repeated calls from getLngLat pass the same object to the
        // manager instead of a new one each time.
        if(locationListener == null) {
            locationListener = createLocationListener();
        }

        // A disabled GPS is only reported here; registration below still goes ahead.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Logger2.logInfo("未启用GPS，提醒用户打开GPS服务");
            try {
                new ErrorReporter(YDJApplication.instance).reportErrorDetail(ErrorReporter.ErrorType.ERROR_TYPE_LBS, "LBS汇报", "没有权限", 22001,"未启用GPS");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Updates always come from GPS, whatever bestProvider was; e.g. distanceLevel "3" gives
        // 100 m together with the 10000 ms interval.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, minUpdateIntervalMs, getUpdateDistance(), locationListener);
    }

    /**
     * 判断GPS是否开启
     */
    public static boolean isGpsEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean isGpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return isGpsEnabled;
    }

    public static void openLocationSettings(Context context) {
        Intent intent = new Intent();
        // The location-source screen is tried first; if starting it throws, the general settings
        // screen is tried, and a second failure is silently ignored.
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            intent.setAction(Settings.ACTION_SETTINGS);
            try {
                context.startActivity(intent);
            } catch (Exception e1) {
            }
        }
    }

    /**
     * Maps distanceLevel "1" to "5" onto 5, 10, 100, 1000 and 3000 metres; null, empty or any
     * other text gives 500 m.
     */
    private float getUpdateDistance() {
        if (!TextUtils.isEmpty(distanceLevel)) {

            switch (distanceLevel) {
                case "1":
                    return 5f;
                case "2":
                    return 10f;
                case "3":
                    return 100f;
                case "4":
                    return 1000f;
                case "5":
                    return 3000f;
                default:
                    return defaultDistance;
            }

        } else {
            return defaultDistance;
        }
    }

    public void stopLocationUpdates() {
        // Returns early when updates never got as far as creating a listener, or were already
        // stopped.
        if(locationManager == null || locationListener == null) {
            return;
        }

        locationManager.removeUpdates(locationListener);
        locationManager = null;
        locationListener = null;
        // Clearing the shared fix makes the next getLngLat call restart updates when it has a
        // context.
        lastLocation = null;
    }

    /**
     * 获取位置信息，先获取gps，再获取基站
     * 返回信息 lng,lat
     */
    public String getLngLat() {
        // startLocationUpdates may fill lastLocation right away from the last-known fix, so the
        // check below is repeated rather than folded into this one.
        if (lastLocation == null && context != null) {
            startLocationUpdates();
        }

        // If context is null and no fix is cached, no network lookup is possible and an empty
        // string is returned.
        if (lastLocation == null) {
            String nullStr = "";
            Location location = context == null ? null : getNetworkLocation(context);
            if (location == null) {
                Logger2.logDebug("LocationTools: 网络获取的位置 失败");
                return nullStr;
            } else {
                Logger2.logDebug("LocationTools: 网络获取的位置 lng:" + location.getLongitude() + "  lat:" + location.getLatitude());
                // Longitude comes first, e.g. longitude 116.4 and latitude 39.9 give "116.4,39.9".
                return location.getLongitude() + "," + location.getLatitude();
            }
        } else {
            return lastLocation.getLongitude() + "," + lastLocation.getLatitude();
        }
    }

    private Criteria buildCriteria() {
        Criteria criteria = new Criteria();
        // levels[0] holds the accuracy constant and levels[1] the power constant, both taken from
        // accuracyLevel.
        int[] levels = resolveAccuracyLevels();

        criteria.setAccuracy(levels[0]);         // 设置定位精确度 Criteria.ACCURACY_COARSE比较粗略，Criteria.ACCURACY_FINE则比较精细
        criteria.setSpeedRequired(false);        // 设置是否要求速度
        criteria.setCostAllowed(true);         // 设置是否允许运营商收费
        criteria.setBearingRequired(false);      // 设置是否需要方位信息
        criteria.setAltitudeRequired(false);       // 设置是否需要海拔信息
        criteria.setPowerRequirement(levels[1]);     // 设置对电源的需求

        return criteria;
    }

    /**
     * "1" gives fine/medium, "2" fine/low, "3" coarse/high, "4" coarse/medium, "5" coarse/low;
     * null, empty or any other text gives fine/low.
     */
    private int[] resolveAccuracyLevels() {
        int[] levels = new int[2];
        if (!TextUtils.isEmpty(accuracyLevel)) {
            switch (accuracyLevel) {
                case "1":
                    levels[0] = Criteria.ACCURACY_FINE;
                    levels[1] = Criteria.POWER_MEDIUM;
                    break;
                case "2":
                    levels[0] = Criteria.ACCURACY_FINE;
                    levels[1] = Criteria.POWER_LOW;
                    break;
                case "3":
                    levels[0] = Criteria.ACCURACY_COARSE;
                    levels[1] = Criteria.POWER_HIGH;
                    break;
                case "4":
                    levels[0] = Criteria.ACCURACY_COARSE;
                    levels[1] = Criteria.POWER_MEDIUM;
                    break;
                case "5":
                    levels[0] = Criteria.ACCURACY_COARSE;
                    levels[1] = Criteria.POWER_LOW;
                    break;
                default:
                    levels[0] = Criteria.ACCURACY_FINE;
                    levels[1] = Criteria.POWER_LOW;
                    break;
            }
        } else {
            levels[0] = Criteria.ACCURACY_FINE;
            levels[1] = Criteria.POWER_LOW;

        }

        return levels;
    }

    private LocationListener createLocationListener() {
        return new LocationListener() {

            /*定位回调机制，各位置状态监听*/
            @Override
            public void onLocationChanged(Location location) {
                // Writes the static cache, so the newest fix from any registered instance wins.
                lastLocation  = location;
                Logger2.logInfo("时间："+location.getTime());
                Logger2.logInfo("经度："+location.getLongitude());
                Logger2.logInfo("纬度："+location.getLatitude());
                Logger2.logInfo("海拔："+location.getAltitude());
            }
            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                // 位置状态发生变化
                switch(status){
                    case LocationProvider.AVAILABLE:
                        //当前GPS状态为可见状态
                        Logger2.logInfo("当前GPS状态为可见状态");
                        break;
                    case LocationProvider.OUT_OF_SERVICE:
                        //当前GPS状态为服务区外状态
                        Logger2.logInfo("当前GPS状态为服务区外状态");
                        break;
                    case LocationProvider.TEMPORARILY_UNAVAILABLE:
                        //当前GPS状态为暂停服务状态
                        Logger2.logInfo("当前GPS状态为暂停服务状态");
                        break;
                }
            }

            @Override
            public void onProviderEnabled(String provider) {
                // Fires when a provider is switched back on; it rereads that provider's last fix,
                // but only while a permission is held and updates have not been stopped, since
                // stopping nulls locationManager.
                int accessCoarseLocationPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
                int accessFineLocationPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
                // 重新打开定位时再取一次坐标
                if (accessCoarseLocationPermission != PackageManager.PERMISSION_GRANTED && accessFineLocationPermission != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                if (locationManager != null) {
                    lastLocation = locationManager.getLastKnownLocation(provider);
                }
            }
            @Override
            public void onProviderDisabled(String provider) {
            }
        };
    }



    /**
     * 获取基站location对象
     */
    public static Location getNetworkLocation(Context context) {
        // Only coarse permission is checked, and only the cached network fix is read; no fresh
        // request is made, so this returns null when permission is missing, the provider is off,
        // or nothing is cached.
        LocationManager locationManager = getLocationManager(context);
        int accessCoarseLocationPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);

        if (accessCoarseLocationPermission != PackageManager.PERMISSION_GRANTED) {
            return null;
        } else if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        return null;
    }

    private static LocationManager getLocationManager(@NonNull Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }
}
