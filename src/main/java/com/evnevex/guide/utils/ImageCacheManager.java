/*
 * Runs one upload queue shared through getInstance. Callers fill pending with queueUploads or
 * startUploads, set the listener and call start. uploadNext takes one photo at a time, skips those
 * without a path or whose path is in removedPaths, and hands the rest to OssUploadHelper. It moves
 * to the next photo only from the success callback. On error, the current and all waiting photos
 * move to failed. Cancel and clear bump uploadGeneration so that late callbacks are ignored.
 */
package com.evnevex.guide.utils;

import android.content.Context;

import com.evnevex.guide.data.entity.Photo;
import com.evnevex.guide.utils.net.APIException;
import com.evnevex.guide.utils.okhttp.OssUploadHelper;
import com.evnevex.guide.utils.okhttp.RequestCallbackAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Keeps and uploads the guide's pictures: a queue of picked photos sent one after another through
 * OssUploadHelper, each result told to the listener by the photo's unquineId. An error stops the
 * queue and keeps the failed photos until retry() or resumeUpload() sends them again.
 */
public class ImageCacheManager {

    /**
     * Pictures larger than this (in bytes, 1 MB, the size ImageFileUtils also treats as large) are
     * compressed before they are uploaded.
     */
    public static final long COMPRESS_SIZE_THRESHOLD = 1024 * 1024;

    private static ImageCacheManager instance;

    private Context context;
    private final LinkedList<Photo> pending = new LinkedList<>();
    private final List<Photo> failed = new ArrayList<>();
    /**
     * Local paths taken off the album while waiting; their photos are skipped, not uploaded.
     */
    private final Set<String> removedPaths = new HashSet<>();
    private UploadListener listener;
    private String userId;
    private boolean uploading;
    /**
     * Bumped on cancel so that callbacks of an upload sent before it are ignored.
     */
    private int uploadGeneration;

    /**
     * The one queue; uploads go out through the application context of the latest caller.
     */
    public static synchronized ImageCacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new ImageCacheManager();
        }
        // Replaced on every call with the application context, which outlives any activity, so the
        // singleton never holds a screen.
        instance.context = context.getApplicationContext();
        return instance;
    }

    public boolean isUploading() {
        return uploading;
    }

    public boolean hasUploadTask() {
        // True while an upload runs, and also when photos wait but start has not been called;
        // failed photos do not count.
        return uploading || !pending.isEmpty();
    }

    public int getUploadCount() {
        // Counts only waiting photos, not the one being sent or failed ones.
        return pending.size();
    }

    public void queueUploads(List<Photo> photos) {
        // Adds photos without starting; start or retry begins the upload.
        pending.addAll(photos);
    }

    /**
     * Queues the photos; the upload begins at start(), after userId and listener are set.
     */
    public ImageCacheManager startUploads(List<Photo> photos) {
        pending.addAll(photos);
        return this;
    }

    public ImageCacheManager userId(String userId) {
        this.userId = userId;
        return this;
    }

    public ImageCacheManager listener(UploadListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        // Does nothing while an upload runs, because that upload's success callback picks up any
        // photos added in the meantime.
        if (!uploading) {
            uploadNext();
        }
    }

    public void addUploadPaths(List<String> paths) {
        // Paths are matched against localFilePath with equals. A matching photo is skipped when
        // its turn comes, even if it was queued before this call.
        removedPaths.addAll(paths);
    }

    /**
     * Sends the photos that failed again, ahead of those still waiting.
     */
    public void retry() {
        // Inserting at index 0 keeps the failed photos in their order ahead of the rest: failed
        // [A, B] and pending [C] become [A, B, C].
        pending.addAll(0, failed);
        failed.clear();
        start();
    }

    public void resumeUpload() {
        retry();
    }

    public void cancelUploads() {
        // Failed photos and skipped paths stay, so a later retry can still send the failed ones.
        pending.clear();
        uploading = false;
        // The callback of an upload in flight compares its captured generation with this one and
        // returns early, so it neither reports nor starts the next photo.
        uploadGeneration++;
    }

    public void clearCache() {
        pending.clear();
        failed.clear();
        removedPaths.clear();
    }

    public void clearUploadTask() {
        clearCache();
        uploading = false;
        uploadGeneration++;
        // The listener is dropped too, so nothing more is reported until a new one is set.
        listener = null;
        userId = null;
    }

    private void uploadNext() {
        Photo next = pending.poll();
        // Skipped photos leave pending for good; they are not moved to failed.
        while (next != null && (next.localFilePath == null || removedPaths.contains(next.localFilePath))) {
            next = pending.poll();
        }
        // An empty queue, including one that held only skipped photos, reports completion at once,
        // even when start was called with nothing queued.
        if (next == null) {
            uploading = false;
            if (listener != null) {
                listener.onUploadComplete();
            }
            return;
        }
        // Set before the helper is created, so hasUploadTask and start see the upload as running
        // right away.
        uploading = true;
        final Photo photo = next;
        // Captured so the callbacks can tell whether a cancel or clear happened after this upload
        // was sent.
        final int generation = uploadGeneration;
        new OssUploadHelper(context, photo.localFilePath, new RequestCallbackAdapter() {
            @Override
            public void onSuccess(String url) {
                if (generation != uploadGeneration) {
                    return;
                }
                if (listener != null) {
                    listener.onUploadSuccess(photo.unquineId, url);
                }
                // The next upload starts only from here, so photos go strictly one after another.
                uploadNext();
            }

            @Override
            public void onError(APIException e) {
                if (generation != uploadGeneration) {
                    return;
                }
                // The failed photo goes first, then everything still waiting, so retry sends them
                // again in queue order; nothing more is sent until retry.
                uploading = false;
                failed.add(photo);
                failed.addAll(pending);
                pending.clear();
                if (listener != null) {
                    listener.onUploadError(photo.unquineId, e.getMessage());
                }
            }

            @Override
            public void onProgress(long totalBytesCount, long currentBytesCount, boolean done) {
                // Progress is a whole percentage, and a total of 0 is skipped so nothing divides
                // by zero; 250000 of 1000000 bytes gives "25%".
                if (listener != null && totalBytesCount > 0) {
                    listener.onUploadProgress(photo.unquineId, (currentBytesCount * 100 / totalBytesCount) + "%");
                }
            }
        });
    }

    /**
     * Every call except onUploadComplete names the photo by its unquineId; the second argument of
     * onUploadError carries the error's message.
     */
    public interface UploadListener {
        void onUploadProgress(int unquineId, String progress);

        void onUploadSuccess(int unquineId, String filePath);

        void onUploadError(int unquineId, String filePath);

        void onUploadComplete();

        void onUploadReset();
    }
}
