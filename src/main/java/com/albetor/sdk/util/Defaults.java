/*
 * Holds a single private static flag and exposes no methods.
 */
package com.albetor.sdk.util;

public final class Defaults {
  private static boolean initialized;
}
