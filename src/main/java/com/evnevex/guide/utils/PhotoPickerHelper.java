/*
 * Starts image sources for an activity (system gallery, the multi-select AlbumPicker, the camera
 * and the UCrop cropper) and hands their results back through ResultListener. The chooser methods
 * show an ImagePickHelper dialog, request the matching permission, then either delegate to
 * PickListener or open the gallery or camera directly. The host activity must forward its
 * onActivityResult here, where the request code picks the branch. A camera capture depends on
 * cameraFileName, which openCamera sets and the result branch reads, so the same instance must
 * handle both calls. Static helpers read file dates, write the last known location into a photo's
 * EXIF GPS tags, and reverse-geocode EXIF or last-known coordinates into an address, either
 * returned directly or sent as a local broadcast.
 */
package com.evnevex.guide.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.amap.api.maps2d.model.LatLng;
import com.garravex.mobile.permission.PermissionCallback;
import com.garravex.mobile.permission.PermissionDeniedCallback;
import com.garravex.mobile.permission.PermissionUtils;
import com.brimeria.album.AlbumPicker;
import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.service.LocationService;
import com.evnevex.tools.Logger2;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class PhotoPickerHelper {

    public static final int REQUEST_GALLERY = 99;
    /**
     * The album picker is opened with the literal 100, which equals this value, so its result
     * arrives in the REQUEST_ALBUM branch of onActivityResult.
     */
    public static final int REQUEST_ALBUM   = 100;
    public static final int REQUEST_CAMERA  = 101;

    /**
     * Action of the local broadcast sent by reverseGeocodeAsync; receivers read the address under
     * KEY_ADDRESS and the source image under KEY_FILEPATH so they can tell which photo it belongs
     * to.
     */
    public static final String ACTION_GET_PICTURE_ADDRESS = "action_get_picture_address";
    public static final String KEY_ADDRESS = "key_address";
    public static final String KEY_FILEPATH = "key_filepath";

    private static final String OS_KEY = "os";
    private static final String PLATFORM_ANDROID = "ANDROID";
    /**
     * Shared warning text for every location, EXIF and geocoding failure path below; those paths
     * log it and then return an empty string or send nothing.
     */
    private static final String LOCATION_ERROR_MESSAGE = "获取图片位置信息失败";

    /**
     * Optional; when set, a granted permission calls this listener instead of opening the gallery
     * or camera, so the caller chooses how to launch.
     */
    PickListener sourceListener;
    /**
     * May be null; each result branch checks it before calling, and with no listener no callback
     * is made.
     */
    ResultListener resultListener;

    public PhotoPickerHelper(ResultListener l) {
        resultListener = l;
    }

    public interface PickListener {
        void onPickFromGallery();
        void onPickFromCamera();
    }

    /**
     * One callback per source; the gallery and crop paths come from
     * ImageFileUtils.getRealPathFromUri, the camera path is the file this helper created, and the
     * album list is passed on exactly as AlbumPicker returns it.
     */
    public interface ResultListener {

        void onGalleryResult(String path);

        void onCameraResult(String path);

        void onCropResult(String path);
        /**
         * 相册选择完成的回调
         */
        void onAlbumResult(List<String> idList);
    }

    public void setSourceListener(PickListener l) {
        this.sourceListener = l;
    }

    /**
     * Set by openCamera and read by the REQUEST_CAMERA branch to rebuild the capture file. While
     * it is empty that branch does nothing, and it is not cleared after a result, so a later
     * openCamera call simply replaces it.
     */
    public String cameraFileName = "";

    // 请求权限
    public void showPhotoChooserDialog(final FragmentActivity activity) {
        // The inflater is built from the application instance, while the activity is passed for
        // the dialog itself; each choice goes through a permission check before anything is
        // launched.
        final ImagePickHelper imagePickHelper = new ImagePickHelper(activity, LayoutInflater.from(YDJApplication.instance));
        imagePickHelper.showChooseDialog(new ImagePickHelper.ImageChooseListener() {
            @Override
            public void onCamera() {
                checkCameraThenCapture(activity);
            }

            @Override
            public void onAlbum() {
                checkStorageThenPickImage(activity);
            }
        });
    }

    /**
     * Same flow as showPhotoChooserDialog, but shown through
     * ImagePickHelper.showChoosePhotoDialog.
     */
    public void showPhotoChooserPopup(final FragmentActivity activity) {
        final ImagePickHelper imagePickHelper = new ImagePickHelper(activity, LayoutInflater.from(YDJApplication.instance));
        imagePickHelper.showChoosePhotoDialog(new ImagePickHelper.ImageChooseListener() {
            @Override
            public void onCamera() {
                checkCameraThenCapture(activity);
            }

            @Override
            public void onAlbum() {
                checkStorageThenPickImage(activity);
            }
        });
    }

    /**
     * count is passed on as the selection limit; the picked paths come back through
     * onActivityResult and onAlbumResult.
     */
    public void openMultiAlbum(Activity activity, int count) {
        AlbumPicker.open(activity
                , 100
                , count
                , ContextCompat.getColor(YDJApplication.instance, R.color.basic_black_plus)
                , ContextCompat.getColor(YDJApplication.instance, R.color.basic_black_plus));
    }

    public void openGallery(Activity activity) {
        // ACTION_PICK over the external image collection; the chosen content Uri is resolved to a
        // path in the REQUEST_GALLERY branch.
        Intent imageIntent = new Intent(Intent.ACTION_PICK, null);
        imageIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(imageIntent, REQUEST_GALLERY);
    }

    public void openCamera(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // These flags let the camera app read and write the output Uri granted below.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Named from the current time in milliseconds and stored in the field, so onActivityResult
        // can find the same file under getExternalFilesDir("image").
        cameraFileName = "img_" + System.currentTimeMillis() + ".jpg";
        File localFile = new File(YDJApplication.instance.getExternalFilesDir("image"), cameraFileName);
        Uri uri = FileUriUtils.getFileUri(activity, localFile);

        // With EXTRA_OUTPUT the camera writes the full image to this Uri, which is why the result
        // branch checks the file on disk rather than reading the returned Intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * Starts UCrop from file Uris, writing a PNG to targetPath at the given aspect ratio and at
     * most maxWidth by maxHeight pixels; for example, ratios 1 and 1 with 300 and 300 yield a
     * square no larger than 300 pixels. The result arrives under UCrop.REQUEST_CROP.
     */
    public void cropImage(Activity activity, String sourcePath, String targetPath, float widthRatio, float heightRatio, int maxWidth, int maxHeight) {
        File sourceFile = new File(sourcePath);
        File targetFile = new File(targetPath);

        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);

        UCrop.of(Uri.fromFile(sourceFile), Uri.fromFile(targetFile))
                .withAspectRatio(widthRatio, heightRatio)
                .withOptions(options)
                .withMaxResultSize(maxWidth, maxHeight)
                .start(activity);
    }

    /**
     * The host activity must forward its results here. Unknown request codes are ignored, and a
     * result other than RESULT_OK produces no callback; a crop error only prints its stack trace.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        String realPath = null;
        switch (requestCode) {
            case REQUEST_GALLERY:
                if (resultCode == Activity.RESULT_OK) {
                    // A gallery result without a data Uri is dropped silently, with no callback.
                    if (resultListener != null && result != null && result.getData() != null) {
                        realPath = ImageFileUtils.getRealPathFromUri(YDJApplication.instance, result.getData());
                        resultListener.onGalleryResult(realPath);
                    }
                }
                break;
            case REQUEST_ALBUM:
                //从相册选择返回图片
                if (resultCode == Activity.RESULT_OK) {
                    // Only reached on RESULT_OK; the list from AlbumPicker is handed on unchanged,
                    // without filtering.
                    List<String> images = AlbumPicker.getSelectedPaths(result);
                    if (resultListener != null) {
                        resultListener.onAlbumResult(images);
                    }
                }
                break;
            case REQUEST_CAMERA:
                // An empty cameraFileName means openCamera was not called on this instance, so
                // there is no file to look for.
                if (resultCode == Activity.RESULT_OK && !TextUtils.isEmpty(cameraFileName)) {
                    File file = new File(YDJApplication.instance.getExternalFilesDir("image"), cameraFileName);
                    // Checking existence confirms that the camera actually wrote to the
                    // EXTRA_OUTPUT file; location tagging also runs only when a listener is
                    // present.
                    if (resultListener != null && file.exists()) {
                        realPath = file.getPath();
                        // Writes the last known location into the file's EXIF before the listener
                        // gets the path, so later readers such as getAddressFromExif can find GPS
                        // tags.
                        writeLocationToExif(file.getPath());
                        resultListener.onCameraResult(realPath);
                    }
                }
                break;
            case UCrop.REQUEST_CROP:
                if (resultCode == Activity.RESULT_OK) {
                    Uri resultUri = UCrop.getOutput(result);
                    if (resultUri != null) {
                        // The crop output Uri is turned back into a path, and the callback fires
                        // only if that file exists.
                        realPath = ImageFileUtils.getRealPathFromUri(YDJApplication.instance, resultUri);
                        File file = new File(realPath);
                        if (file.exists() && resultListener != null) {
                            resultListener.onCropResult(realPath);
                        }
                    }
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    final Throwable cropError = UCrop.getError(result);
                    if (cropError != null) {
                        cropError.printStackTrace();
                    }
                }
                break;
        }
    }

    public void checkStorageThenPickImage(final FragmentActivity activity) {
        // Storage permission gates the gallery. When granted, sourceListener takes precedence over
        // openGallery; when denied, the explanatory dialog is shown instead.
        PermissionUtils.requestPermissions(activity, new PermissionCallback() {
            @Override
            public void onAllowed(String s, String name) {
                if (sourceListener != null) {
                    sourceListener.onPickFromGallery();
                } else {
                    openGallery(activity);
                }
            }
        }, new PermissionDeniedCallback() {
            @Override
            public void onDenied(String s, String name) {
                showStoragePermissionDenied(activity);
            }
        }, WRITE_EXTERNAL_STORAGE);
    }

    public void checkCameraThenCapture(final FragmentActivity activity) {
        // Camera permission gates capture. When granted, sourceListener takes precedence over
        // openCamera; when denied, the explanatory dialog is shown instead.
        PermissionUtils.requestPermissions(activity, new PermissionCallback() {
            @Override
            public void onAllowed(String s, String name) {
                if (sourceListener != null) {
                    sourceListener.onPickFromCamera();
                } else {
                    openCamera(activity);
                }
            }
        }, new PermissionDeniedCallback() {
            @Override
            public void onDenied(String s, String name) {
                showCameraPermissionDenied(activity);
            }
        }, CAMERA);
    }

    /**
     * The dialog cannot be dismissed, so the user must retry or leave the app. After a denial, a
     * false result from shouldShowRequestPermissionRationale means the system will not prompt
     * again, so only the settings message and the exit button are offered.
     */
    public void showCameraPermissionDenied(final FragmentActivity activity) {
        AlertDialog.Builder builder =  new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        builder.setTitle(R.string.grant_fail_title);
        boolean isNeverAskAgain = !ActivityCompat.shouldShowRequestPermissionRationale(activity, CAMERA);
        if (isNeverAskAgain) {
            builder.setMessage(R.string.grant_fail_phone1);
        } else {
            builder.setMessage(R.string.grant_fail_camera);
            builder.setPositiveButton(R.string.grant_fail_btn, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Retrying runs the whole request again, which can lead back to this dialog if
                    // the user denies once more.
                    checkCameraThenCapture(activity);
                }
            });
        }
        builder.setNegativeButton(R.string.grant_fail_btn_exit, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Leaving the dialog through the negative button exits the whole app through
                // YDJApplication, not just this screen.
                YDJApplication.getInstance().exitApp();
            }
        });
        builder.show();
    }

    /**
     * Storage counterpart of showCameraPermissionDenied: same non-dismissable layout, with retry
     * calling checkStorageThenPickImage.
     */
    public void showStoragePermissionDenied(final FragmentActivity activity) {
        AlertDialog.Builder builder =  new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        builder.setTitle(R.string.grant_fail_title);
        boolean isNeverAskAgain = !ActivityCompat.shouldShowRequestPermissionRationale(activity, WRITE_EXTERNAL_STORAGE);
        if (isNeverAskAgain) {
            builder.setMessage(R.string.grant_fail_phone1);
        } else {
            builder.setMessage(R.string.grant_fail_sdcard);
            builder.setPositiveButton(R.string.grant_fail_btn, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    checkStorageThenPickImage(activity);
                }
            });
        }
        builder.setNegativeButton(R.string.grant_fail_btn_exit, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                YDJApplication.getInstance().exitApp();
            }
        });
        builder.show();
    }


