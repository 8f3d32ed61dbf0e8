/*
 * Loads a resource configuration by key, first from a Java-serialized copy in the app's private
 * files folder, then from a bundled JSON asset, which it then copies into that folder. Builder
 * creates the helper and stores the context and an optional listener. Its load methods return an
 * entity at once, and may then send a request carrying the entity's key and version. A ResEntity
 * answer is cached under the same key and passed to the listener. Static methods delete all cached
 * files or a single cached file.
 */
package com.evnevex.guide.rms.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.rms.bean.ResEntity;
import com.evnevex.guide.utils.net.APIException;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;
import com.evnevex.tools.Logger2;

import api.request.BaseRequest;
import api.request.ResConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 支持多资源配置的帮助类
 */
public class RmsHelper {

    public static final String TAG = "RmsHelper";

    /**
     * Folder name used both for assets and for the cache under getFilesDir(), so key "fx" maps to
     * asset "hbc_rms/fx" and file "<filesDir>/hbc_rms/fx".
     */
    public static final String DEFAULT_RMS_DIR = "hbc_rms";
    /**
     * Read when the request callback runs; if it is null, a successful answer is neither cached
     * nor reported.
     */
    private ResUpdateListener resUpdateListener;

    /**
     * Callbacks for the refresh started by checkRms; updateResComplete receives the server entity
     * after it has been cached.
     */
    public interface ResUpdateListener {

        void updateResComplete(ResEntity resBean);

        void updateResFail();

    }

    /**
     * Set in the Builder constructor and used for assets, the files folder and the request.
     */
    private Context context = null;

    public static class Builder {

        private final RmsHelper rmsHelper;

        public Builder(Context context) {
            rmsHelper = new RmsHelper();
            rmsHelper.context = context;
        }

        public Builder setResUpdateListener(ResUpdateListener resUpdateListener) {
            rmsHelper.resUpdateListener = resUpdateListener;
            return this;
        }

        /**
         * Lookup order is cache file, then asset, then an empty entity, so the result is never
         * null; a refresh is always started. On a first launch with the asset present, the asset
         * is parsed and saved, and its version is sent in the request.
         */
        public ResEntity load(String resKey) {

            ResEntity resEntity = rmsHelper.getResEntity(resKey);
            if (resEntity == null) { //本地无缓存  从asset中读取数据
                resEntity = rmsHelper.getResEntityFromAsset(resKey);
                if (resEntity != null) { //把读取到的数据缓存本地一份
                    rmsHelper.saveRes(resEntity, resKey);
                }
            }
            // The fallback has only resKey set, so the request goes out with a null version.
            if (resEntity == null) {
                resEntity = new ResEntity();
                resEntity.resKey = resKey;
            }
            rmsHelper.checkRms(resKey, resEntity);
            return resEntity;
        }

        /**
         * Same lookup as load(String), but with update false no request is made and the listener
         * is never called.
         */
        public ResEntity load(String resKey, boolean update) {
            ResEntity resEntity = rmsHelper.getResEntity(resKey);
            if (resEntity == null) { //本地无缓存  从asset中读取数据
                resEntity = rmsHelper.getResEntityFromAsset(resKey);
                if (resEntity != null) { //把读取到的数据缓存本地一份
                    rmsHelper.saveRes(resEntity, resKey);
                }
            }
            if (resEntity == null) {
                resEntity = new ResEntity();
                resEntity.resKey = resKey;
            }
            if (update) {
                rmsHelper.checkRms(resKey, resEntity);
            }
            return resEntity;
        }
    }

