package com.evnevex.guide.utils;

/**
 * Keeps and uploads the guide's pictures.
 */
public class ImageCacheManager {

    /**
     * Pictures larger than this (in bytes, 1 MB, the size ImageFileUtils also treats as large) are
     * compressed before they are uploaded.
     */
    public static final long COMPRESS_SIZE_THRESHOLD = 1024 * 1024;
}
