/*
 * Models a guide's profile as read by Gson and adds static helpers that work on the profile
 * returned by ProfileCache.getProfile for a Context, not on any instance. needCheck looks at that
 * profile's audit status, photos and skills to decide whether changes await review.
 * generateUpdatePersonalInfoJson turns the same profile into an update payload with org.json, and
 * updatePersonalInfoBackgrouond sends that payload through ApiRequest and ignores the reply. The
 * class is Serializable, so any non-transient field it holds must also be serializable for Java
 * serialization to succeed.
 */
package com.evnevex.guide.data.bean;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.evnevex.guide.data.entity.Photo;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.ProfileCache;

import app.config.UserPrefs;

import api.request.GuideInfoUpdateRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyProfileBean implements Serializable {
    private String managerWebchat;
    private String avatar;
    private String avatarL;
    private String localAvatar;
    private String localGuideCover;
    private int isDefaultAvatar;
    /**
     * Supplies weixin and serviceLanguageIds, which the update JSON includes only when this object
     * is non-null.
     */
    private PersonalInfo guideInfo;

    private String guideName;
    private String guideNo;
    private String gender;
    private String genderName;
    private String countryName;
    private String countryId;
    private String hometownName;
    private String hometownId;
    private String cityName;
    private String cityId;
    private int completeOrderNum;
    private String serviceStar;
    private String serviceLanguages;
    private String jobName;
    private int commentNum;
    private int collectNum;
    /**
     * Starts as an empty string, so getHomeDesc is not null when the JSON omits homeDesc; the
     * update JSON leaves the key out while the value is empty.
     */
    private String homeDesc = "";
    private PhotoVo photoVo;
    private SkillVo skillVo;
    private GuideStory guideStory;

    private String guideCover;
    private String guideCoverL;
    /**
     * Filled by Gson from the guideCars key and exposed through getCarList, not through a getter
     * with the same name.
     */
    private List<GuideCar> guideCars;

    private int guideModifyAudit = -1;//待提交=-1 ； 待验证=0 ； 验证通过=1 ；未通过=2； 信息不完整=3
    private String guideModifyDes = "";

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGuideModifyDes() {return guideModifyDes;}

    public String getManagerWebchat() {
        return managerWebchat;
    }

    public String getLocalGuideCover() {
        return localGuideCover;
    }

    public void setLocalGuideCover(String localGuideCover) {
        this.localGuideCover = localGuideCover;
    }

    public void setHomeDesc(String homeDesc) {
        this.homeDesc = homeDesc;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public void setPhotoVo(PhotoVo photoVo) {
        this.photoVo = photoVo;
    }

    public void setSkillVo(SkillVo skillVo) {
        this.skillVo = skillVo;
    }

    public void setGuideStory(GuideStory guideStory) {
        this.guideStory = guideStory;
    }

    public String getGuideNo() {
        return guideNo;
    }

    public int getCompleteOrderNum() {
        return completeOrderNum;
    }

    public void setGuideCover(String guideCover) {
        this.guideCover = guideCover;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getLocalAvatar() {
        return localAvatar;
    }

    public void setLocalAvatar(String localAvatar) {
        this.localAvatar = localAvatar;
    }

    public PersonalInfo getGuideInfo() {
        return guideInfo;
    }

    public void setGuideInfo(PersonalInfo guideInfo) {
        this.guideInfo = guideInfo;
    }

    public int getIsDefaultAvatar() {
        return isDefaultAvatar;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getGuideName() {
        return guideName;
    }

    public String getHomeDesc() {
        return homeDesc;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getGender() {
        return gender;
    }

    public String getGenderName() {
        return genderName;
    }

    public String getHometownName() {
        return hometownName;
    }

    public String getServiceLanguages() {
        return serviceLanguages;
    }

    public String getServiceStar() {
        return serviceStar;
    }

    public String getJobName() {
        return jobName;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getHometownId() {
        return hometownId;
    }

    public PhotoVo getPhotoVo() {
        return photoVo;
    }

    public SkillVo getSkillVo() {
        return skillVo;
    }

    public String getAvatarL() {
        return avatarL;
    }

    public List<GuideCar> getCarList() {
        return guideCars;
    }

    public GuideStory getGuideStory() {
        return guideStory;
    }

    public String getGuideCover() {
        return guideCover;
    }

    public String getGuideCoverL() {
        return guideCoverL;
    }

    public void setGuideCoverL(String guideCoverL) {
        this.guideCoverL = guideCoverL;
    }

    public int getGuideModifyAudit() {
        return guideModifyAudit;
    }

    public void setGuideModifyAudit(int guideModifyAudit) {
        this.guideModifyAudit = guideModifyAudit;
    }

    /**
     * Returns a new instance of the runtime class built by Gson; this object is not modified.
     */
    public MyProfileBean parse(String json) {
        return new Gson().fromJson(json, getClass());
    }

    /**
     * Returns true when the cached profile's audit status is WAIT_EXAMINE (0) or REFRUSE_EXAMINE
     * (2), when any photo has addPhotos set, or when any skill has needExamin set. A missing
     * profile gives false. The default status -1 and the values 1 and 3 fall through to the photo
     * and skill checks; for example, status 1 with one photo whose addPhotos is true returns true.
     */
    public static boolean needCheck(Context context) {
        MyProfileBean profile = ProfileCache.getProfile(context);
        if (profile == null) {
            return false;
        }
        if (profile.getGuideModifyAudit() == WAIT_EXAMINE
                || profile.getGuideModifyAudit() == REFRUSE_EXAMINE) {
            return true;
        }

        // A null photo container or list counts as having no flagged photos, and the first flagged
        // photo ends the scan.
        if (profile.getPhotoVo() != null) {
            List<Photo> photos = profile.getPhotoVo().getShowList();
            if (photos != null) {
                for (Photo photo : photos) {
                    if (photo.addPhotos) {
                        return true;
                    }
                }
            }
        }
        if (profile.getSkillVo() != null) {
            List<GuideSkillDetailBean> skills = profile.getSkillVo().getShowList();
            if (skills != null) {
                for (GuideSkillDetailBean skill : skills) {
                    if (skill.needExamin) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Builds the JSON body for a profile update from the cached profile, or returns an empty
     * string when no profile is cached. The top-level keys are guideId, guideModifyAudit when
     * requested, guideBaseInfo, and the photo, skill and story sections; each section is added
     * only when its source data is present and its helper returns non-null.
     */
    public static String generateUpdatePersonalInfoJson(Context context, boolean isExamine) {
        MyProfileBean profile = ProfileCache.getProfile(context);
        if (profile == null) {
            return "";
        }

        JSONObject jsonObject = new JSONObject();
        try {
            // guideId is read from UserPrefs under userid and falls back to an empty string
            // instead of failing when no id is stored.
            jsonObject.put("guideId", UserPrefs.getInstance(context).getString("userid", ""));
            // Only an examine request adds guideModifyAudit, and it is always 0, the WAIT_EXAMINE
            // value. Otherwise the key is absent.
            if (isExamine)
                jsonObject.put("guideModifyAudit", 0);

            JSONObject baseJsonObj = new JSONObject();
            // The upload key guideCover takes the value from guideCoverL, not from guideCover.
            baseJsonObj.put("guideCover", profile.getGuideCoverL());
            baseJsonObj.put("jobName", profile.jobName);
            baseJsonObj.put("avatar", profile.getAvatar());
            if (!TextUtils.isEmpty(profile.getHomeDesc())) {
                baseJsonObj.put("homeDesc", profile.getHomeDesc());
            }
            if (profile.getGuideInfo() != null) {
                baseJsonObj.put("weixin", profile.getGuideInfo().weixin);
                baseJsonObj.put("serviceLanguageIds", profile.getGuideInfo().serviceLanguageIds);
            }
            jsonObject.put("guideBaseInfo", baseJsonObj);

            // An empty photo list leaves guidePhotoInfo out entirely; it is not sent as an empty
            // section.
            if (profile.getPhotoVo() != null && profile.getPhotoVo().getShowList() != null && profile.getPhotoVo().getShowList().size() > 0) {
                JSONObject guidePhotoInfoJson = Photo.getUploadJsonArray(profile.getPhotoVo().getShowList());
                if (guidePhotoInfoJson != null) {
                    jsonObject.put("guidePhotoInfo", guidePhotoInfoJson);
                }
            }
            if (profile.getSkillVo() != null && profile.getSkillVo().getShowList() != null && profile.getSkillVo().getShowList().size() > 0) {
                JSONObject guideSkillInfoJson = GuideSkillDetailBean.getUploadSkillJson(profile.getSkillVo().getShowList());
                if (guideSkillInfoJson != null) {
                    jsonObject.put("guideSkillInfo", guideSkillInfoJson);
                }
            }
            // The story is included only when storyTitle is non-empty, whatever its other fields
            // hold.
            if (profile.getGuideStory() != null && !TextUtils.isEmpty(profile.getGuideStory().storyTitle)) {
                JSONObject guideStoryInfoJson = GuideStory.getGuideStoryJson(profile.getGuideStory());
                if (guideStoryInfoJson != null) {
                    jsonObject.put("guideStoryInfo", guideStoryInfoJson);
                }
            }
            return jsonObject.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Builds the update JSON and starts a GuideInfoUpdateRequest without waiting for it. The empty
     * onResponse means a success changes nothing locally, and errors are left to
     * ErrorHandlingCallback. The JSON is sent as built, even when it is the empty string.
     */
    public static void updatePersonalInfoBackgrouond(final Context context, boolean isExamine) {
        String json = generateUpdatePersonalInfoJson(context, isExamine);
        ApiRequest guideUpdateRequest = new ApiRequest(context, new GuideInfoUpdateRequest(json), new ErrorHandlingCallback(context) {
            @Override
            public void onResponse(Object object) {
            }
        });
        guideUpdateRequest.execute();
    }

    /**
     * One entry of guideCars. It implements Serializable so that serializing the enclosing profile
     * does not fail on its list elements.
     */
    public static class GuideCar implements Serializable {
        public String carName;
        public String carInfo;
        public String carLicenceNoCovered;
        public List<String> carPhoto;
        public ArrayList<String> carPhotoL;
    }

    /**
     * Status codes compared with guideModifyAudit. needCheck treats WAIT_EXAMINE and
     * REFRUSE_EXAMINE as needing review, and the default -1 has no constant.
     */
    public static final int WAIT_EXAMINE = 0;
    public static final int PASS_EXAMINE = 1;
    public static final int REFRUSE_EXAMINE = 2;
    public static final int IN_COMPLETE = 3;
}
