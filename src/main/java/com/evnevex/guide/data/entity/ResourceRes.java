/*
 * Write-only record: name, version and download link are text, set one by one. The version is a
 * string, so comparing versions needs parsing.
 */
package com.evnevex.guide.data.entity;

/**
 * One resource package named in the resource version info.
 */
public class ResourceRes {

    private String resName;
    private String resVersion;
    private String resDownloadLink;

    public void setResName(String resName) {
        this.resName = resName;
    }

    public void setResVersion(String resVersion) {
        this.resVersion = resVersion;
    }

    public void setResDownloadLink(String resDownloadLink) {
        this.resDownloadLink = resDownloadLink;
    }

}
