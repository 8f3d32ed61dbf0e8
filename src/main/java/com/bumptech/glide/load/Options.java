/*
 * Maps Option keys to values, and is itself a cache key. get falls back to the option's default
 * when nothing was set, and set overwrites and returns this for chaining. updateDiskCacheKey walks
 * the stored entries by index and lets each Option's updater write its key bytes and value.
 * Because Option equality is by key string, setting two Option objects with the same key keeps a
 * single entry.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

/**
 * A mapping of {@link Option}s to their values.
 * 使用ArrayMap保存选项及其值
 */
public final class Options implements CacheKey {
    /**
     * 选项到值的映射
     */
    private final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    /**
     * 把另一个Options中的所有值加入当前对象
     * @param other
     */
    public void putAll(@NonNull Options other) {
        // The cast selects the SimpleArrayMap overload; entries from other replace existing ones
        // whose key string matches.
        values.putAll((SimpleArrayMap<Option<?>, Object>) other.values);
    }

    /**
     * 设置选项的值
     * @param option    选项
     * @param value     值
     */
    @NonNull
    public <T> Options set(@NonNull Option<T> option, @NonNull T value) {
        values.put(option, value);
        return this;
    }

    /**
     * <p>返回选项的值，未设置时返回选项的默认值</p>
     * @param option 要查询的Option
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T get(@NonNull Option<T> option) {
        // containsKey rather than a null check decides whether a value was set; unset options
        // yield getValue, which may be null.
        return values.containsKey(option) ? (T) values.get(option) : option.getValue();
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    /**
     * 把每个选项及其值写入消息摘要
     * @param messageDigest 消息摘要类
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Only explicitly set entries reach the digest; defaults of unset options never change the
        // key.
        for (int i = 0; i < values.size(); i++) {
            Option<?> key = values.keyAt(i);
            Object value = values.valueAt(i);
            updateEntry(key, value, messageDigest);
        }
    }

    @Override
    public String toString() {
        return "Options{" +
                "values=" + values +
                '}';
    }

    /**
     * 用单个选项的值更新消息摘要
     */
    @SuppressWarnings("unchecked")
    private static <T> void updateEntry(
            @NonNull Option<T> key, @NonNull Object value, @NonNull MessageDigest messageDigest) {
        // The unchecked cast assumes set stored a value of the option's own type T, which set's
        // signature enforces.
        key.updateDiskCacheKey((T) value, messageDigest);
    }
}
