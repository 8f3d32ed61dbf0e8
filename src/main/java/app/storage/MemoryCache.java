/*
 * Holds byte arrays in an LRU cache bounded to a tenth of the heap limit, and refuses any single
 * entry larger than a tenth of that bound.
 */
package app.storage;

import android.util.LruCache;

import app.util.Logger2;

public class MemoryCache {
    public static final float CACHE_SIZE_RATIO = 0.1F;
    public static final float UNIT_SIZE_RATIO = 0.1F;
    LruCache<String, byte[]> cache;

    public MemoryCache() {
        long runtimeMaxSize = Runtime.getRuntime().maxMemory();
        // Example: a maxMemory of 268,435,456 bytes gives a cacheSize of 26,843,545, which makes
        // the per-entry limit in put 2,684,354 bytes.
        int cacheSize = (int) (CACHE_SIZE_RATIO * runtimeMaxSize);
        this.cache = new LruCache<String, byte[]>(cacheSize) {
            @Override
            protected int sizeOf(String key, byte[] value) {
                return entrySize(key, value);
            }

            protected int entrySize(String key, byte[] value) {
                // Size is counted as array length, so the bound above is in bytes.
                return value.length;
            }
        };
        Logger2.logDebug("lrcCache init runtime max memory size:" + cacheSize + " lurCache size:" + cacheSize);
    }

    public void put(String key, byte[] bytes) {
        Logger2.logDebug("LruCache put metaInfo binary data");
        int unitSize = (int) (this.cache.maxSize() * UNIT_SIZE_RATIO);
        if (bytes.length <= unitSize) {
            // An existing key keeps its old array; a new value for that key is ignored rather than
            // replacing it.
            if (this.get(key) == null) {
                this.cache.put(key, bytes);
            }
            Logger2.logDebug("LruCache put metaInfo success!  key:" + key);
        } else {
            Logger2.logDebug("unit binary size more than settings large unit size,can't add to memory cache");
        }
    }

    public byte[] get(String key) {
        Logger2.logDebug("LruCache read metaInfo by key:" + key);
        return this.cache.get(key);
    }

    public void remove(String key) {
        Logger2.logDebug("LruCache remove metaInfo by key:" + key);
        // The lookup goes through get, so it also counts as an access for LRU ordering.
        if (this.get(key) != null) {
            this.cache.remove(key);
        }

    }
}
