/*
 * Serves resource bytes from one process-wide instance that checks memory first, falls back to the
 * disk cache, and copies disk hits into memory.
 */
package app.storage;

import android.content.Context;

import app.cache.meta.CacheMetaInfo;

public class ResourceCache {

    public interface ByteArrayCallback {
        void onLoaded(byte[] data);
    }

    private static ResourceCache instance;
    private MemoryCache memoryCache;
    private DiskCache diskCache;

    private ResourceCache(Context context) {
        memoryCache = new MemoryCache();
        diskCache = new DiskCache(context);
    }

    /**
     * Only the first call's context is kept; contexts passed later are ignored.
     */
    public synchronized static ResourceCache getInstance(Context context) {
        if (instance == null) {
            instance = new ResourceCache(context);
        }
        return instance;
    }

    public synchronized byte[] getBytes(String key) {
        byte[] data = instance.memoryCache.get(key);
        // An empty array counts as a miss and falls through to disk.
        if (data != null && data.length > 0) {
            return data;
        }
        CacheMetaInfo metaInfo = instance.diskCache.loadMeta(key);
        if (metaInfo == null || metaInfo.getData() == null || metaInfo.getData().length == 0) {
            return null;
        }
        // MemoryCache may refuse an oversized array, but the disk data is still returned.
        instance.memoryCache.put(key, metaInfo.getData());
        return metaInfo.getData();
    }

}
