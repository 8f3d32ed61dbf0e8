/*
 * Holds a car sign status and two lists of title and content pairs, read from JSON by
 * getRegisterAuditResult.
 */
package com.evnevex.guide.data.entity;

import com.google.gson.Gson;

import java.util.List;

public class RegisterAduitResultEntity {
    public int carSignStatus;
    public List<AduitResult> guideSignDetailList;
    public List<AduitResult> carSignDetailList;

    /**
     * Gson fills the public fields by name; a null string returns null.
     */
    public static RegisterAduitResultEntity getRegisterAuditResult(String registerAduitResult) {
        Gson gson = new Gson();
        RegisterAduitResultEntity registerAduitResultEntity = gson.fromJson(registerAduitResult, RegisterAduitResultEntity.class);
        return registerAduitResultEntity;
    }

    public static class AduitResult {
        public String title;
        public String content;
    }
}
