/*
 * Models a guide's story: cover image and its description, title, id, content blocks, timestamps,
 * status and a review flag. Static helpers turn it into JSON request bodies: small edits for the
 * cover or title alone, and a full edit that takes the content list separately and keeps server
 * ids. Two add-style builders return the full body as a string or as a JSONObject. Only content of
 * type 0 is written. Each builder returns an empty string, or a partly built object, if JSON
 * building throws.
 */
package com.evnevex.guide.data.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GuideStory implements Serializable{
    /**
     * Key names shared by all builders, so every request uses the same field names.
     */
    private static final String STORY_CONTENT_INFO = "storyContent";
    private static final String STORY_TITLE_INFO = "storyTitle";
    private static final String STORY_COVER_INFO = "storyCover";
    private static final String STORY_COVER_DESC_INFO = "storyCoverDesc";
    private static final String IMG_SRC_INFO = "imgSrc";
    private static final String IMG_WIDTH_INFO = "imgWidth";
    private static final String IMG_HEIGHT_INFO = "imgHeight";

    /**
     * No JSON builder in this class writes this field, storyId or the two timestamps.
     */
    public String guideId;

    /**
     * 标题图片描述，必填
     */
    public String storyCoverDesc;

    /**
     * 标题图片，必填
     */
    public String storyCover;

    /**
     * 我的故事标题，必填
     */
    public String storyTitle;

    /**
     * 故事ID，必填
     */
    public int storyId = -1;

    /**
     * 故事内容
     */
    public List<StoryContent> storyContent;

    public String updateTime;
    public String createTime;
    /**
     * 本地存储cover使用
     */
    public String localStoryCoverImage;
    /**
     * -1未填写；1填写；2审核中；3审核失败
     */
    public int status;
    /**
     * 是否需要审核
     */
    public boolean needExamine;

    /**
     * Produces {"storyCover":url,"storyCoverDesc":desc}. org.json drops a key whose value is null,
     * so a null url or desc is left out of the output.
     */
    public static String getEditGuidestoryCoverInfoJson(String url, String desc) {
        String editJson = "";
        try {
            JSONObject skillData = new JSONObject();
            skillData.put(STORY_COVER_INFO, url);
            skillData.put(STORY_COVER_DESC_INFO, desc);
            editJson = skillData.toString();
        } catch (JSONException e) {
        }
        return editJson;
    }

    /**
     * Produces {"storyTitle":title}, or {} when title is null; returns "" only if put throws.
     */
    public static String getEditGuideStoryTitleJson(String title) {
        String editJson = "";
        try {
            JSONObject skillData = new JSONObject();
            skillData.put(STORY_TITLE_INFO, title);
            editJson = skillData.toString();
        } catch (JSONException e) {
        }
        return editJson;
    }

    /**
     * Only type-0 items are sent.
     */
    public static String getEditGuideStoryContentJson(GuideStory story, List<StoryContent> storyContents) {
        // The header fields come from story, but the blocks come from storyContents rather than
        // story.storyContent, so the caller decides which list is sent.
        String editJson = "";
        try {
            JSONObject skillData = new JSONObject();
            skillData.put(STORY_TITLE_INFO, story.storyTitle);
            skillData.put(STORY_COVER_INFO, story.storyCover);
            skillData.put(STORY_COVER_DESC_INFO, story.storyCoverDesc);
            JSONArray textArray = new JSONArray();
            // A null or empty list still yields "storyContent":[], so the key is present even with
            // no blocks.
            if (storyContents != null && storyContents.size() > 0) {
                for (StoryContent mStoryContent : storyContents) {
                    if (mStoryContent.type != 0) {
                        continue;
                    }
                    JSONObject obj = new JSONObject();
                    // ids starting with "tmpid" are local placeholders and are not sent
                    if (!TextUtils.isEmpty(mStoryContent.id) && !mStoryContent.id.startsWith("tmpid")) {
                        obj.put("id", mStoryContent.id);
                    }
                    // Text is attached only when non-empty; image fields whenever there is an image.
                    if (!TextUtils.isEmpty(mStoryContent.text)) {
                        obj.put("text", mStoryContent.text);
                    }
                    if (!TextUtils.isEmpty(mStoryContent.imgSrcL)) {
                        obj.put(IMG_SRC_INFO, mStoryContent.imgSrcL);
                        obj.put(IMG_WIDTH_INFO, mStoryContent.imgWidth);
                        obj.put(IMG_HEIGHT_INFO, mStoryContent.imgHeight);
                    }
                    // Each type-0 block is added even when it is sparse. A block with a tmpid id,
                    // no text and image a.jpg at 800 by 600 becomes
                    // {"imgSrc":"a.jpg","imgWidth":800,"imgHeight":600}.
                    textArray.put(obj);
                }
            }
            skillData.put(STORY_CONTENT_INFO, textArray);
            editJson = skillData.toString();
        } catch (JSONException e) {
        }
        return editJson;
    }

    /**
     * Builds a create request from story.storyContent. Unlike the edit builder, it sends no block
     * ids and puts text without an emptiness check.
     */
    public static String getAddGuideStoryJson(GuideStory story) {
        String content = "";
        try {
            JSONObject skillData = new JSONObject();
            skillData.put(STORY_TITLE_INFO, story.storyTitle);
            skillData.put(STORY_COVER_INFO, story.storyCover);
            skillData.put(STORY_COVER_DESC_INFO, story.storyCoverDesc);
            JSONArray textArray = new JSONArray();
            if (story.storyContent != null && story.storyContent.size() > 0) {
                for (int i = 0; i < story.storyContent.size(); i++) {
                    if (story.storyContent.get(i).type == 0) {
                        JSONObject obj = new JSONObject();
                        StoryContent mStoryContent = story.storyContent.get(i);
                        // An empty text is sent as "", while a null text leaves the key out, since
                        // org.json removes keys set to null.
                        obj.put("text", mStoryContent.text);
                        // Width and height are written only together with an image source, so a
                        // text-only block carries just its text.
                        if (!TextUtils.isEmpty(mStoryContent.imgSrcL)) {
                            obj.put(IMG_SRC_INFO, mStoryContent.imgSrcL);
                            obj.put(IMG_WIDTH_INFO, mStoryContent.imgWidth);
                            obj.put(IMG_HEIGHT_INFO, mStoryContent.imgHeight);
                        }
                        textArray.put(obj);
                    }
                }
            }
            skillData.put(STORY_CONTENT_INFO, textArray);
            content = skillData.toString();
        } catch (JSONException e) {
        }
        return content;
    }

    /**
     * Builds the same body as getAddGuideStoryJson but as a JSONObject. If a put throws, the
     * partly filled object is returned rather than null.
     */
    public static JSONObject getGuideStoryJson(GuideStory story) {
        JSONObject skillData = null;
        try {
            skillData = new JSONObject();
            skillData.put(STORY_TITLE_INFO, story.storyTitle);
            skillData.put(STORY_COVER_INFO, story.storyCover);
            skillData.put(STORY_COVER_DESC_INFO, story.storyCoverDesc);
            JSONArray textArray = new JSONArray();
            if (story.storyContent != null && story.storyContent.size() > 0) {
                for (int i = 0; i < story.storyContent.size(); i++) {
                    if (story.storyContent.get(i).type == 0) {
                        JSONObject obj = new JSONObject();
                        StoryContent mStoryContent = story.storyContent.get(i);
                        obj.put("text", mStoryContent.text);
                        if (!TextUtils.isEmpty(mStoryContent.imgSrcL)) {
                            obj.put(IMG_SRC_INFO, mStoryContent.imgSrcL);
                            obj.put(IMG_WIDTH_INFO, mStoryContent.imgWidth);
                            obj.put(IMG_HEIGHT_INFO, mStoryContent.imgHeight);
                        }
                        textArray.put(obj);
                    }
                }
            }
            skillData.put(STORY_CONTENT_INFO, textArray);
        } catch (JSONException e) {
        }
        return skillData;
    }
}
