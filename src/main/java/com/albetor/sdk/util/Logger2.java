/*
 * Static logging facade whose level methods all have empty bodies, so every verbose, debug, info
 * and warn call does nothing and isDebugEnabled always reports false. The tag defaults to "MAA"
 * and is shared by all callers; getTagFor ignores its argument and returns that shared tag.
 */
package com.albetor.sdk.util;

import android.text.TextUtils;

public final class Logger2 {
  private static boolean debugEnabled;
  private static String DEFAULT_TAG = "MAA";
  private static String tag = "MAA";

  /** Since this class contains only static utilities, it is not designed to be instantiated. */
  private Logger2() {}

  public static String getTag() {
    return tag;
  }

  /**
   * Null or empty input leaves the current tag unchanged.
   */
  private static void setTag(String t) {
    if (!TextUtils.isEmpty(t)) {
      tag = t;
    }
  }

  /**
   * Every name maps to the same tag, e.g. FileUtils gets "MAA" unless setTag changed it.
   */
  public static String getTagFor(String name) {
    return tag;
  }

  public static void verbose(String message) {
  }

  public static void verbose(String message, Throwable t) {
  }

  public static void verbose(String tag, String message) {
  }

  public static void verbose(String tag, String message, Throwable t) {
  }

  public static void verbose(String message, Object... params) {
  }

  public static void verbose(String tag, String message, Object... params) {
  }

  public static void debug(String message) {
  }

  public static void debug(String tag, String message) {
  }

  private static void debug(String tag, String message, Throwable t) {
  }

  public static void debug(String tag, String formatter, Object... params) {
  }

  public static void debug(String formatter, Object... params) {
  }

  /**
   * Returns false whatever debugEnabled holds.
   */
  public static boolean isDebugEnabled() {
    return false;
  }

  public static void info(String message) {
  }

  public static void info(String tag, String message) {
  }

  public static void info(String tag, String formatter, Object... params) {
  }

  private static void info(String formatter, Object... params) {
  }

  public static void warn(String tag, String message) {
  }

  public static void warn(String tag, String formatter, Object... params) {
  }

}
