/*
 * Base for photo-grid RecyclerView adapters that show album photos and drive their upload through
 * the ImageCacheManager obtained from the application instance. uploadPhotos either starts a run
 * bound to the current user id and this adapter's uploadListener, or queues the photos onto a run
 * already in progress. The listener finds each photo by unquineId, updates its uploadStatus and
 * uploadPercent, and redraws it. It then forwards results to the registered state and completion
 * listeners. Subclasses create the holders and call bindUploadStatus to draw the status overlay
 * from those fields.
 */
package com.evnevex.guide.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.adapter.viewholder.PhotoVH;
import com.evnevex.guide.data.entity.Photo;
import com.evnevex.guide.utils.DeviceUtils;
import com.evnevex.guide.utils.ImageCacheManager;
import com.evnevex.tools.Logger2;

import java.util.List;

import app.config.UserPrefs;
import com.github.ybq.android.spinkit.style.Circle;

public abstract class AlbumUploadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<Photo> photos;
    /**
     * Cell width for a three-column grid, set once in the constructor: screen width minus
     * dpToPx(36) and 48 more pixels, divided by 3; on a 1080 px screen where dpToPx(36) is 108,
     * that is (1080 - 108 - 48) / 3 = 308.
     */
    protected int itemWidth;
    ItemSelectListener itemSelectListener;
    ItemDeleteListener itemDeleteListener;
    PhotoActionListener photoActionListener;
    CountChangeListener countChangeListener;
    UploadStateListener uploadStateListener;
    public int maxPhotoCount = 9; //最大上传量
    UploadCompleteListener uploadCompleteListener;

    public AlbumUploadAdapter(List<Photo> photos) {
        this.photos = photos;
        calculateItemWidth();
    }

    public void setUploadCompleteListener(UploadCompleteListener listener) {
        uploadCompleteListener = listener;
    }

    public void setItemDeleteListener(ItemDeleteListener listener) {
        itemDeleteListener = listener;
    }

    public void setItemSelectListener(ItemSelectListener listener) {
        itemSelectListener = listener;
    }

    public void setUploadStateListener(UploadStateListener uploadStateListener) {
        this.uploadStateListener = uploadStateListener;
    }

    public void setPhotoActionListener(PhotoActionListener photoActionListener) {
        this.photoActionListener = photoActionListener;
    }

    public void setCountChangeListener(CountChangeListener countChangeListener) {
        this.countChangeListener = countChangeListener;
    }

    /**
     * 计算item的宽度
     */
    private void calculateItemWidth() {
        //默认分三个
        itemWidth = (DeviceUtils.getScreenWidth() - DeviceUtils.dpToPx(36)- 48) / 3;
    }

    /**
     * 初始化加载动画
     */
    public void initSpinner(SpinKitView spinKitView) {
        // A new white 30x30 Circle drawable is built on every call and replaces the spinner's
        // indeterminate drawable, so each bind gets its own animation object.
        Circle d = new Circle();
        d.setBounds(0, 0, 30, 30);
        d.setColor(Color.WHITE);
        spinKitView.setIndeterminateDrawable(d);
    }

    @Override
    public int getItemCount() {
        return photos == null ? 0 : photos.size();
    }

    /**
     * 图片缓存是否正在上传
     */
    public boolean isUploading() {
        // Delegates to the manager from the application instance, so the answer is whatever that
        // manager tracks rather than any state kept in this adapter.
        return ImageCacheManager.getInstance(YDJApplication.instance).isUploading();
    }

    /**
     * 取消上传
     */
    public static void cancelUploads() {
        // Static, so it works without an adapter instance; it acts on the manager and leaves the
        // photos list untouched.
        ImageCacheManager.getInstance(YDJApplication.instance).cancelUploads();
    }

    /**
     * 添加正在上传的图片地址
     */
    public static void addUploadPaths(List<String> uploadPaths) {
        ImageCacheManager.getInstance(YDJApplication.instance).addUploadPaths(uploadPaths);
    }

    /**
     * 获取缓存图片数目
     */
    public int getUploadCount() {
        return ImageCacheManager.getInstance(YDJApplication.instance).getUploadCount();
    }

    /**
     * 上传, 添加图片到缓存, 添加到缓存后, 未上传的线程开始排队上传
     */
    public void uploadPhotos(List<Photo> images) {
        // A missing user id falls back to the empty string.
        String userId = UserPrefs.getInstance(YDJApplication.instance).getString("userid", "");
        // While a run is active the photos are only queued; queueUploads takes no user id or
        // listener, so the run keeps the ones it was started with.
        if (ImageCacheManager.getInstance(YDJApplication.instance).isUploading()) {
            ImageCacheManager.getInstance(YDJApplication.instance).queueUploads(images);
        } else {
            // Starting a run registers this adapter's uploadListener, so later callbacks update
            // this adapter's photos list.
            ImageCacheManager.getInstance(YDJApplication.instance).startUploads(images)
                    .userId(userId)
                    .listener(uploadListener)
                    .start();

        }

    }

    /**
     * 照片操作事件
     */
    public interface PhotoActionListener {
        void onPhotoAction(int resId, int action, boolean isExist);
    }

    /**
     * 上传状态监听
     */
    public interface UploadStateListener {
        void onUploadStateChanged(boolean isSuccess);//true 表示全部上传完成

        void onUploadFailed();
    }

    public interface UploadCompleteListener {
        void onAllUploaded();

        void onUploadReset();
    }

    /**
     * 上传监听
     */
    ImageCacheManager.UploadListener uploadListener = new ImageCacheManager.UploadListener() {
        // Every callback locates the photo by unquineId; an id of 0 never matches, so photos
        // without an assigned id are not touched by progress or success.
        @Override
        public void onUploadProgress(int unquineId, String progress) {
            for (int i = 0; i < photos.size(); i++) {
                Photo photo = photos.get(i);
                // Only the first matching photo is updated, and only its position is redrawn.
                if (photo.unquineId == unquineId && unquineId != 0) {
                    photo.uploadStatus = 3;//上传中
                    photo.uploadPercent = progress;
                    notifyItemChanged(i);
                    break;
                }
            }
        }

        @Override
        public void onUploadSuccess(int unquineId, String filePath) {
            for (int i = 0; i < photos.size(); i++) {
                Photo photo = photos.get(i);
                // Success stores the returned path in cardPhotoSrc and reports false to the state
                // listener, meaning one photo finished; true is sent only from onUploadComplete.
                if (photo.unquineId == unquineId && unquineId != 0) {
                    photo.uploadStatus = 1;//上传成功
                    photo.cardPhotoSrc = filePath;//上传完成存的图片地址
                    notifyItemChanged(i);
                    if (uploadStateListener != null)
                        uploadStateListener.onUploadStateChanged(false);
                    break;
                }
            }
        }

        @Override
        public void onUploadError(int unquineId, String filePath) {
            // If no photo matches the id, startIndex stays 0 and the loop below marks photos from
            // the start of the list.
            int startIndex = 0;
            for (int i = 0; i < photos.size(); i++) {
                Photo photo = photos.get(i);
                if (photo.unquineId == unquineId && unquineId != 0) {
                    startIndex = i;
                    break;
                }
            }

            //从出错的图片起，其后的图片都标记为上传失败
            for (int i = startIndex; i < photos.size(); i++) {
                Photo photo = photos.get(i);
                // Photos with photoType 1 keep their status; e.g. with ids 5, 6 and 7 and an error
                // on 6, the photos at index 1 and 2 become status 4 unless their type is 1.
                if (photo.photoType != 1)
                    photo.uploadStatus = 4;
            }
            // Several items may have changed, so the whole list is redrawn rather than one
            // position.
            notifyDataSetChanged();
            if (uploadStateListener != null) {
                uploadStateListener.onUploadFailed();
            }
            // The filePath argument is shown to the user as the toast text.
            Toast.makeText(YDJApplication.instance, filePath, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onUploadComplete() {
            Logger2.logDebug("相册图片上传完成");
            // Completion notifies the completion listener first, then the state listener with
            // true.
            if (uploadCompleteListener != null) {
                uploadCompleteListener.onAllUploaded();
            }

            if (uploadStateListener != null)
                uploadStateListener.onUploadStateChanged(true);
        }

        @Override
        public void onUploadReset() {
        }
    };

    public interface ItemDeleteListener {

        void onItemDeleted(int position);

    }

    public interface ItemSelectListener {
        void onItemSelected(int position);

    }

    public interface CountChangeListener {
        void onCountChanged(int count, int maxCount);
    }

    protected void bindUploadStatus(Photo photo, PhotoVH viewHolder) {
        // Only 2, 3 and 4 show the overlay; success (1) and any other value fall to default and
        // hide the whole status layout.
        switch (photo.uploadStatus) {
            case 2://等待上传
                viewHolder.album_status_layout.setVisibility(View.VISIBLE);
                viewHolder.album_status_text.setVisibility(View.GONE);
                viewHolder.albumProgressBar.setVisibility(View.VISIBLE);
                viewHolder.albumUploadText.setVisibility(View.VISIBLE);
                viewHolder.albumUploadText.setText(R.string.album_waiting_upload);
                initSpinner(viewHolder.albumProgressBar);
                break;
            case 3://上传中
                viewHolder.album_status_layout.setVisibility(View.VISIBLE);
                viewHolder.album_status_text.setVisibility(View.GONE);
                initSpinner(viewHolder.albumProgressBar);
                viewHolder.albumProgressBar.setVisibility(View.VISIBLE);
                viewHolder.albumUploadText.setVisibility(View.VISIBLE);
                // The percent string is appended exactly as the progress callback delivered it.
                viewHolder.albumUploadText.setText(YDJApplication.instance.getString(R.string.album_uploading) + photo.uploadPercent);
                break;
            case 4://上传失败
                viewHolder.album_status_layout.setVisibility(View.VISIBLE);
                viewHolder.album_status_text.setVisibility(View.VISIBLE);
                viewHolder.album_status_text.setText(R.string.album_upload_failed);

                // The failed state hides the spinner and upload text that states 2 and 3 showed,
                // so a recycled holder does not keep them.
                viewHolder.albumProgressBar.setVisibility(View.GONE);
                viewHolder.albumUploadText.setVisibility(View.GONE);
                break;
            default:
                viewHolder.album_status_layout.setVisibility(View.GONE);
                break;
        }
    }
}
