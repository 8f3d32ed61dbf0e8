package com.bumptech.glide.load;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

/**
 * Encodes a natural type for caching from an {@link Resource}.
 */
public interface ResourceEncoder<T> extends Encoder<Resource<T>> {

    /**
     * <p>根据配置返回编码策略</p>
     */
    @NonNull
    EncodeStrategy getEncodeStrategy(@NonNull Options options);
}
