/*
 * Wraps FileUriUtil to give a file a Uri under the authority made of the package name plus
 * ".fileprovider".
 */
package com.evnevex.guide.utils;

import android.content.Context;
import android.net.Uri;

import com.evnevex.tools.FileUriUtil;

import java.io.File;

public class FileUriUtils {

    public static Uri getFileUri(Context context, File imagePath) {
        return FileUriUtil.getUriForFile(context, context.getPackageName() + ".fileprovider", imagePath);
    }
}
