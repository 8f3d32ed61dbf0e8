/*
 * Resolves each annotated PhotoVH field from the cell's view tree by resource id and assigns it,
 * and unbind sets every one back to null. Lookups run in field order during construction, so the
 * first missing id stops the rest and construction fails.
 */
package com.evnevex.guide.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.evnevex.guide.R;

public class PhotoVH_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the single allowed unbind.
     */
    private PhotoVH target;

    @UiThread
    public PhotoVH_ViewBinding(PhotoVH target, View source) {
        this.target = target;

        target.album_image_view = Utils.findRequiredViewAsType(source, R.id.album_image, "field 'album_image_view'", ImageView.class);
        // Status layout and container are typed as View, so any view class under these ids is
        // accepted.
        target.album_status_layout = Utils.findRequiredView(source, R.id.album_status_layout, "field 'album_status_layout'");
        target.album_status_text = Utils.findRequiredViewAsType(source, R.id.photo_status_view, "field 'album_status_text'", TextView.class);
        target.album_add_view = Utils.findRequiredViewAsType(source, R.id.photo_add_view, "field 'album_add_view'", TextView.class);
        target.album_contanier = Utils.findRequiredView(source, R.id.album_container, "field 'album_contanier'");
        // The progress field requires a SpinKitView; any other view class under loading_progress
        // throws.
        target.albumProgressBar = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'albumProgressBar'", SpinKitView.class);
        target.albumUploadText = Utils.findRequiredViewAsType(source, R.id.loading_text, "field 'albumUploadText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a repeat call trips the check above instead of running
        // twice.
        this.target = null;

        target.album_image_view = null;
        target.album_status_layout = null;
        target.album_status_text = null;
        target.album_add_view = null;
        target.album_contanier = null;
        target.albumProgressBar = null;
        target.albumUploadText = null;
    }
}
