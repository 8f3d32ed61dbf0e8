/*
 * Lets a screen get one picture from the camera, the album or a bitmap, and upload it. The dialog
 * only reports the choice through ImageChooseListener. The caller then starts the intent from
 * createCameraIntent or createPickImageIntent itself and, once the picture exists, calls one of
 * the upload methods. createCameraIntent and uploadCarImage share cameraFileName, so an upload
 * must follow the capture it belongs to, with no other createCameraIntent call in between. Every
 * upload goes through upload, which reports success to OnImageUploadListener and shows failures
 * itself.
 */
package com.evnevex.guide.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.utils.net.APIException;
import com.evnevex.guide.utils.okhttp.OssUploadHelper;
import com.evnevex.guide.utils.okhttp.RequestCallbackAdapter;
import com.evnevex.tools.Logger2;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Offers camera or album for one picture, builds the intents for them, and uploads the chosen
 * picture through OssUploadHelper. Camera pictures are kept in the app's external "image"
 * directory, where the callers look for them.
 */
public class ImagePickHelper {

    /**
     * Order matters: showChoices maps item 0 to onCamera and every other item to onAlbum.
     */
    private static final String[] CHOICES = {"拍照", "从相册选择"};

    private final Context context;
    private final LayoutInflater inflater;

    /**
     * Name of the file the last camera intent from createCameraIntent writes to.
     */
    private String cameraFileName = "";

    /**
     * The slot the caller is filling; kept here so the upload result can be routed to it.
     */
    private int selectedIndex;

    /**
     * Told which of the two choices the guide made; starting the camera or the album is left to
     * the implementer.
     */
    public interface ImageChooseListener {
        void onCamera();

        void onAlbum();
    }

    /**
     * A chooser listener that also hears when the dialog is dismissed without a choice.
     */
    public interface ImageChooserCancelListener extends ImageChooseListener {
        void onCancel2();
    }

    public interface OnImageUploadListener {
        /**
         * @param urlString the uploaded picture's URL
         * @param path      the local file that was uploaded
         */
        void onUploaded(String urlString, String path);
    }

    public ImagePickHelper(Context context, LayoutInflater inflater) {
        this.context = context;
        this.inflater = inflater;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void show(final ImageChooseListener listener) {
        showChooseDialog(listener);
    }

    public void showChooseDialog(final ImageChooseListener listener) {
        showChoices(null, listener);
    }

    public void showChoosePhotoDialog(final ImageChooseListener listener) {
        showChoices("选择照片", listener);
    }

    private void showChoices(String title, final ImageChooseListener listener) {
        // A choice dismisses the dialog; only a dismissal without a choice counts as cancel.
        final boolean[] chosen = {false};
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (title != null) {
            builder.setTitle(title);
        }
        // The click sets the flag before dismissing, so the dismiss listener below sees that a
        // choice was made and skips onCancel2.
        builder.setItems(CHOICES, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                chosen[0] = true;
                dialog.dismiss();
                if (listener == null) {
                    return;
                }
                if (which == 0) {
                    listener.onCamera();
                } else {
                    listener.onAlbum();
                }
            }
        });
        // The cancel button has no listener of its own; it only dismisses, and the dismiss
        // listener turns that into onCancel2, as it does for any other dismissal without a choice.
        builder.setNegativeButton("取消", null);
        AlertDialog dialog = builder.create();
        // Runs on every dismissal, chosen or not; only implementers of ImageChooserCancelListener
        // hear about a cancel, plain listeners never do.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!chosen[0] && listener instanceof ImageChooserCancelListener) {
                    ((ImageChooserCancelListener) listener).onCancel2();
                }
            }
        });
        dialog.show();
    }

    /**
     * Camera intent writing to a new timestamped file; uploadCarImage uploads that file.
     */
    public Intent createCameraIntent() {
        // Overwriting cameraFileName here means uploadCarImage can only upload the newest camera
        // intent's file; the name is img_ plus the current milliseconds.
        cameraFileName = "img_" + System.currentTimeMillis() + ".jpg";
        return createCameraIntentNamed(cameraFileName);
    }

    /**
     * Camera intent writing to fileName in the app's external "image" directory.
     */
    public Intent createCameraIntentNamed(String fileName) {
        File file = new File(getImageDir(), fileName);
        Uri uri = FileUriUtils.getFileUri(context, file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes into the file through the URI it is handed, so it needs both read
        // and write grants on that URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // With EXTRA_OUTPUT the camera stores the full picture in this file instead of returning
        // it in the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        return intent;
    }

    public Intent createPickImageIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        // Limits the picker to images on shared storage; the chosen picture's URI comes back in
        // the result intent's data.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return intent;
    }

    /**
     * Uploads the picture taken with the last createCameraIntent.
     */
    public void uploadCarImage(Context context, OnImageUploadListener listener) {
        // Rebuilds, from the stored name, the same path that createCameraIntent gave the camera.
        File file = new File(getImageDir(), cameraFileName);
        upload(context, file.getPath(), listener);
    }

    public void uploadImagePath(OnImageUploadListener listener, String path) {
        upload(context, path, listener);
    }

    /**
     * Each call writes a new file named after the current milliseconds, so earlier saves are not
     * overwritten.
     */
    public void saveBitmapAndUpload(Context context, Bitmap bitmap, OnImageUploadListener listener) {
        saveBitmapAndUploadNamed(context, bitmap, listener, "img_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * Writes bitmap as a JPEG named fileName into the "image" directory, then uploads that file.
     * Nothing is uploaded when the bitmap is null or cannot be written.
     */
    public void saveBitmapAndUploadNamed(Context context, Bitmap bitmap, OnImageUploadListener listener, String fileName) {
        if (bitmap == null) {
            Logger2.logWarn("图片解析失败");
            return;
        }
        File file = new File(getImageDir(), fileName);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 90 of 100 trades a little detail for a smaller upload.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } catch (Exception e) {
            Logger2.logWarn("保存图片失败");
            // The finally block still closes the stream before this return, and nothing is
            // uploaded.
            return;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
        // Reached only after the stream has been written and closed, so the upload reads a
        // complete file.
        upload(context, file.getPath(), listener);
    }

    /**
     * Shows a local path or a URL in imageView.
     */
    public void showImage(ImageView imageView, String path) {
        if (imageView == null) {
            return;
        }
        // Glide loads in the background and binds the request to the view's context, so the load
        // follows that screen's lifecycle.
        Glide.with(imageView.getContext()).load(path).into(imageView);
    }

    private void upload(final Context context, final String path, final OnImageUploadListener listener) {
        new OssUploadHelper(context, path, new RequestCallbackAdapter() {
            @Override
            public void onSuccess(String url) {
                // The local path is passed back with the URL so the caller can show the file it
                // already has.
                if (listener != null) {
                    listener.onUploaded(url, path);
                }
            }

            @Override
            public void onError(APIException apiException) {
                ApiErrorHandler.showNetworkError(context, apiException);
            }
        });
    }

    /**
     * Creates the directory on first use; getExternalFilesDir returns null when external storage
     * is unavailable.
     */
    private File getImageDir() {
        File dir = YDJApplication.instance.getExternalFilesDir("image");
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
