/*
 * Chains transformations so each step receives the previous step's output, running them in the
 * collection's iteration order and returning the last result. Equality, hash code and the disk
 * cache key are all derived from the held collection, so two chains with the same steps in the
 * same order match, and the digest receives each step's bytes in that same order.
 */
package com.bumptech.glide.load;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collection;

/**
 * 多种并置在Transform的实现（属于过滤器）
 *
 * 主要用于图片的转换链接组合，保证逐次调用来实现多次的效果
 */
public class MultiTransformation<T> implements Transformation<T> {
    /**
     * 用于存放这些多次调用的图片转换来源
     */
    private final Collection<? extends Transformation<T>> transformations;

    @SafeVarargs
    public MultiTransformation(@NonNull Transformation<T>... transformations) {
        // An empty chain is rejected here, so transform always runs at least one step and never
        // returns its input untouched by every step.
        if (transformations.length == 0) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        }
        this.transformations = Arrays.asList(transformations);
    }

    public MultiTransformation(@NonNull Collection<? extends Transformation<T>> transformations) {
        if (transformations.isEmpty()) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        }
        this.transformations = transformations;
    }

    /**
     * 循环迭代多个Transformation实现类，加载多次的图片效果
     */
    @NonNull
    @Override
    public Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight) {
        Resource<T> previous = resource;//首次为源图片
        for (Transformation<T> transformation : transformations) {
            Resource<T> transformed = transformation.transform(context, previous, outWidth, outHeight);//进行多次图片的转换
            //中间结果既不是源图片也不是新结果时才回收
            if (previous != null && !previous.equals(resource) && !previous.equals(transformed)) {
                previous.recycle();//多次调用，释放前一个Resource对象
            }
            // After the first step, previous holds an intermediate this loop produced; the
            // caller's input is never recycled, and a step that returns its input unchanged keeps
            // it alive. Example with steps A, B, C: A's output is recycled once B has run, unless
            // B returned that same object.
            previous = transformed;
        }
        return previous;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof MultiTransformation) {
            MultiTransformation<?> other = (MultiTransformation<?>) o;
            // Delegates to the collection's equals; for list-backed chains, the same steps in a
            // different order are not equal.
            return transformations.equals(other.transformations);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return transformations.hashCode();
    }

    /**
     * 依次把每个转换写入消息摘要
     * @param messageDigest 消息摘要对象
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Order matters: the digest is fed step by step, so reordering the steps changes the disk
        // cache key.
        for (Transformation<T> transformation : transformations) {
            transformation.updateDiskCacheKey(messageDigest);
        }
    }
}
