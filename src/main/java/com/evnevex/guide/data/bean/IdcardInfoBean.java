/*
 * Holds a guide's identity document data: validity, type, number, valid-until date and three image
 * sources. parse reads them from JSON, and getters and setters expose them.
 */
package com.evnevex.guide.data.bean;

import com.google.gson.Gson;

public class IdcardInfoBean {
    private String identityValid;
    /**
     * Every field is a String, and Gson still accepts a JSON number here, reading 1 as "1", so
     * compare against strings.
     */
    private String identityType;
    private String identityNo;
    private String identityValidDate;
    private String identitySrc;
    private String identityPersonSrc;
    private String guideIdentitySrc;

    /**
     * Returns a new instance of the runtime class and leaves this one unchanged. A null or empty
     * json yields null, so check the result before calling getters.
     */
    public IdcardInfoBean parse(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, getClass());
    }

    public String getIdentityValid() {
        return identityValid;
    }

    public void setIdentityValid(String identityValid) {
        this.identityValid = identityValid;
    }

    public String getIdentityType() {
        return identityType;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public String getIdentityValidDate() {
        return identityValidDate;
    }

    public void setIdentityValidDate(String identityValidDate) {
        this.identityValidDate = identityValidDate;
    }

    public String getIdentitySrc() {
        return identitySrc;
    }

    public void setIdentitySrc(String identitySrc) {
        this.identitySrc = identitySrc;
    }

    public String getIdentityPersonSrc() {
        return identityPersonSrc;
    }

    public void setIdentityPersonSrc(String identityPersonSrc) {
        this.identityPersonSrc = identityPersonSrc;
    }

    public String getGuideIdentitySrc() {
        return guideIdentitySrc;
    }

    public void setGuideIdentitySrc(String guideIdentitySrc) {
        this.guideIdentitySrc = guideIdentitySrc;
    }
}
