/*
 * Holds the upload token from a JSON reply, and parse builds a new instance with Gson. The nested
 * OssTokenParamBean supplies the signed form fields. Java serialization writes that nested object
 * too, so it must also be Serializable or writing fails with NotSerializableException.
 */
package com.evnevex.guide.data.bean;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * An upload token for the OSS bucket: the bucket address to POST to, the directory (path) the
 * token allows, and the form fields that sign the upload.
 * JSON: {"address":..,"path":..,"ossTokenParamBean":{"ossAccessKeyId":..,"policy":..,"signature":..}}
 */
public class OssTokenBean implements Serializable {

    private String address;
    private String path;
    private OssTokenParamBean ossTokenParamBean;

    /**
     * Returns a new instance read from the JSON; this one is only used for its class.
     */
    public OssTokenBean parse(String json) {
        // Gson fills fields by name, so the nested object is set only under the key
        // ossTokenParamBean. Malformed JSON throws JsonSyntaxException, and empty input returns
        // null.
        return new Gson().fromJson(json, getClass());
    }

    public String getAddress() {
        return address;
    }

    public String getPath() {
        return path;
    }

    public OssTokenParamBean getOssTokenParamBean() {
        return ossTokenParamBean;
    }
}
