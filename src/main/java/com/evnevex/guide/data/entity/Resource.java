/*
 * Holds an update-check result: app version, version code, download link and file MD5, database
 * version and link, flags for forced, gray, available update and debug mode, release notes, and a
 * list of ResourceRes items. It holds no logic, only getters and setters. Unset booleans read
 * false and unset objects read null.
 */
package com.evnevex.guide.data.entity;

import java.util.List;

public class Resource {

    /**
     * Stored as a string. Nothing here compares it with a downloaded file.
     */
    private String appFileMD5;
    private String appVersion;
    /**
     * Kept as a string, so any numeric comparison has to parse it first.
     */
    private String appVersionCode;
    private String appDownloadLink;
    private String dbVersion;
    private String dbDownloadLink;
    /**
     * These flags are independent. The class does not force any one of them to imply another.
     */
    private boolean forceUpdate;
    private boolean hasAppUpdate;
    private boolean grayUpdate;
    private boolean debugMod;
    private String releaseNote;
    /**
     * Stays null until it is set. An empty list and a missing list are different values here.
     */
    private List<ResourceRes> reses;

    public String getAppDownloadLink() {
        return appDownloadLink;
    }

    public void setAppDownloadLink(String appDownloadLink) {
        this.appDownloadLink = appDownloadLink;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getDbDownloadLink() {
        return dbDownloadLink;
    }

    public void setDbDownloadLink(String dbDownloadLink) {
        this.dbDownloadLink = dbDownloadLink;
    }

    public String getDbVersion() {
        return dbVersion;
    }

    public void setDbVersion(String dbVersion) {
        this.dbVersion = dbVersion;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getReleaseNote() {
        return releaseNote;
    }

    public void setReleaseNote(String releaseNote) {
        this.releaseNote = releaseNote;
    }

    public List<ResourceRes> getReses() {
        return reses;
    }

    public void setReses(List<ResourceRes> reses) {
        this.reses = reses;
    }

    public String getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(String appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    /**
     * Named hasAppUpdate, not isHasAppUpdate. JavaBeans introspection, which looks for the is or
     * get prefixes, will not treat it as a property getter.
     */
    public boolean hasAppUpdate() {
        return hasAppUpdate;
    }

    public void setHasAppUpdate(boolean hasAppUpdate) {
        this.hasAppUpdate = hasAppUpdate;
    }

    public boolean isGrayUpdate() {
        return grayUpdate;
    }

    public void setGrayUpdate(boolean grayUpdate) {
        this.grayUpdate = grayUpdate;
    }

    /**
     * The field and accessor keep the spelling debugMod, so a JSON key must match that spelling to
     * fill it.
     */
    public boolean isDebugMod() {
        return debugMod;
    }

    public void setDebugMod(boolean debugMod) {
        this.debugMod = debugMod;
    }

    public String getAppFileMD5() {
        return appFileMD5;
    }

    public void setAppFileMD5(String appFileMD5) {
        this.appFileMD5 = appFileMD5;
    }
}
