/*
 * Builds, once per process, an Apache HttpClient SSLSocketFactory backed by a caller's SSLContext
 * and caches it for getFactory. createFactory injects the context and its socket factory into the
 * factory's internal fields by reflection, and applyVerifier then installs a custom hostname
 * verifier before the factory is published.
 */
package com.albetor.sdk.util;

import android.os.Build;
import android.util.Log;

import java.security.KeyStore;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;

import org.apache.http.conn.ssl.AbstractVerifier;
import org.apache.http.conn.ssl.SSLSocketFactory;

public final class SslUtils {
  private static AtomicReference<SSLSocketFactory> cachedFactory = new AtomicReference<SSLSocketFactory>(null);

  /**
   * Initialize SSL support for HttpClient
   */
  public static void init(SSLContext sslContext) {
    // A null result from createFactory leaves the cache empty, so a later init call tries again.
    if (cachedFactory.get() == null) {
      SSLSocketFactory factory = createFactory(sslContext);
      if (factory != null) {
        applyVerifier(factory);
        cachedFactory.set(factory);
      }
    }
  }

  public static SSLSocketFactory getFactory() {
    return cachedFactory.get();
  }

  private static SSLSocketFactory createFactory(SSLContext sslContext) {
    // Above API 27 no factory is built, so getFactory keeps returning null.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
      Log.i("MAA", "Not handle https with org.apache.http.client.HttpClient on Android 9.0+");
      return null;
    }
    try {
      SSLSocketFactory factory = new SSLSocketFactory((KeyStore) null);
      ReflectionUtils.setField(factory, "sslcontext", sslContext);
      ReflectionUtils.setField(factory, "socketfactory", sslContext.getSocketFactory());
      return factory;
    } catch (Exception e) {
      Log.e("MAA", "getSslSocketFactory", e);
      return null;
    }
  }
  
  private static void applyVerifier(SSLSocketFactory s) {
    s.setHostnameVerifier(new AbstractVerifier() {
      @Override
      public final void verify(String host, String[] cns, String[] subjectAlts) throws SSLException {
        // Returns without further checks only when the first CN equals "accel.example" and the
        // host equals it ignoring case; every other case goes to the inherited verification with
        // strictWithSubDomains set to true.
        if (cns != null && cns.length > 0 && cns[0] != null && cns[0].equals("accel.example")
            && "accel.example".equalsIgnoreCase(host))
          return;
        super.verify(host, cns, subjectAlts, true);
      }
    });
  }

}
