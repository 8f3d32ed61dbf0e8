/*
 * Names the cache subdirectory; FileUtils spells out the same literal itself.
 */
package app.util;

public class StorageConstants {
    public static final String DIR_NAME = "rms_cache_dir";
}
