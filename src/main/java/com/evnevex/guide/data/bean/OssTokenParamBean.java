/*
 * Read as the nested object of OssTokenBean. Its field names must match the JSON keys, and it is
 * Serializable so the enclosing token can be serialized whole.
 */
package com.evnevex.guide.data.bean;

import java.io.Serializable;

/**
 * The signed form fields of an OSS POST upload (OSSAccessKeyId, policy, Signature).
 */
public class OssTokenParamBean implements Serializable {

    private String ossAccessKeyId;
    private String policy;
    private String signature;

    public String getOssAccessKeyId() {
        return ossAccessKeyId;
    }

    public String getPolicy() {
        return policy;
    }

    public String getSignature() {
        return signature;
    }
}
