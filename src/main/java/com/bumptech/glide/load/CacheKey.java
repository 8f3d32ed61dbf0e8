package com.bumptech.glide.load;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 缓存key方面约束的接口类，图片的Url以及后期的转换都需要遵循这个接口类
 */
public interface CacheKey {
    /**
     * CacheKey的编码格式
     */
    String CHARSET_NAME = "UTF-8";
    /**
     * CacheKey的编码集
     */
    Charset CHARSET = Charset.forName(CHARSET_NAME);

    /**
     * <p>
     *     把自身的唯一性信息写入消息摘要，用于生成磁盘缓存key
     * </p>
     * @param messageDigest 消息摘要对象
     */
    void updateDiskCacheKey(@NonNull MessageDigest messageDigest);

    /**
     *确定URL，signature，Transformation...,他们都需要equals，符合本身的规则
     * @param o 对象
     * @return boolean
     */
    @Override
    boolean equals(Object o);

    /**
     * hashcode自身的规则，符合本身的规则
     * @return 哈希值
     */
    @Override
    int hashCode();
}
