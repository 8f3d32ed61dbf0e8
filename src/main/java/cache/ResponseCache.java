package cache;

import android.content.Context;

import app.cache.meta.CacheMetaInfo;
import app.cache.store.CacheMetaDao;

/**
 * Stores API responses by key (the request URL) in the cache table, where
 * app.storage.ResourceCache reads them back.
 */
public class ResponseCache {

    private static ResponseCache instance;
    private final Context context;

    private ResponseCache(Context context) {
        this.context = context;
    }

    public synchronized static ResponseCache getInstance(Context context) {
        if (instance == null) {
            instance = new ResponseCache(context);
        }
        return instance;
    }

    /**
     * Replaces what is stored under the key; the data is kept inline in the row.
     */
    public synchronized void save(String key, byte[] data) {
        if (key == null || data == null) {
            return;
        }
        long now = System.currentTimeMillis();
        CacheMetaInfo metaInfo = new CacheMetaInfo();
        metaInfo.setKey(key);
        metaInfo.setData(data);
        metaInfo.setSize(data.length);
        metaInfo.setCreateTime(now);
        metaInfo.setLastVisitTime(now);
        CacheMetaDao metaDao = CacheMetaDao.getInstance(context);
        if (metaDao.exists(key)) {
            metaDao.update(metaInfo);
        } else {
            metaDao.insert(metaInfo);
        }
    }
}
