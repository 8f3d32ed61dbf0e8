package com.evnevex.guide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import transition.TransitionFactory;

import request.GlideRequestListener;
import request.RequestOptions;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.b_2;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.f_2;

import java.io.File;
import java.net.URL;

/**
 * Subclass of RequestBuilder whose overrides only narrow the return type, so chained calls keep
 * this type. Each one forwards to the superclass unchanged and casts the result, so the cast holds
 * only while the superclass returns this builder or a copy of this same class.
 */
public class ImageRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    ImageRequestBuilder(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    ImageRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @CheckResult
    @Override
    protected ImageRequestBuilder<File> d() {
        // Builds a File-typed builder from this one and applies DOWNLOAD_ONLY_OPTIONS, so the copy
        // keeps this builder's settings plus those options. The new builder is returned and this
        // one is left as it was.
        return new ImageRequestBuilder<>(File.class, this).a(DOWNLOAD_ONLY_OPTIONS);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> b(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (ImageRequestBuilder<TranscodeType>) super.b(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> a(boolean useAnimationPool) {
        return (ImageRequestBuilder<TranscodeType>) super.a(useAnimationPool);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> b(boolean onlyRetrieveFromCache) {
        return (ImageRequestBuilder<TranscodeType>) super.b(onlyRetrieveFromCache);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> c(boolean useUnlimitedSourceGeneratorsPool) {
        return (ImageRequestBuilder<TranscodeType>) super.c(useUnlimitedSourceGeneratorsPool);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> a(@NonNull DiskCacheStrategy strategy) {
        return (ImageRequestBuilder<TranscodeType>) super.a(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> a(@NonNull Priority priority) {
        return (ImageRequestBuilder<TranscodeType>) super.a(priority);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> c(@Nullable Drawable drawable) {
        return (ImageRequestBuilder<TranscodeType>) super.c(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> a(@DrawableRes int resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.a(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> d(@Nullable Drawable drawable) {
        return (ImageRequestBuilder<TranscodeType>) super.d(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> b(@DrawableRes int resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.b(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> e(@Nullable Drawable drawable) {
        return (ImageRequestBuilder<TranscodeType>) super.e(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> c(@DrawableRes int resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.c(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> a(@Nullable Resources.Theme theme) {
        return (ImageRequestBuilder<TranscodeType>) super.a(theme);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> d(boolean allowHardwareConfig) {
        return (ImageRequestBuilder<TranscodeType>) super.d(allowHardwareConfig);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> e(int width, int height) {
        return (ImageRequestBuilder<TranscodeType>) super.e(width, height);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> d(int timeout) {
        return (ImageRequestBuilder<TranscodeType>) super.d(timeout);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> a(@NonNull f_2 strategy) {
        return (ImageRequestBuilder<TranscodeType>) super.a(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> ImageRequestBuilder<TranscodeType> a(@NonNull Option<Y> option, @NonNull Y value) {
        return (ImageRequestBuilder<TranscodeType>) super.a(option, value);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> a(@NonNull Class<?> resourceClass) {
        return (ImageRequestBuilder<TranscodeType>) super.a(resourceClass);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> a(@NonNull Bitmap.CompressFormat format) {
        return (ImageRequestBuilder<TranscodeType>) super.a(format);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> e(@IntRange(from = 0, to = 100) int value) {
        return (ImageRequestBuilder<TranscodeType>) super.e(value);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> a(@IntRange(from = 0) long value) {
        return (ImageRequestBuilder<TranscodeType>) super.a(value);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> a(@NonNull b_2 format) {
        return (ImageRequestBuilder<TranscodeType>) super.a(format);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> i() {
        return (ImageRequestBuilder<TranscodeType>) super.i();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> a(@NonNull TransitionFactory factory) {
        return (ImageRequestBuilder<TranscodeType>) super.a(factory);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> f(@IntRange(from = 0) int value) {
        return (ImageRequestBuilder<TranscodeType>) super.f(value);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> j() {
        return (ImageRequestBuilder<TranscodeType>) super.j();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> k() {
        return (ImageRequestBuilder<TranscodeType>) super.k();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> l() {
        return (ImageRequestBuilder<TranscodeType>) super.l();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> m() {
        return (ImageRequestBuilder<TranscodeType>) super.m();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> n() {
        return (ImageRequestBuilder<TranscodeType>) super.n();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> o() {
        return (ImageRequestBuilder<TranscodeType>) super.o();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> p() {
        return (ImageRequestBuilder<TranscodeType>) super.p();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> q() {
        return (ImageRequestBuilder<TranscodeType>) super.q();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> a(@NonNull Transformation<Bitmap> transformation) {
        return (ImageRequestBuilder<TranscodeType>) super.a(transformation);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> a(@NonNull Transformation<Bitmap>... transformation) {
        return (ImageRequestBuilder<TranscodeType>) super.a(transformation);
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> b(@NonNull Transformation<Bitmap>... transformation) {
        return (ImageRequestBuilder<TranscodeType>) super.b(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> b(@NonNull Transformation<Bitmap> transformation) {
        return (ImageRequestBuilder<TranscodeType>) super.b(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> ImageRequestBuilder<TranscodeType> a(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (ImageRequestBuilder<TranscodeType>) super.a(resourceClass, transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> ImageRequestBuilder<TranscodeType> b(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (ImageRequestBuilder<TranscodeType>) super.b(resourceClass, transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> r() {
        return (ImageRequestBuilder<TranscodeType>) super.r();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> s() {
        return (ImageRequestBuilder<TranscodeType>) super.s();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> a(@NonNull RequestOptions<?> requestOptions) {
        return (ImageRequestBuilder<TranscodeType>) super.a(requestOptions);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestOptions b(@NonNull RequestOptions requestOptions) {
        // Forwards to the covariant a(RequestOptions), so both signatures lead to the same
        // superclass call.
        return a(requestOptions);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> a(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (ImageRequestBuilder<TranscodeType>) super.a(transitionOptions);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> a(@Nullable GlideRequestListener<TranscodeType> requestListener) {
        return (ImageRequestBuilder<TranscodeType>) super.a(requestListener);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> b(@Nullable GlideRequestListener<TranscodeType> requestListener) {
        return (ImageRequestBuilder<TranscodeType>) super.b(requestListener);
    }

    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> a(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        return (ImageRequestBuilder<TranscodeType>) super.a(thumbnailRequest);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> b(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        return (ImageRequestBuilder<TranscodeType>) super.b(thumbnailRequest);
    }

    @NonNull
    @CheckResult
    @SafeVarargs
    @Override
    public final ImageRequestBuilder<TranscodeType> a(@Nullable RequestBuilder<TranscodeType>... thumbnailRequests) {
        return (ImageRequestBuilder<TranscodeType>) super.a(thumbnailRequests);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> a(float sizeMultiplier) {
        return (ImageRequestBuilder<TranscodeType>) super.a(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> b(@Nullable Object model) {
        return (ImageRequestBuilder<TranscodeType>) super.b(model);
    }

    @NonNull
    @CheckResult
    @Override
    public Object a(@Nullable Object model) {
        // Object-returning form for a model. It forwards to b(model), so both entry points share
        // one path and return this builder type.
        return b(model);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> b(@Nullable Bitmap bitmap) {
        return (ImageRequestBuilder<TranscodeType>) super.b(bitmap);
    }

    @NonNull
    @CheckResult
    @Override
    public Object a(@Nullable Bitmap bitmap) {
        // Object-returning form that forwards to b(bitmap).
        return b(bitmap);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> b(@Nullable Drawable drawable) {
        return (ImageRequestBuilder<TranscodeType>) super.b(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public Object a(@Nullable Drawable drawable) {
        // Object-returning form that forwards to b(drawable).
        return b(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> b(@Nullable String string) {
        return (ImageRequestBuilder<TranscodeType>) super.b(string);
    }

    @NonNull
    @CheckResult
    @Override
    public Object a(@Nullable String string) {
        // Object-returning form that forwards to b(string).
        return b(string);
    }

    @Deprecated
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> b(@Nullable URL url) {
        return (ImageRequestBuilder<TranscodeType>) super.b(url);
    }

    @Deprecated
    @CheckResult
    @Override
    public Object a(@Nullable URL url) {
        // Object-returning form that forwards to the deprecated b(url).
        return b(url);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> b(@Nullable Uri uri) {
        return (ImageRequestBuilder<TranscodeType>) super.b(uri);
    }

    @NonNull
    @CheckResult
    @Override
    public Object a(@Nullable Uri uri) {
        // Object-returning form that forwards to b(uri).
        return b(uri);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> b(@Nullable File file) {
        return (ImageRequestBuilder<TranscodeType>) super.b(file);
    }

    @NonNull
    @CheckResult
    @Override
    public Object a(@Nullable File file) {
        // Object-returning form that forwards to b(file).
        return b(file);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> b(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.b(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public Object a(@DrawableRes @Nullable @RawRes Integer resourceId) {
        // Object-returning form that forwards to b(resourceId). The boxed Integer may be null, as
        // annotated.
        return b(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> b(@Nullable byte[] model) {
        return (ImageRequestBuilder<TranscodeType>) super.b(model);
    }

    @NonNull
    @CheckResult
    @Override
    public Object a(@Nullable byte[] model) {
        // Object-returning form that forwards to b(model) for a byte array.
        return b(model);
    }

    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> a() {
        return (ImageRequestBuilder<TranscodeType>) super.a();
    }

    @CheckResult
    @Override
    public RequestOptions e() {
        // Returns a(), so it gives the same copy as a(), declared as RequestOptions.
        return a();
    }

    @CheckResult
    @Override
    public Object clone() throws CloneNotSupportedException {
        // clone() delegates to super.a() rather than super.clone(), so a copy comes from the same
        // path as a() and has this class.
        return (ImageRequestBuilder<TranscodeType>) super.a();
    }
}
