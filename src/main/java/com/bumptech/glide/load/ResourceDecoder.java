package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

/**
 * 把数据源解码成Resource的解码器
 */
public interface ResourceDecoder<T, Z> {
    /**
     * <p>判断能否用给定的配置解码该数据源</p>
     * @param source            数据源
     * @param options           转换配置
     */
    boolean handles(@NonNull T source, @NonNull Options options) throws IOException;

    /**
     * <p>把数据源按指定的宽高解码成资源</p>
     * @param source            数据源
     * @param width             宽度
     * @param height            高度
     * @param options           转换配置
     * @return 解码得到的资源，可能为null
     */
    @Nullable
    Resource<Z> decode(@NonNull T source, int width, int height, @NonNull Options options)
            throws IOException;
}