    /**
     * Reads the whole asset into a buffer sized by available(), decodes it with the platform
     * default charset and parses it with Gson. A missing asset raises IOException, which is
     * logged, and null is returned; a Gson parse exception is not caught here.
     */
    private ResEntity getResEntityFromAsset(String resKey) {
        InputStream inputStream = null;
        try {
            String filePath = DEFAULT_RMS_DIR + "/" + resKey;
            inputStream = context.getAssets().open(filePath);
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);// 读数据
            String resStr = new String(buffer);
            Logger2.logDebug("RMS原始资源" + resKey + "内容为:" + resStr);
            return new Gson().fromJson(resStr, ResEntity.class);
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
        } finally {
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    Log.e(TAG, e.getMessage());
                }
            }
        }
        return null;
    }


    /**
     * path is the lookup key and names the cache file, while resKey comes from the entity's own
     * JSON; the two match for the empty fallback but may differ for a cached or asset entity.
     */
    private void checkRms(String path, ResEntity resEntity) {
        if (resEntity != null) {
            String resKey = resEntity.resKey;
            String resVersion = resEntity.resVersion;
            ResConfig ResConfig = new ResConfig(path, resKey, resVersion);
            new ApiRequest(context, ResConfig, new ErrorHandlingCallback(context) {
                @Override
                public void onNetworkError(APIException error) {
                    // The super call keeps ErrorHandlingCallback's own handling before the
                    // listener is told.
                    super.onNetworkError(error);
                    if (resUpdateListener != null) {
                        resUpdateListener.updateResFail();
                    }
                }

                @Override
                public void onResponse(Object data) {
                    // Any other result type is ignored, so neither listener method fires.
                    if (data instanceof ResEntity) {
                        ResEntity resEntity = (ResEntity) data;
                        if (resUpdateListener != null) {
                            // Saved under the key passed to load, so the next load with that key
                            // reads this newer copy.
                            saveRes(resEntity, path);
                            resUpdateListener.updateResComplete(resEntity);
                        }
                    }
                }

                @Override
                public void onFailure(BaseRequest request, RequestResult result) {
                    super.onFailure(request, result);
                    if (resUpdateListener != null) {
                        resUpdateListener.updateResFail();
                    }
                }
            }).execute();
        }
    }

    /**
     * Java-serializes the entity to <filesDir>/hbc_rms/<name>, replacing any earlier file.
     * writeObject needs every reachable object to be Serializable, which the bean classes
     * implement. Exceptions are printed and swallowed; a file left unreadable makes getResEntity
     * return null, so load falls back to the asset.
     */
    private void saveRes(ResEntity resEntity, String name) {
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;

        try {
            File filesDir = context.getFilesDir();
            File rmsDir = new File(filesDir.getPath() + File.separator + DEFAULT_RMS_DIR);
            if (!rmsDir.exists()) {
                rmsDir.mkdir();
            }
            File file = new File(rmsDir, name);
            fos = new FileOutputStream(file);
            oos = new ObjectOutputStream(fos);

            oos.writeObject(resEntity);
            Logger2.logDebug("RMS资源文件：" + name + "已缓存");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // 先关闭对象流，以便缓冲数据写入文件
                if (oos != null) {
                    oos.close();
                }
                if (null != fos) {
                    fos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Counterpart of saveRes: returns null if the file is missing, or if reading or casting throws
     * (for example after a class change makes the stored data incompatible), which sends load on
     * to the asset.
     */
    private ResEntity getResEntity(String name) {
        FileInputStream fis = null;
        ObjectInputStream ois = null;
        try {
            String path = context.getFilesDir().getPath() + File.separator + DEFAULT_RMS_DIR + File.separator + name;
            File file = new File(path);
            if (!file.exists()) {
                return null;
            }

            fis = new FileInputStream(file);
            ois = new ObjectInputStream(fis);
            return (ResEntity) ois.readObject();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (null != fis) {
                    fis.close();
                }
                if (ois != null) {
                    ois.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;


    }

    /**
     * 清空所有rms资源文件
     */
    public static void deleteAllRmsResource(Context context) {
        if (context == null) {
            return;
        }
        try {
            File filesDir = context.getFilesDir();
            File rmsDir = new File(filesDir.getPath() + File.separator + RmsHelper.DEFAULT_RMS_DIR);
            if (rmsDir.exists() && rmsDir.isDirectory()) {
                File[] rmsFiles = rmsDir.listFiles();
                if (rmsFiles != null && rmsFiles.length > 0) {
                    File deleteFile;
                    for (int i = 0; i < rmsFiles.length; i++) {
                        deleteFile = rmsFiles[i];
                        deleteFile.delete();
                        Logger2.logDebug("RMS资源文件：" + deleteFile.getName() + "已删除");
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            // Only non-empty messages are logged.
            if (!TextUtils.isEmpty(e.getMessage())) {
                Logger2.logWarn(e.getMessage());
            }
        }
    }

    /**
     * 清空指定rms资源文件
     */
    public static void deleteRmsResource(String resourceName, Context context) {
        if (context == null) {
            return;
        }
        try {
            File filesDir = context.getFilesDir();
            File rmsDir = new File(filesDir.getPath() + File.separator + RmsHelper.DEFAULT_RMS_DIR);
            if (rmsDir.exists() && rmsDir.isDirectory()) {
                File[] rmsFiles = rmsDir.listFiles();
                if (rmsFiles != null && rmsFiles.length > 0) {
                    File deleteFile;
                    for (int i = 0; i < rmsFiles.length; i++) {
                        deleteFile = rmsFiles[i];
                        String resourceFileName = deleteFile.getName();
                        if (resourceFileName.equals(resourceName)) {
                            deleteFile.delete();
                            return;
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.logWarn("删除资源文件出错");
            if (!TextUtils.isEmpty(e.getMessage())) {
                Logger2.logWarn(e.getMessage());
            }
        }
    }

}
