/*
 * Gathers device and app identifiers, hardware model, carrier, app version and screen size once in
 * the constructor through ContextUtils and Build, then serves them through getters. Only userId
 * and overrideId change after construction: userId starts equal to deviceId until setUserId
 * replaces it, and a non-empty overrideId takes precedence over deviceId in getPreferredId.
 * Nothing is refreshed, so every value reflects the moment the object was built.
 */
package com.albetor.sdk.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

public class DeviceInfo {
  private int screenWidth;
  private int screenHeight;
  private String overrideId;
  private String appVersion;
  private String carrier;
  private String deviceId;
  private String androidId;
  private String userId;
  private String subscriberId;
  private String packageName;
  private String macAddress;
  private String model;
  private String manufacturer;

  public DeviceInfo(Context context) {
    deviceId = ContextUtils.getDeviceId(context);
    // Mirrors deviceId so getUserId has a value before any setUserId call.
    userId = deviceId;
    androidId = ContextUtils.getAndroidId(context);
    packageName = ContextUtils.getPackageName(context);
    subscriberId = ContextUtils.getSubscriberId(context);
    macAddress = ContextUtils.getMacAddress(context);
    model = Build.MODEL;
    manufacturer = Build.MANUFACTURER;
    // Passes "unknown" as the second argument to ContextUtils for both the carrier and the app
    // version lookups.
    carrier = ContextUtils.getCarrier(context, "unknown");
    appVersion = ContextUtils.getAppVersion(context, "unknown");
    DisplayMetrics metrics = ContextUtils.getDisplayMetrics(context);
    // Without display metrics both dimensions stay 0, so getScreenSize then yields "0*0".
    if (metrics != null) {
      screenWidth = metrics.widthPixels;
      screenHeight = metrics.heightPixels;
    } else {
      screenWidth = screenHeight = 0;
    }
  }

  public static String getOsVersion() {
    return "android/" + Build.VERSION.RELEASE;
  }

  public final String getModel() {
    return this.model;
  }

  private String getManufacturer() {
    return this.manufacturer;
  }

  public final String getCarrier() {
    return this.carrier;
  }

  private String getAppVersion() {
    return this.appVersion;
  }

  /**
   * Joins width and height with an asterisk, for example 1080 and 1920 give "1080*1920".
   */
  public final String getScreenSize() {
    return this.screenWidth + "*" + this.screenHeight;
  }

  public final int getScreenWidth() {
    return this.screenWidth;
  }

  public final int getScreenHeight() {
    return this.screenHeight;
  }

  private String getPackageName() {
    return this.packageName;
  }

  private String getMacAddress() {
    return this.macAddress;
  }

  public final String getAndroidId() {
    return this.androidId;
  }

  public final String getUserId() {
    return this.userId;
  }

  public final void setUserId(String userId) {
    this.userId = userId;
  }

  public final String getDeviceId() {
    return this.deviceId;
  }

  public final String getSubscriberId() {
    return this.subscriberId;
  }

  public final void setOverrideId(String overrideId) {
    this.overrideId = overrideId;
  }

  /**
   * A null or empty override falls back to deviceId, so setOverrideId("") makes this return the
   * device id again.
   */
  public final String getPreferredId() {
    if (TextUtils.isEmpty(overrideId)) {
      return deviceId;
    } else {
      return overrideId;
    }
  }

  /**
   * Leaves every field null or 0 and skips all ContextUtils lookups.
   */
  DeviceInfo() {}

  /**
   * Throws IllegalArgumentException with the template filled in by String.format when expression
   * is false, e.g. ("%s missing", "key") gives the message "key missing".
   */
  static void checkArgument(boolean expression, String errorMessageTemplate, Object... errorMessageArgs) {
    if (!expression) {
      throw new IllegalArgumentException(String.format(errorMessageTemplate, errorMessageArgs));
    }
  }

}
