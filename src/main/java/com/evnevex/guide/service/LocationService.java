/*
 * Polls a location helper and uploads the first usable position to the server. onCreate builds the
 * helper and starts a thread that posts an empty message to the main-looper locationHandler once
 * per LocationTools.minUpdateIntervalMs. The handler stores the helper's comma-separated string in
 * lastLocation and passes it to reportLocation. A valid pair stops location updates and sends an
 * UpdatePosition request whose result goes to reportCallback; anything else is sent to
 * ErrorReporter. The helper, the last location and the handler are static, so getLastLocation
 * callers share them.
 */
package com.evnevex.guide.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.utils.ErrorReporter;
import com.evnevex.guide.utils.LocationTools;
import com.evnevex.guide.utils.net.APIException;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;
import com.evnevex.tools.Logger2;

import api.request.BaseRequest;
import api.request.UpdatePosition;

public class LocationService extends Service {

    static LocationTools locationHelper;
    static String lastLocation;

    /**
     * Static and shared: setting it to false ends the polling loop after its current sleep.
     */
    public static Boolean keepRunning = true;

    /**
     * Cleared in onDestroy; it is volatile so the polling thread sees the change.
     */
    private volatile boolean polling;

    static Handler locationHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            // Any exception here is printed and swallowed, so the main looper keeps running.
            try {
                lastLocation = locationHelper.getLngLat();
                reportLocation(lastLocation);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        locationHelper = new LocationTools(YDJApplication.instance);
        polling = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // One message per interval, e.g. every minUpdateIntervalMs milliseconds, until
                // keepRunning is false or this service is destroyed.
                while (keepRunning && polling) {
                    try {
                        locationHandler.sendEmptyMessage(0);
                        Thread.sleep(LocationTools.minUpdateIntervalMs);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // Restores the interrupt flag after the sleep is cut short; the loop
                        // condition still checks only keepRunning and polling.
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }).start();
    }

    public static String getLastLocation() {
        // The message is only queued on the main looper. The value returned is the one stored by
        // the last handled message, or null before any has run.
        locationHandler.sendEmptyMessage(0);
        return lastLocation;
    }

    static ErrorHandlingCallback reportCallback = new ErrorHandlingCallback(YDJApplication.instance) {
        @Override
        public void onResponse(Object object) {
            Logger2.logInfo("经纬度汇报成功");
        }

        @Override
        public void onFailure(BaseRequest request, RequestResult result) {
            try {
                // The status, data and message of the failed result go to ErrorReporter under the
                // LBS type.
                new ErrorReporter(YDJApplication.instance).reportErrorDetail(ErrorReporter.ErrorType.ERROR_TYPE_LBS, "LBS汇报", "未知错误", 22003, "汇报经纬度失败，状态:" + result.getStatus() + ",结果:" + result.getData() + ",错误信息" + result.getMessage());
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public void onNetworkError(APIException ex) {

        }
    };

    private static void reportLocation(String lngLat) throws Exception {
        Logger2.logInfo("LBS获取经纬度：" + lngLat);
        // 经纬度存在
        if (!TextUtils.isEmpty(lngLat) && lngLat.contains(",")) {
            String[] posArray = lngLat.split(",");
            // For example, "116.4,39.9" splits into two parts and is uploaded. "116.4," splits
            // into one part and "," into none, so those values are neither uploaded nor reported.
            if (posArray.length >= 2) {
                Logger2.logInfo("LBS关闭经纬度获取");
                // Updates stop before the upload, so one valid fix ends location tracking; later
                // messages still call getLngLat.
                locationHelper.stopLocationUpdates();
                Logger2.logInfo("LBS上报经纬度：" + posArray[0] + "," + posArray[1]);
                // 上报经纬度给服务器
                UpdatePosition updatePosition = new UpdatePosition(posArray[0], posArray[1]);

                new ApiRequest(YDJApplication.instance, updatePosition, reportCallback).execute();
            }
        }else{
            // Empty, null or comma-free values land here and are reported with the raw value in
            // the detail text.
            new ErrorReporter(YDJApplication.instance).reportErrorDetail(ErrorReporter.ErrorType.ERROR_TYPE_LBS, "LBS汇报", "经纬度取不到", 22002, "获取到经纬度为" + lngLat);
        }
    }

    @Override
    public void onDestroy() {
        // Polling is cleared before the helper is released. A message already queued may still run
        // with locationHelper null; the handler's catch absorbs it.
        polling = false;
        locationHelper.stopLocationUpdates();
        locationHelper = null;
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
