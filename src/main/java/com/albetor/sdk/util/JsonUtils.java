/*
 * Copies a list of strings into a new JSONArray in order, skipping any element whose put fails.
 */
package com.albetor.sdk.util;

import java.util.List;

import org.json.JSONArray;

public final class JsonUtils {
  
  public static JSONArray toJsonArray(List<String> stringList) {
    JSONArray array = new JSONArray();
    for (String string : stringList) {
      try {
        array.put(string);
      } catch (Exception e) {
        // ignore
      }
    }
    return array;
  }

}
