/*
 * Wraps a private SharedPreferences file with typed getters and setters whose values are encrypted
 * with encryptKey through DeinstrumentTransformer. Typed puts turn the value into a string,
 * encrypt it and commit it through putString; every getter reads the stored string, decrypts it
 * and parses it, falling back to the caller's default when the key is missing or unparsable. One
 * Editor is shared by all writes, and a lock serializes the put-and-commit pairs on it, while
 * reads go straight to the preferences. The static members separately reach the platform
 * WebViewFactory provider by reflection.
 */
package com.albetor.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class PreferenceStore {
  private SharedPreferences prefs;
  private SharedPreferences.Editor editor;
  private String encryptKey;
  private Lock lock;

  public PreferenceStore(Context context, String name, String encryptKey) {
    lock = new ReentrantLock();
    // MODE_PRIVATE keeps the file readable only by this app's uid.
    prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    editor = prefs.edit();
    this.encryptKey = encryptKey;
  }

  /**
   * A missing key or an empty decryption result yields defaultValue.
   */
  public final String getString(String key, String defaultValue) {
    String s = getDecryptedValue(key);
    return TextUtils.isEmpty(s) ? defaultValue : s;
  }

  public final boolean getBoolean(String key, boolean defaultValue) {
    String s = getDecryptedValue(key);
    // Any text other than "true" (ignoring case) parses as false, e.g. a stored "yes" gives false
    // rather than the default.
    return TextUtils.isEmpty(s) ? defaultValue : Boolean.parseBoolean(s);
  }

  public final int getInt(String key, int defaultValue) {
    try {
      // A missing key makes getDecryptedValue return null, and Integer.parseInt(null) throws
      // NumberFormatException, so defaultValue is returned; a stored "12a" falls back the same
      // way.
      return Integer.parseInt(getDecryptedValue(key));
    } catch (NumberFormatException e) {
      return defaultValue;
    }
  }

  private float getFloat(String key, float defaultValue) {
    try {
      return Float.parseFloat(getDecryptedValue(key));
    } catch (NumberFormatException e) {
      return defaultValue;
    }
  }

  public final long getLong(String key, long defaultValue) {
    try {
      return Long.parseLong(getDecryptedValue(key));
    } catch (NumberFormatException e) {
      return defaultValue;
    }
  }

  /**
   * Getters always decrypt, so a value written with plain putString is read back only through
   * decrypt.
   */
  private String getDecryptedValue(String key) {
    String enc = prefs.getString(key, "");
    if (TextUtils.isEmpty(enc)) {
      return null;
    }
    return DeinstrumentTransformer.decrypt(enc, encryptKey);
  }

  /**
   * Stores value as given without encryption; the lock keeps one thread's put from being committed
   * together with another thread's pending change on the shared editor.
   */
  public final boolean putString(String key, String value) {
    lock.lock();
    try {
      editor.putString(key, value);
      return editor.commit();
    } finally {
      lock.unlock();
    }
  }

  private boolean remove(String key) {
    lock.lock();
    try {
      editor.remove(key);
      return editor.commit();
    } finally {
      lock.unlock();
    }
  }

  public final boolean putEncryptedString(String key, String value) {
    String enc = DeinstrumentTransformer.encrypt(value, encryptKey);
    // A null encryption result is reported as a failed write and nothing is stored.
    if (enc == null) {
      return false;
    }
    return putString(key, enc);
  }

  public final boolean putBoolean(String key, boolean value) {
    return putEncryptedString(key, String.valueOf(value));
  }

  public final boolean putInt(String key, int value) {
    return putEncryptedString(key, String.valueOf(value));
  }

  public final boolean putLong(String key, long value) {
    return putEncryptedString(key, String.valueOf(value));
  }

  private boolean putFloat(String key, float value) {
    return putEncryptedString(key, String.valueOf(value));
  }

  private String encrypt(String s) {
    return DeinstrumentTransformer.encrypt(s, encryptKey);
  }

  private String decrypt(String s) {
    return DeinstrumentTransformer.decrypt(s, encryptKey);
  }

  static Class<?> webViewFactoryClass;

  PreferenceStore() {}

  /**
   * Loads the class on the first call and reuses the cached reference afterwards.
   */
  static Class<?> getWebViewFactoryClass() throws ClassNotFoundException {
    if (webViewFactoryClass == null)
      webViewFactoryClass = Class.forName("android.webkit.WebViewFactory");
    return webViewFactoryClass;
  }

  static Object getWebViewProvider() throws NoSuchMethodException, IllegalAccessException,
      InvocationTargetException, ClassNotFoundException {
    Class<?> factoryClass = getWebViewFactoryClass();
    // Invoked with a null receiver as a static method; accessibility is forced so a non-public
    // method can be called.
    Method m = factoryClass.getDeclaredMethod("getProvider");
    if (!m.isAccessible())
      m.setAccessible(true);
    return m.invoke(null);
  }

}
