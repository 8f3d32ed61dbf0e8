/*
 * Subclass of Glide's RequestManager whose overrides narrow return types, so call chains that
 * start here get ImageRequestBuilder and GlideRequests back without casts at the call site. The
 * as(Class) override is the single factory for builders. The asX, load and download methods
 * delegate to the superclass, which creates its builders through as(...), so the casts to
 * ImageRequestBuilder in those methods hold. Changes to default options go through
 * setRequestOptions, which makes sure the stored defaults are always an ImageLoadOptions.
 */
package com.evnevex.guide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.RequestManager;

import java.io.File;
import java.net.URL;

/**
 * Request manager that hands out {@link ImageRequestBuilder}s and wraps request options in
 * {@link ImageLoadOptions}.
 */
public class GlideRequests extends RequestManager {

  /**
   * Passes every argument straight to RequestManager and adds no state of its own.
   */
  public GlideRequests(@NonNull com.bumptech.glide.Glide glide, @NonNull com.bumptech.glide.manager.Lifecycle lifecycle,
                       @NonNull com.bumptech.glide.manager.RequestManagerTreeNode requestTracker, @NonNull Context context) {
    super(glide, lifecycle, requestTracker, context);
  }

  @CheckResult
  @NonNull
  @Override
  public <ResourceType> ImageRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
    // Every builder this manager produces is created here, so the ImageRequestBuilder casts in the
    // methods below depend on this return type.
    return new ImageRequestBuilder<>(glide, this, resourceClass, context);
  }

  @NonNull
  public synchronized GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions options) {
    // The cast is valid because RequestManager returns the manager itself from this call, and that
    // object is this GlideRequests.
    return (GlideRequests) super.applyDefaultRequestOptions(options);
  }

  @NonNull
  public synchronized GlideRequests setDefaultRequestOptions(@NonNull RequestOptions options) {
    return (GlideRequests) super.setDefaultRequestOptions(options);
  }

  @Override
  protected void setRequestOptions(@NonNull RequestOptions options) {
    // Options that are already ImageLoadOptions are stored as given. Any other RequestOptions are
    // applied onto a fresh ImageLoadOptions, so a plain RequestOptions carrying a placeholder is
    // stored as an ImageLoadOptions with the same placeholder.
    if (options instanceof ImageLoadOptions) {
      super.setRequestOptions(options);
    } else {
      // Override to apply the default options.
      super.setRequestOptions(new ImageLoadOptions().apply(options));
    }
  }

  @NonNull
  @Override
  public GlideRequests addDefaultRequestListener(RequestListener<Object> listener) {
    return (GlideRequests) super.addDefaultRequestListener(listener);
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<Bitmap> asBitmap() {
    // The superclass builds this through as(Bitmap.class), which lands in the override above, so
    // the raw cast matches the runtime type.
    return (ImageRequestBuilder) super.asBitmap();
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable> asGif() {
    return (ImageRequestBuilder) super.asGif();
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<Drawable> asDrawable() {
    return (ImageRequestBuilder) super.asDrawable();
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<Drawable> load(@Nullable Bitmap bitmap) {
    // The load overloads build through asDrawable() and then set the model, so each one yields an
    // ImageRequestBuilder<Drawable> for whatever source is passed.
    return (ImageRequestBuilder) super.load(bitmap);
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<Drawable> load(@Nullable Drawable drawable) {
    return (ImageRequestBuilder) super.load(drawable);
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<Drawable> load(@Nullable String model) {
    return (ImageRequestBuilder) super.load(model);
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<Drawable> load(@Nullable Uri uri) {
    return (ImageRequestBuilder) super.load(uri);
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<Drawable> load(@Nullable File file) {
    return (ImageRequestBuilder) super.load(file);
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<Drawable> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
    return (ImageRequestBuilder) super.load(resourceId);
  }

  /**
   * Keeps the deprecation of the URL overload it overrides while still returning the narrowed
   * builder type.
   */
  @Deprecated
  @CheckResult
  @Override
  public ImageRequestBuilder<Drawable> load(@Nullable URL url) {
    return (ImageRequestBuilder) super.load(url);
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<Drawable> load(@Nullable byte[] model) {
    return (ImageRequestBuilder) super.load(model);
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<Drawable> load(@Nullable Object model) {
    return (ImageRequestBuilder) super.load(model);
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<File> asFile() {
    return (ImageRequestBuilder) super.asFile();
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<File> download(@Nullable Object model) {
    // download and downloadOnly return File builders, so the result is the file itself rather than
    // a decoded image.
    return (ImageRequestBuilder) super.download(model);
  }

  @CheckResult
  @NonNull
  @Override
  public ImageRequestBuilder<File> downloadOnly() {
    return (ImageRequestBuilder) super.downloadOnly();
  }
}
