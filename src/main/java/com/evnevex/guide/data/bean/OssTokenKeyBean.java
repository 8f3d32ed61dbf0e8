/*
 * An immutable pair built by the caller for one file. Both fields are final and set once in the
 * constructor, with no null check on either argument.
 */
package com.evnevex.guide.data.bean;

import java.io.Serializable;

/**
 * Where one uploaded file goes: its object key in the bucket and the path (URL) it is reached
 * at afterwards.
 */
public class OssTokenKeyBean implements Serializable {

    private final String key;
    private final String path;

    public OssTokenKeyBean(String key, String path) {
        this.key = key;
        this.path = path;
    }

    public String getKey() {
        return key;
    }

    public String getPath() {
        return path;
    }
}