/** ------------------------------------------------本地图片时间和位置------------------------------------------- */
    /**
     * 获取图片修改时间
     */
    public static String getModifiedDateText(String filePath) {
        // Returns the file's last-modified time as formatted by DateUtils.formatDate, or an empty
        // string when the file does not exist or anything throws.
        try {
            File file = new File(filePath);
            if (file.exists()) {
                return DateUtils.formatDate(file.lastModified());
            }
        } catch (Throwable e) {
            Logger2.logWarn("获取图片文件时间信息失败");
        }
        return "";
    }

    /**
     * 获取图片展示时间
     */
    public static String getDisplayDateText(String filePath) {
        // Same as getModifiedDateText, but uses DateUtils.formatDisplayDate.
        try {
            File file = new File(filePath);
            if (file.exists()) {
                return DateUtils.formatDisplayDate(file.lastModified());
            }
        } catch (Throwable e) {
            Logger2.logWarn("获取图片文件显示时间信息失败");
        }
        return "";
    }

    /**
     * 从Exif 获取图片位置信息
     */
    public static String getAddressFromExif(Context context, String filePath) {
        ExifInterface exifInterface;
        // Prefers the photo's EXIF GPS tags and falls back to LocationService's last location when
        // either tag is empty. Only the magnitude tags are read; the N/S/E/W reference tags are
        // not consulted. Geocoding runs synchronously on the calling thread.
        try {
            exifInterface = new ExifInterface(filePath);
            String lat = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
            String lng = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
            if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                double[] latLng = parseExifCoordinates(lat, lng);
                if (latLng != null && latLng.length > 1) {
                    LatLng location = new LatLng(latLng[0], latLng[1]);
                    return reverseGeocode(context, location.latitude, location.longitude, filePath);
                }
            } else {
                //图片无位置信息，从定位服务获取
                String lastLocation = LocationService.getLastLocation();
                if (!TextUtils.isEmpty(lastLocation)) {
                    // The last location is split as "longitude,latitude": index 1 is used as
                    // latitude and index 0 as longitude, so "120.15,30.28" gives latitude 30.28
                    // and longitude 120.15.
                    String[] latLng = lastLocation.split(",");
                    if (latLng != null && latLng.length > 1) {
                        return reverseGeocode(context, Double.parseDouble(latLng[1]), Double.parseDouble(latLng[0]), filePath);
                    }
                }
            }
        } catch (Exception e) {
            Logger2.logWarn(LOCATION_ERROR_MESSAGE);
        }
        return "";
    }

    /**
     * 从Exif 获取图片位置信息
     */
    public static void broadcastAddressFromExif(Context context, String filePath) {
        ExifInterface exifInterface;
        // Picks coordinates the same way as getAddressFromExif, but returns at once and leaves the
        // result to reverseGeocodeAsync. Nothing is broadcast when there are no coordinates,
        // parsing fails or no address is found.
        try {
            exifInterface = new ExifInterface(filePath);
            String lat = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
            String lng = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
            if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                double[] latLng = parseExifCoordinates(lat, lng);
                if (latLng != null && latLng.length > 1) {
                    LatLng location = new LatLng(latLng[0], latLng[1]);
                    reverseGeocodeAsync(context, location.latitude, location.longitude, filePath);
                }
            } else {
                //图片无位置信息，从定位服务获取
                String lastLocation = LocationService.getLastLocation();
                if (!TextUtils.isEmpty(lastLocation)) {
                    String[] latLng = lastLocation.split(",");
                    if (latLng != null && latLng.length > 1) {
                        reverseGeocodeAsync(context, Double.parseDouble(latLng[1]), Double.parseDouble(latLng[0]), filePath);
                    }
                }
            }
        } catch (Exception e) {
            Logger2.logWarn(LOCATION_ERROR_MESSAGE);
        }
    }

    /**
     * 将定位位置写入图片Exif信息
     */
    public static void writeLocationToExif(String filePath) {
        ExifInterface exif;
        // Does nothing unless a last location is available. Each coordinate is written as degree,
        // minute and second rationals, with the sign moved into the reference tag; for example,
        // latitude 30.5 becomes "30/1,30/1,0/1" with reference N.
        try {
            exif = new ExifInterface(filePath);
            String lastLocation = LocationService.getLastLocation();
            if (!TextUtils.isEmpty(lastLocation)) {
                String[] loc = lastLocation.split(",");
                if (loc != null && loc.length > 1) {
                    double latitude = Double.parseDouble(loc[1]);
                    double longitude = Double.parseDouble(loc[0]);
                    String latExif = toExifCoordinate(latitude);
                    String lngExif = toExifCoordinate(longitude);
                    exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, latExif);
                    // The test is strictly greater than zero, so a value of exactly 0 is tagged S
                    // or W.
                    exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, latitude > 0 ? "N" : "S");
                    exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, lngExif);
                    exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, longitude > 0 ? "E" : "W");
                }
                // This runs whenever a last location exists, even if the split gave fewer than two
                // parts and no tags were set.
                exif.saveAttributes();
            }
        } catch (Exception e) {
            Logger2.logWarn(LOCATION_ERROR_MESSAGE);
        }
    }

    private static String reverseGeocode(final Context context, double lat, double lng, String filePath) {
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        List<Address> addresses;
        try {
            // Requests at most one result; only the first address is formatted, and an empty list
            // or an exception yields an empty string.
            addresses = geocoder.getFromLocation(lat, lng, 1);
            if (addresses != null && addresses.size() > 0) {
                Address address = addresses.get(0);
                return formatAddress(address);
            }
        } catch (Exception e) {
            Logger2.logWarn(LOCATION_ERROR_MESSAGE);
        }

        return "";
    }

    private static void reverseGeocodeAsync(final Context context, final double lat, final double lng, final String filePath) {
        // Each call starts a new thread so the blocking Geocoder lookup stays off the caller's
        // thread. LocalBroadcastManager then delivers the intent to receivers on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                List<Address> addresses;
                try {
                    addresses = geocoder.getFromLocation(lat, lng, 1);
                    if (addresses != null && addresses.size() > 0) {
                        Address address = addresses.get(0);

                        Intent intent = new Intent(ACTION_GET_PICTURE_ADDRESS);
                        intent.putExtra(KEY_ADDRESS, formatAddress(address));
                        intent.putExtra(KEY_FILEPATH, filePath);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    }
                } catch (Exception e) {
                    Logger2.logWarn(LOCATION_ERROR_MESSAGE);
                }
            }
        }).start();
    }


    /**
     * 将十进制经纬度转换为Exif的度分秒格式
     */
    private static String toExifCoordinate(double lat) {
        // The absolute value is taken because the sign is stored separately in the reference tag.
        // Location.convert with FORMAT_SECONDS gives "D:M:S.fraction"; for example, 120.2583
        // becomes "120:15:29.88", which is returned as "120/1,15/1,29/1".
        double lat_d = Math.abs(lat);
        String lat1_0 = Location.convert(lat_d, Location.FORMAT_SECONDS);
        final String lat1_1 = lat1_0.split(":")[0] + "/1";
        final String lat1_2 = lat1_0.split(":")[1] + "/1";
        final String lat1_3_ = lat1_0.split(":")[2];

        String lat1_3 = null;
        // Splitting on the decimal point keeps only whole seconds, so the fraction is dropped
        // rather than rounded.
        String[] lat1_3_ss = lat1_3_.split("\\.");
        if (lat1_3_ss.length == 0) {
            lat1_3 = lat1_3_ + "/1";
        } else {
            lat1_3 = lat1_3_ss[0] + "/1";
        }
        String latExif = lat1_1 + "," + lat1_2 + "," + lat1_3;
        return latExif;
    }

    /**
     * 将Exif的度分秒格式解析为十进制经纬度
     */
    private static double[] parseExifCoordinates(String latitudeStr, String longitudeStr) {
        double[] latLng = new double[2];
        if (latitudeStr != null && longitudeStr != null) {
            String[] latArr = latitudeStr.split(",");
            String[] lngArr = longitudeStr.split(",");

            int latD = Integer.parseInt(latArr[0].split("/")[0]);
            double latM = Double.valueOf(latArr[1].split("/")[0]) / 60;
            double latS = Double.valueOf(latArr[2].split("/")[0]) / Double.valueOf(latArr[2].split("/")[1]) / 3600;

            // Minutes are rounded half-up to 8 decimal places and seconds to 9 before they are
            // summed.
            double latM2 = new BigDecimal(latM).setScale(8, BigDecimal.ROUND_HALF_UP).doubleValue();
            double latS2 = new BigDecimal(latS).setScale(9, BigDecimal.ROUND_HALF_UP).doubleValue();
            latLng[0] = latD + latM2 + latS2;

            int lngD = Integer.parseInt(lngArr[0].split("/")[0]);
            double lngM = Double.valueOf(lngArr[1].split("/")[0]) / 60;
            double lngS = Double.valueOf(lngArr[2].split("/")[0]) / Double.valueOf(lngArr[2].split("/")[1]) / 3600;

            double lngM2 = new BigDecimal(lngM).setScale(8, BigDecimal.ROUND_HALF_UP).doubleValue();
            double lngS2 = new BigDecimal(lngS).setScale(9, BigDecimal.ROUND_HALF_UP).doubleValue();
            latLng[1] = lngD + lngM2 + lngS2;
        }
        return latLng;
    }

    /**
     * Joins the administrative area, sub-locality, thoroughfare and feature name with no
     * separators and skips empty parts. For example, "A", an empty part and "B" give "AB"; a null
     * address gives an empty string.
     */
    public static String formatAddress(Address address) {
        if (address == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(address.getAdminArea())) {
            sb.append(address.getAdminArea());
        }
        if (!TextUtils.isEmpty(address.getSubLocality())) {
            sb.append(address.getSubLocality());
        }
        if (!TextUtils.isEmpty(address.getThoroughfare())) {
            sb.append(address.getThoroughfare());
        }
        if (!TextUtils.isEmpty(address.getFeatureName())) {
            sb.append(address.getFeatureName());
        }
        return sb.toString();
    }
}
