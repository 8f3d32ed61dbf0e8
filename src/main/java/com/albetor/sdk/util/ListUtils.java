/*
 * Non-instantiable holder of a comma separator and a private null-or-empty list check.
 */
package com.albetor.sdk.util;

import java.util.List;

public final class ListUtils {
  private static String SEPARATOR = ",";

  private ListUtils() {
    throw new AssertionError();
  }

  private static <V> boolean isEmpty(List<V> list) {
    return list == null || list.size() == 0;
  }

}
