/*
 * Plain holder for one cache row as the DAO reads and writes it: key, size, payload bytes,
 * creation time and last visit time, each with a getter and a setter.
 */
package app.cache.meta;

/**
 * 缓存数据的元信息
 */
public class CacheMetaInfo {

    /**
     * 键
     */
    private String key;
    /**
     * 文件大小
     */
    private long size;
    /**
     * 文件数据
     */
    private byte[] data;
    /**
     * 创建时间
     */
    private long createTime;

    /**
     * 最后访问时间，单位毫秒
     */
    private long lastVisitTime;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public byte[] getData() {
        // Returns the field's array itself, not a copy, so a caller's changes to it show in this
        // object.
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public long getLastVisitTime() {
        return lastVisitTime;
    }

    public void setLastVisitTime(long lastVisitTime) {
        this.lastVisitTime = lastVisitTime;
    }
}
