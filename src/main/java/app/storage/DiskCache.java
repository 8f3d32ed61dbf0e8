/*
 * Loads cache metadata for a resource id and, when the record has no data, fills the data from the
 * file named by that id in the internal cache directory.
 */
package app.storage;

import android.content.Context;

import java.io.File;

import app.cache.meta.CacheMetaInfo;
import app.cache.store.CacheMetaDao;
import app.util.FileUtils;

public class DiskCache {
    Context context;

    public DiskCache(Context mContext) {
        this.context = mContext;
    }

    /**
     * Synchronized, so loads through this instance run one at a time.
     */
    public synchronized CacheMetaInfo loadMeta(String resId) {
        CacheMetaDao metaDao = CacheMetaDao.getInstance(this.context);
        CacheMetaInfo metaInfo = metaDao.queryAndTouch(resId);
        if (metaInfo == null) {
            return null;
        }
        // Null or empty data is read from <internal cache dir>/<resId>; if that file is missing or
        // empty, the record is deleted and null is returned.
        if (metaInfo != null && (metaInfo.getData() == null || metaInfo.getData().length == 0)) {
            byte[] resContent = FileUtils.readFileBytes(FileUtils.getInternalCacheDirPath(this.context) + File.separator + resId);
            if (resContent != null && resContent.length != 0) {
                metaInfo.setData(resContent);
                return metaInfo;
            }

            metaDao.deleteByKey(resId);
            return null;
        }

        return metaInfo;
    }
}
