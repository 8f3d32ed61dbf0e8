package com.brimeria.album;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the album for picking up to a given number of pictures and reads the picked file paths
 * from the result. The pick itself runs in the system's picture chooser (multiple selection), so
 * the bar colours passed to open are not used; choices beyond the count are dropped.
 */
public class AlbumPicker {

    /**
     * The count given to the last open; the chooser does not return it with the result.
     */
    private static int maxCount = Integer.MAX_VALUE;
    /**
     * Application context kept from the last open, for resolving the picked Uris to paths.
     */
    private static Context appContext;

    public static void open(Activity activity, int requestCode, int count, int titleBarColor, int statusBarColor) {
        maxCount = count > 0 ? count : Integer.MAX_VALUE;
        appContext = activity.getApplicationContext();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count != 1);
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * File paths of the picked pictures, in pick order; empty for a null result. Pictures that have
     * no path of their own and cannot be read are left out.
     */
    public static List<String> getSelectedPaths(Intent data) {
        List<String> paths = new ArrayList<>();
        if (data == null) {
            return paths;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        Context context = appContext;
        for (Uri uri : uris) {
            if (paths.size() >= maxCount) {
                break;
            }
            String path = getPath(context, uri);
            if (path != null) {
                paths.add(path);
            }
        }
        return paths;
    }

    private static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (context == null || !ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return null;
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0 && !cursor.isNull(index)) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            // a document Uri may not know the path column; its picture is copied below
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return copyToCache(context, uri);
    }

    /**
     * Copies a picked picture that has no file path of its own (a document Uri) into the app's
     * cache; null when it cannot be read.
     */
    private static String copyToCache(Context context, Uri uri) {
        File file = null;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            file = File.createTempFile("album", ".jpg", context.getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int count; (count = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, count);
                }
            }
            return file.getPath();
        } catch (Exception e) {
            if (file != null) {
                file.delete();
            }
            return null;
        }
    }
}
