/*
 * Shares downloads by key: every DownloadItem with the same key joins one list, and at most one
 * DownloadSession per key is stored at a time. enqueue adds the item and, when no session exists,
 * submits a DownloadTask to the thread pool. The task registers the session, runs it, and removes
 * both the session and the list once start returns. Cancelling the last item for a key cancels its
 * session's task. Both maps are touched only under lock, and threads waiting on a session object
 * are woken by notifyAll whenever it ends.
 */
package com.qiyukf.basesdk.net.http.download;

import com.qiyukf.basesdk.log.LogUtils;
import com.qiyukf.basesdk.thread.NamedThreadPool;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class HttpDownloadManager {

    private static HttpDownloadManager instance;

    public static HttpDownloadManager getInstance() {
        if (instance == null) {
            synchronized (HttpDownloadManager.class) {
                if (instance == null) {
                    instance = new HttpDownloadManager();
                }
            }
        }
        return instance;
    }

    private final Object lock = new Object();
    /**
     * Items waiting on each key. A queued DownloadTask may start only while its key is present
     * here.
     */
    private Map<String, List<DownloadItem>> downloadLists = new HashMap<>();
    private Map<String, DownloadSession> sessions = new HashMap<>();

    private NamedThreadPool executor = new NamedThreadPool("HttpDownloadManager", NamedThreadPool.DEFAULT_PRIORITY, true);

    private HttpDownloadManager() {
    }

    /**
     * Called only with lock held. Cancels the running task, drops both map entries and wakes
     * anyone waiting on the session.
     */
    private void removeSession(String key) {
        downloadLists.remove(key);

        DownloadSession session = sessions.get(key);
        if (session != null) {
            session.task.cancel();
            sessions.remove(key);
            notifyWaiters(session);
        }
    }

    private static void notifyWaiters(DownloadSession session) {
        synchronized (session) {
            session.notifyAll();
        }
    }

    /**
     * Returns the live list, not a copy; ResourceDownloadListener copies it before iterating on
     * another thread.
     */
    final List<DownloadItem> getItems(String key) {
        synchronized (lock) {
            return downloadLists.get(key);
        }
    }

    public final void enqueue(DownloadItem item) {
        String url = item.getKey();
        DownloadSession partial = null;

        synchronized (lock) {
            List<DownloadItem> items = downloadLists.get(url);
            if (items == null) {
                items = new LinkedList<>();
                downloadLists.put(url, items);
            }

            // A second enqueue of an equal item is ignored, so that item is notified only once.
            if (!items.contains(item)) {
                items.add(item);
            }

            partial = sessions.get(url);
        }

        // Two enqueues before either task runs submit two tasks. Whichever runs second finds a
        // session, or no list, and returns without downloading.
        if (partial == null) {
            String path = item.getFileName();
            long length = item.getLength();
            DownloadTask task = new DownloadTask(url, path, length, new ResourceDownloadListener(url, path));
            executor.execute(task);
        }
    }

    final DownloadSession getSession(String key) {
        synchronized (lock) {
            return sessions.get(key);
        }
    }

    public final void cancelAll() {
        synchronized (lock) {
            // Keys are copied to an array because removeSession deletes from downloadLists inside
            // this loop, which would otherwise break the key-set iteration.
            Object[] keys = downloadLists.keySet().toArray();
            for (Object urlKey : keys) {
                List<DownloadItem> items = downloadLists.get(urlKey);
                if (items != null) {
                    Iterator<DownloadItem> iterator = items.iterator();
                    while (iterator.hasNext()) {
                        DownloadItem item = iterator.next();
                        item.cancel();
                    }
                }
                removeSession((String) urlKey);
            }
        }
    }

    public final void cancel(DownloadItem item) {
        synchronized (lock) {
            String key = item.getKey();

            List<DownloadItem> items = downloadLists.get(key);
            if (items == null) {
                return;
            }

            item.cancel();

            items.remove(item);
            // The session is cancelled only when no item is left waiting on this key.
            if (items.size() == 0) {
                removeSession(key);
            }
        }
    }

    private final class DownloadTask implements Runnable {

        private String key;
        private String fileName;
        private long length;
        private DownloadListener listener;

        public DownloadTask(String key, String fileName, long length, DownloadListener listener) {
            this.key = key;
            this.fileName = fileName;
            this.length = length;
            this.listener = listener;
        }

        @Override
        public void run() {
            DownloadSession session = null;
            try {
                synchronized (lock) {
                    // A cancel before the task ran has removed the list, so nothing is downloaded.
                    if (!downloadLists.containsKey(key)) {
                        return;
                    }

                    if (sessions.containsKey(key)) {
                        return;
                    }

                    session = new DownloadSession(TaskConfig.create());
                    sessions.put(key, session);
                }

                TaskConfig.TaskRequest request = new TaskConfig.TaskRequest.Builder(key, fileName)
                        .setListener(listener)
                        .setLength(length)
                        .build();
                session.task.start(request);

                synchronized (lock) {
                    // Identity check: if a cancel removed this session and a new enqueue then
                    // started another for the same key, the newer entries are left alone.
                    if (sessions.get(key) == session) {
                        sessions.remove(key);
                        downloadLists.remove(key);
                    }
                }

                notifyWaiters(session);
            } catch (Throwable e) {
                LogUtils.log("RES", "Download exception: " + e);
                if (session != null) {
                    synchronized (lock) {
                        if (sessions.get(key) == session) {
                            sessions.remove(key);
                            downloadLists.remove(key);
                        }
                    }
                    notifyWaiters(session);
                }
            }
        }
    }
}
