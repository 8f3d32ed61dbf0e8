/*
 * Turns a File into a Uri for sharing: a FileProvider content URI under the given authority on
 * Android N and later, and a plain file URI before that.
 */
package com.evnevex.tools;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 文件URI转换
 */
public class FileUriUtil {

    /**
     * 通过 FileProvider 获取File内容的URI
     *
     * @throws NullPointerException context 或 file 为空时
     */
    public static Uri getUriForFile(Context context, String authority, File file) {
        if (context == null || file == null) {
            throw new NullPointerException();
        }
        Uri uri;
        // authority is used only on this branch, so it must match a FileProvider declared by the
        // app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context.getApplicationContext(), authority, file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }
}
