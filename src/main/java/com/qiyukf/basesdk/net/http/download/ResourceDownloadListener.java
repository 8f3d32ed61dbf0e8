/*
 * Forwards download events for one url and path to every DownloadItem queued under the event's
 * key. Each callback takes a snapshot copy of the manager's item list and posts the notifications
 * to the main thread, where errors are logged instead of thrown. Progress notices are throttled.
 * On success the resource store is updated on the calling thread before the items are told.
 */
package com.qiyukf.basesdk.net.http.download;

import android.os.Handler;

import com.qiyukf.basesdk.log.LogUtils;
import com.qiyukf.basesdk.net.http.store.ResourceStore;
import com.qiyukf.basesdk.thread.ThreadHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

final class ResourceDownloadListener implements DownloadListener {

    private static final Handler handler = ThreadHelper.getMainHandler();

    private String url;
    private String path;
    private long lastNotifyTime = 0;

    ResourceDownloadListener(String url, String path) {
        this.url = url;
        this.path = path;
    }

    /**
     * A Throwable from an item's callback is logged here and does not reach the main looper. Any
     * items after it in that loop are not notified.
     */
    private void dispatch(final Runnable task) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } catch (Throwable e) {
                    LogUtils.log("RES", "download listener exception: " + e.getMessage());
                }
            }
        });
    }

    /**
     * Collects the distinct URLs of the items. The last one in HashSet iteration order is marked
     * done and every other one pending, all under this path. For example, URLs a, a, b give the
     * set {a, b}: one markPending and one markDone, in the order the HashSet decides. An empty
     * list marks nothing.
     */
    private synchronized void markStored(List<DownloadItem> items) {
        final Set<String> downloads = new HashSet<>();

        for (int i = 0; i < items.size(); i++) {
            downloads.add(items.get(i).getUrl());
        }

        int k = 0;
        for (String download : downloads) {
            k++;
            if (k == downloads.size()) {
                ResourceStore.markDone(path, download);
            } else {
                ResourceStore.markPending(path, download);
            }
        }
    }

    /**
     * Returns a copy, so iteration on the main thread is not affected by later enqueue or cancel
     * calls. Returns null when the key has no list, and the event is then dropped.
     */
    private static List<DownloadItem> getItems(String key) {
        final List<DownloadItem> items = HttpDownloadManager.getInstance().getItems(key);
        if (items == null) {
            return null;
        }
        return new ArrayList<>(items);
    }

    @Override
    public final void onFinish(String key) {
        final List<DownloadItem> items = getItems(key);
        if (items == null) {
            return;
        }

        dispatch(new Runnable() {
            @Override
            public void run() {
                Iterator<DownloadItem> iterator = items.iterator();
                while (iterator.hasNext()) {
                    DownloadItem item = iterator.next();
                    item.notifyOnFinish();
                }
            }
        });
    }

    @Override
    public final void onProgress(String key, final long length) {
        final long currentTime = System.currentTimeMillis();
        // At most one progress notice per 200 ms: with the last notice at time t, an event at
        // t+150 is dropped and one at t+250 goes through. The time is stored only when items
        // exist.
        if ((currentTime - lastNotifyTime) < 200) {
            return;
        }
        final List<DownloadItem> items = getItems(key);
        if (items == null) {
            return;
        }
        lastNotifyTime = currentTime;
        dispatch(new Runnable() {
            @Override
            public void run() {
                // The current count is read from the session when this runs on the main thread,
                // not when the event fired.
                long current = HttpDownloadManager.getInstance().getSession(url).getCurrent();
                Iterator<DownloadItem> iterator = items.iterator();
                while (iterator.hasNext()) {
                    DownloadItem item = iterator.next();
                    item.notifyOnProgress(current, length);
                }
            }
        });
    }

    @Override
    public final void onError(String key, final String message) {
        final List<DownloadItem> items = getItems(key);
        if (items == null) {
            return;
        }

        dispatch(new Runnable() {
            @Override
            public void run() {
                Iterator<DownloadItem> iterator = items.iterator();
                while (iterator.hasNext()) {
                    DownloadItem item = iterator.next();
                    item.notifyOnError(message);
                }
            }
        });
    }

    @Override
    public final void onSuccess(String key) {
        final List<DownloadItem> items = getItems(key);
        if (items == null) {
            return;
        }

        markStored(items);

        dispatch(new Runnable() {
            @Override
            public void run() {
                Iterator<DownloadItem> iterator = items.iterator();
                while (iterator.hasNext()) {
                    DownloadItem item = iterator.next();
                    item.notifyOnSuccess();
                }
            }
        });
    }

    @Override
    public final void onLengthKnown(String key, final long length) {
        final List<DownloadItem> items = getItems(key);
        if (items == null) {
            return;
        }

        dispatch(new Runnable() {
            @Override
            public void run() {
                Iterator<DownloadItem> iterator = items.iterator();
                while (iterator.hasNext()) {
                    DownloadItem item = iterator.next();
                    item.notifyOnLengthKnown(length);
                }
            }
        });
    }

}
