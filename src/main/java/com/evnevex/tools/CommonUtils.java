/*
 * Static helpers used across the app: reading streams, fetching a URL's body, length or
 * Last-Modified header, resource ids by name, lenient number parsing, MD5 hex, manifest meta-data,
 * and building, parsing and editing URL query strings. readBytes is the shared core for readString
 * and downloadBytes, and it closes the stream it is given. The number parsers, header probes and
 * meta-data lookup return a default on failure instead of throwing.
 */
package com.evnevex.tools;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.CalendarContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.albetor.sdk.instrumentation.HttpInstrumentation;
import com.albetor.sdk.instrumentation.Instrumented;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

@Instrumented
public class CommonUtils {

    /**
     * Maps a 4-bit value from 0 to 15 to its lowercase hex character; bytesToHex indexes it once
     * per nibble.
     */
    private static final char[] HEX_DIGITS = new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };//16进制字符

    public static byte[] readBytes(InputStream in) throws IOException {
        if (in == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            byte[] buf = new byte[1024];
            int len = 0;
            // read returns -1 only at end of stream, so the loop copies until then, writing just
            // the len bytes each read filled.
            while ((len = in.read(buf, 0, buf.length)) != -1) {
                out.write(buf, 0, len);
            }
            out.flush();
            return out.toByteArray();
        } finally {
            // Both streams are closed even when reading throws, so callers must not reuse the
            // stream they passed in.
            out.close();
            in.close();
        }
    }

    public static String readString(InputStream in) throws IOException {
        if (in == null) {
            return null;
        }
        byte[] result = readBytes(in);
        return new String(result, "UTF-8");
    }



    public static byte[] downloadBytes(Context context, String fileUrl) throws IOException {
        URL url = new URL(fileUrl);
        HttpURLConnection conn = (HttpURLConnection) HttpInstrumentation.openConnection(url);
        conn.connect();
        // readBytes closes the connection's stream before disconnect runs; an HTTP error status
        // makes getInputStream throw IOException to the caller.
        byte[] bytes = readBytes(conn.getInputStream());
        conn.disconnect();
        return bytes;
    }

    public static int getResourceId(Context context, String type, String name) {
        // getIdentifier returns 0 when the app package has no resource of that type and name, so
        // callers should treat 0 as not found.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }



    public static int getLayoutId(Context context, String name) {
        return getResourceId(context,"layout",name);
    }


    public static int getDrawableId(Context context, String name) {
        return getResourceId(context,"drawable",name);
    }


    public static int getViewId(Context context, String name) {
        return getResourceId(context,"id",name);
    }

    public static int getAnimId(Context context, String name) {
        return getResourceId(context,"anim",name);
    }
    public static int parseInt(String str){
        // Empty, null or unparsable text yields 0: "12a" logs a warning and returns 0, and
        // surrounding spaces also fail to parse.
        int intValue = 0;
        if (!TextUtils.isEmpty(str)) {
            try {
                intValue = Integer.parseInt(str);
            } catch (NumberFormatException e) {
                Logger2.logWarn(e.toString());
            }
        }
        return intValue;
    }
    public static Float parseFloat(String str){
        // Same lenient rule as parseInt, returning 0f for empty or bad text; unlike parseInt,
        // Float.parseFloat trims surrounding whitespace.
        Float floatValue = 0f;
        if (!TextUtils.isEmpty(str)) {
            try {
                floatValue = Float.parseFloat(str);
            } catch (Exception e) {
                Logger2.logWarn(e.toString());
            }
        }
        return floatValue;
    }


    public static String md5(String source) {
        MessageDigest md;
        String result = "";
        try {
            md = MessageDigest.getInstance("MD5");
            md.update(source.getBytes());
            byte raw[] = md.digest();
            result = bytesToHex(raw);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // If MD5 is unavailable, the input is returned as it is instead of a hash.
            result = source;
        }
        return result;
    }

    public static String bytesToHex(byte[] b) {
        StringBuilder hex = new StringBuilder(b.length * 2);
        for (int i = 0; i < b.length; ++i) {
            // High nibble first, then low. Masking before the shift stops negative bytes from
            // sign-extending, so byte -1 (0xff) gives "ff" and 0x3c gives "3c".
            hex.append(HEX_DIGITS[(b[i] & 0xf0) >>> 4]).append(
                    HEX_DIGITS[b[i] & 0x0f]);
        }
        return hex.toString();
    }
    public static int getContentLength(String downloadUrl) {
        URL url = null;
        HttpURLConnection conn = null;
        int length = 0;
        try {
            url = new URL(downloadUrl);
            conn = (HttpURLConnection) HttpInstrumentation.openConnection(url);
            conn.setRequestProperty("User-Agent","Internet Explorer");
            conn.connect();
            // This is -1 when the server sends no length; a malformed URL or IOException leaves
            // the result at 0.
            length = conn.getContentLength();
            conn.disconnect();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return length;

    }
    public static String getLastModified(String downloadUrl) {
        URL url = null;
        HttpURLConnection conn = null;
        String Last_Modified = "";
        try {
            url = new URL(downloadUrl);
            conn = (HttpURLConnection) HttpInstrumentation.openConnection(url);
            conn.setRequestProperty("User-Agent","Internet Explorer");
            conn.connect();
            // getHeaderField returns null when the header is absent, while a failure leaves "", so
            // callers may see either value.
            Last_Modified = conn.getHeaderField("Last-Modified");
            conn.disconnect();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Last_Modified;

    }

    public static String getMetaData(Context ctx, String name) {
        try {
            PackageManager packageManager = ctx.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
                    ctx.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = applicationInfo.metaData;
            if (bundle != null) {
                // Bundle.getString gives null when the value is not a String, such as numeric
                // meta-data, which is then treated as missing.
                String data = bundle.getString(name);
                if (data != null) {
                    return data;
                }
            }
            // Thrown only to reach the catch below, so a missing bundle or key ends like an
            // unknown package: a logged warning and "".
            throw new RuntimeException("请检查" + name + " 在Manifest文件中是否配置正确");

        } catch (Exception e) {
            Logger2.logWarn(e.getMessage());
        }
        return "";

    }


    public static File getPathFromUri(Activity activity, Uri uri) {
        // Reads the file path column from the first result row; if that column is absent,
        // getColumnIndexOrThrow throws IllegalArgumentException.
        Cursor cursor = activity.managedQuery(uri, new String[]{ MediaStore.Images.Media.DATA }, null, null, null);

        int column_index = cursor.getColumnIndexOrThrow("_data");
        cursor.moveToFirst();
        String result = cursor.getString(column_index);
        File file = new File(result);
        return file;
    }

    public static void installApk(File f, Activity mContext) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(f), "application/vnd.android.package-archive");
        mContext.startActivity(intent);
    }


    public static void addCalendarEvent(Activity mContext) {
        Intent intent = new Intent(Intent.ACTION_INSERT);
        intent.setData(CalendarContract.Events.CONTENT_URI);
        mContext.startActivity(intent);
    }

    public static String toQueryString(Map params) {
        return toQueryString(params, false);
    }

    public static String toQueryString(Map params, boolean isRestful) {
        if (params == null) {
            return "";
        }
        StringBuffer valueBuf = new StringBuffer();
        boolean isFirst = true;
        String value = "";
        Set<Map.Entry<String, Object>> entries = params.entrySet();
        try {
            for (Map.Entry<String, Object> entry : entries) {
                // Null values are skipped unless isRestful is true; in that case String.valueOf
                // turns them into the text "null".
                if (!isRestful && entry.getValue() == null) {
                    continue;
                }
                if (isFirst) {
                    isFirst = false;
                } else {
                    valueBuf.append("&");
                }
                // Only values are URL-encoded and keys go in as given, so {a=1, b=x y} yields
                // "a=1&b=x+y", in the map's iteration order.
                value = URLEncoder.encode(String.valueOf(entry.getValue()), "utf-8");
                valueBuf.append(entry.getKey()).append("=").append(value);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return valueBuf.toString();
    }

    public static String appendQuerySeparator(String redirectUrl){
        String encoded = "";
        if (TextUtils.isEmpty(redirectUrl)) {
            return encoded;
        }
        // Picks the separator to add before more parameters: "h/x" becomes "h/x?", "h/x?" and
        // "h/x?a=1&" stay unchanged, and "h/x?a=1" becomes "h/x?a=1&".
        if (redirectUrl.indexOf("?") == -1) {
            encoded = redirectUrl + "?";
        } else  if (redirectUrl.lastIndexOf("?") == redirectUrl.length() - 1) {
            encoded = redirectUrl;
        } else  if (redirectUrl.charAt(redirectUrl.length() - 1) == '&') {
            encoded = redirectUrl;
        } else {
            encoded = redirectUrl + "&";
        }
        return encoded;
    }

    public static String replaceQueryParam(String url, String key, String value) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key)) {
            return url;
        }
        // key is read as a regular expression and value as a replacement string, and every
        // "key=..." up to the next & is rewritten: "p?a=1&b=2" with a and 9 gives "p?a=9&b=2". If
        // nothing matches, the URL comes back unchanged.
        url = url.replaceAll("("+key+"=[^&]*)", key +"="+value);
        return url;
    }

    public static  String getQueryParam(String url, String key) {
        String valueStr = "";
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key)) {
            return valueStr;
        }
        Map<String, String> map = parseQueryParams(url);
        if (map != null && map.containsKey(key)) {
            // An absent key, a URL with no query, and a key with an empty value all give "".
            valueStr = map.get(key);
        }
        return valueStr;
    }
    /**
     * 解析 URL中的参数
     */
    public static Map<String, String> parseQueryParams(String url) {
        Map<String, String> params = null;
        if (TextUtils.isEmpty(url)){
            return params;
        }
        url = url.trim();
        // Only the text between the first and second ? is parsed. A URL without ?, or with nothing
        // after it, returns null rather than an empty map.
        String [] tempStr = url.split("[?]");
        if (url.length()<=1 || tempStr.length<=1 || tempStr[1]==null){
            return params;
        }
        String urlParam = tempStr[1];
        if(TextUtils.isEmpty(urlParam)){
            return params;
        }

        params = new HashMap<String, String>();
        // A query with no = at all returns an empty map. Values are not URL-decoded, a later
        // duplicate key overwrites an earlier one, and for "a=b=c" the value is just "b".
        if (urlParam.indexOf("&")>-1 && urlParam.indexOf("=")>-1 ) {
            String[] paramSplit = urlParam.split("&");
            for (String item : paramSplit) {
                String[] mm = item.split("=");
                // split drops trailing empty strings, so "y=" and "y" both map y to "": "h?x=1&y"
                // parses to {x=1, y=""}.
                params.put(mm[0], mm.length > 1 ? mm[1] : "");
            }
        }else if (urlParam.indexOf("=")>-1 ) {
            String[] paramSplit = urlParam.split("=");
            params.put(paramSplit[0], paramSplit.length > 1 ? paramSplit[1] : "");
        }
        return params;
    }

    // Cache dir
    public static String getCacheDirPath(Application application) {
        final String cachePath;
        // The external cache is used when external storage is mounted or is built in (not
        // removable); otherwise the internal cache directory is used.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable()) {
            cachePath = application.getExternalCacheDir().getPath();
        } else {
            cachePath = application.getCacheDir().getPath();
        }
        return cachePath;
    }

    // App Files
    public static String getFilesDirPath(Application application, String dirName) {
        final String cachePath;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable()) {
            // Same storage choice as getCacheDirPath; the internal fallback is the files directory
            // itself and ignores dirName.
            cachePath = application.getExternalFilesDir(dirName).getPath();
        } else {
            cachePath = application.getFilesDir().getPath();
        }
        return cachePath;
    }


}
