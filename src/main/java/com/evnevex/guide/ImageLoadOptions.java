package com.evnevex.guide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import downsample.DownsampleStrategy;

import options.BaseOptions;
import options.ExecuteDxVisitor;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Every override below narrows the return type so chained calls keep returning ImageLoadOptions
 * instead of the superclass type. The class is final, so no subclass can widen it back.
 */
public final class ImageLoadOptions extends ExecuteDxVisitor implements Cloneable {

    // Shared instances, created on first use and cloned automatically on modification.
    private static ImageLoadOptions fitCenterInstance;
    /**
     * Each shared field stays null until its accessor is first called. After that the same object
     * is handed to every caller.
     */
    private static ImageLoadOptions circleCropInstance;
    private static ImageLoadOptions centerCropInstance;
    private static ImageLoadOptions centerInsideInstance;
    private static ImageLoadOptions noAnimationInstance;
    private static ImageLoadOptions noTransformInstance;

    /**
     * Starts from a new instance, so the result never shares state with the cached instances. The
     * 0 to 1 range comes from the annotation only and is not checked here.
     */
    @NonNull
    @CheckResult
    public static ImageLoadOptions withSizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        return new ImageLoadOptions().sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    public static ImageLoadOptions withDiskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return new ImageLoadOptions().diskCacheStrategy(diskCacheStrategy);
    }

    @NonNull
    @CheckResult
    public static ImageLoadOptions withRequestPriority(@NonNull Priority priority) {
        return new ImageLoadOptions().priority(priority);
    }

    /**
     * Calls withErrorDrawable on the new instance, not placeholder. A null drawable is passed
     * through as is.
     */
    @NonNull
    @CheckResult
    public static ImageLoadOptions withPlaceholder(@Nullable Drawable drawable) {
        return new ImageLoadOptions().withErrorDrawable(drawable);
    }

    @NonNull
    @CheckResult
    public static ImageLoadOptions withPlaceholderRes(@DrawableRes int resourceId) {
        return new ImageLoadOptions().placeholder(resourceId);
    }

    /**
     * Calls withErrorFallback on the new instance. A null drawable is passed through as is.
     */
    @NonNull
    @CheckResult
    public static ImageLoadOptions withFallback(@Nullable Drawable drawable) {
        return new ImageLoadOptions().withErrorFallback(drawable);
    }

    /**
     * Calls errorRes with the given resource id.
     */
    @NonNull
    @CheckResult
    public static ImageLoadOptions withFallbackRes(@DrawableRes int resourceId) {
        return new ImageLoadOptions().errorRes(resourceId);
    }

    /**
     * The flag is passed to withAnimationFlag, not to withOnlyRetrieve.
     */
    @NonNull
    @CheckResult
    public static ImageLoadOptions withOnlyCache(boolean onlyFromCache) {
        return new ImageLoadOptions().withAnimationFlag(onlyFromCache);
    }

    /**
     * Both sizes are annotated as non-negative, and nothing here enforces that.
     */
    @NonNull
    @CheckResult
    public static ImageLoadOptions withOverrideSize(@IntRange(from = 0) int width, @IntRange(from = 0) int height) {
        return new ImageLoadOptions().overrideSize(width, height);
    }

    @NonNull
    @CheckResult
    public static ImageLoadOptions withPriority(@IntRange(from = 0) int level) {
        return new ImageLoadOptions().withPriorityLevel(level);
    }

    @NonNull
    @CheckResult
    public static ImageLoadOptions withSignature(@NonNull Key signature) {
        return new ImageLoadOptions().signature(signature);
    }

    /**
     * Builds the shared instance once by running centerCrop() and lockedCopy() on a fresh object,
     * then returns that one object on every later call. The null check is not synchronized.
     */
    @NonNull
    @CheckResult
    public static ImageLoadOptions centerCropOptions() {
        if (centerCropInstance == null) {
            centerCropInstance = new ImageLoadOptions().centerCrop().lockedCopy();
        }
        return centerCropInstance;
    }

    /**
     * Built once from centerInside() followed by lockedCopy(). Later calls return the same object.
     */
    @NonNull
    @CheckResult
    public static ImageLoadOptions centerInsideOptions() {
        if (centerInsideInstance == null) {
            centerInsideInstance = new ImageLoadOptions().centerInside().lockedCopy();
        }
        return centerInsideInstance;
    }

    /**
     * Built once from onlyRetrieveFromCache() followed by lockedCopy(). Later calls return the
     * same object.
     */
    @NonNull
    @CheckResult
    public static ImageLoadOptions fitCenterOptions() {
        if (fitCenterInstance == null) {
            fitCenterInstance = new ImageLoadOptions().onlyRetrieveFromCache().lockedCopy();
        }
        return fitCenterInstance;
    }

    /**
     * Built once from noTransform() followed by lockedCopy(). Later calls return the same object.
     */
    @NonNull
    @CheckResult
    public static ImageLoadOptions circleCropOptions() {
        if (circleCropInstance == null) {
            circleCropInstance = new ImageLoadOptions().noTransform().lockedCopy();
        }
        return circleCropInstance;
    }

    /**
     * Wraps a single Bitmap transformation in a new instance. Callers that need several can chain
     * transformMany on the result.
     */
    @NonNull
    @CheckResult
    public static ImageLoadOptions transformation(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return new ImageLoadOptions().transformOne(transformation);
    }

    /**
     * Built once from noAnimation() followed by lockedCopy(). Later calls return the same object.
     */
    @NonNull
    @CheckResult
    public static ImageLoadOptions noTransformOptions() {
        if (noTransformInstance == null) {
            noTransformInstance = new ImageLoadOptions().noAnimation().lockedCopy();
        }
        return noTransformInstance;
    }

    /**
     * The value type T must match the option's type parameter. The compiler checks this, so a
     * mismatched value cannot be passed.
     */
    @NonNull
    @CheckResult
    public static <T> ImageLoadOptions withOption(@NonNull com.bumptech.glide.load.Option<T> option,@NonNull T t) {
        return new ImageLoadOptions().withOptionValue(option, t);
    }

    @NonNull
    @CheckResult
    public static ImageLoadOptions withResourceClass(@NonNull Class<?> clazz) {
        return new ImageLoadOptions().resourceClass(clazz);
    }

    @NonNull
    @CheckResult
    public static ImageLoadOptions withDecodeFormat(@NonNull DecodeFormat decodeFormat) {
        return new ImageLoadOptions().decodeFormat(decodeFormat);
    }

    @NonNull
    @CheckResult
    public static ImageLoadOptions withDuration(@IntRange(from = 0) long dur) {
        return new ImageLoadOptions().frameDuration(dur);
    }

    @NonNull
    @CheckResult
    public static ImageLoadOptions withDownsample(@NonNull DownsampleStrategy strategy) {
        return new ImageLoadOptions().downsample(strategy);
    }

    @NonNull
    @CheckResult
    public static ImageLoadOptions withMaxSize(@IntRange(from = 0) int size) {
        return new ImageLoadOptions().maxSize(size);
    }

    /**
     * The 0 to 100 range is stated only by the annotation and is not checked here.
     */
    @NonNull
    @CheckResult
    public static ImageLoadOptions withQuality(@IntRange(from = 0, to = 100) int quality) {
        return new ImageLoadOptions().compressQuality(quality);
    }

    @NonNull
    @CheckResult
    public static ImageLoadOptions withCompressFormat(@NonNull Bitmap.CompressFormat format) {
        return new ImageLoadOptions().compressFormat(format);
    }

    /**
     * Built once from placeholderOptions() followed by lockedCopy(). Later calls return the same
     * object.
     */
    @NonNull
    @CheckResult
    public static ImageLoadOptions noAnimationOptions() {
        if (noAnimationInstance == null) {
            noAnimationInstance = new ImageLoadOptions().placeholderOptions().lockedCopy();
        }
        return noAnimationInstance;
    }

    /**
     * Each delegating override casts the superclass result back to ImageLoadOptions. If the
     * superclass ever returns an object of a different runtime class, the cast throws
     * ClassCastException.
     */
    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions sizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        return (ImageLoadOptions)super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions withSkipFlag(boolean skip) {
        return (ImageLoadOptions)super.withSkipFlag(skip);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions withOnlyRetrieve(boolean flag) {
        return (ImageLoadOptions)super.withOnlyRetrieve(flag);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions withCacheFlag(boolean flag) {
        return (ImageLoadOptions)super.withCacheFlag(flag);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (ImageLoadOptions)super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions priority(@NonNull Priority priority) {
        return (ImageLoadOptions)super.priority(priority);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions withErrorDrawable(@Nullable Drawable errorDrawable) {
        return (ImageLoadOptions)super.withErrorDrawable(errorDrawable);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions placeholder(@DrawableRes int placeholderId) {
        return (ImageLoadOptions)super.placeholder(placeholderId);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions withFallbackDrawable(@Nullable Drawable fallbackDrawable) {
        return (ImageLoadOptions)super.withFallbackDrawable(fallbackDrawable);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions withErrorRes(@DrawableRes int errorId) {
        return (ImageLoadOptions)super.withErrorRes(errorId);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions withErrorFallback(@Nullable Drawable fallbackDrawable) {
        return (ImageLoadOptions)super.withErrorFallback(fallbackDrawable);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions errorRes(@DrawableRes int errorId) {
        return (ImageLoadOptions)super.errorRes(errorId);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions withTheme(@Nullable Resources.Theme theme) {
        return (ImageLoadOptions)super.withTheme(theme);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions withAnimationFlag(boolean flag) {
        return (ImageLoadOptions)super.withAnimationFlag(flag);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions overrideSize(int width, int height) {
        return (ImageLoadOptions)super.overrideSize(width, height);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions withPriorityLevel(int level) {
        return (ImageLoadOptions)super.withPriorityLevel(level);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions signature(@NonNull Key signature) {
        return (ImageLoadOptions)super.signature(signature);
    }

    /**
     * Returns the copy made by super.clone(), cast to this type. The cast follows the same rule as
     * the other overrides.
     */
    @Override
    @CheckResult
    public ImageLoadOptions clone() {
        return (ImageLoadOptions)super.clone();
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> ImageLoadOptions withOptionValue(@NonNull com.bumptech.glide.load.Option<Y> option,@NonNull Y y) {
        return (ImageLoadOptions)super.withOptionValue(option, y);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions resourceClass(@NonNull Class<?> clazz) {
        return (ImageLoadOptions)super.resourceClass(clazz);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions compressFormat(@NonNull Bitmap.CompressFormat format) {
        return (ImageLoadOptions)super.compressFormat(format);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions compressQuality(@IntRange(from = 0, to = 100) int quality) {
        return (ImageLoadOptions)super.compressQuality(quality);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions frameDuration(@IntRange(from = 0) long dur) {
        return (ImageLoadOptions)super.frameDuration(dur);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions decodeFormat(@NonNull DecodeFormat decodeFormat) {
        return (ImageLoadOptions)super.decodeFormat(decodeFormat);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions dontTransform() {
        return (ImageLoadOptions)super.dontTransform();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (ImageLoadOptions)super.downsample(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions maxSize(@IntRange(from = 0) int size) {
        return (ImageLoadOptions)super.maxSize(size);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions dontAnimate() {
        return (ImageLoadOptions)super.dontAnimate();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions onlyRetrieveFromCache() {
        return (ImageLoadOptions)super.onlyRetrieveFromCache();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions skipMemoryCache() {
        return (ImageLoadOptions)super.skipMemoryCache();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions centerCrop() {
        return (ImageLoadOptions)super.centerCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions fitCenter() {
        return (ImageLoadOptions)super.fitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions centerInside() {
        return (ImageLoadOptions)super.centerInside();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions circleCrop() {
        return (ImageLoadOptions)super.circleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions noTransform() {
        return (ImageLoadOptions)super.noTransform();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions transformOne(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (ImageLoadOptions)super.transformOne(transformation);
    }

    @Override
    @SafeVarargs
    @NonNull
    @CheckResult
    public final ImageLoadOptions transformMany(@NonNull com.bumptech.glide.load.Transformation<Bitmap>... transformations) {
        return (ImageLoadOptions)super.transformMany(transformations);
    }

    @Override
    @SafeVarargs
    @Deprecated
    @NonNull
    @CheckResult
    public final ImageLoadOptions transformManyDeprecated(@NonNull com.bumptech.glide.load.Transformation<Bitmap>... transformations) {
        return (ImageLoadOptions)super.transformManyDeprecated(transformations);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions transformNoMutate(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (ImageLoadOptions)super.transformNoMutate(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> ImageLoadOptions withTypedTransform(@NonNull Class<Y> clz,@NonNull com.bumptech.glide.load.Transformation<Y> transformation) {
        return (ImageLoadOptions)super.withTypedTransform(clz, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> ImageLoadOptions typedTransform(@NonNull Class<Y> clz,@NonNull com.bumptech.glide.load.Transformation<Y> transformation) {
        return (ImageLoadOptions)super.typedTransform(clz, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions noAnimation() {
        return (ImageLoadOptions)super.noAnimation();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions placeholderOptions() {
        return (ImageLoadOptions)super.placeholderOptions();
    }

    /**
     * Combines the given options into this one through the superclass. The argument may be any
     * BaseOptions subtype, not only ImageLoadOptions.
     */
    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions apply(@NonNull BaseOptions<?> cls) {
        return (ImageLoadOptions)super.apply(cls);
    }

    /**
     * Locks this instance in place through the superclass. Unlike lockedCopy, it does not start
     * from a copy.
     */
    @Override
    @NonNull
    public ImageLoadOptions lockOptions() {
        return (ImageLoadOptions)super.lockOptions();
    }

    /**
     * Every cached shared instance above passes through this call before it is stored.
     */
    @Override
    @NonNull
    public ImageLoadOptions lockedCopy() {
        return (ImageLoadOptions)super.lockedCopy();
    }
}
