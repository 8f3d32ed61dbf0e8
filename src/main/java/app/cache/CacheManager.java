package app.cache;

import app.callback.Callbacks;

public class CacheManager {

    private CacheEngine engine;
    private static CacheManager instance;

    private CacheManager(String eKey) {
        try {
            this.engine = CacheEngineFactory.createEngine(eKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the first call whose engine is created picks the engine; later calls return the same instance whatever
     * key they pass.
     */
    public synchronized static CacheManager getInstance(String eKey) {
        if (instance == null || instance.engine == null) {
            instance = new CacheManager(eKey);
        }
        return instance;
    }

    public void prefetch(String url) {

    }

    public void download(String url) {
        engine.download(url);
    }

    public void download(String url, Callbacks.ResultCallback<?> callback) {
        engine.download(url, callback);
    }

}
