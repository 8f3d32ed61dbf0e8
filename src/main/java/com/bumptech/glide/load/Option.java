/*
 * Identifies a setting by its string key alone: equals and hashCode use only the key, so two
 * Options with the same key but different defaults or updaters are equal. It carries an optional
 * default, which Options.get returns when no value was set. It also holds an Updater that decides
 * how a supplied value contributes to the disk cache key. The default updater writes nothing, so
 * such options never change the key. The key is encoded with CacheKey's charset once, on first
 * use, and handed to the updater.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

/**
 * 不可变的选项对象，以key区分，可带默认值，并可通过Updater写入磁盘缓存key
 */
public final class Option<T> {
    /** 空实现的Updater */
    private static final Updater<Object> EMPTY_UPDATER = new Updater<Object>() {
        // One instance serves every type parameter because it never reads the value; emptyUpdater
        // casts it to the needed type.
        @Override
        public void update(@NonNull byte[] keyBytes, @NonNull Object value, @NonNull MessageDigest messageDigest) {
            // 不做任何处理
        }
    };

    /** 选项的唯一标识 */
    private final String key;
    /** 默认值，可为null */
    private final T value;
    /** 用于更新磁盘缓存key */
    private final Updater<T> updater;

    /**
     * 创建没有默认值的选项
     * @param key 选项的key
     */
    @NonNull
    public static <T> Option<T> of(@NonNull String key) {
        // No default: getValue returns null, so Options.get returns null while this option is
        // unset.
        return new Option<T>(key, null, Option.<T>emptyUpdater());
    }

    @NonNull
    public static <T> Option<T> of(@NonNull String key, @NonNull T value) {
        return new Option<T>(key, value, Option.<T>emptyUpdater());
    }

    @NonNull
    public static <T> Option<T> of(@NonNull String key, @NonNull Updater<T> updater) {
        return new Option<T>(key, null, updater);
    }

    @NonNull
    public static <T> Option<T> of(@NonNull String key, @Nullable T value, @NonNull Updater<T> updater) {
        return new Option<T>(key, value, updater);
    }

    private Option(@NonNull String key, @Nullable T value, @NonNull Updater<T> updater) {
        // Key and updater are checked non-null at construction; only the default value may be
        // null.
        this.key = Preconditions.checkNotNull(key);
        this.value = value;
        this.updater = Preconditions.checkNotNull(updater);
    }

    @Nullable
    public T getValue() {
        return value;
    }

    /**
     * <p>用key的字节和给定的值更新消息摘要</p>
     * @param value 数据
     * @param messageDigest 消息摘要对象
     */
    public void updateDiskCacheKey(@NonNull T value, @NonNull MessageDigest messageDigest) {
        // The value passed here is the one set in Options, not this option's default.
        updater.update(getKeyBytes(), value, messageDigest);
    }

    /**
     * 懒加载key的字节
     * @return key的字节
     */
    @NonNull
    private byte[] getKeyBytes() {
        // Encoded on first call and cached; the field is volatile, so a written array is seen by
        // other threads, and concurrent first calls would each produce equal bytes.
        if (keyBytes == null) {
            keyBytes = key.getBytes(CacheKey.CHARSET);
        }
        return keyBytes;
    }
    private volatile byte[] keyBytes;

    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @NonNull
    @SuppressWarnings("unchecked")
    private static <T> Updater<T> emptyUpdater() {
        // Unchecked cast; it holds because the shared updater ignores the value's type.
        return (Updater<T>) EMPTY_UPDATER;
    }

    @Override
    public String toString() {
        return "Option{" +
                "key='" + key + '\'' +
                '}';
    }

    /**
     * 接口的更新类
     * @param <T>
     */
    public interface Updater<T> {
        /**
         * 把选项写入消息摘要
         * @param keyBytes key的字节
         * @param value 数据
         * @param messageDigest 消息摘要对象
         */
        void update(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
    }
}
