/*
 * Models one guide skill label: its id, name, photo limit and requirement, the guide's remark,
 * sign status and the photos shown for it. parse fills a bean from a JSON object, and
 * getSelectSkills turns a JSON array string into a list of beans. The two upload builders turn a
 * list back into a skillLabels object. They skip photos of type 1, and they drop skills that have
 * no remark and at most one photo. The same key constants serve reading and writing, so field
 * names match in both directions.
 */
package com.evnevex.guide.data.bean;

import android.text.TextUtils;

import com.evnevex.guide.data.entity.Photo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GuideSkillDetailBean implements Serializable{
    public static final int DEFAULT_STATUS = -1; //缺省值（不是存在在缓存的，就是显示值）
    public static final int SAVE_STATUS = 0;    //本地存储（存在在缓存的值都是，但审核不一定通过的）
    public static final int ERROR_STATUS = 3;   //失败

    /**
     * Shared by parse and the upload builders; renaming one changes both the key read and the key
     * sent.
     */
    private static final String LABEL_INFO_ID = "labelId";
    private static final String LABEL_INFO_NAME = "labelName";
    private static final String GUIDE_REMAK_INFO = "guideRemak";
    private static final String SKILL_PHOTOS_INFO = "skillPhotos";
    //技能标签表｜用这个就好，不用labelPhotoDetails和labels
    public int labelId;
    public int labelPhotoMax; //标签图片最大值
    public String labelName;
    public String labelPhotoReq;//标签图片要求
    public String guideId;
    public String guideRemak;
    public int signStatus = DEFAULT_STATUS; //签约状态 -1 0 1 3 审核中并开放修改  3 审核失败
    public String signRemark;

    //界面显示bean
    public List<Photo> skillPhotos = new ArrayList<>();
    //保存时上传图片bean
    public List<Photo> tmpUploadList = new ArrayList<>();

    public boolean needExamin = false;//是否需要审核

    /**
     * Through the opt methods, missing keys read as 0 for ints and "" for strings. Photos are
     * appended to skillPhotos, so parsing twice into one bean duplicates them.
     */
    public void parse(JSONObject data) {
        labelId = data.optInt(LABEL_INFO_ID);
        labelPhotoMax = data.optInt("labelPhotoMax");
        labelName = data.optString(LABEL_INFO_NAME);
        labelPhotoReq = data.optString("labelPhotoReq");
        guideId = data.optString("guideId");
        guideRemak = data.optString("guideRemak");
        signRemark = data.optString("signRemark");
        // signStatus is overwritten only when the key is present, so a missing key keeps -1 rather
        // than optInt's 0.
        if(data.has("signStatus")) {
            signStatus = data.optInt("signStatus");
        }
        JSONArray labels = data.optJSONArray(SKILL_PHOTOS_INFO);
        if (labels != null) {
            for (int i = 0; i < labels.length(); i++) {
                JSONObject item = labels.optJSONObject(i);
                Photo photo = new Photo();
                photo.parse(item);
                skillPhotos.add(photo);
            }
        }
    }

    /**
     * Parses each array element into a new bean, in order. Any exception, such as from malformed
     * or null JSON, is swallowed and the beans parsed so far are returned. Bad input therefore
     * gives an empty or short list rather than an error.
     */
    public static List<GuideSkillDetailBean> getSelectSkills(String json) {
        List<GuideSkillDetailBean> skills = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(json);
            for (int i = 0; i < data.length(); i++) {
                JSONObject skill = data.optJSONObject(i);
                GuideSkillDetailBean bean = new GuideSkillDetailBean();
                bean.parse(skill);
                skills.add(bean);
            }
        } catch (Exception e) {
        }
        return skills;
    }

    /**
     * Builds {"skillLabels":[...]} with the id, name, remark and photos of each skill, and returns
     * "" if building throws. The inclusion test counts skillPhotos before type-1 photos are
     * filtered out. With an empty remark, a skill with one real photo is dropped, but one with a
     * real photo plus a type-1 photo is sent with a single image.
     */
    public static String getUploadSkillJsonContent(List<GuideSkillDetailBean> skills) {
        String content = "";
        try {
            JSONObject skillData = new JSONObject();
            JSONArray array = new JSONArray();
            for (int j = 0; j < skills.size(); j++) {
                GuideSkillDetailBean skill = skills.get(j);
                JSONObject item = new JSONObject();
                item.put(LABEL_INFO_ID, skill.labelId);
                item.put(LABEL_INFO_NAME, skill.labelName);
                item.put(GUIDE_REMAK_INFO, skill.guideRemak);
                JSONArray imgs = new JSONArray();
                List<Photo> photos = skill.skillPhotos;
                if (photos != null) {
                    for (Photo photo : photos) {
                        if(photo.photoType == 1)
                        {
                            //新增标签 过滤掉
                            continue;
                        }
                        JSONObject picItem = new JSONObject();
                        picItem.put("cardPhotoSrc", photo.cardPhotoSrc);
                        // guideCardId is sent only when non-empty, so photos without it go up with
                        // cardPhotoSrc alone.
                        if(!TextUtils.isEmpty(photo.guideCardId)){
                            picItem.put("guideCardId", photo.guideCardId);
                        }
                        imgs.put(picItem);
                    }
                }
                item.put(SKILL_PHOTOS_INFO, imgs);
                if (!TextUtils.isEmpty(skill.guideRemak) || (photos!=null && photos.size()>1)) {   //如果没有选中的技能可以不加入
                    array.put(item);
                }
            }
            skillData.put("skillLabels", array);
            content = skillData.toString();
        } catch (Exception e) {
        }
        return content;
    }

    /**
     * Builds the same content as getUploadSkillJsonContent but returns it as a JSONObject. If a
     * put throws midway, the object comes back without skillLabels instead of null.
     */
    public static JSONObject getUploadSkillJson(List<GuideSkillDetailBean> skills) {
        JSONObject skillData = null;
        try {
            skillData = new JSONObject();
            JSONArray array = new JSONArray();
            for (int j = 0; j < skills.size(); j++) {
                GuideSkillDetailBean skill = skills.get(j);
                JSONObject item = new JSONObject();
                item.put(LABEL_INFO_ID, skill.labelId);
                item.put(LABEL_INFO_NAME, skill.labelName);
                item.put(GUIDE_REMAK_INFO, skill.guideRemak);
                JSONArray imgs = new JSONArray();
                List<Photo> photos = skill.skillPhotos;
                if (photos != null) {
                    for (Photo photo : photos) {
                        if(photo.photoType == 1)
                        {
                            //新增标签 过滤掉
                            continue;
                        }
                        JSONObject picItem = new JSONObject();
                        picItem.put("cardPhotoSrc", photo.cardPhotoSrc);
                        if(!TextUtils.isEmpty(photo.guideCardId)){
                            picItem.put("guideCardId", photo.guideCardId);
                        }
                        imgs.put(picItem);
                    }
                }
                item.put(SKILL_PHOTOS_INFO, imgs);
                if (!TextUtils.isEmpty(skill.guideRemak) || (photos!=null && photos.size()>1)) {   //如果没有选中的技能可以不加入
                    array.put(item);
                }
            }
            skillData.put("skillLabels", array);
        } catch (Exception e) {
        }
        return skillData;
    }
}
